package com.cysator.duha.chat.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The translation of one chat message. */
@Entity(tableName = "tb_translate_msg")
data class TranslateMsgModel(
    @PrimaryKey val msgID: String?,
    val userID: String?,
    val targetText: String?,
    val sourceText: String?,
    val source: String?,
    val target: String?
)
