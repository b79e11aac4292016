/*
 * Shows one line naming the gift the peer asks for and turns a tap into a send callback carrying
 * the matching prop; the view stays hidden until show finds that prop.
 */
package com.cysator.duha.module.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.chat.model.AskGiftMsg
import com.cysator.duha.data.model.chat.VPBProp

/** The peer's request for a gift; a tap sends that gift (looked up by name in the prop list). */
class AskGiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val label = TextView(context).also { addView(it) }

    init {
        visibility = GONE
    }

    fun show(msg: AskGiftMsg, onSend: (VPBProp) -> Unit) {
        // Walks every category in order and takes the first prop whose title equals the gift name;
        // an unknown gift returns without changing the view or its click handler.
        val prop = UserCenter.getInstanceHolder().getMainInfo().propCategories.orEmpty()
            .flatMap { it.vpbProps.orEmpty() }.firstOrNull { it.title == msg.giftName } ?: return
        label.text = prop.title
        setOnClickListener { onSend(prop) }
        visibility = VISIBLE
    }

    fun hide() {
        // Dropping the click listener means a hidden view keeps no reference to the last onSend
        // callback.
        setOnClickListener(null)
        visibility = GONE
    }
}
