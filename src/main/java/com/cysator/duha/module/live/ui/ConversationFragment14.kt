/*
 * Click listener that swaps the remote and local views through the parent, then disables the
 * stored view for clickInterval milliseconds.
 */
package com.cysator.duha.module.live.ui

import android.view.View

class ConversationFragment14(private val view: View, private val clickInterval: Long, private val parent: ConversationFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        parent.switchRemoteLocalView()
        view.postDelayed(Runnable {
            view.isClickable = true
        }, clickInterval)
    }
}
