/*
 * Shows a simulated incoming-call screen for the user id in the fragment arguments, with answer
 * and hang-up controls over a background built from that user's videos or photos. onCreate sets up
 * the activity-scoped LiveVideoCallViewModel as callee of a MOCK call, registers this fragment as
 * its CallEventListener, starts a randomised countdown and loops a ringtone. onViewCreated then
 * wires the buttons and loads the profile, either from the arguments or through the view model.
 * Answering requires the CALL permission group, and hanging up goes through a reminder dialog.
 * onCallTerminate finishes the activity, and onDestroyView stops the animators, video, dialog and
 * audio that the earlier steps started.
 */
package com.cysator.duha.module.live.ui

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.appContext
import core.FragmentViewModel
import call.CallEventListener
import com.cysator.duha.R
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.data.model.anchor.AnchorInfo
import com.cysator.duha.data.model.anchor.MediaInfo
import com.cysator.duha.databinding.FragmentMockRingBinding
import com.cysator.duha.helper.AIAHelper
import com.cysator.duha.module.live.viewmodel.CallEnd
import com.cysator.duha.module.live.viewmodel.CallType
import com.cysator.duha.module.live.viewmodel.LiveVideoCallViewModel
import com.cysator.duha.module.live.viewmodel.RoleType
import com.cysator.duha.module.permission.PermissionSettingsDialogFragment
import com.cysator.duha.widgets.player.VideoPlayer
import app.core.CountryFlags
import app.core.VideoChatPriceCache
import app.dialog.HangupReminderDialog
import app.dialog.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.PermissionGroups
import pub.devrel.easypermissions.EasyPermissions
import app.ui.AgeCalculator
import app.ui.AudioPlayer
import app.ui.ResourceHelper
import app.ui.ToastUtil
import app.ui.ViewAnimations
import app.ui.loadImageResized
import kotlin.random.Random

class MockRingFragment : BaseFragment<FragmentViewModel>(), CallEventListener {

    /**
     * Holds the image-cycle animators started by playPhotosBackground, so onDestroyView can detach
     * their listeners and cancel them.
     */
    private val animatorList: MutableList<Animator> = ArrayList()

    /**
     * Scoped to the activity, so this instance is shared with anything else in the same activity
     * that requests LiveVideoCallViewModel; it is first created in onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[LiveVideoCallViewModel::class.java]
    }

    /**
     * Stays empty if onCreate finds no "user_id" argument.
     */
    private var userId = ""

    private lateinit var binding: FragmentMockRingBinding

    /**
     * Built on the first hang-up tap and reused for later taps.
     */
    private var hungUpReminderDialog: HangupReminderDialog? = null

