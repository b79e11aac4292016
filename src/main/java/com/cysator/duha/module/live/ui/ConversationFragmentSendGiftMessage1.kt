/*
 * Gift callback that adds a chat message built from the send-a-gift string and the current user's
 * name, then hides both the ask-gift and gifts views.
 */
package com.cysator.duha.module.live.ui

import com.cysator.duha.R
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.chat.model.GiftMsg
import app.ui.ResourceHelper
import chat.ChatMessage as ChatMsg

internal class ConversationFragmentSendGiftMessage1(private val parent: ConversationFragment) : (GiftMsg) -> Unit {
    override fun invoke(msg: GiftMsg) {
        val content = ResourceHelper.getString(R.string.send_a_gift)
        // userName is null when UserCenter returns no user.
        parent.insertChatMsg(ChatMsg(content = content, userName = UserCenter.getUser()?.userName))
        parent.binding.askGiftView.hide()
        parent.binding.giftsView.hideView()
    }
}
