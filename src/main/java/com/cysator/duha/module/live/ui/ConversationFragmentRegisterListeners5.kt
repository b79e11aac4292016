/*
 * Suspending action that looks up the sticker material named by the emoji message's fileName and,
 * if one exists, has the parent play its thumbUrl animation.
 */
package com.cysator.duha.module.live.ui

import com.cysator.duha.chat.model.DynamicEmojiMsg
import com.cysator.duha.helper.material.StickerHelper

internal class ConversationFragmentRegisterListeners1(private val msg: DynamicEmojiMsg, private val parent: ConversationFragment) {
    suspend operator fun invoke() {
        StickerHelper.getMaterial(msg.fileName)?.let { parent.playEmojiAnimator(it.thumbUrl) }
    }
}
