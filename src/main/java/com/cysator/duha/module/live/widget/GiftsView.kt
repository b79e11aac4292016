/*
 * Shows gift categories as tabs over a ViewPager2 whose pages are GiftsFragment lists of active
 * props, and tracks at most one selected prop that controls whether the send button is enabled.
 * reload builds the adapter and tab mediator from a category list. Pages report a selection
 * through ItemCallback, and any page scroll state change or a page's idle report clears it. Clicks
 * reach Callback as send or recharge requests, and updateCoins writes the coin label, with or
 * without animation.
 */
package com.cysator.duha.module.live.widget

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.cysator.duha.R
import com.cysator.duha.data.model.chat.PropCategory
import com.cysator.duha.data.model.chat.VPBProp
import com.cysator.duha.databinding.VideoGiftsBinding
import com.cysator.duha.widgets.ViewPager2ViewHeightAnimator

import app.ui.UiUtils
import app.ui.ViewAnimations

class GiftsView(context: Context, attrs: AttributeSet) :
    AbsWidgetView<VPBProp, VideoGiftsBinding>(context, attrs), View.OnClickListener {
    var callback: Callback? = null

    /**
     * Coin label animation started by updateCoins, kept so a newer update or detaching can cancel
     * it.
     */
    private var gemCountsAnimator: AnimatorSet? = null
    /**
     * Clears the selection whenever the pager starts dragging, settles or goes idle, so a prop
     * picked on one page is no longer selected after switching pages.
     */
    val onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                setSelectVPBProp(null)
            }
        }
    private var selectVPBProp: VPBProp? = null
    /**
     * Keeps selectVPBProp and the send button's enabled state in step: null disables sending, any
     * prop enables it.
     */
    private fun setSelectVPBProp(vpbProp: VPBProp?) {
        if (vpbProp == null) {
            mBinding.tvSend.isEnabled = false
            selectVPBProp = null
        } else {
            mBinding.tvSend.isEnabled = true
            selectVPBProp = vpbProp
        }
    }

    override fun getLayoutId() = R.layout.video_gifts

    override fun initView() {
        mBinding.vTouch.setOnClickListener(this)
        mBinding.ivGiftArrow.setOnClickListener(this)
        mBinding.tvSend.setOnClickListener(this)
        mBinding.tvCoins.setOnClickListener(this)
        mBinding.ivGem.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.v_touch -> {
                hideView()
            }

            R.id.tv_send -> {
                // Does nothing when no prop is selected, for example right after a page scroll.
                selectVPBProp?.let {
                    callback?.onSendGift(it)
                }
            }

            R.id.tv_coins, R.id.iv_gem, R.id.iv_gift_arrow -> {
                callback?.onRecharge()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        gemCountsAnimator?.cancel()
        mBinding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    fun reload(fragment: Fragment, propCategoryList: List<PropCategory>?) {
        // A null or empty list leaves the current pager and tabs untouched.
        if (propCategoryList.isNullOrEmpty()) return
        ViewPager2ViewHeightAnimator().setPager(mBinding.viewPager)
        val adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount(): Int = propCategoryList.size

            override fun createFragment(position: Int): Fragment {
                // A null prop list gives an empty page, and inactive props are dropped.
                val actives = propCategoryList[position].vpbProps
                    ?.filter { it.isActive }
                    ?.toMutableList()
                    ?: mutableListOf()
                if (actives.size > 1) {
                    // Sorts by ascending priority, so priorities 3, 1, 2 appear as 1, 2, 3; the
                    // sort is stable, so equal priorities keep their list order.
                    actives.sortWith(kotlin.comparisons.compareBy { it.priority })
                }
                // Every page reads and writes the view's single shared selection through this
                // callback, so one selection spans all pages.
                return GiftsFragment.Companion.newInstance(ArrayList(actives), true, object : GiftsFragment.ItemCallback {
                    override fun onComplete(vpbProp: VPBProp) {
                        setSelectVPBProp(vpbProp)
                    }

                    override fun getSelectedProp(): VPBProp? =
                        selectVPBProp

                    override fun onScrollIdle() {
                        setSelectVPBProp(null)
                    }
                })
            }
        }
        mBinding.viewPager.adapter = adapter
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = propCategoryList[position].categoryName
        }.attach()
        // Registered on each reload and removed in onDetachedFromWindow.
        mBinding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        // With a single category the page is shown without a tab strip.
        mBinding.tabLayout.visibility = if (propCategoryList.size > 1) View.VISIBLE else View.GONE
    }

    fun updateCoins(newCoins: Long, anim: Boolean) {
        // The old value is read back from the label itself, so no separate coin field is kept.
        val oldCoins = UiUtils.getTextAsLong(mBinding.tvCoins)
        // Equal values skip both the animation and the text write.
        if (oldCoins == newCoins) return
        if (anim) {
            // Cancelling first stops an earlier animation from writing stale numbers over the new
            // ones. Example: going from 100 to 250, the label runs through values between them
            // over 300 ms.
            gemCountsAnimator?.cancel()
            gemCountsAnimator = ViewAnimations.playTogether(
                ViewAnimations.animateFloats(
                    300,
                    AccelerateDecelerateInterpolator(),
                    floatArrayOf(oldCoins.toFloat(), newCoins.toFloat())
                ) {
                    mBinding.tvCoins.text = it.toString()
                },
                ViewAnimations.wobble(mBinding.tvCoins, 0.8f, 1.2f, 4f, 300)
            )
            gemCountsAnimator?.start()
        } else {
            mBinding.tvCoins.text = newCoins.toString()
        }
    }

    /**
     * Receives user actions: onRecharge from the coin label, gem icon or arrow, and onSendGift
     * with the current selection.
     */
    interface Callback {
        fun onRecharge()
        fun onSendGift(item: VPBProp)
    }
}
