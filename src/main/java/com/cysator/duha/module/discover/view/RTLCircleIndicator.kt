/*
 * Draws the banner's circle indicator mirrored in right-to-left layouts, so the dots run in
 * reading order.
 */
package com.cysator.duha.module.discover.view

import android.content.Context
import android.graphics.Canvas
import android.view.View
import com.youth.banner.indicator.CircleIndicator

// Banner circle indicator that mirrors its dots in right-to-left layouts.
class RTLCircleIndicator(context: Context) : CircleIndicator(context) {

    override fun onDraw(canvas: Canvas) {
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            canvas.save()
            // Flips the canvas horizontally about the view's centre; save and restore keep the
            // flip from affecting later drawing.
            canvas.scale(-1f, 1f, width / 2f, height / 2f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
