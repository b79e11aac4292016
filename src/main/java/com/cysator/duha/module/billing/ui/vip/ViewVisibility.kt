package com.cysator.duha.module.billing.ui.vip

import android.view.View

/** Sets the view's visibility only when it differs. */
fun View.changeVisibility(visibility: Int) {
    if (this.visibility != visibility) this.visibility = visibility
}
