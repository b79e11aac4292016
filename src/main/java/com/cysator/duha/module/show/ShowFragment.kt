/*
 * Runs a slot-machine style screen. The start button spins the FruitMachine, and the fruits it
 * picks are passed into the WindowsView of anchor windows. When the spin stops, an end sound
 * plays, the windows shine and a shimmer follows after a delay. ShowViewModel decides through
 * hasChance whether a spin may start and is told through consumeShowCount when a window's anchor
 * is ready. The lifecycle callbacks work in pairs: onResume adds window flags and status bit 256,
 * onPause removes both and resets any spin in progress, and onDestroy stops the videos and
 * releases the sounds.
 */
package com.cysator.duha.module.show

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.anchor.AnchorImage
import app.core.SoundPlayer
import app.core.StatusFlags
import app.dialog.BaseDialog
import app.dialog.ShowVipDialog
import app.session.AppSession
import app.state.CacheHelper
import app.state.LabeledText
import app.ui.ToastUtil
import app.ui.UiUtils
import com.blankj.utilcode.util.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import com.cysator.duha.R
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.data.model.anchor.AnchorInfo
import com.cysator.duha.databinding.FragmentShowBinding
import com.cysator.duha.helper.defaultPrefs
import com.cysator.duha.module.detail.DetailFragment
import com.cysator.duha.module.dialog.RatingDialogFragment
import com.cysator.duha.module.home.NavigationActivity
import com.cysator.duha.module.live.ui.LiveChatActivity
import com.cysator.duha.module.show.view.FruitMachine
import com.cysator.duha.module.show.view.WindowsView
import logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import core.FragmentViewModel

class ShowFragment : BaseFragment<FragmentViewModel>() {

    companion object{
        const val TAG = "ShowFragment"
    }
    private lateinit var binding: FragmentShowBinding

    /**
     * Built with NewInstanceFactory, so ShowViewModel is created through its no-argument
     * constructor and is scoped to this fragment.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
        ShowViewModel::class.java) }

    /**
     * Only ever incremented in onClickStart, so it counts every start click that had a chance
     * during this fragment instance.
     */
    private var mClickCount = 0

