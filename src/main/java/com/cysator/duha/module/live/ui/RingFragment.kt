/*
 * Shows the incoming-call screen for the callee side of a video call. onCreate checks for a
 * pending invitation and a user id, hooks the fragment into the activity-scoped
 * LiveVideoCallViewModel, starts the call countdown and plays a ringtone. onViewCreated wires the
 * answer and hang-up buttons and loads the caller's profile and a video or photo background.
 * Answering needs call permissions and enough coins; without coins a recharge dialog opens. Every
 * error path ends in onCallTerminate, which finishes the host activity, and onDestroyView releases
 * animators, players, the dialog, audio and the analytics listener.
 */
package com.cysator.duha.module.live.ui

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import billing.BillingDialogListener
import call.CallEventListener
import com.cysator.duha.R
import app.core.CountryFlags
import app.core.VideoChatPriceCache
import app.dialog.HangupReminderDialog
import app.dialog.show
import app.session.AppSession
import app.ui.AgeCalculator
import app.ui.AudioPlayer
import app.ui.ResourceHelper
import app.ui.ToastUtil
import app.ui.ViewAnimations
import app.ui.loadImageResized
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.data.model.anchor.AnchorInfo
import com.cysator.duha.data.model.anchor.MediaInfo
import com.cysator.duha.databinding.FragmentRingBinding
import com.cysator.duha.helper.Analytics2
import com.cysator.duha.helper.CountDownHelper
import com.cysator.duha.module.billing.ui.coin.LiveRechargeFragment
import com.cysator.duha.module.live.rtm.CallManager
import com.cysator.duha.module.live.viewmodel.CallEnd
import com.cysator.duha.module.live.viewmodel.CallType
import com.cysator.duha.module.live.viewmodel.LiveVideoCallViewModel
import com.cysator.duha.module.live.viewmodel.RoleType
import com.cysator.duha.module.permission.PermissionSettingsDialogFragment
import com.cysator.duha.widgets.player.VideoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.PermissionGroups
import core.FragmentViewModel
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements CallEventListener so the view model can report call termination, and
 * Analytics2.ShowListener to receive exposure callbacks.
 */