    companion object {
        /**
         * The caller must put a non-empty "user_id" string in args; an optional serializable
         * AnchorInfo under "user_info" lets fetchUserInfo skip the lookup.
         */
        fun newInstance(args: Bundle): MockRingFragment {
            return MockRingFragment().apply { arguments = args }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mock_ring, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val userId: String? = arguments?.getString("user_id")
        // A missing or empty id ends the call with ERR_CALL_FAILED and skips the view model setup
        // and the ringtone.
        if (userId.isNullOrEmpty()) {
            onCallTerminate("", CallEnd.ERR_CALL_FAILED)
            return
        }
        this.userId = userId

        viewModel.init(this.userId, RoleType.CALLEE, CallType.MOCK)
        viewModel.setVideoListener(this)
        // The upper bound is exclusive, so the countdown gets a value from 20000 up to 29999, for
        // example 24513.
        viewModel.startCallCountDownTimer(userId, Random.nextLong(20000L, 30000L))

        AIAHelper.instance.recordPick(this.userId)

        // The ringtone loops (third argument true) until AudioPlayer.stopAndNotify() in
        // onDestroyView.
        AudioPlayer.play(appContext, ResourceHelper.getUri(R.raw.phonering), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViews()
        fetchUserInfo()
    }


    private fun setUpViews() {
        binding.llAnswer.apply {
            setOnClickListener {
                // Disabling the button for 500 ms keeps a quick double tap from calling answerCall
                // twice.
                isClickable = false
                answerCall()
                postDelayed({ isClickable = true }, 500L)
            }
        }

        binding.llHangup.apply {
            setOnClickListener {
                isClickable = false
                if (hungUpReminderDialog == null) {
                    // The first lambda answers the call from inside the dialog; the trailing
                    // lambda plays the hang-up sound and then refuses the call.
                    hungUpReminderDialog = HangupReminderDialog(requireContext(), { answerCall() }) {
                        lifecycleScope.launch {
                            AudioPlayer.play(
                                appContext, ResourceHelper.getUri(R.raw.hung_up)
                            )
                            // The pause gives the hang-up sound time to play before the refusal;
                            // the coroutine belongs to the fragment's lifecycleScope, so it is
                            // cancelled if the fragment is destroyed first.
                            delay(500L)
                            viewModel.refuseVideoCall(userId)
                        }
                    }
                }
                hungUpReminderDialog?.show()
                postDelayed({ isClickable = true }, 500L)
            }
        }
    }

    private fun fetchUserInfo() {
        lifecycleScope.launch {
            // A prefilled AnchorInfo is passed to the view model and shown directly, with no
            // lookup.
            val userInfo = arguments?.getSerializable("user_info") as? AnchorInfo
            if (userInfo != null) {
                viewModel.getAndSetUserInfo(this@MockRingFragment.userId, userInfo)
                showUserInfo(userInfo)
                playDynamicBackground(userInfo)
                return@launch
            }

            // Without prefilled info, the view model looks the user up; a null result ends the
            // call with ERR_NO_CONNECTION.
            val info = viewModel.getAndSetUserInfo(this@MockRingFragment.userId)
            if (info != null) {
                showUserInfo(info)
                playDynamicBackground(info)
            } else {
                onCallTerminate(userId, CallEnd.ERR_NO_CONNECTION)
            }
        }
    }

    // A random video is preferred as background; photos are the fallback.
    private fun playDynamicBackground(userInfo: AnchorInfo) {
        lifecycleScope.launch {
            val videos = viewModel.getVideos(userId)
            if (videos.isNotEmpty()) {
                // The list is non-empty here, so taking element 0 of the shuffled copy picks one
                // random video.
                playVideoBackground(userInfo, videos.shuffled()[0])
                return@launch
            } else {
                val photos = viewModel.getPhotos(userId)
                // The photo list may be null or empty; playPhotosBackground falls back to the
                // cover or avatar in that case.
                playPhotosBackground(userInfo, photos)
                return@launch
            }
        }
    }

    private fun showUserInfo(userInfo: AnchorInfo) {
        binding.ivAnchorAvatar.loadImageResized(userInfo.avatar)

        val user = UserCenter.user
        binding.ivMineAvatar.loadImageResized(user?.avatar ?: "")

        val age = AgeCalculator.calculateAge(userInfo.birthday)
        // A name of "Ana" with age 24 displays as "Ana,24"; an age of 0 or less shows the name
        // alone.
        binding.tvName.text = if (age > 0) String.format("%s,%s", userInfo.userName, age) else userInfo.userName
        val countryFlag = CountryFlags.getFlag(userInfo.countryCode)
        binding.ivCountry.setImageDrawable(countryFlag)
        binding.ivCountry.isVisible = countryFlag != null
        binding.tvCountry.text = userInfo.country

        binding.tvPrice.text = ResourceHelper.getString(R.string.chat_anchor_credits_per_min, VideoChatPriceCache.getVideoChatPrice(userInfo.userId))
        binding.tvAwaiting.text = ResourceHelper.getString(R.string.video_waiting_msg, userInfo.userName)
    }

    fun answerCall() {
        // If any CALL permission is missing, it requests the whole group with request code 0 and
        // returns without answering, so the user must tap answer again after granting.
        if (!EasyPermissions.hasPermissions(requireContext(), *PermissionGroups.CALL)) {
            EasyPermissions.requestPermissions(this, "", 0, *PermissionGroups.CALL)
            return
        }
        // The answer controls are hidden before the view model is asked to answer.
        hideAnswerCallUI()
        viewModel.answerVideoCall(userId)
    }

    private fun hideAnswerCallUI() {
        binding.viewShake.cancelAnimation()
        binding.tvFree.isVisible = false
        binding.tvAwaiting.isVisible = false
        binding.viewShake.isVisible = false
        binding.llAnswer.isVisible = false
        binding.space.isVisible = false
    }


    override fun onCallTerminate(userId: String, end: CallEnd?) {
        // The toast uses appContext, so it can still appear after the activity finishes; a null
        // end or an empty message shows no toast.
        activity?.finish()
        if (!end?.msg.isNullOrEmpty()) {
            ToastUtil.showToast(appContext, end?.msg)
        }
    }

    private fun playVideoBackground(userInfo: AnchorInfo, info: MediaInfo) {
        // The cover, or the avatar when the cover is null or empty, shows underneath until the
        // video is ready.
        binding.ivBg.loadImageResized(if (userInfo.cover.isNullOrEmpty()) userInfo.avatar else userInfo.cover)
        // Resets the player before it is given a new listener, URL and settings.
        binding.videoBg.reset()
        binding.videoBg.setOnPreparedListener(object : VideoPlayer.OnPreparedListener {
            override fun onPrepared(mediaPlayer: VideoPlayer) {
                // The video view becomes visible only once playback is prepared, so the still
                // image covers the loading time.
                binding.videoBg.isVisible = true
            }
        })
        binding.videoBg.setMute(true)
        binding.videoBg.setLooping(true)
        binding.videoBg.setUrl(info.url)
        binding.videoBg.start()
    }

    private fun playPhotosBackground(userInfo: AnchorInfo, photos: List<MediaInfo>? = null) {
        if (photos.isNullOrEmpty()) {
            binding.ivBg.loadImageResized(if (userInfo.cover.isNullOrEmpty()) userInfo.avatar else userInfo.cover)
            return
        }
        // A single photo is shown as a still image, with no animator.
        if (photos.size == 1) {
            binding.ivBg.loadImageResized(photos[0].url)
            return
        }
        // With two or more photos, up to five random URLs are cycled; eight photos give a cycle of
        // five.
        photos.shuffled().take(5).map { it.url }.run {
            val animator = ViewAnimations.startImageCycle(binding.ivBg, this)
            animatorList.add(animator)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial is handled here; after any other denial, the ring screen stays
        // as it is.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionSettingsDialogFragment.newInstance(ArrayList(perms)).apply {
                onDismissListener = {
                    this@MockRingFragment.lifecycleScope.launch {
                        AudioPlayer.play(
                            appContext, ResourceHelper.getUri(R.raw.hung_up)
                        )
                        // The call ends with ERR_PERMISSION_DENY 500 ms after the settings dialog
                        // is dismissed, once the hang-up sound has started.
                        delay(500L)
                        onCallTerminate(userId, CallEnd.ERR_PERMISSION_DENY)
                    }
                }
            }.show(childFragmentManager)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed before cancel, because cancel would otherwise deliver cancel and
        // end callbacks to them after the view is gone.
        animatorList.forEach {
            it.removeAllListeners()
            it.cancel()
        }
        animatorList.clear()

        binding.viewShake.cancelAnimation()
        binding.heartConnecting.cancelAnimation()

        // Releases the background player that playVideoBackground started.
        binding.videoBg.release()

        hungUpReminderDialog?.dismissSafely()
        // Stops the looping ringtone that onCreate started.
        AudioPlayer.stopAndNotify()
    }
}
