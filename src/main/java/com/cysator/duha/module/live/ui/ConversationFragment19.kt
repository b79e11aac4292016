/*
 * Click listener that switches the camera through the parent and ignores further taps on the
 * stored view for debounceInterval milliseconds.
 */
package com.cysator.duha.module.live.ui

import android.view.View

class ConversationFragment19(private val view: View, private val debounceInterval: Long, private val parent: ConversationFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        parent.switchCamera()
        view.postDelayed(Runnable {
            view.isClickable = true
        }, debounceInterval)
    }
}
