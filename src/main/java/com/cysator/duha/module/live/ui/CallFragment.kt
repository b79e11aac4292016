/*
 * Runs the caller's side of an outgoing video call screen. On create it reads the target id, sets
 * up the activity-scoped view model as caller, starts the ring tone and registers for analytics
 * show events. Once the view exists, it gets the callee's profile either from the "user_info"
 * argument or by fetching it after a waiting animation. It then checks permissions and coin
 * balance before asking the view model to create the call, and shows the profile over a video or
 * photo background. onCallTerminate, where each failure path here ends, finishes the host
 * activity, while onDestroyView tears down animators, the load job, video and audio.
 */
package com.cysator.duha.module.live.ui

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import core.FragmentViewModel
import billing.BillingDialogListener
import call.CallEventListener
import com.cysator.duha.R
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.data.model.anchor.AnchorInfo
import com.cysator.duha.data.model.anchor.MediaInfo
import com.cysator.duha.databinding.FragmentCallBinding
import com.cysator.duha.helper.Analytics2
import com.cysator.duha.helper.CountDownHelper
import com.cysator.duha.module.billing.ui.coin.LiveRechargeFragment
import com.cysator.duha.module.live.viewmodel.CallEnd
import com.cysator.duha.module.live.viewmodel.CallType
import com.cysator.duha.module.live.viewmodel.LiveVideoCallViewModel
import com.cysator.duha.module.live.viewmodel.RoleType
import com.cysator.duha.module.permission.PermissionSettingsDialogFragment
import com.cysator.duha.widgets.player.VideoPlayer
import app.core.CountryFlags
import app.core.VideoChatPriceCache
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import permission.PermissionGroups
import pub.devrel.easypermissions.EasyPermissions
import app.session.AppSession
import app.ui.AgeCalculator
import app.ui.AudioPlayer
import app.ui.ResourceHelper
import app.ui.ToastUtil
import app.ui.ViewAnimations
import app.ui.loadImageResized

class CallFragment : BaseFragment<FragmentViewModel>(), CallEventListener, Analytics2.ShowListener {

    lateinit var binding: FragmentCallBinding

