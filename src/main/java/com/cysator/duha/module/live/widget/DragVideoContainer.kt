/*
 * Lets the user drag a child window around inside this layout while other touches pass through. A
 * press on empty space is refused in dispatchTouchEvent, so views underneath get it. A press on a
 * child is recorded, and once the finger moves past the touch slop the layout takes over the
 * gesture. Its onTouchEvent then moves that child by each step and keeps it inside the bounds.
 */
package com.cysator.duha.module.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/** Holds the small video window of a call; the window can be dragged anywhere inside the container. */
class DragVideoContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var dragged: View? = null
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // childAt picks the topmost visible child under the finger. A null result means a
                // later move never starts a drag.
                dragged = childAt(ev.x, ev.y)
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (dragged != null && !dragging &&
                (Math.abs(ev.x - downX) > touchSlop || Math.abs(ev.y - downY) > touchSlop)) dragging = true
        }
        // Until the slop is passed, this returns false and the child keeps the events, so taps and
        // clicks on the window still work.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val child = dragged ?: return false
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            // The down point is not updated while intercepting, so the first step here covers the
            // whole move since the press. The clamp is [0, width − child.width]: for a 1080 px
            // layout and a 300 px window, x stays in [0, 780]. A window wider than the layout
            // stays at 0.
            child.x = (child.x + event.x - downX).coerceIn(0f, (width - child.width).toFloat().coerceAtLeast(0f))
            child.y = (child.y + event.y - downY).coerceIn(0f, (height - child.height).toFloat().coerceAtLeast(0f))
            // Each move resets the reference point, so the next step adds only the new movement.
            downX = event.x
            downY = event.y
        } else if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            dragged = null
            dragging = false
        }
        return true
    }

    /** A touch outside every window falls through to the views below. */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && childAt(ev.x, ev.y) == null) return false
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Children are tested from last to first, the reverse of drawing order, so the window drawn on
     * top wins. Bounds use x and y, which include any earlier drag translation.
     */
    private fun childAt(x: Float, y: Float): View? = (childCount - 1 downTo 0).map { getChildAt(it) }
        .firstOrNull { it.visibility == VISIBLE && x >= it.x && x < it.x + it.width && y >= it.y && y < it.y + it.height }
}
