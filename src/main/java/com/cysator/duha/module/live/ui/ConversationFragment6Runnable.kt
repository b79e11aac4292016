/*
 * Runnable that restores clickability on the stored view when run.
 */
package com.cysator.duha.module.live.ui

import android.view.View

class ConversationFragment6Runnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
