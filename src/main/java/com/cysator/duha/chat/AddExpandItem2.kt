package com.cysator.duha.chat

import com.cysator.duha.chat.db.AppDatabase
import com.cysator.duha.chat.db.entity.ConversationModel

/** 新增擴展卡片 */
suspend fun addExpandItem2(id: String, userId: String, timestamp: Long) {
    // 获取 ConversationDao
    AppDatabase.getInstance().conversationDao().insert(
        ConversationModel(
            conversationId = id,
            otherId = userId,
            lastMsgTime = timestamp,
            isExpand = true
        )
    )
}