    /**
     * Sounds are loaded in onAttach and released in onDestroy, so they are available from attach
     * until destroy.
     */
    private var soundPoolHelper = SoundPlayer(3)

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_show, container, false)
        ImmersionBar.setStatusBarView(this, binding.headSpace)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CacheHelper.cacheOnce(this)
        soundPoolHelper.loadDefaultSounds()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Videos are stopped before their host views are removed from the parent.
        binding.windows.stopAllVideos()
        binding.parent.removeAllViews()
        soundPoolHelper.release()
        CacheHelper.replaceInCache(this)
    }

    override fun onPause() {
        super.onPause()
        soundPoolHelper.pause()
        // Without force this only acts while the machine is rolling, so leaving mid-spin restores
        // the button and restarts the windows.
        resetAll()
        clearWindowFlags()
        StatusFlags.clearBits(256)
    }

    override fun onResume() {
        super.onResume()
        soundPoolHelper.resume()
        addWindowFlags()
        StatusFlags.setBits(256)
    }

    /**
     * Delivered on the main thread; it forces a reset whether or not a spin is rolling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedReportEvent(labeledText: LabeledText){
        resetAll(true)
    }

    private fun addWindowFlags(){
        if (!UiUtils.isActivityAlive(activity)) return
        activity?.let {
            it.window?.run {
                addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                // FLAG_SECURE keeps the window content out of screenshots and non-secure displays
                // while it is set.
                addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    private fun clearWindowFlags(){
        if (!UiUtils.isActivityAlive(activity)) return
        activity?.let {
            it.window?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnStart.setOnClickListener {
            onClickStart()
        }
        binding.windows.setListener(object : WindowsView.AnchorCallback {
            override fun onAnchorClick(bean: AnchorInfo) {
                // A type of -1 is passed when onCamVideo is null or empty, otherwise 1.
                val type = if (bean.onCamVideo.isNullOrEmpty()) -1 else 1
                NavigationActivity.open(requireContext(), 5, DetailFragment.createFragment(DetailFragment.createBundle(bean.userId, type)))
            }

            override fun onAnchorCall(bean: AnchorInfo) {
                LiveChatActivity.start(requireContext(), bean.userId, bean, trackNode.trackParams)
            }

            override fun onAnchorReady(bean: AnchorInfo) {
                // The show count is consumed when a window reports its anchor ready, not when the
                // start button is clicked.
                viewModel.consumeShowCount(bean.userId)
            }
        })

        binding.fruit.setListener(object : FruitMachine.Listener {
            override fun onFruitsPicked(fruits: Array<AnchorImage?>) {
                binding.windows.updateFruits(fruits)
            }

            override fun onStop() {
                soundPoolHelper.play("slot_end", false)
                showBtnStart()
                binding.windows.playShine()
                // Timeline after a stop: the shine plays at once, the shimmer starts 1000 ms later
                // and stops 2500 ms after that, 3500 ms after the stop.
                binding.shimmer.postDelayed({
                    beginShimmer()
                }, 1000)
            }

            private fun beginShimmer() {
                binding.shimmer.startShimmer()
                binding.shimmer.postDelayed({
                    endShimmer()
                }, 2500)
            }

            private fun endShimmer() {
                binding.shimmer.stopShimmer()
            }
        })

        // The remaining count is only logged here and does not gate anything in this fragment.
        viewModel.remainCountLiveData.observe(viewLifecycleOwner) {
            Logger.debug(TAG, "remain count $it")
        }
    }

    private fun onClickStart() {
        // When offline, a toast is shown and nothing else happens.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast(AppSession.appContext, R.string.check_internet)
            return
        }
        if (viewModel.hasChance()) {
            // Post-increment compares the old value: clicks one to four see 0 to 3 and skip, and
            // from the fifth click (old value 4) the rating check runs on every click.
            if (mClickCount++ > 3) {
                showRatingDialog()
            }
            // The button is hidden 500 ms after the spin begins. The looping sound starts 1000 ms
            // after the one-shot start sound.
            lifecycleScope.launch {
                delay(500)
                hideBtnStart()
            }
            // The windows are paused while the machine rolls; resetAll resumes them through start.
            binding.windows.pause()
            binding.fruit.start()
            soundPoolHelper.play("slot_start", false)
            lifecycleScope.launch {
                delay(1000)
                soundPoolHelper.play("slot_playing", true)
            }
        } else {
            // With no chance left, the VIP dialog is shown. Its callback opens NavigationActivity
            // with the "on_show" tag.
            BaseDialog.show(ShowVipDialog(requireContext()) {
                NavigationActivity.launch(requireContext(), "on_show", trackNode.trackParams)
            })
        }
    }

    private fun showRatingDialog() {
        val showed =
            defaultPrefs.getBoolean("rate_showed", false)
        // The dialog appears only while the rate_showed preference is false, however many clicks
        // pass the count check.
        if (!showed) {
            RatingDialogFragment().show(childFragmentManager)
        }
    }


    private fun hideBtnStart() {
        binding.btnStart.isEnabled = false
        binding.lottieBtn.visibility = View.GONE
        binding.lottieBtn.cancelAnimation()
    }

    private fun resetAll(force: Boolean = false) {
        // A non-forced call does nothing unless the machine is rolling. The report event forces a
        // reset anyway.
        if (!force && !binding.fruit.rolling)return
        binding.fruit.resetIfRolling()
        binding.windows.start()
        showBtnStart()
    }

    private fun showBtnStart() {
        binding.btnStart.isEnabled = true
        binding.lottieBtn.visibility = View.VISIBLE
        // Reverses hideBtnStart: enables the button and shows and replays the lottie animation.
        binding.lottieBtn.playAnimation()
    }
}
