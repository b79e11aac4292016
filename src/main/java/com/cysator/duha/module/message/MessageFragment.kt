/*
 * Builds the message screen: three child pages (conversations, following, video history) shown in
 * a view pager with a tab strip whose tabs use a custom text view. createContentView inflates the
 * binding that every other method reads, so it must run before onViewCreated. onViewCreated wires
 * the clear-unread button and then calls initTabLayout. One selection listener keeps tab styling
 * in step through updateView, and it also shows the clear button only while the first page is
 * selected.
 */
package com.cysator.duha.module.message

import android.graphics.Typeface
import android.os.Bundle
import android.util.LayoutDirection
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.cysator.duha.R
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.chat.IMKit
import com.cysator.duha.chat.conversation.ConversationsFragment
import com.cysator.duha.databinding.FragmentMessageBinding
import com.cysator.duha.module.friends.FollowingFragment
import com.cysator.duha.module.home.view.ViewPagerFragmentAdapter
import com.cysator.duha.module.message.videohistory.VideoHistoryFragment
import app.dialog.BaseDialog
import app.dialog.ClearMsgReminderDialog
import kotlinx.coroutines.launch
import app.ui.ResourceHelper
import app.ui.UiUtils
import core.FragmentViewModel

class MessageFragment : BaseFragment<FragmentViewModel>() {
    private lateinit var binding: FragmentMessageBinding

    companion object {
        fun newInstance(): MessageFragment = MessageFragment()
    }

    /**
     * Pages and titles are matched by index, so both lists must keep the same order and length.
     */
    private fun initTabLayout() {
        val fragments = listOf<Fragment>(
            ConversationsFragment.newInstance(),
            FollowingFragment.newInstance(),
            VideoHistoryFragment.newInstance(null)
        )
        val titles = listOf(
            ResourceHelper.getString(R.string.bottom_tab_messages),
            ResourceHelper.getString(R.string.following),
            ResourceHelper.getString(R.string.chat_history)
        )
        binding.viewPager.layoutDirection =
            if (UiUtils.isRtlLayout()) LayoutDirection.RTL else LayoutDirection.LTR
        // The limit equals the page count, so all three pages stay alive while swiping instead of
        // being rebuilt.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter =
            ViewPagerFragmentAdapter(childFragmentManager, fragments)
        // This loop runs after the adapter is set, so the tabs it looks up already exist, and a
        // missing tab is skipped. The first tab is styled as selected by hand because the listener
        // below is added later and does not fire for the initial selection.
        titles.forEachIndexed { index, _ ->
            val tabAt = binding.tabLayout.getTabAt(index)
            if (tabAt != null) {
                // A null parent with attachToRoot false inflates a detached view that the tab then
                // holds as its custom view.
                val customView = layoutInflater.inflate(R.layout.item_message_tab, null, false)
                customView.findViewById<TextView>(R.id.tab_text).text = titles[index]
                tabAt.customView = customView
                updateView(customView, index == 0)
            }
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The clear-messages button only applies to the first tab
                binding.ivClearMsg.visibility = if (tab.position == 0) View.VISIBLE else View.GONE
                tab.customView?.let {
                    updateView(it, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    updateView(it, false)
                }
            }

            // Reselecting a tab changes nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * Selected text gets medium weight at size 20 and unselected text plain weight at size 16,
     * both bold and in the default sp unit. The view's selected flag is toggled to match.
     */
    private fun updateView(view: View, isSelect: Boolean) {
        if (isSelect) {
            view.findViewById<TextView>(R.id.tab_text).apply {
                isSelected = true
                typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
                textSize = 20f
            }

        } else {
            view.findViewById<TextView>(R.id.tab_text).apply {
                isSelected = false
                typeface = Typeface.create("sans-serif", Typeface.BOLD)
                textSize = 16f
            }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false)
        // Lets the immersion bar library offset the header space below the status bar.
        ImmersionBar.setTitleBar(this, binding.headSpace)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClearMsg.setOnClickListener {
            BaseDialog.show(
                ClearMsgReminderDialog(
                    requireContext(),
                    {
                        // Clearing runs in the fragment's lifecycle scope, so it is cancelled if
                        // the fragment is destroyed first. The dialog's second callback is null,
                        // so dismissing it does nothing.
                        lifecycleScope.launch {
                            IMKit.clearUnreadMsg()
                        }
                    }, null
                )
            )
        }
        initTabLayout()
    }
}
