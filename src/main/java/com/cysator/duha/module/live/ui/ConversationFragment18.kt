/*
 * Click listener that opens the parent's report dialog, then keeps the stored view unclickable for
 * clickInterval milliseconds.
 */
package com.cysator.duha.module.live.ui

import android.view.View

class ConversationFragment18(private val view: View, private val clickInterval: Long, private val parent: ConversationFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        parent.showReportDialog()
        view.postDelayed(Runnable {
            view.isClickable = true
        }, clickInterval)
    }
}
