/*
 * Click listener that opens the parent's quit dialog and keeps the stored view unclickable for
 * clickInterval milliseconds afterwards.
 */
package com.cysator.duha.module.live.ui

import android.view.View

class ConversationFragment13(private val view: View, private val clickInterval: Long, private val parent: ConversationFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        parent.showQuitDialog()
        view.postDelayed(Runnable {
            view.isClickable = true
        }, clickInterval)
    }
}
