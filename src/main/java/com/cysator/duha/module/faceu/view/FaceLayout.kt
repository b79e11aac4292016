package com.cysator.duha.module.faceu.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// Holder of the on-cam tab's current match card: one FaceItemView at a time.
class FaceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var card: FaceItemView? = null
        private set

    fun showCard(item: FaceItemView?) {
        card?.destroy()
        removeAllViews()
        card = item
        item?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }
}
