/*
 * Runnable that sets the stored view back to clickable when run.
 */
package com.cysator.duha.module.live.ui

import android.view.View

class ConversationFragment14Runnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
