/*
 * Supplies a classic ViewPager from a fixed fragment list; with this behavior only the page on
 * screen reaches RESUMED, while the other pages stop at STARTED.
 */
package com.cysator.duha.module.home.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** ViewPager adapter over a fixed list of fragments. */
class ViewPagerFragmentAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
