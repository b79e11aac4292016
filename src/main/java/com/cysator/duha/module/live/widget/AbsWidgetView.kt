/*
 * Base for bottom panels: it inflates the subclass layout into itself through data binding, calls
 * initView, and then shows or hides by sliding along its own height over 200 ms. During a slide
 * the listener hears twice, once at the start with the panel height as offset and once at the end,
 * fully, with offset 0. The hiding flag lets a show interrupt a running hide and reverse it from
 * the panel's current position.
 */
package com.cysator.duha.module.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import callback.ResultCallback
import listener.OnVisionChangeListener
import listener.VisibilityListener

/** A bottom panel of the call and chat screens (gifts, emojis, input) that slides in and out; T is its item type. */
abstract class AbsWidgetView<T, B : ViewDataBinding> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Bound before the init block, so initView can use mBinding; both getLayoutId and initView run
     * from this constructor, before any subclass field is initialised.
     */
    val mBinding: B = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, true)
    var visibilityListener: VisibilityListener? = null
    private var hiding = false

    init {
        initView()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    fun setOnVisionChangeListener(listener: OnVisionChangeListener) {
        // Replaces any visibilityListener set earlier.
        visibilityListener = VisibilityListener { visible, fully, offset -> listener.onVisionChanged(visible, fully, offset) }
    }

    /** Slides the panel up into view; false when it is already shown. */
    open fun showView(): Boolean = slide(true)

    open fun showView(callback: ResultCallback<Boolean>?): Boolean = showView().also { callback?.onResult(it) }

    /** Slides the panel down out of view; false when it is already hidden. */
    open fun hideView(): Boolean = slide(false)

    open fun hideView(callback: ResultCallback<Boolean>?): Boolean = hideView().also { callback?.onResult(it) }

    open fun hideView(callback: ResultCallback<Boolean>?, isTranslation: Boolean): Boolean =
        if (isTranslation) hideView(callback) else (visibility != GONE).also {
            visibility = GONE
            if (it) visibilityListener?.onVisibilityChanged(false, true, 0)
            callback?.onResult(it)
        }

    private fun slide(show: Boolean): Boolean {
        // "Shown" means VISIBLE and not mid-hide, and a request for the state already reached
        // returns false; a panel mid-hide is VISIBLE with hiding true, so a show still proceeds.
        if ((visibility == VISIBLE && !hiding) == show) return false
        // The slide distance is the current height; a panel not yet laid out has height 0 and
        // moves by nothing.
        val offset = height.toFloat()
        animate().cancel()
        if (show) {
            visibility = VISIBLE
            // Starts from below only when no hide is running, so an interrupted hide reverses from
            // where it stopped.
            if (!hiding) translationY = offset
            hiding = false
            animate().translationY(0f).setDuration(200).withEndAction { visibilityListener?.onVisibilityChanged(true, true, 0) }.start()
            visibilityListener?.onVisibilityChanged(true, false, offset.toInt())
        } else {
            hiding = true
            animate().translationY(offset).setDuration(200).withEndAction {
                hiding = false
                visibility = GONE
                // Clears the offset once gone, so the hidden panel does not keep it.
                translationY = 0f
                visibilityListener?.onVisibilityChanged(false, true, 0)
            }.start()
            visibilityListener?.onVisibilityChanged(false, false, offset.toInt())
        }
        return true
    }
}