class RingFragment : BaseFragment<FragmentViewModel>(), CallEventListener,
    Analytics2.ShowListener {
    private lateinit var binding: FragmentRingBinding // 布局绑定
    /**
     * Scoped to the activity, so this fragment shares one LiveVideoCallViewModel instance with
     * anything else in the same activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LiveVideoCallViewModel::class.java)
    }
    /**
     * Built on the first hang-up tap and reused for later taps; dismissed in onDestroyView.
     */
    private var hungUpReminderDialog: HangupReminderDialog? = null
    /**
     * Filled from the "user_id" argument in onCreate; an empty value makes onCreate end the call.
     */
    private var userId: String = "" // 用户 ID
    /**
     * Holds every animator started for the photo background so onDestroyView can stop them.
     */
    private val animatorList = mutableListOf<Animator>() // 背景动画

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ring, container, false)
        return binding.root
    }

    /**
     * The activity is finished first, and the toast uses the application context so it is not tied
     * to that activity; a null end or an empty message shows no toast.
     */
    override fun onCallTerminate(userId: String, end: CallEnd?) {
        activity?.finish()
        end?.msg?.takeIf { it.isNotEmpty() }?.let { ToastUtil.show(AppSession.getAppContext(), it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the callee role is handled here; without a pending invitation for it there is
        // nothing to answer.
        val roleType = RoleType.CALLEE
        val invitation = CallManager.getInvitation(roleType)
        if (invitation == null) { // 边界处理
            // Returning skips the view model setup, countdown and ringtone for this call.
            onCallTerminate("", null)
            return
        }
        // 获取用户 id
        userId = arguments?.getString("user_id") ?: ""
        if (userId.isEmpty()) { // 边界处理
            onCallTerminate("", CallEnd.ERR_CALL_FAILED)
            return
        }
        // 监听视频通话事件，得到通话结果错误信息等
        viewModel.init(userId, roleType, CallType.RING)
        viewModel.setVideoListener(this)
        // Started only after init and the listener are set, so the view model already knows the
        // user and role.
        viewModel.startCallCountDownTimer(userId)
        // The ringtone started here is stopped by AudioPlayer.stopAndNotify in onDestroyView.
        AudioPlayer.play(
            AppSession.getAppContext(),
            ResourceHelper.getUri(R.raw.phonering),
            true,
        )
        // 曝光回调监听
        Analytics2.getInstance().addListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        fetchUserInfo()
    }

    private fun fetchUserInfo() {
        lifecycleScope.launch {
            // An AnchorInfo passed in the arguments is shown at once and also handed to the view
            // model; otherwise it is fetched, and a null result ends the call with
            // ERR_NO_CONNECTION.
            val anchorInfo = arguments?.getSerializable("user_info") as? AnchorInfo
            if (anchorInfo != null) {
                viewModel.getAndSetUserInfo(userId, anchorInfo)
                showUserInfo(anchorInfo)
                playDynamicBackground(anchorInfo)
            } else {
                viewModel.getAndSetUserInfo(userId)?.let {
                    showUserInfo(it)
                    playDynamicBackground(it)
                } ?: onCallTerminate(userId, CallEnd.ERR_NO_CONNECTION) // 获取用户信息失败则强制退出
            }
        }
    }

    /**
     * Acts only when at least one permission is permanently denied; then closing the settings
     * dialog plays the hang-up sound and ends the call with ERR_PERMISSION_DENY.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // 权限被拒绝，显示对话框提示用户前往设置页面
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            val permissionDialog = PermissionSettingsDialogFragment.newInstance(ArrayList(perms))
            permissionDialog.onDismissListener = {
                lifecycleScope.launch {
                    AudioPlayer.play(AppSession.getAppContext(), ResourceHelper.getUri(R.raw.hung_up)) // 播放挂断铃声
                    // The 500 ms pause gives the hang-up sound time to play before the activity
                    // finishes.
                    delay(500L)
                    onCallTerminate(userId, CallEnd.ERR_PERMISSION_DENY)
                }
            }
            permissionDialog.show(childFragmentManager)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 移除所有背景动画
        animatorList.forEach { with(it) { removeAllListeners(); cancel() } }
        animatorList.clear()
        // 释放资源
        binding.viewShake.cancelAnimation()
        binding.heartConnecting.cancelAnimation()
        binding.videoBg.release()
        hungUpReminderDialog?.dismissSafely()
        AudioPlayer.stopAndNotify()
        Analytics2.getInstance().removeListener(this)
    }

    private fun setUpViews() {
        binding.llAnswer.setOnClickListener { // 接听视频通话
            // The button stays unclickable for 500 ms to absorb double taps; postDelayed on the
            // same view restores it.
            it.isClickable = false
            answerCall()
            it.postDelayed({ it.isClickable = true }, 500)
        }
        binding.llHangup.setOnClickListener { // 挂断视频通话
            it.isClickable = false
            if (hungUpReminderDialog == null) {
                // The first callback answers from inside the reminder; the second plays the
                // hang-up sound, waits 500 ms, then refuses the call through the view model.
                hungUpReminderDialog = HangupReminderDialog(requireContext(), {
                    answerCall()
                }, {
                    lifecycleScope.launch {
                        AudioPlayer.play(AppSession.getAppContext(), ResourceHelper.getUri(R.raw.hung_up))
                        delay(500L)
                        viewModel.refuseVideoCall(userId)
                    }
                })
            }
            hungUpReminderDialog?.show()
            it.postDelayed({ it.isClickable = true }, 500)
        }
        // The free label depends on the cached price for this user id.
        binding.tvFree.isVisible = UserManager.isFreeCall(VideoChatPriceCache.getVideoChatPrice(userId))
    }

    private fun answerCall() {
        // 动态申请通话所需权限
        if (!EasyPermissions.hasPermissions(requireContext(), *PermissionGroups.callPermissions)) {
            // Requests with code 0 and an empty rationale, then returns without answering.
            EasyPermissions.requestPermissions(this, "", 0, *PermissionGroups.callPermissions)
            return
        }
        // 金额是否足够
        if (UserManager.hasEnoughCoins(VideoChatPriceCache.getVideoChatPrice(userId))) {
            viewModel.answerVideoCall(userId)
            hideAnswerCallUI()
        } else {
            // 金额不足，弹出充值页面
            LiveRechargeFragment.newInstance(userId).apply {
                billingDialogListener = object : BillingDialogListener {
                    override fun onResult(isSucc: Boolean) {
                        if (isSucc) {
                            // After a successful recharge createVideoCall is called rather than
                            // answerVideoCall; a failed recharge leaves the answer controls in
                            // place.
                            viewModel.createVideoCall(userId)
                            hideAnswerCallUI()
                        }
                    }
                }
            }.show(childFragmentManager)
        }
    }

    /**
     * Hides everything tied to answering, leaving the hang-up control visible.
     */
    private fun hideAnswerCallUI() {
        binding.viewShake.cancelAnimation()
        binding.tvFree.isVisible = false
        binding.tvAwaiting.isVisible = false
        binding.viewShake.isVisible = false
        binding.llAnswer.isVisible = false
        binding.space.isVisible = false
    }

    private fun showUserInfo(anchorInfo: AnchorInfo) {
        // 加载头像
        binding.ivAnchorAvatar.loadImageResized(anchorInfo.avatar)
        binding.ivMineAvatar.loadImageResized(UserCenter.user?.avatar ?: "")
        // 显示用户信息：姓名、年龄、国籍、价格等
        binding.tvName.text = anchorInfo.userName.let {
            val age = AgeCalculator.getAge(anchorInfo.birthday)
            if (age > 0) String.format("%s,%s", it, age) else it
        }
        val flag = CountryFlags.getFlag(anchorInfo.countryCode)
        binding.ivCountry.setImageDrawable(flag)
        // The flag view is hidden when no drawable exists for the country code.
        binding.ivCountry.isGone = flag == null
        binding.tvCountry.text = anchorInfo.country
        binding.tvPrice.text =
            ResourceHelper.getString(
                R.string.sprintf_token_min,
                VideoChatPriceCache.getVideoChatPrice(anchorInfo.userId)
            )
        binding.tvAwaiting.text = ResourceHelper.getString(R.string.waiting_accept_call, anchorInfo.userName)
    }

    private fun playDynamicBackground(anchorInfo: AnchorInfo) {
        lifecycleScope.launch {
            val videos = viewModel.getVideos(userId)
            // A video is preferred, picked at random from the list; photos are used only when no
            // video exists.
            if (videos.isNotEmpty()) {
                // 优先播放视频动图
                playVideoBackground(anchorInfo, videos.shuffled()[0])
            } else {
                // 其次播放用户照片动图
                val photos = viewModel.getPhotos(userId)
                playPhotosBackground(anchorInfo, photos)
            }
        }
    }

    /**
     * No photos falls back to the cover, or the avatar when the cover is null or empty; one photo
     * is shown still; two or more are shuffled, at most 5 are cycled, and the animator is kept for
     * cleanup.
     */
    private fun playPhotosBackground(anchorInfo: AnchorInfo, photos: List<MediaInfo>? = null) {
        when {
            photos.isNullOrEmpty() -> {
                binding.ivBg.loadImageResized(anchorInfo.cover?.takeIf { it.isNotEmpty() } ?: anchorInfo.avatar)
            }

            photos.size == 1 -> {
                binding.ivBg.loadImageResized(photos[0].url)
            }

            else -> {
                val urls = photos.shuffled().take(5).map { it.url }
                val imgAnimator = ViewAnimations.startImageCycle(binding.ivBg, urls)
                animatorList.add(imgAnimator)
            }
        }
    }

    private fun playVideoBackground(anchorInfo: AnchorInfo, video: MediaInfo) {
        // The still image is a placeholder; videoBg becomes visible only once the player reports
        // it is prepared.
        binding.ivBg.loadImageResized(anchorInfo.cover?.takeIf { it.isNotEmpty() } ?: anchorInfo.avatar)
        // The player is reset before the new listener, mute, looping and URL are applied and
        // playback starts.
        binding.videoBg.reset()
        binding.videoBg.setOnPreparedListener(object : VideoPlayer.OnPreparedListener {
            override fun onPrepared(mediaPlayer: VideoPlayer) {
                binding.videoBg.isVisible = true
            }
        })
        binding.videoBg.setMute(true)
        binding.videoBg.setLooping(true)
        binding.videoBg.setUrl(video.url)
        binding.videoBg.start()
    }

    override fun onShow(message: String?) {
        // Acts only while Analytics2 reports it is showing, opening the countdown activity with
        // this fragment's tracking parameters.
        if (Analytics2.getInstance().isShowing) {
            activity?.let { CountDownHelper.getInstance().showCountDownActivity(it, trackNode.trackParams) }
        }
    }

    companion object {
        /**
         * The bundle is expected to hold "user_id" and may hold a serializable AnchorInfo under
         * "user_info".
         */
        fun newInstance(args: Bundle): RingFragment {
            return RingFragment().apply { arguments = args }
        }
    }
}
