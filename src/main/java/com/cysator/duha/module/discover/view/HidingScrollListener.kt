package com.cysator.duha.module.discover.view

import androidx.recyclerview.widget.RecyclerView

// Scroll listener of the Discover list that reports when the header should hide or show again.
abstract class HidingScrollListener : RecyclerView.OnScrollListener() {

    private var scrolled = 0
    private var visible = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (visible && scrolled > THRESHOLD) {
            onHide()
            visible = false
            scrolled = 0
        } else if (!visible && scrolled < -THRESHOLD) {
            onShow()
            visible = true
            scrolled = 0
        }
        if ((visible && dy > 0) || (!visible && dy < 0)) scrolled += dy
    }

    abstract fun onHide()

    abstract fun onShow()

    private companion object {
        const val THRESHOLD = 20
    }
}
