/*
 * Shows emoji materials in a tabbed ViewPager2 with one page per category. reload gives the pager
 * a FragmentStateAdapter, and each page is an EmojisFragment built from a priority-sorted copy of
 * that category's materials. A pick inside a page goes through the fragment's lambda to callback.
 * TabLayoutMediator names the tabs from the same list, and the tab strip is hidden when there is
 * at most one category.
 */
package com.cysator.duha.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.cysator.duha.R
import com.cysator.duha.data.model.chat.Material
import com.cysator.duha.databinding.LayoutMessageVideoEmojisBinding
import com.cysator.duha.module.live.widget.AbsWidgetView
import com.cysator.duha.module.live.widget.EmojisFragment
import com.cysator.duha.widgets.ViewPager2ViewHeightAnimator
import material.MaterialCategory

class MessageEmojisView(
    context: Context,
    attrs: AttributeSet
) : AbsWidgetView<Material, LayoutMessageVideoEmojisBinding>(context, attrs) {

    /**
     * Read at the moment an emoji is picked, not when pages are built, so it can be set after
     * reload; while null, picks are dropped.
     */
    var callback: EmojiCallback? = null

    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_message_video_emojis
    }

    /**
     * The adapter and the tab mediator both keep propCategoryList and index into it by page
     * position.
     */
    fun reload(fragment: Fragment, propCategoryList: List<MaterialCategory>) {
        ViewPager2ViewHeightAnimator().setPager(mBinding.viewPager)
        mBinding.viewPager.adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount(): Int {
                return propCategoryList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Copies the materials so that sorting never reorders the category's own list.
                val itemList = ArrayList<Material>()
                itemList.addAll(propCategoryList[position].materials)

                // sort by priority, ascending
                if (itemList.size > 1) {
                    // sortWith is stable, so priorities 3, 1, 3 become 1, 3, 3, and the two 3s
                    // stay in their source order.
                    itemList.sortWith { audio1, audio2 ->
                        compareValues(
                            audio1.priority,
                            audio2.priority
                        )
                    }
                }

                return EmojisFragment.Companion.newInstance(itemList, false) {
                    callback?.onEmojiSelected(it)
                }
            }
        }

        // Each tab's title is its category's categoryName.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.setText(propCategoryList[position].categoryName)
        }.attach()

        // hide tab layout
        mBinding.tabLayout.visibility = if (propCategoryList.size <= 1) View.GONE else View.VISIBLE
    }

    /**
     * Implemented by the host to receive the material chosen on any page.
     */
    interface EmojiCallback {
        fun onEmojiSelected(material: Material)
    }

}
