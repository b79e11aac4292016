/*
 * Runs a ringing screen for an outgoing AIB video call to one user, whose id comes from the
 * "user_id" argument. onCreate sets up the activity-scoped LiveVideoCallViewModel as caller,
 * registers this fragment for call events, starts a countdown of 20 to 30 seconds and plays a ring
 * tone. onViewCreated wires the answer and hang-up buttons, shows the user's profile, then shows a
 * video or photo background. Answering checks call permissions and the price, then either creates
 * the call or opens a recharge dialog first. Failures such as a missing id, a failed payment,
 * permanently denied permissions or a missing profile end in onCallTerminate, which closes the
 * host activity.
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
import billing.BillingDialogListener
import call.CallEventListener
import com.cysator.duha.R
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.data.model.anchor.AnchorInfo
import com.cysator.duha.data.model.anchor.MediaInfo
import com.cysator.duha.databinding.FragmentAibRingBinding
import com.cysator.duha.helper.AIBHelper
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
import app.dialog.HangupReminderDialog
import app.dialog.show2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.PermissionGroups
import pub.devrel.easypermissions.EasyPermissions
import app.session.AppSession
import app.ui.AgeCalculator
import app.ui.AudioPlayer
import app.ui.ToastUtil
import app.ui.ViewAnimations
import app.ui.getUri
import app.ui.loadImageResized
import app.ui.toStr
import core.FragmentViewModel
import kotlin.random.Random

class AibRingFragment : BaseFragment<FragmentViewModel>(), CallEventListener,Analytics2.ShowListener {

    private lateinit var binding: FragmentAibRingBinding

    /**
     * Created on the first hang-up tap, then reused for later taps; dismissed in onDestroyView.
     */
    var hungUpReminderDialog: HangupReminderDialog?=null

    /**
     * Scoped to the activity, so any other fragment in the same activity that asks for this view
     * model gets the same instance and call state.
     */
    private val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(
            requireActivity(), ViewModelProvider.NewInstanceFactory()
        ).get(LiveVideoCallViewModel::class.java)
    }
    /**
     * Empty until onCreate reads the argument. If the argument is missing, it stays empty and the
     * call ends at once.
     */
    var userId: String = ""



    /**
     * Shared by the answer button and the hang-up dialog's first callback. A call is only created
     * after the permission and price checks pass.
     */
    fun callUser() {
        // Without the permissions, this requests them and returns without calling. A permanent
        // denial is handled in onPermissionsDenied.
        if (!EasyPermissions.hasPermissions(requireContext(), *PermissionGroups.CALL)) {
            EasyPermissions.requestPermissions(this, "", 0, *PermissionGroups.CALL)
            return
        }

        val videoCallPrice = VideoChatPriceCache.getVideoChatPrice(userId)
        // The price comes from the per-user cache. If the user can call free, the call starts at
        // once with no payment step.
        if (UserManager.canCallFree(videoCallPrice)) {
            viewModel.createVideoCall(userId)
            hideAnswerCallUI()
        } else {
            LiveRechargeFragment.newInstance(userId).apply {
                billingDialogListener = object : BillingDialogListener {
                    override fun onResult(payResult: Boolean) {
                        if (payResult) {
                            viewModel.createVideoCall(userId)
                            hideAnswerCallUI()
                        } else {
                            // Failed or cancelled payment: play the hang-up sound and wait one
                            // second before ending the call with the insufficient-money reason.
                            this@AibRingFragment.lifecycleScope.launch {
                                val url = getUri(R.raw.hung_up)
                                AudioPlayer.play(AppSession.appContext, url)
                                delay(1000)
                                onCallTerminate(userId, CallEnd.ERR_INSUFFICIENT_MONEY)
                            }
                        }
                    }
                }
            }.show(childFragmentManager)
        }
    }

    /**
     * Hides every answer-related control once a call has been created, so the screen cannot be
     * answered a second time.
     */
    private fun hideAnswerCallUI() {
        binding.viewShake.cancelAnimation()
        binding.tvFree.visibility = View.GONE
        binding.tvAwaiting.visibility = View.GONE
        binding.viewShake.visibility = View.GONE
        binding.llAnswer.visibility = View.GONE
        binding.space.visibility = View.GONE
    }


    /**
     * Holds the image-cycle animators from playPhotosBackground so that onDestroyView can stop
     * them.
     */
    private val animatorList: MutableList<Animator> = mutableListOf()


    /**
     * With no photos, shows the cover, or the avatar if the cover is empty. With one photo, shows
     * it still. With more, cycles up to five shuffled photos; for example, eight photos give five
     * random ones.
     */
    private fun playPhotosBackground(anchorInfo: AnchorInfo, images: List<MediaInfo>? = null) {
        if (images.isNullOrEmpty()) {
            val cover = anchorInfo.cover
            binding.ivBg.loadImageResized(if (cover.isNullOrEmpty()) anchorInfo.avatar else cover)
            return
        }
        if (images.size == 1) {
            binding.ivBg.loadImageResized(images[0].url)
        } else {
            val animator = ViewAnimations.startImageCycle(binding.ivBg, images.shuffled().take(5).map { it.url })
            animatorList.add(animator)
        }
    }

    /**
     * The cover or avatar shows underneath until the player is prepared. Only then is the video
     * view made visible, muted and looping.
     */
    private fun playVideoBackground(anchorInfo: AnchorInfo, video: MediaInfo) {
        val cover = anchorInfo.cover
        binding.ivBg.loadImageResized(if (cover.isNullOrEmpty()) anchorInfo.avatar else cover)

        binding.videoBg.reset()
        binding.videoBg.setOnPreparedListener(object : VideoPlayer.OnPreparedListener {
            override fun onPrepared(mediaPlayer: VideoPlayer) {
                binding.videoBg.visibility = View.VISIBLE
            }
        })
        binding.videoBg.setMute(true)
        binding.videoBg.setLooping(true)
        binding.videoBg.setUrl(video.url)
        binding.videoBg.play()
    }

    private fun setUpViews() {
        binding.llAnswer.setOnClickListener {
            // Disables the button for 500 ms to drop repeated taps while callUser runs.
            it.isClickable = false
            callUser()
            it.postDelayed({ it.isClickable=true },500)
        }
        binding.llHangup.setOnClickListener {
            it.isClickable = false
            if (hungUpReminderDialog==null){
                // The first callback answers through callUser. The second bumps the AIBHelper
                // counter, plays the hang-up sound, waits 500 ms, then cancels the call through
                // the view model.
                hungUpReminderDialog=HangupReminderDialog(requireContext(),{
                    callUser()
                }, {
                    val helper = AIBHelper.getInstance()
                    helper.count = helper.count + 1
                    lifecycleScope.launch {
                        val url = getUri(R.raw.hung_up)
                        AudioPlayer.play(AppSession.appContext, url)
                        delay(500)
                        viewModel.cancelVideoCall(userId)
                    }

                })
            }
            hungUpReminderDialog?.show2()
            it.postDelayed({ it.isClickable=true },500)
        }
        val videoCallPrice = VideoChatPriceCache.getVideoChatPrice(userId)
        // Free label visibility depends on the same cached price that callUser checks.
        binding.tvFree.isVisible = UserManager.showFreeLabel(videoCallPrice)
    }

    private fun showUserInfo(anchorInfo: AnchorInfo) {
        binding.ivAnchorAvatar.loadImageResized(anchorInfo.avatar)
        val avatar = UserCenter.user?.avatar ?: ""
        binding.ivMineAvatar.loadImageResized(avatar)
        val age = AgeCalculator.getAge(anchorInfo.birthday)
        // With a positive age this shows, for example, "Name,24". With an age of zero or less, it
        // shows the name alone.
        binding.tvName.text =
            if (age > 0) "%s,%s".format(anchorInfo.userName, age) else anchorInfo.userName
        val flag = CountryFlags.getFlag(anchorInfo.countryCode)
        binding.ivCountry.setImageDrawable(flag)
        // Hides the flag view when no flag drawable exists for the country code.
        binding.ivCountry.isVisible = flag != null
        binding.tvCountry.text = anchorInfo.country
        val videoCallPrice = VideoChatPriceCache.getVideoChatPrice(anchorInfo.userId)
        binding.tvPrice.text = R.string.video_call_price.toStr(videoCallPrice)
        binding.tvAwaiting.text = R.string.priority_queue.toStr(anchorInfo.userName)

    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_aib_ring, container, false)
        return binding.root
    }

    companion object {
        fun newInstance(args: Bundle): AibRingFragment {
            return AibRingFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Finishes the host activity first. The toast uses the application context, so it still shows
     * after the activity closes. A null reason or empty message gives no toast.
     */
    override fun onCallTerminate(userId: String, reason: CallEnd?) {
        activity?.finish()
        val msg = reason?.msg
        if (msg != null && msg.isNotEmpty()){
            ToastUtil.show(AppSession.appContext, msg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userId = arguments?.getString("user_id")
        // Returns early, so with no user id the view model is never set up and no ring tone plays.
        if (userId.isNullOrEmpty()) {
            onCallTerminate("", CallEnd.ERR_CALL_FAILED)
            return
        }
        this@AibRingFragment.userId = userId
        viewModel.init(userId, RoleType.CALLER, CallType.AIB)
        viewModel.setVideoListener(this)
        // The countdown length is random in the range 20000 to 29999 ms.
        viewModel.startCallCountDownTimer(userId, Random.nextLong(20000, 30000))
        val url = getUri(R.raw.phonering)
        AudioPlayer.play(AppSession.appContext, url, true)
        // Registers for onShow; the listener is removed in onDestroyView.
        Analytics2.getInstance().addListener(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed before cancel, so the cancel and end callbacks do not run against
        // a view that is being destroyed.
        animatorList.forEach { it.removeAllListeners();it.cancel()}
        animatorList.clear()
        binding.viewShake.cancelAnimation()
        binding.heartConnecting.cancelAnimation()
        binding.videoBg.release()
        hungUpReminderDialog?.dismissSafely()
        AudioPlayer.stopAndNotify()
        Analytics2.getInstance().removeListener(this)
    }


    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial shows the settings dialog, and closing that dialog ends the call
        // with the permission reason. A denial that is not permanent leaves the screen ringing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionSettingsDialogFragment.newInstance(ArrayList(perms)).apply {
                onDismissListener = {
                    this@AibRingFragment.lifecycleScope.launch {
                        val url = getUri(R.raw.hung_up)
                        AudioPlayer.play(AppSession.appContext, url)
                        delay(500)
                        onCallTerminate(userId, CallEnd.ERR_PERMISSION_DENY)
                    }
                }
            }.show(childFragmentManager)
        }
    }

    override fun onShow(s: String?) {
        // Opens the countdown activity only while Analytics2 reports that it is showing, and only
        // if the fragment is still attached to an activity.
        if (Analytics2.getInstance().isShowing){
            activity?.run {
                CountDownHelper.getInstance().showCountDownActivity(this,trackNode.trackParams)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps read userId, which onCreate has already set.
        setUpViews()
        fetchUserInfo()
    }

    private fun fetchUserInfo() {
        lifecycleScope.launch {
            // A profile passed in the arguments is still given to the view model. Otherwise the
            // profile is fetched, and a null result ends the call with the no-connection reason.
            val anchorInfo = arguments?.getSerializable("user_info") as? AnchorInfo
            if (anchorInfo != null) {
                viewModel.getAndSetUserInfo(userId, anchorInfo)
                showUserInfo(anchorInfo)
                playDynamicBackground(anchorInfo)
            } else {
                val newAnchorInfo = viewModel.getAndSetUserInfo(userId)
                if (newAnchorInfo != null) {
                    showUserInfo(newAnchorInfo)
                    playDynamicBackground(newAnchorInfo)
                } else {
                    onCallTerminate(userId, CallEnd.ERR_NO_CONNECTION)
                }
            }
        }
    }

    private fun playDynamicBackground(anchorInfo: AnchorInfo) {
        lifecycleScope.launch {
            val videos = viewModel.getVideos(userId)
            // A video is preferred, picked at random from the list. Photos are loaded only when
            // there is no video.
            if (videos.isNotEmpty()) {
                playVideoBackground(anchorInfo, videos.shuffled()[0])
            } else {
                val images = viewModel.getPhotos(userId)
                playPhotosBackground(anchorInfo, images)
            }
        }
    }

}
