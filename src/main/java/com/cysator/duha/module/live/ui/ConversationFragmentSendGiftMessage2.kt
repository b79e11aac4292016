/*
 * No-argument callback that opens the parent fragment's coin store.
 */
package com.cysator.duha.module.live.ui

internal class ConversationFragmentSendGiftMessage2(private val parent: ConversationFragment) : () -> Unit {
    override fun invoke() {
        parent.showCoinStore()
    }
}
