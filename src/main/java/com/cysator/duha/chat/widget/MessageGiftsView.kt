/*
 * Gift picker with a coin balance, a Send button and tabbed pages of gifts, one page per category.
 * reload fills each page with the active props of a category, sorted by priority, in a
 * GiftsFragment. Each fragment reports picks through an ItemCallback that writes selectVPBProp,
 * and the setter of selectVPBProp enables Send only while a prop is held. Any change in the
 * pager's scroll state clears the selection and rebinds the pages. Clicks go out through
 * GiftCallback, and updateCoins shows the balance, either directly or as a short animation.
 */
package com.cysator.duha.chat.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.cysator.duha.R
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.data.model.chat.PropCategory
import com.cysator.duha.data.model.chat.VPBProp
import com.cysator.duha.databinding.LayoutMessageGiftBinding
import com.cysator.duha.module.live.widget.AbsWidgetView
import com.cysator.duha.module.live.widget.GiftsFragment
import com.cysator.duha.widgets.ViewPager2ViewHeightAnimator
import app.ui.ViewAnimations
import app.ui.UiUtils.getTextAsLong

class MessageGiftsView(
    context: Context,
    attrs: AttributeSet
) :
    AbsWidgetView<VPBProp, LayoutMessageGiftBinding>(context, attrs), View.OnClickListener {

    var callback: GiftCallback? = null

    /**
     * The setter keeps tvSend enabled exactly when a prop is selected, so Send cannot fire with
     * nothing chosen.
     */
    internal var selectVPBProp: VPBProp? = null
        set(selectVPBProp) {
            if (selectVPBProp == null) {
                mBinding.tvSend.isEnabled = false
                field = null
            } else {
                mBinding.tvSend.isEnabled = true
                field = selectVPBProp
            }
        }

    /**
     * Keeps the running balance animation, so that a newer update or a detach can cancel it.
     */
    private var gemCountsAnimator: Animator? = null

    override fun initView() {
        mBinding.tvCoins.setOnClickListener(this)
        mBinding.ivGiftArrow.setOnClickListener(this)
        mBinding.tvSend.setOnClickListener(this)

        // Shows the starting balance at once, without animation.
        updateCoins(UserManager.coins, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_message_gift
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvCoins, R.id.ivGiftArrow -> callback?.onRechargeClick()
            // Does nothing when no prop is selected.
            R.id.tvSend -> selectVPBProp?.let { callback?.onSendClick(it) }
        }
    }

    /**
     * Cancels the animator so it stops writing to tvCoins, and removes the page callback that
     * reload registered.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        gemCountsAnimator?.cancel()
        mBinding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Every scroll state change (drag, settle or idle) clears the selection and calls
     * notifyDataSetChanged, so each page that asks getSelectedProp gets null.
     */
    private val onPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                mBinding.viewPager.adapter?.notifyDataSetChanged()
                selectVPBProp = null
            }
        }

    fun reload(fragment: Fragment, propCategoryList: List<PropCategory>) {
        ViewPager2ViewHeightAnimator().setPager(mBinding.viewPager)
        mBinding.viewPager.adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount(): Int {
                return propCategoryList.size
            }

            override fun createFragment(position: Int): Fragment {
                val itemList = ArrayList<VPBProp>()
                // A null vpbProps list gives an empty page, and inactive props are left out.
                propCategoryList[position].vpbProps?.forEach {
                    if (it.isActive) {
                        itemList.add(it)
                    }
                }

                // sort by priority, ascending
                if (itemList.size > 1) {
                    // This sort is stable, so gifts with equal priority keep their source order.
                    itemList.sortWith { gift1, gift2 ->
                        compareValues(
                            gift1.priority,
                            gift2.priority
                        )
                    }
                }

                return GiftsFragment.Companion.newInstance(
                    itemList,
                    false,
                    object : GiftsFragment.ItemCallback {
                        // The page clears the shared selection when its own scrolling goes idle.
                        override fun onScrollIdle() {
                            selectVPBProp = null
                        }

                        // Every page reads one shared selection, held by this view.
                        override fun getSelectedProp(): VPBProp? {
                            return selectVPBProp
                        }

                        // Storing the pick through the setter also enables Send.
                        override fun onComplete(vpbProp: VPBProp) {
                            selectVPBProp = vpbProp
                        }
                    }
                )
            }
        }

        // Registered after the adapter is set, so that page scrolls start clearing the selection.
        mBinding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)

        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.setText(propCategoryList[position].categoryName)
        }.attach()

        // hide tab layout
        mBinding.tabLayout.visibility = if (propCategoryList.size <= 1) View.GONE else View.VISIBLE
    }

    /**
     * Returns early when the shown number already equals value. For example, going from 120 to 150
     * with animation makes the text count upward over 300 ms.
     */
    fun updateCoins(value: Long, animation: Boolean) {
        if (getTextAsLong(mBinding.tvCoins) == value) return

        if (animation) {
            // Stops any earlier animation so that two animators never write to the same text.
            gemCountsAnimator?.cancel()
            gemCountsAnimator = ViewAnimations.animateFloats(
                300,
                AccelerateDecelerateInterpolator(),
                floatArrayOf(getTextAsLong(mBinding.tvCoins).toFloat(), value.toFloat())
            ) {
                mBinding.tvCoins.text = "$it"
            }
            gemCountsAnimator?.start()
        } else {
            mBinding.tvCoins.text = "$value"
        }
    }

    /**
     * Implemented by the host. onSendClick receives the prop selected at the moment Send is
     * tapped.
     */
    interface GiftCallback {
        fun onSendClick(prop: VPBProp)
        fun onRechargeClick()
    }

}
