/*
 * A horizontal bottom tab bar built from a list of tab names. setTabs maps each name to a TabItem
 * holding a fragment and icons, then inflates one clickable item view per tab. Tab i's data and
 * child view i are kept at the same index. selectTab swaps the icons, records the index and
 * notifies the listener. The host reads the fragments list to set up its pages and updates per-tab
 * badges by index.
 */
package com.cysator.duha.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cysator.duha.R
import com.cysator.duha.module.discover.DiscoverFragment
import com.cysator.duha.module.faceu.FaceFragment
import com.cysator.duha.module.message.MessageFragment
import com.cysator.duha.module.nearby.NearbyFragment
import com.cysator.duha.module.user.MineFragment
import tab.TabItem

class BottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Kept in the order setTabs received the names. selectTab relies on tabs[i] matching child
     * view i.
     */
    private val tabs: MutableList<TabItem> = ArrayList()
    private var checkListener: OnCheckListener? = null
    /**
     * Starting at -1 lets the first selectTab call go through for any valid index.
     */
    private var selectedIndex = -1

    /**
     * Builds a new list on each read, in tab order.
     */
    val fragments: List<Fragment>
        get() {
            val fragments: MutableList<Fragment> = ArrayList(tabs.size)
            for (tab in tabs) fragments.add(tab.fragment)
            return fragments
        }

    fun setBadgeShow(index: Int, number: Int) {
        val child = getChildAt(index)
        val tvBadge: TextView = child.findViewById(R.id.tv_badge)
        tvBadge.visibility = if (number > 0) View.VISIBLE else View.GONE
        // For example, 5 shows "5" and 150 shows "99+". Zero or a negative number hides the badge.
        tvBadge.text = if (number <= 99) {
            number.toString()
        } else {
            "99+"
        }
    }

    fun selectTab(index: Int) {
        // Reselecting the current tab returns early, so the listener is not called again.
        if (index == selectedIndex) return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val tabItem = tabs[i]

            val imIcon: ImageView = child.findViewById(R.id.im_icon)
            if (index == i) {
                imIcon.setImageResource(tabItem.selectedIcon)
            } else {
                imIcon.setImageResource(tabItem.icon)
            }
        }
        selectedIndex = index
        // The listener runs after the icons and selectedIndex are updated, so getCurrentKey
        // already returns the new key.
        if (checkListener != null) checkListener!!.onTabChecked(index, tabs[index].key)
    }

    /**
     * Returns -1 when no tab has the key. With repeated keys it returns the first match.
     */
    fun indexOfKey(key: String) =
        tabs.indexOfFirst { it.key == key }

    fun getCurrentKey(): String {
        // Valid only after a tab has been selected, since selectedIndex starts at -1.
        return tabs[selectedIndex].key
    }

    interface OnCheckListener {
        fun onTabChecked(tabIndex: Int, tabKey: String)
    }

    fun setTabs(tabs: List<String>?, listener: OnCheckListener) {
        // A null list adds no tabs. Any unrecognised name gets a DASHBOARD tab, so several tabs
        // can share that key.
        tabs?.forEach {
            when(it) {
                "NEARBY" -> this.tabs.add(TabItem("NEARBY", NearbyFragment.newInstance(), R.drawable.ic_tab_hot_act, R.drawable.ic_tab_hot_nol, R.drawable.ic_tab_hot_nol, R.string.tab_near))
                "ON_CAM" -> this.tabs.add(TabItem("ON_CAM", FaceFragment.newInstance(), R.drawable.ic_tab_msg_act, R.drawable.ic_tab_msg_nol, R.drawable.ic_tab_msg_nol, R.string.tab_face))
                "CHAT" -> this.tabs.add(TabItem("CHAT", MessageFragment.newInstance(), R.drawable.ic_tab_find_act, R.drawable.ic_tab_find_nol, R.drawable.ic_tab_find_nol, R.string.tab_chat))
                "DISCOVER" -> this.tabs.add(TabItem("DISCOVER", DiscoverFragment.newInstance(), R.drawable.ic_tab_explore_act, R.drawable.ic_tab_explore_nol, R.drawable.ic_tab_explore_nol, R.string.tab_activity))
                "DASHBOARD" -> this.tabs.add(TabItem("DASHBOARD", MineFragment.newInstance(), R.drawable.ic_tab_me_act, R.drawable.ic_tab_me_nol, R.drawable.ic_tab_me_nol, R.string.tab_mine))
                else -> this.tabs.add(TabItem("DASHBOARD", MineFragment.newInstance(), R.drawable.ic_tab_me_act, R.drawable.ic_tab_me_nol, R.drawable.ic_tab_me_nol, R.string.tab_mine))
            }
        }
        // Nothing is selected here, so the caller must call selectTab to show an initial tab.
        checkListener = listener

        val inflater = LayoutInflater.from(context)
        // Each item is inflated unattached and then appended, so child order follows tabs order.
        // Each click handler captures its own index.
        for ((index, _) in this.tabs.withIndex()) {
            val root = inflater.inflate(R.layout.layout_bottom_bar_item, this, false)
            root.setOnClickListener { selectTab(index) }
            addView(root)
        }
    }
}
