/*
 * Hosts a nearby layout that is rebuilt on every resume, filled from a nearby fetch, and removed a
 * short time after pause. The fragment acts as the layout's Callback, so a click on an entry and
 * an emptied pool both come back here. The disposable field holds the latest fetch, and each new
 * fetch disposes the previous one first, so one result at a time reaches the layout. The location
 * label shows the fetched location, or the chat config's country when that location is null or
 * empty.
 */
package com.cysator.duha.module.nearby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gyf.immersionbar.ImmersionBar
import com.cysator.duha.R
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.nearby.NearbyInfo
import com.cysator.duha.databinding.FragmentNearbyBinding
import com.cysator.duha.module.detail.DetailFragment
import com.cysator.duha.module.home.NavigationActivity
import com.cysator.duha.module.nearby.widget.NearbyLayout
import core.FragmentViewModel
import io.reactivex.rxjava3.disposables.Disposable
import app.ui.UiUtils
import app.ui.loadImageResized

class NearbyFragment : BaseFragment<FragmentViewModel>(), NearbyLayout.Callback {

    private lateinit var binding: FragmentNearbyBinding
    /**
     * Null until the first onResume, then replaced with a fresh layout on each resume.
     */
    private var nearbyLayout: NearbyLayout? = null
    /**
     * Handle of the most recent fetch, disposed before the next fetch starts and in the delayed
     * pause teardown.
     */
    private var disposable: Disposable? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_nearby, container, false)
        // Sizes headSpace to the status bar height through ImmersionBar.
        ImmersionBar.setStatusBarView(this, binding.headSpace)
        return binding.root
    }

    override fun onClickNearbyInfo(nearbyInfo: NearbyInfo?) {
        if (!UiUtils.isActivityAlive(activity)) return

        // With chat config off, this opens plain navigation tagged "nearby"; with it on, it opens
        // the detail screen for the anchor's userId, which is null when nearbyInfo or its
        // anchorInfo is null.
        if (!UserManager.instance.getChatConfig()) {
            NavigationActivity.launch(requireContext(), "nearby")
        } else {
            NavigationActivity.launchDetail(
                requireContext(), 5,
                DetailFragment.createFragment(DetailFragment.createBundle(nearbyInfo?.anchorInfo?.userId))
            )
        }
    }

    override fun onPause() {
        super.onPause()

        // Tear down the layout shortly after pausing
        val pausedFetch = disposable
        // The fetch and layout are captured before the 20 ms delay, so the teardown disposes and
        // removes these, not ones that a following onResume creates.
        val pausedLayout = nearbyLayout
        sendUiRunnable({
            pausedFetch?.dispose()
            pausedLayout?.run {
                stopNearbyAnimation()
                binding.frContainer.removeView(this)
            }
        }, 20L)
    }

    override fun onPoolEmpty() {
        disposable?.dispose()

        // Refills the current layout through the one-argument apply, keeping the layout instead of
        // rebuilding it as onResume does.
        disposable = ApiProvider.instance.fetchNearby { nearby ->
            if (nearby != null) {
                nearbyLayout?.apply(nearby)

                // For example, a null or empty location shows the chat config country, while a
                // non-empty location is shown as it is.
                val country = nearby.location
                    .takeIf { it.orEmpty().isNotEmpty() }
                    ?: UserCenter.fetchChatConfig()?.country
                binding.tvLocation.text = country
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!UiUtils.isActivityAlive(activity)) return

        // Clears any layout that the delayed pause teardown has not removed yet.
        binding.frContainer.removeAllViews()
        nearbyLayout = NearbyLayout(requireContext())
        binding.frContainer.addView(nearbyLayout)

        disposable?.dispose()

        disposable = ApiProvider.instance.fetchNearby { nearby ->
            if (nearby != null) {
                nearbyLayout?.run {
                    // Passes this fragment as the Callback, so clicks and pool-empty events reach
                    // onClickNearbyInfo and onPoolEmpty.
                    apply(nearby, this@NearbyFragment)
                }

                val country = nearby.location
                    .takeIf { it.orEmpty().isNotEmpty() }
                    ?: UserCenter.fetchChatConfig()?.country
                binding.tvLocation.text = country
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The avatar loads once per view creation, and only when a chat config is present.
        UserCenter.fetchChatConfig()?.run {
            binding.ivAvatar.loadImageResized(avatar)
        }
    }

    override fun apply() {

    }

    companion object {
        fun newInstance(): NearbyFragment {
            // Arguments are an empty Bundle, so the fragment takes no parameters.
            val args = Bundle()
            val fragment = NearbyFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
