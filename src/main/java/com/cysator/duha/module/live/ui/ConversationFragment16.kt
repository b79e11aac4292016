/*
 * State change listener whose onStateChanged callback ignores every state it receives.
 */
package com.cysator.duha.module.live.ui

import y3.StateChangeListener

class ConversationFragment16 internal constructor() : StateChangeListener {
    override fun onStateChanged(state: Boolean) {
    }
}