    /**
     * Scoped to requireActivity, so other fragments of the same activity get this same instance;
     * lazy, so it is first built when onCreate calls init.
     */
    private val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[LiveVideoCallViewModel::class.java]
    }

    /**
     * Holds the profile-loading coroutine so the hangup button and onDestroyView can cancel it
     * while it is still suspended in the avatar animation or the profile fetch.
     */
    private var callJob: Job? = null

    var userId: String = ""

    /**
     * Every animator started by this screen is added here so onDestroyView can cancel them all in
     * one pass.
     */
    private val animatorList: MutableList<Animator> = mutableListOf()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_call, container, false)
        return binding.root
    }

    /**
     * The message is shown through the application context, which outlives the activity finished
     * just before it; a null end or an empty message shows no toast.
     */
    override fun onCallTerminate(userId: String, end: CallEnd?) {
        activity?.finish()
        if (!end?.msg.isNullOrEmpty()) {
            ToastUtil.show(AppSession.appContext, end?.msg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = arguments?.getString("user_id").orEmpty()
        // A missing argument has already become "" through orEmpty, so this catches both absent
        // and empty ids and returns before the view model is ever initialised with a blank id.
        if (userId.isNullOrEmpty()) {
            onCallTerminate("", CallEnd.ERR_CALL_FAILED)
            return
        }
        viewModel.init(userId, RoleType.CALLER, CallType.CALL)
        viewModel.setVideoListener(this)
        // The ring tone keeps going until onDestroyView calls AudioPlayer.stopAndNotify.
        AudioPlayer.play(AppSession.appContext, ResourceHelper.getUri(R.raw.phonering), true)
        Analytics2.getInstance().addListener(this)
    }

    private fun setUpViews() {
        binding.llHangup.run {
            setOnClickListener {
                // Clicks are disabled for 500 ms to absorb double taps. The coroutine stops the
                // profile load, plays the hang-up sound and waits 500 ms before cancelling the
                // call, so the sound is heard first.
                isClickable = false
                lifecycleScope.launch {
                    callJob?.cancel()
                    AudioPlayer.play(AppSession.appContext, ResourceHelper.getUri(R.raw.hung_up))
                    delay(500)
                    viewModel.cancelVideoCall(userId)
                }
                postDelayed({
                    isClickable = true
                }, 500)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        fetchUserInfo()
    }

    private fun fetchUserInfo() {
        callJob = lifecycleScope.launch {
            // With a passed profile the avatar and cover load at once. Without one, the waiting
            // animation must finish before the fetch starts. In both branches playAvatarAnimator
            // suspends, so callUser runs only after the slide-down ends. A failed fetch ends the
            // call with ERR_NO_CONNECTION.
            val callback = arguments?.getSerializable("user_info") as? AnchorInfo
            if (callback == null) {
                playAvatarAnimator()
                val userInfo = viewModel.getAndSetUserInfo(userId)
                if (userInfo != null) {
                    callUser()
                    showUserInfo(userInfo)
                    playDynamicBackground(userInfo)
                } else {
                    onCallTerminate(userId, CallEnd.ERR_NO_CONNECTION)
                }
            } else {
                viewModel.getAndSetUserInfo(userId, callback)
                playAvatarAnimator(callback)
                callUser()
                showUserInfo(callback)
                playDynamicBackground(callback)
            }
        }
    }

    private fun callUser() {
        // If any call permission is missing, this requests it (empty rationale, request code 0)
        // and stops; onPermissionsGranted calls back in here. Only with permissions held is the
        // cached price compared to the balance. If the user can afford it, the call is created;
        // otherwise a recharge dialog decides between creating it and ending with
        // ERR_INSUFFICIENT_MONEY.
        if (!EasyPermissions.hasPermissions(requireContext(), *PermissionGroups.CALL)) {
            EasyPermissions.requestPermissions(this, "", 0, *PermissionGroups.CALL)
            return
        }
        val videoChatPrice = VideoChatPriceCache.getVideoChatPrice(userId)
        if (UserManager.canAffordVideoCall(videoChatPrice)) {
            viewModel.createVideoCall(userId)
            binding.tvAwaiting.visibility = View.VISIBLE
        } else {
            val rechargeFragment = LiveRechargeFragment.newInstance(userId)
            rechargeFragment.billingDialogListener = object : BillingDialogListener {
                override fun onResult(hasPay: Boolean) {
                    if (hasPay) {
                        viewModel.createVideoCall(userId)
                        binding.tvAwaiting.visibility = View.VISIBLE
                    } else {
                        lifecycleScope.launch {
                            AudioPlayer.play(AppSession.appContext, ResourceHelper.getUri(R.raw.hung_up))
                            delay(500)
                            onCallTerminate(userId, CallEnd.ERR_INSUFFICIENT_MONEY)
                        }
                    }
                }
            }
            rechargeFragment.show(childFragmentManager)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed before cancel so that cancelling does not deliver cancel or end
        // callbacks to code that would touch the view being destroyed.
        for (animator in animatorList) {
            animator.removeAllListeners()
            animator.cancel()
        }
        callJob?.cancel()
        animatorList.clear()
        binding.videoBg.release()
        AudioPlayer.stopAndNotify()
        Analytics2.getInstance().removeListener(this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Once every call permission is held, the call that was waiting on the request is placed.
        if (EasyPermissions.hasPermissions(requireContext(), *PermissionGroups.CALL)) {
            callUser()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial is handled: the settings dialog opens, and closing it plays the
        // hang-up sound and ends the call with ERR_PERMISSION_DENY. A plain denial leaves the
        // screen as it is.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            val dialog = PermissionSettingsDialogFragment.newInstance(ArrayList(perms))
            dialog.onDismissListener = {
                lifecycleScope.launch {
                    AudioPlayer.play(AppSession.appContext, ResourceHelper.getUri(R.raw.hung_up))
                    delay(500)
                    onCallTerminate(userId, CallEnd.ERR_PERMISSION_DENY)
                }
            }
            dialog.show(childFragmentManager)
        }
    }

    private fun showUserInfo(userInfo: AnchorInfo) {
        val age = AgeCalculator.calculateAge(userInfo.birthday)
        // The age is appended only when positive. For example, name N with age 25 shows "N,25",
        // while an age of 0 shows just N.
        binding.tvName.text = if (age > 0) String.format("%s,%s", userInfo.userName, age) else userInfo.userName
        val flag = CountryFlags.getFlag(userInfo.countryCode)
        binding.ivCountry.setImageDrawable(flag)
        // The flag view is hidden when no drawable exists for the country code.
        binding.ivCountry.visibility = if (flag != null) View.VISIBLE else View.GONE
        binding.tvCountry.text = userInfo.country
        val videoChatPrice = VideoChatPriceCache.getVideoChatPrice(userInfo.userId)
        binding.tvPrice.text = ResourceHelper.getString(R.string.call_cost, videoChatPrice)
        binding.clInfo.visibility = View.VISIBLE
    }

    private fun playDynamicBackground(userInfo: AnchorInfo) {
        binding.ivAvatar.loadImageResized(userInfo.avatar)
        lifecycleScope.launch {
            // One video is picked at random from the user's videos; only when there are none does
            // the background fall back to photos.
            val video = viewModel.getVideos(userId).shuffled().firstOrNull()
            if (video != null) {
                playVideoBackground(userInfo, video)
            } else {
                val photos = viewModel.getPhotos(userId)
                playPhotosBackground(userInfo, photos)
            }
        }
    }

    /**
     * 播放视频背景
     */
    private fun playVideoBackground(userInfo: AnchorInfo, media: MediaInfo) {
        // The cover, or the avatar when the cover is empty, fills the background while the muted,
        // looping video buffers. The video view becomes visible only in onPrepared, and reset
        // clears any earlier source before the new one is set.
        binding.ivBg.loadImageResized(if (userInfo.cover.isNullOrEmpty()) userInfo.avatar else userInfo.cover)
        binding.videoBg.reset()
        binding.videoBg.setOnPreparedListener(object : VideoPlayer.OnPreparedListener {
            override fun onPrepared(mediaPlayer: VideoPlayer) {
                binding.videoBg.visibility = View.VISIBLE
            }
        })
        binding.videoBg.setMute(true)
        binding.videoBg.setLooping(true)
        binding.videoBg.setDataSource(media.url)
        binding.videoBg.start()
    }

    private fun playPhotosBackground(userInfo: AnchorInfo, medias: List<MediaInfo>? = null) {
        // No photos falls back to the cover or avatar, and one photo is shown still. With more, at
        // most five random URLs are cycled; for example, eight photos give five.
        if (medias.isNullOrEmpty()) {
            binding.ivBg.loadImageResized(if (userInfo.cover.isNullOrEmpty()) userInfo.avatar else userInfo.cover)
        } else if (medias.size == 1) {
            binding.ivBg.loadImageResized(medias[0].url)
        } else {
            val list: List<String> = medias.shuffled().take(5).map { it.url }
            val animator = ViewAnimations.startImageCycle(binding.ivBg, list)
            animatorList.add(animator)
        }
    }

    /**
     * Suspends until the waiting animation ends and its callback starts the slide-down. The
     * slide-down callback then hides svContainer and resumes with the given userInfo, or null when
     * none was passed. Both animators are tracked for cleanup.
     */
    private suspend fun playAvatarAnimator(userInfo: AnchorInfo? = null): AnchorInfo? {
        return suspendCancellableCoroutine { continuation ->
            if (userInfo != null) {
                binding.ivBg.loadImageResized(if (userInfo.cover.isNullOrEmpty()) userInfo.avatar else userInfo.cover)
                binding.ivAvatar.loadImageResized(userInfo.avatar)
            }
            val waitingAnimator = ViewAnimations.playWaitingAnimation(
                binding.svContainer,
                binding.ivAvatar,
            ) {
                val animator = ViewAnimations.slideAvatarDown(binding.ivAvatar) {
                    binding.svContainer.visibility = View.GONE
                    continuation.resume(userInfo)
                }
                animatorList.add(animator)
            }
            animatorList.add(waitingAnimator)
        }
    }

    companion object {

        /**
         * Expects "user_id" in args, and optionally a serializable AnchorInfo under "user_info".
         */
        fun newInstance(args: Bundle) = CallFragment().apply {
            arguments = args
        }
    }

    override fun onShow(screenName: String?) {
        // The countdown activity opens only while Analytics2 reports isShowing, and receives this
        // fragment's trackNode parameters.
        if (Analytics2.getInstance().isShowing) activity?.let {
            CountDownHelper.getInstance().showCountDownActivity(it, trackNode.trackParams)
        }
    }

}
