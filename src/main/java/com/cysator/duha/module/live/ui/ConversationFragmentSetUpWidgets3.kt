/*
 * Suspending action that loads the sticker materials and reloads the emojis view with them,
 * passing the parent fragment along.
 */
package com.cysator.duha.module.live.ui

import com.cysator.duha.helper.material.StickerHelper
import com.cysator.duha.module.live.widget.EmojisView

internal class ConversationFragmentSetUpWidgets3(private val emojisView: EmojisView, private val parent: ConversationFragment) {
    suspend operator fun invoke() {
        val materials = StickerHelper.getMaterials()
        emojisView.reload(parent, materials)
    }
}
