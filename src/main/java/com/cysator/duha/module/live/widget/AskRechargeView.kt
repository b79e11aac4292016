/*
 * Shows a one-line coin prompt, hidden at first, shown by show, and hidden again by a tap.
 */
package com.cysator.duha.module.live.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.ResourceHelper
import com.cysator.duha.R
import com.cysator.duha.chat.model.AskRechargeMsg

/** The peer's suggestion to buy coins; a tap opens the store and hides it. */
class AskRechargeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val label = TextView(context).also { addView(it) }

    init {
        visibility = GONE
    }

    fun show(msg: AskRechargeMsg, onRecharge: () -> Unit) {
        // Joins the recharge text, count and price with single spaces, leaving out whichever of
        // them is null.
        label.text = listOfNotNull(ResourceHelper.getString(R.string.ask_recharge), msg.count, msg.price).joinToString(" ")
        setOnClickListener {
            // Hides before calling onRecharge, so the callback already sees the view gone.
            visibility = GONE
            onRecharge()
        }
        visibility = VISIBLE
    }
}
