package com.cysator.duha.chat.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A pin change made locally whose report to the IM server is still pending. */
@Entity(tableName = "tb_offline_isPinned")
data class OfflineIsPinnedModel(@PrimaryKey val conversationID: String?, val isPinned: Boolean)
