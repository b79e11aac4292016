/*
 * Click listener that opens the parent's emoji widget and blocks repeat taps on the stored view
 * for clickInterval milliseconds.
 */
package com.cysator.duha.module.live.ui

import android.view.View

class ConversationFragment17(private val view: View, private val clickInterval: Long, private val parent: ConversationFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        parent.showEmojiWidget()
        view.postDelayed(Runnable {
            view.isClickable = true
        }, clickInterval)
    }
}
