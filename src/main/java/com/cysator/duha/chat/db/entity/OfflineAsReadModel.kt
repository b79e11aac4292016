package com.cysator.duha.chat.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A conversation read locally whose read report to the IM server is still pending. */
@Entity(tableName = "tb_offline_asread")
data class OfflineAsReadModel(@PrimaryKey val userId: String?, val unreadCount: Int)
