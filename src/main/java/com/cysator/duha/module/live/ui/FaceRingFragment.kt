/*
 * Runs the outgoing face-call ringing screen: it reads the target user id and online flag from its
 * arguments, sets up the activity-scoped call view model as caller, and registers itself for call
 * and analytics events. Once the view exists, it loads the user's profile and a video or photo
 * background, then plays a chain of entrance animations that ends with one of two button layouts.
 * If the user is online, the screen shows answer/reject buttons and a ringtone; if offline, it
 * shows call/message/continue buttons. Each action goes through `callUser` (permissions, then
 * balance, then recharge) or through cancel/terminate paths. Every started animator is stored so
 * that `onDestroyView` can detach and cancel it.
 */
package com.cysator.duha.module.live.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import billing.BillingDialogListener
import call.CallEventListener
import com.gyf.immersionbar.ImmersionBar
import com.cysator.duha.R
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.chat.chat.ChatFragment
import com.cysator.duha.data.model.anchor.AnchorInfo
import com.cysator.duha.data.model.anchor.MediaInfo
import com.cysator.duha.databinding.FragmentFaceRingBinding
import com.cysator.duha.helper.Analytics2
import com.cysator.duha.helper.CountDownHelper
import com.cysator.duha.module.billing.ui.coin.LiveRechargeFragment
import com.cysator.duha.module.home.NavigationActivity
import com.cysator.duha.module.live.viewmodel.CallEnd
import com.cysator.duha.module.live.viewmodel.CallType
import com.cysator.duha.module.live.viewmodel.LiveVideoCallViewModel
import com.cysator.duha.module.live.viewmodel.RoleType
import com.cysator.duha.module.permission.PermissionSettingsDialogFragment
import com.cysator.duha.widgets.player.VideoPlayer
import app.core.CountryFlags
import app.core.VideoChatPriceCache
import app.dialog.HangupReminderDialog
import app.dialog.show2
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.PermissionGroups
import pub.devrel.easypermissions.EasyPermissions
import app.session.AppSession
import app.ui.AudioPlayer
import app.ui.ResourceHelper
import app.ui.ToastUtil
import app.ui.ViewAnimations
import app.ui.loadImageResized
import core.FragmentViewModel

/**
 * 视频请求流程
 */
