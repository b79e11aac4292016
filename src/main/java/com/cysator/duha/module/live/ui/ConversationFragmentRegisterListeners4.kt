/*
 * Suspending action that fetches user info for the view model's userId and builds a hidden reply
 * chat message from it with the given content.
 */
package com.cysator.duha.module.live.ui

import chat.ChatMessage as ChatMsg

internal class ConversationFragmentRegisterListeners(private val parent: ConversationFragment, private val content: String) {
    suspend operator fun invoke() {
        val user = parent.viewModel.getAndSetUserInfo(parent.viewModel.userId)
        // When no user comes back, no message is inserted.
        if (user != null) {
            val chatMsg = ChatMsg(userName = user.userName, userId = user.userId, isReplyMsg = true, content = content, isShow = false)
            parent.insertChatMsg(chatMsg)
        }
    }
}
