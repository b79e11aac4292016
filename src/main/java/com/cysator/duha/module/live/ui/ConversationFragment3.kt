/*
 * Click listener that opens the parent's text input widget, then disables the stored view for
 * clickInterval milliseconds.
 */
package com.cysator.duha.module.live.ui

import android.view.View

class ConversationFragment3(private val view: View, private val clickInterval: Long, private val parent: ConversationFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        parent.showTextInputWidget()
        view.postDelayed(Runnable {
            view.isClickable = true
        }, clickInterval)
    }
}