class FaceRingFragment : BaseFragment<FragmentViewModel>(), CallEventListener,
    Analytics2.ShowListener {
    /**
     * The view model is obtained from the activity's store, so other fragments in the same
     * activity share this instance and its call state.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[LiveVideoCallViewModel::class.java]
    }

    /**
     * Stays empty until `onCreate` accepts a non-empty "user_id" argument; every click handler and
     * view-model call afterwards uses this value.
     */
    private var userId: String = ""

    /**
     * Chooses between the online layout (`groupCall`, reject, ringtone, countdown timer) and the
     * offline layout (call, message, continue). It also decides whether a hung-up sound plays on
     * permission denial.
     */
    private var onlineStatus: Boolean = false
    /**
     * Collects every animator started here so `onDestroyView` can strip its listeners and cancel
     * it.
     */
    private val animatorList = arrayListOf<Animator>()

    private lateinit var binding: FragmentFaceRingBinding

    /**
     * Built lazily on the first reject tap and reused on later taps; `onDestroyView` dismisses it
     * and clears the reference.
     */
    var hungUpReminderDialog: HangupReminderDialog? = null
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_face_ring, container, false)

        return binding.root
    }

    /**
     * Finishes the host activity with RESULT_OK. A toast appears only when `end` carries a
     * non-empty message, so a null `end` (as from the continue button) closes silently.
     */
    @SuppressLint("SetTextI18n")
    override fun onCallTerminate(userId: String, end: CallEnd?) {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
        if (!end?.msg.isNullOrEmpty()) {
            ToastUtil.show(AppSession.appContext, end?.msg)
        }
    }

    /**
     * Validates arguments before the view exists. With a missing or empty id, the screen ends at
     * once with ERR_CALL_FAILED, and the view model and analytics listener are never set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val userId = arguments?.getString("user_id")
        onlineStatus = arguments?.getBoolean("online_status") ?: false
        if (userId.isNullOrEmpty()) {
            onCallTerminate("", CallEnd.ERR_CALL_FAILED)
        } else {
            this.userId = userId
            viewModel.init(userId, RoleType.CALLER, CallType.FACE)
            viewModel.setVideoListener(this@FaceRingFragment)
            // The countdown only runs for an online target. `Random.nextLong(20000, 30000)`
            // excludes its upper bound, so the delay falls between 20000 and 29999 ms.
            if (onlineStatus) {
                viewModel.startCallCountDownTimer(
                    userId,
                    Random.nextLong(20 * 1000, 30 * 1000)
                )
            }
            Analytics2.getInstance().addListener(this@FaceRingFragment)
        }
    }

    /**
     * Profile loading and the entrance animation start together. The animations do not wait for
     * the profile, so texts may fill in after the avatars pop in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        fetchUserInfo()
        showTitleAnimator()
    }

    /**
     * Each button disables itself on tap and re-enables after 500 ms through `postDelayed`, so
     * rapid double taps cannot trigger the same action twice.
     */
    private fun setUpViews() {
        ImmersionBar.setTitleBar(this@FaceRingFragment, binding.headSpace)

        // Waits 500 ms and then closes the screen with a null end reason, so no toast is shown.
        binding.viewContinue.setOnClickListener {
            binding.viewContinue.isClickable = false
            lifecycleScope.launch {
                delay(500)
                onCallTerminate(userId, null)
            }
            binding.viewContinue.postDelayed({
                binding.viewContinue.isClickable = true
            }, 500)
        }

        //取消拨出
        binding.viewCancel.setOnClickListener {
            binding.viewCancel.isClickable = false
            lifecycleScope.launch {
                AudioPlayer.play(
                    AppSession.appContext,
                    ResourceHelper.getUri(R.raw.hung_up)
                )

                delay(500)
                viewModel.cancelVideoCall(userId)
            }

            binding.viewCancel.postDelayed({
                binding.viewCancel.isClickable = true
            }, 500)
        }
        //消息
        binding.viewMessage.setOnClickListener {
            binding.viewMessage.isClickable = false

            chatWithUser()

            binding.viewMessage.postDelayed({
                binding.viewMessage.isClickable = true
            }, 500)
        }
        //呼叫
        binding.viewCall.setOnClickListener {
            binding.viewCall.isClickable = false

            callUser()

            binding.viewCall.postDelayed({
                binding.viewCall.isClickable = true
            }, 500)
        }
        //接通
        binding.viewAnswer.setOnClickListener {
            binding.viewAnswer.isClickable = false

            callUser()

            binding.viewAnswer.postDelayed({
                binding.viewAnswer.isClickable = true
            }, 500)
        }
        //拒接
        binding.viewReject.setOnClickListener {
            binding.viewReject.isClickable = false
            if (hungUpReminderDialog == null) {
                hungUpReminderDialog = HangupReminderDialog(requireContext(),
                    {
                        callUser()
                    },
                    { this@FaceRingFragment.lifecycleScope.launch {
                        AudioPlayer.play(
                            AppSession.appContext,
                            ResourceHelper.getUri(R.raw.hung_up)
                        )

                        delay(500)
                        viewModel.cancelVideoCall(userId)
                    } })
            }
            hungUpReminderDialog?.show2()

            binding.viewReject.postDelayed({
                binding.viewReject.isClickable = true
            }, 500)
        }
    }

    /**
     * Fills the anchor avatar, the caller's own avatar (empty string when no user is logged in),
     * the titles, the country and the per-minute price, which comes from the price cache keyed by
     * the anchor's id.
     */
    @SuppressLint("SetTextI18n")
    private fun showUserInfo(userInfo: AnchorInfo) {
        binding.ivAvatarAnchor.loadImageResized(userInfo.avatar)
        binding.ivAvatarUser.loadImageResized(
            UserCenter.instance.userInfo?.avatar ?: ""
        )
        //标题显示
        binding.tvTitle.text =
            ResourceHelper.getString(R.string.awaiting_s_available_to_chat, userInfo.userName)
        //等待中显示
        binding.tvAwaiting.text =
            ResourceHelper.getString(R.string.s_is_awaiting_for_your_call, userInfo.userName)
        //国家标识显示
        val flag = CountryFlags.getFlag(userInfo.countryCode)
        binding.ivCountry.setImageDrawable(flag)
        // When no flag drawable exists for the country code, the flag view is removed from layout,
        // but the country name text is still set.
        binding.ivCountry.visibility = if (flag == null) View.GONE else View.VISIBLE
        binding.tvCountry.text = userInfo.country
        //价格显示
        binding.tvPrice.text = ResourceHelper.getString(
            R.string.s_per_minute,
            VideoChatPriceCache.getVideoChatPrice(userInfo.userId)
        )
    }

    /**
     * 聊天
     */
    fun chatWithUser() {
        lifecycleScope.launch {
            val userInfo = viewModel.getAndSetUserInfo(userId)
            if (userInfo != null) {
                val fragment = ChatFragment.newInstance(ChatFragment.buildArgs(userInfo.userId, userInfo.userName, ResourceHelper.getString(R.string.online)))
                NavigationActivity.start(requireContext(), 13, fragment)
                onCallTerminate(userId, CallEnd.ERR_CALL_CANCEL)
            }
        }
    }

    /**
     * Prefers a serialized AnchorInfo passed in the "user_info" argument, handing it to the view
     * model and using it directly. Otherwise it fetches the profile by id. A null result ends the
     * screen with ERR_NO_CONNECTION.
     */
    private fun fetchUserInfo() {
        lifecycleScope.launch {
            var userInfo = arguments?.getSerializable("user_info")
            if (userInfo is AnchorInfo)
                viewModel.getAndSetUserInfo(userId, userInfo)
            else
                userInfo = viewModel.getAndSetUserInfo(userId)

            if (userInfo != null) {
                showUserInfo(userInfo)
                playDynamicBackground(userInfo)
            } else {
                onCallTerminate(userId, CallEnd.ERR_NO_CONNECTION)
            }
        }
    }

    /**
     * A video background wins over photos: one video is picked at random from the list. Photos are
     * fetched only when the video list is empty.
     */
    private fun playDynamicBackground(userInfo: AnchorInfo) {
        lifecycleScope.launch {
            val videoList = viewModel.getVideos(userId)
            if (videoList.isNotEmpty()) {
                playVideoBackground(userInfo, videoList.shuffled()[0])
            } else {
                val photoList = viewModel.getPhotos(userId)
                playPhotosBackground(userInfo, photoList)
            }
        }
    }

    /**
     * With no photos, the cover is shown, falling back to the avatar when the cover is null or
     * empty. One photo is shown as a still. Two or more start an image cycle over at most five of
     * them in shuffled order, so 8 photos yield 5 cycled images. The cycle's animator is tracked
     * for cancellation.
     */
    private fun playPhotosBackground(
        userInfo: AnchorInfo,
        photoList: List<MediaInfo>? = null
    ) {
        if (photoList.isNullOrEmpty()) {
            binding.ivBg.loadImageResized(if (userInfo.cover.isNullOrEmpty()) userInfo.avatar else userInfo.cover)
        } else {
            if (photoList.size == 1)
                binding.ivBg.loadImageResized(photoList[0].url)
            else {
                val animator =
                    ViewAnimations.startImageCycle(binding.ivBg, photoList.shuffled().take(5).map { it.url })
                animatorList.add(animator)
            }
        }
    }

    /**
     * Shows the cover or avatar still first and reveals the muted, looping video view only in
     * `onPrepared`, so the still covers the time the video needs to load.
     */
    private fun playVideoBackground(
        userInfo: AnchorInfo,
        videoInfo: MediaInfo
    ) {
        binding.ivBg.loadImageResized(if (userInfo.cover.isNullOrEmpty()) userInfo.avatar else userInfo.cover)

        binding.videoBg.reset()
        binding.videoBg.setOnPreparedListener(object : VideoPlayer.OnPreparedListener {
            override fun onPrepared(mediaPlayer: VideoPlayer) {
                binding.videoBg.visibility = View.VISIBLE
            }
        })
        binding.videoBg.setMute(true)
        binding.videoBg.setLooping(true)
        binding.videoBg.setVideoUrl(videoInfo.url)

        binding.videoBg.play()
    }

    /**
     * The first link of the entrance chain lasts 250 ms. The first listener sets visibility at
     * start (continue stays hidden when online), and the second starts `showUserInfoAnimator` at
     * the end.
     */
    private fun showTitleAnimator() {
        val titleAnim = AnimatorSet().apply {
            playTogether(
                ViewAnimations.fadeSlideIn(binding.ivTitle, 0.24f),
                ViewAnimations.fadeSlideIn(binding.tvTitle, 0.14f),
                ViewAnimations.fadeSlideIn(binding.viewContinue, 0.07f),
            )
            interpolator = AccelerateDecelerateInterpolator()
            duration = 250
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.viewContinue.visibility = if (onlineStatus) View.GONE else View.VISIBLE
                    binding.ivTitle.visibility = View.VISIBLE
                    binding.tvTitle.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    showUserInfoAnimator()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
        }
        titleAnim.start()
        animatorList.add(titleAnim)
    }

    /**
     * Pops in both avatars over 210 ms. Without waiting for that to finish, it plays the match
     * animation and the button animation 80 ms after the start.
     */
    private fun showUserInfoAnimator() {
        val userInfoAnim = AnimatorSet().apply {
            playTogether(
                ViewAnimations.popIn(binding.ivAvatarUser),
                ViewAnimations.popIn(binding.ivAvatarAnchor),
            )
            interpolator = AccelerateDecelerateInterpolator()
            duration = 210
        }
        userInfoAnim.start()
        animatorList.add(userInfoAnim)

        lifecycleScope.launch {
            delay(80)
            //播放匹配动画
            binding.matchBoom.playAnimation()
            //显示按钮动画
            showButtonAnimator()
        }
    }

    /**
     * 显示操作按钮动画
     */
    private fun showButtonAnimator() {
        if (onlineStatus) {
            val buttonAnim = AnimatorSet().apply {
                playTogether(
                    ViewAnimations.fadeSlideIn(binding.viewReject, 0.07f),
                    ViewAnimations.fadeSlideIn(binding.viewShake, 0.07f),
                    ViewAnimations.fadeSlideIn(binding.tvAwaiting, 0.07f),
                    ViewAnimations.fadeSlideIn(binding.tvOnlineFree, 0.07f),
                )
                interpolator = AccelerateDecelerateInterpolator()
                duration = 430
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.groupCall.visibility = View.VISIBLE
                        binding.tvOnlineFree.visibility =
                            if (UserManager.isFreeCallAvailable(VideoChatPriceCache.getVideoChatPrice(userId))) View.VISIBLE else View.GONE
                    }

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}

                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Only in the online branch does the end of the button animation start the
                    // shake and love animations and play the phone ring.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.viewShake.playAnimation()

                        binding.matchLove.visibility = View.VISIBLE
                        binding.matchLove.playAnimation()
                        //播放铃声
                        AudioPlayer.play(
                            requireContext(),
                            ResourceHelper.getUri(R.raw.phonering),
                            true
                        )
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            buttonAnim.start()
            animatorList.add(buttonAnim)
        } else {
            val buttonAnim = AnimatorSet().apply {
                playTogether(
                    ViewAnimations.fadeSlideIn(binding.viewCall, 0.12f),
                    ViewAnimations.fadeSlideIn(binding.tvOfflineFree, 0.12f),
                    ViewAnimations.fadeSlideIn(binding.viewMessage, 0.07f).apply {
                        startDelay = 80
                    },
                )
                interpolator = AccelerateDecelerateInterpolator()
                duration = 430
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.viewCall.visibility = View.VISIBLE
                        binding.viewMessage.visibility = View.VISIBLE
                        binding.tvOfflineFree.visibility =
                            if (UserManager.isFreeCallAvailable(VideoChatPriceCache.getVideoChatPrice(userId))) View.VISIBLE else View.GONE
                    }

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}

                })
            }
            buttonAnim.start()
            animatorList.add(buttonAnim)
        }
    }

    /**
     * Listeners are removed before `cancel()`, because cancelling an AnimatorSet still calls
     * `onAnimationEnd`, which would otherwise start the next chain step or the ringtone on a
     * torn-down view. The code then stops the animations, the video and audio, closes the dialog
     * and unregisters from analytics.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        animatorList.forEach {
            it.removeAllListeners()
            it.cancel()
        }
        animatorList.clear()
        binding.viewShake.cancelAnimation()
        binding.matchBoom.cancelAnimation()
        binding.matchLove.cancelAnimation()
        binding.connectingAnim.cancelAnimation()
        binding.videoBg.release()
        AudioPlayer.stopAndNotify()

        hungUpReminderDialog?.dismissSafely()
        hungUpReminderDialog = null

        Analytics2.getInstance().removeListener(this@FaceRingFragment)
    }

    /**
     * Acts only when a permission is permanently denied. It shows the settings dialog, and when
     * that dialog is dismissed it plays the hang-up sound (online only), waits 500 ms and ends
     * with ERR_PERMISSION_DENY. A denial that is not permanent leaves the screen as it was.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionSettingsDialogFragment.newInstance(
                ArrayList(perms)
            ).apply { onDismissListener = {
                lifecycleScope.launch {
                    if (onlineStatus) {
                        AudioPlayer.play(
                            AppSession.appContext,
                            ResourceHelper.getUri(R.raw.hung_up)
                        )
                    }
                    delay(500)
                    onCallTerminate(userId, CallEnd.ERR_PERMISSION_DENY)
                }
            } }
                .show(childFragmentManager)
        }
    }

    //开启视频拨打需要检查权限
    fun callUser() {
        if (!EasyPermissions.hasPermissions(
                requireContext(),
                *PermissionGroups.callPermissions
            )
        ) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this,
                "",
                0,
                *PermissionGroups.callPermissions
            )
            return
        }
        // The balance check uses the cached per-minute price. Enough balance starts the call
        // immediately; otherwise a recharge dialog decides.
        if (UserManager.hasEnoughBalance(VideoChatPriceCache.getVideoChatPrice(userId))) {
            viewModel.createVideoCall(userId)
            hideAnswerCallUI()
        } else {
            val rechargeFragment = LiveRechargeFragment.newInstance(userId)
            rechargeFragment.billingDialogListener = object : BillingDialogListener {
                // A successful recharge starts the call just as a sufficient balance would. A
                // failed or abandoned one plays the hang-up sound, waits 1000 ms and ends with
                // ERR_INSUFFICIENT_MONEY.
                override fun onResult(isSuccess: Boolean) {
                    if (isSuccess) {
                        viewModel.createVideoCall(userId)
                        hideAnswerCallUI()
                    } else {
                        lifecycleScope.launch {
                            AudioPlayer.play(
                                AppSession.appContext,
                                ResourceHelper.getUri(R.raw.hung_up)
                            )

                            delay(1000)
                            onCallTerminate(userId, CallEnd.ERR_INSUFFICIENT_MONEY)
                        }
                    }
                }

            }
            rechargeFragment.show(childFragmentManager)
        }

    }

    /**
     * Replaces whichever button layout `onlineStatus` selected with the connecting group and its
     * animation, and stops the match animation, once a call has been created.
     */
    private fun hideAnswerCallUI() {
        binding.matchBoom.cancelAnimation()
        binding.matchBoom.visibility = View.GONE
        if (onlineStatus)
            binding.groupCall.visibility = View.GONE
        else {
            binding.viewCall.visibility = View.GONE
            binding.viewMessage.visibility = View.GONE
            binding.viewContinue.visibility = View.GONE
        }
        binding.groupConnect.visibility = View.VISIBLE
        binding.connectingAnim.playAnimation()
    }

    companion object {
        fun newInstance(args: Bundle) = FaceRingFragment().apply { arguments = args }
    }

    /**
     * Called by Analytics2 for this registered listener. It opens the countdown activity with this
     * fragment's tracking parameters only while Analytics2 reports `isShowing` and the fragment is
     * still attached to an activity.
     */
    override fun onShow(className: String?) {
        if (Analytics2.getInstance().isShowing) {
            activity?.let { activity ->
                CountDownHelper.getInstance().showCountDownActivity(activity, trackNode.trackParams)
            }
        }
    }
}
