/*
 * Runnable that makes the stored view clickable again when run.
 */
package com.cysator.duha.module.live.ui

import android.view.View

class ConversationFragment3Runnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
