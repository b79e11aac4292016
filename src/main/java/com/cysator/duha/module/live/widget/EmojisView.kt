/*
 * Builds a paged emoji panel with one page and one tab per category, each titled with the category
 * name. reload() attaches an adapter whose pages are fragments tied to the given fragment's
 * lifecycle, so pages are created on demand. A tapped material is passed to the callback set
 * through setCallback.
 */
package com.cysator.duha.module.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.cysator.duha.R
import com.cysator.duha.data.model.chat.Material
import com.cysator.duha.databinding.VideoEmojisBinding
import com.cysator.duha.widgets.ViewPager2ViewHeightAnimator
import material.MaterialCategory

/** The call's emoji panel: one page and tab per category, materials by ascending priority. */
class EmojisView(context: Context, attrs: AttributeSet) : AbsWidgetView<Material, VideoEmojisBinding>(context, attrs) {

    interface Callback {
        fun onEmojiClick(material: Material)
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback?) { this.callback = callback }

    override fun getLayoutId() = R.layout.video_emojis

    override fun initView() {}

    fun reload(fragment: Fragment, categories: List<MaterialCategory>) {
        // Gives the pager a height animator for its pages.
        ViewPager2ViewHeightAnimator().setPager(mBinding.viewPager)
        mBinding.viewPager.adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount() = categories.size

            override fun createFragment(position: Int): Fragment {
                // The list is sorted into a new ArrayList each time a page is created, so the
                // category's own list is left in its order.
                val materials = ArrayList(categories[position].materials.sortedBy { it.priority })
                // The lambda reads the callback field at tap time, so a callback set after reload
                // still gets the clicks.
                return EmojisFragment.Companion.newInstance(materials, true) { callback?.onEmojiClick(it) }
            }
        }
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = categories[position].name
        }.attach()
        // With zero or one category the tab bar is hidden and only the pager remains.
        mBinding.tabLayout.visibility = if (categories.size <= 1) View.GONE else View.VISIBLE
    }
}
