package com.cysator.duha.chat.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One row of the conversation list: a C2C conversation, or an expand item (ad, tip) when isExpand. */
@Entity(tableName = "tb_conversation")
class ConversationModel(
    conversationId: String,
    otherId: String,
    lastMsgTime: Long = 0,
    val isExpand: Boolean = false,
    var nickname: String? = null,
    val avatar: String? = null,
    val lastMsgContent: String = "",
    val unreadCount: Int = 0,
    val isPinned: Boolean = false,
    val draftText: String? = null,
    var state: Int = 0
) {
    constructor(conversationId: String, userID: String) : this(conversationId, otherId = userID)

    @PrimaryKey
    val id: String = conversationId
    val userID: String = otherId
    /** Milliseconds. */
    val timestamp: Long = lastMsgTime
}
