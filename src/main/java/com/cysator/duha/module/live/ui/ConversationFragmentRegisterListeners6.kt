/*
 * Function object that passes a clicked product id to the parent's purchase view model.
 */
package com.cysator.duha.module.live.ui

internal class ConversationFragmentRegisterListeners2(private val parent: ConversationFragment) : (String) -> Unit {
    override fun invoke(productId: String) {
        parent.purchaseViewModel.onSkuItemClick(productId)
    }
}
