/*
 * Text-submit callback that hides the input view first, then hands the submitted text, which may
 * be null, to the parent's sendTextMessage.
 */
package com.cysator.duha.module.live.ui

import com.cysator.duha.module.live.widget.VideoChatInputView

class ConversationFragment9 internal constructor(private val view: VideoChatInputView, private val parent: ConversationFragment) : VideoChatInputView.TextSubmitCallback {
    override fun onTextSubmitted(text: String?) {
        view.hideView()
        parent.sendTextMessage(text)
    }
}
