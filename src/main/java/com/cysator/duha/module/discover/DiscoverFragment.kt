/*
 * Builds the discover screen from a header tab layout and a content area that holds one child list
 * fragment at a time. The tabs come from HomeTabRepository tabs2. Selecting a tab replaces
 * content_container with a DiscoverListFragment, and a change in tab height moves the container's
 * top margin in both motion constraint sets. An EventBus AccountSession event rebuilds the tabs,
 * but only when the VIP status has changed since it was last seen. Banners load through
 * refreshBanner, only for the first tab's key, and only until an adapter has been set.
 */
package com.cysator.duha.module.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.cysator.duha.R
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.databinding.FragmentDiscoveryBinding
import com.cysator.duha.module.discover.tab.HomeTabLayout
import com.cysator.duha.module.discover.view.DiscoverBannerAdapter
import com.cysator.duha.module.discover.view.RTLCircleIndicator
import com.cysator.duha.module.home.MainActivity
import com.cysator.duha.module.home.NavigationActivity
import com.cysator.duha.module.search.SearchFragment
import app.state.AccountSession
import app.state.CacheHelper
import home.HomeTabItem
import home.HomeTabRepository
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tracking2.trackFragment
import app.ui.AppActionUtils
import core.FragmentViewModel

class DiscoverFragment : BaseFragment<FragmentViewModel>() {

    companion object {
        const val TAG = "DiscoveryFragment"

        fun newInstance(): DiscoverFragment {
            return DiscoverFragment()
        }
    }

    /**
     * Read once when the fragment is constructed, then kept in sync by onReceivedUserAccountChange
     * so the tabs are not rebuilt for events that leave VIP status unchanged.
     */
    private var lastVIPStatus: Boolean = UserManager.isVip()
    /**
     * Assigned in createContentView, so reading it before the view is created throws.
     */
    private lateinit var binding: FragmentDiscoveryBinding

    /**
     * Called from onViewCreated and again after a VIP change, and each call passes the current
     * tabs2 list with a new callback.
     */
    private fun refreshTabLayout() {
        binding.tlRegions.initData(
            HomeTabRepository.INSTANCE.tabs2,
            object : HomeTabLayout.TabCallback {
                // Sets the margin in both the start and end sets so the content stays below the
                // tabs in either motion state. A missing set is skipped.
                override fun onHeightChanged(topMargin: Int) {
                    binding.motionContainer.getConstraintSet(R.id.start)
                        ?.setMargin(R.id.content_container, ConstraintSet.TOP, topMargin)
                    binding.motionContainer.getConstraintSet(R.id.end)
                        ?.setMargin(R.id.content_container, ConstraintSet.TOP, topMargin)
                }

                override fun onTabSelected(tabItem: HomeTabItem) {
                    replaceFragment(
                        createHotFragment(tabItem)
                    )
                }

                // Opens search inside NavigationActivity, with 10 passed through as given.
                override fun onSearchClick() {
                    NavigationActivity.launch(
                        requireContext(),
                        10,
                        SearchFragment.newInstance()
                    )
                }
            }
        )
    }

    /**
     * commitAllowingStateLoss lets a tab switch still commit after the state has been saved,
     * although that change can be lost on restore.
     */
    private fun replaceFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment)
            .commitAllowingStateLoss()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discovery, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with replaceInCache in onDestroy, which runs after super.onDestroy.
        CacheHelper.cacheOnce(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheHelper.replaceInCache(this)
    }

    /**
     * The account argument is not read; only UserManager.isVip() is compared. For example, if the
     * saved status is false and is now true, it is updated and the tabs are rebuilt, while a
     * second event still showing true does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedUserAccountChange(account: AccountSession) {
        if (lastVIPStatus != UserManager.isVip()) {
            lastVIPStatus = UserManager.isVip()
            refreshTabLayout()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.setStatusBarView(this, binding.headSpace)

        refreshTabLayout()
    }

    /**
     * For example, with tab keys "a" and "b", a call with "b" returns at once, and a call with "a"
     * fetches banners. When tabs2 is empty, a null tabKey still passes the check.
     */
    fun refreshBanner(tabKey: String?) {
        // Avoid setting up many times
        if (binding.banner.adapter != null) return

        // Support banners only on first tab
        val firstTab = HomeTabRepository.INSTANCE.tabs2.getOrNull(0)
        if (firstTab?.key != tabKey) return

        // A null or empty list hides the banner and leaves the adapter null, so a later call with
        // the first key fetches again.
        ApiProvider.fetchBannerList {
            if (it.isNullOrEmpty()) {
                binding.banner.visibility = View.GONE
            } else {
                binding.banner.visibility = View.VISIBLE
                // Setup banners
                val adapter = DiscoverBannerAdapter(it)
                // Clicks are tracked and then sent to MainActivity's dispatcher.
                adapter.setOnBannerListener { item, _ ->
                    trackNode.set("id", item.id)
                    trackNode.set("uri", item.uri)
                    trackFragment("click_banner")
                    val res = (activity as? MainActivity)?.deepLinkDispatcher?.dispatch(
                        item.uri,
                        trackNode.trackParams
                    )
                    // Only an explicit false falls back to the intent URI. A null result, when the
                    // host is not MainActivity or has no dispatcher, opens nothing.
                    if (res == false) {
                        AppActionUtils.openIntentUri(requireContext(), item.uri)
                    }
                }
                // The banner's auto-scroll is tied to the view lifecycle, and it gets the scroll
                // time and an RTL circle indicator.
                binding.banner.setScrollTime(1000)
                    .addBannerLifecycleObserver(viewLifecycleOwner)
                    .setIndicator(RTLCircleIndicator(requireContext()))
                    .setAdapter(adapter)
                binding.banner.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each tab's key and VIP flag are passed to the new list fragment.
     */
    private fun createHotFragment(tabItem: HomeTabItem): Fragment {
        return DiscoverListFragment.newInstance(tabItem.key, tabItem.isShowVIP)
    }

    override fun getCurrentPage(): String {
        return TAG
    }
}
