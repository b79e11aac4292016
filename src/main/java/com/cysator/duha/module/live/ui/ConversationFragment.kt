/*
 * Runs the in-call screen of a one-to-one video call. It places the local and remote video views,
 * can lay a blurred cover over the remote side, and hosts the chat, emoji, gift, unlock and
 * recharge widgets. onViewCreated first wires the views and widgets, then builds the video views,
 * loads the other user's profile, subscribes to the activity-shared LiveVideoCallViewModel, and
 * starts mock playback last. Call state arrives through LiveData observers, while gift playback,
 * reports and balance changes arrive as EventBus events on the main thread. Sends go through
 * MessageUtils, and a lack of gems opens the bottom coin store.
 */
package com.cysator.duha.module.live.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.Subscribe as u5e72_2
import com.blankj.utilcode.util.FileUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.gyf.immersionbar.ImmersionBar
import com.cysator.duha.R
import app.dialog.BaseDialog
import app.dialog.BlurReminderDialog
import app.dialog.LiveQuitReminderDialog
import app.dialog.MoreOptionsDialog
import app.dialog.RemainTimeDialog
import app.core.PreferenceUtil
import app.gift.GiftRenderer
import app.session.AppSession
import app.state.AccountSession
import app.state.CacheHelper
import app.state.LabeledText
import app.state.PropHolder
import app.ui.ResourceHelper
import app.ui.TimeFormatter
import app.ui.ToastHelper
import app.ui.ToastUtil
import app.ui.ViewAnimations
import app.ui.loadBlurredImage
import app.ui.loadImageResized
import app.ui.playLottieUrl
import app.ui.removeFromParent
import app.ui.setOnSingleClickListener
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.chat.model.AskGiftMsg
import com.cysator.duha.data.model.chat.Material
import com.cysator.duha.data.model.chat.VPBProp
import com.cysator.duha.databinding.FragmentConversationBinding
import com.cysator.duha.helper.AIAHelper
import com.cysator.duha.helper.defaultPrefs
import com.cysator.duha.helper.gift.GiftDownloadHelper
import com.cysator.duha.helper.material.StickerHelper
import com.cysator.duha.module.billing.DirectPurchaseViewModel
import billing.BillingDialogListener
import com.cysator.duha.module.billing.ui.coin.BottomCoinStoreFragment
import com.cysator.duha.module.home.NavigationActivity
import com.cysator.duha.module.live.viewmodel.CallEnd
import com.cysator.duha.module.live.viewmodel.CallType
import com.cysator.duha.module.live.viewmodel.LiveVideoCallViewModel
import com.cysator.duha.module.live.widget.CountDownRing
import com.cysator.duha.module.live.widget.EmojisView
import com.cysator.duha.module.live.widget.FollowingView
import com.cysator.duha.module.live.widget.GiftsView
import com.cysator.duha.module.live.widget.VideoChatInputView
import com.cysator.duha.module.message.conversations.MessageUtils
import com.cysator.duha.widgets.player.ExoVideoView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit
import chat.ChatMessage
import call.CallEventListener
import call.CallTimer
import listener.OnVisionChangeListener
import core.FragmentViewModel

class ConversationFragment : BaseFragment<FragmentViewModel>(), CallEventListener {

    /**
     * Scoped to the host activity, so fragments of that activity share one call state, userId and
     * callType. It is created lazily on first access, which must happen after the fragment is
     * attached because requireActivity throws before that.
     */
    internal val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(LiveVideoCallViewModel::class.java)
    }

    /**
     * Scoped to this fragment. registerListeners initialises it with the "VideoCall" source and
     * the peer's user id before observing its results.
     */
    internal val purchaseViewModel: DirectPurchaseViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(DirectPurchaseViewModel::class.java)
    }

    /**
     * Assigned in createContentView; any read before that throws, because it is lateinit.
     */
    internal lateinit var binding: FragmentConversationBinding
    private val chatMessageAdapter = VideoCallMsgAdapter()

    /**
     * Created on the first close tap and reused on later taps; dismissed in onDestroyView.
     */
    var quitDialog: LiveQuitReminderDialog? = null
    /**
     * Once set, it blocks every later low-time dialog for the life of this fragment instance.
     */
    private var reminderDialog: RemainTimeDialog? = null
    /**
     * Both video views come from the view model in setUpLocalRemoteView and may be null; the swap
     * and blur code return early or skip when one is missing.
     */
    private var remoteView: View? = null
    private var localView: View? = null
    /**
     * Stands in for the remote video while blurring. It starts at alpha 0, and showUserInfo fills
     * it with the peer's blurred cover image.
     */
    private var blurView: SimpleDraweeView? = null

    /**
     * Keeps the blur reminder dialog to at most one showing per fragment instance.
     */
    private var reminderBlurDialogShowed = false

    /**
     * Fills whichever container does not hold the local view: videoFull if the local view sits in
     * videoWidget, otherwise videoWidget. Clearing the target and detaching the view from its old
     * parent first lets the same view object move between containers without the add failing
     * because the child already has a parent. Nothing changes while the local view is null or
     * detached.
     */
    private fun blurRemoteView(blur: Boolean) {
        val localView = this.localView ?: return

        val parent = localView.parent ?: return
        // 远端画面放在本地画面所在容器之外的另一个容器
        val value = if (parent == binding.videoWidget) {
            binding.videoFull
        } else {
            binding.videoWidget
        }

        if (blur) {
            value.removeAllViews()
            // The cover is faded from alpha 0 to 1 over 300 ms each time it is re-added, so every
            // swap while blurred replays the fade.
            this.blurView?.let { blurView ->
                // 先移除
                blurView.removeFromParent()

                value.addView(blurView)

                // 显示动画
                ViewAnimations.fadeAlpha(blurView, 300, LinearInterpolator(), null, 0F, 1F).start()
            }
        } else {
            // 显示正常视图
            value.removeAllViews()
            // 恢复 remoteView
            remoteView?.let { realView ->
                // 先移除
                realView.removeFromParent()

                value.addView(realView)
            }
        }
    }

    /**
     * Finishes the whole hosting activity for any end reason; a toast with the reason's message
     * appears only when an end value is passed.
     */
    override fun onCallTerminate(userId: String, end: CallEnd?) {
        activity?.finish()
        end?.let {
            ToastUtil.showToast(AppSession.appContext, it.msg)
        }
    }

    /**
     * Scrolls to index itemCount - 1 so the newest line stays visible; after the first message
     * that is position 0.
     */
    internal fun insertChatMsg(msg: ChatMessage) {
        chatMessageAdapter.addData(msg)
        binding.rvChat.scrollToPosition(chatMessageAdapter.itemCount - 1)
    }

    /**
     * Moves the emoji view in three steps while its Lottie plays. It flies in from half a screen
     * above (translationY from -H/2 to 1), holds for 3000 ms, then drops to H/2 plus its height so
     * it leaves past the bottom. For H = 2000 px and a 300 px view, Y runs -1000, then 1, then
     * 1300. The Lottie is cancelled when the set ends.
     */
    internal fun playEmojiAnimator(animUrl: String) {
        val emojiLottie = binding.emojiLottie
        binding.emojiLottie.playLottieUrl(animUrl)
        val emojiAnimatorSet = AnimatorSet()
        val flyInAnimator = ObjectAnimator.ofFloat(
            binding.emojiLottie, View.TRANSLATION_Y, -ResourceHelper.getScreenHeight() / 2F, 1F
        )
        // Runs from 1 to 1, so the view does not move; it only delays the fly-out by 3 s.
        val delayAnimator = ObjectAnimator.ofFloat(binding.emojiLottie, View.TRANSLATION_Y, 1F, 1F)
        delayAnimator.duration = 3000
        // The view's height is read when this call runs, so an unmeasured view contributes 0.
        val flyOutAnimator = ObjectAnimator.ofFloat(
            binding.emojiLottie,
            View.TRANSLATION_Y,
            1F,
            ResourceHelper.getScreenHeight() / 2F + binding.emojiLottie.height
        )
        emojiAnimatorSet.playSequentially(flyInAnimator, delayAnimator, flyOutAnimator)
        emojiAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiLottie.cancelAnimation()
            }
        })
        emojiAnimatorSet.start()
    }

    /**
     * Acts only for MOCK calls whose remote view is an ExoVideoView. It prefers this user's
     * downloaded file if it still exists on disk and otherwise uses the URL argument. Mute
     * defaults to true when the argument is absent, and recordPick runs only after play is called.
     */
    private fun playMockVideo() {
        if (viewModel.callType != CallType.MOCK) return
        val muteState = arguments?.getBoolean(ARGS_MUTE_STATE, true) ?: true
        val resourceUrl = arguments?.getString(ARGS_RESOURCE_URL)
        (remoteView as? ExoVideoView)?.apply {
            val anchorInfo =
                AIAHelper.instance.peekCallByUserId(viewModel.userId)
            val sourceUrl = if (anchorInfo != null && FileUtils.isFileExists(anchorInfo.downloadedPath)) {
                anchorInfo.downloadedPath
            } else {
                resourceUrl
            }
            // Because apply takes an inline lambda, this return leaves playMockVideo itself when
            // no source is available.
            if (sourceUrl.isNullOrEmpty()) return
            setUrl(sourceUrl)
            setMute(muteState)
            play()
            AIAHelper.instance.recordPick(viewModel.userId)
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops with the view rather than the
     * fragment. It must run after setUpViews and setUpLocalRemoteView because the observers write
     * to binding widgets.
     */
    private fun registerListeners() {
        viewModel.let {
            it.registerIMListener()
            // The LiveData carries seconds, and the formatter takes milliseconds: 75 becomes
            // 75000.
            it.durationLiveData.observe(viewLifecycleOwner) { duration ->
                binding.tvCurrentTime.text = TimeFormatter.formatDuration(duration * 1000L)
            }
            // For MOCK calls a set flag only offers the unlock or recharge view. Otherwise a set
            // flag with nonzero seconds shows the countdown, and at 20 s or less the reminder
            // dialog too. So (true, 15) shows both, (true, 45) shows only the countdown, and
            // (true, 0) or (false, n) hides it.
            it.remainTimeLiveData.observe(viewLifecycleOwner) { pair ->
                if (it.callType == CallType.MOCK) {
                    if (pair.first) {
                        showUnlockOrRechargeView(pair.second)
                    }
                    return@observe
                }
                if (pair.first && pair.second != 0L) {
                    if (pair.second <= 20L) {
                        showRemainTimeDialog(pair.second)
                    }
                    binding.countDownView.setVisible(true)
                    binding.countDownView.setRemaining(pair.second)
                } else {
                    binding.countDownView.setVisible(false)
                }
            }
            it.blurLiveData.observe(viewLifecycleOwner) { shouldBlur ->
                showBlurredDialog(shouldBlur)
            }
            // The sender name comes from the peer's profile fetched in a coroutine; if no profile
            // is returned, the message is not shown.
            it.receiveTextLiveData.observe(viewLifecycleOwner) { text ->
                lifecycleScope.launch {
                    val receiver = it.getAndSetUserInfo(it.userId) ?: return@launch
                    insertChatMsg(ChatMessage(text, receiver.userName))
                }
            }
            it.receiveEmojiLiveData.observe(viewLifecycleOwner) { clickableEmoji ->
                lifecycleScope.launch {
                    // The sticker is looked up by its file name; an unknown name plays nothing.
                    val mediaUrl =
                        StickerHelper.getMaterial(clickableEmoji.fileName)?.thumbUrl
                            ?: return@launch
                    playEmojiAnimator(mediaUrl)
                }
            }
            // Tapping the recharge prompt opens the coin store.
            it.receiveRechargeLiveData.observe(viewLifecycleOwner) { askRechargeMsg ->
                binding.askRechargeView.show(askRechargeMsg) { showCoinStore() }
            }
            it.receiveGiftLiveData.observe(viewLifecycleOwner) { askGiftMsg ->
                showAskGiftView(askGiftMsg)
            }
            purchaseViewModel.let { vm ->
                vm.init(
                    requireActivity(), childFragmentManager,
                    "VideoCall", mapOf("user_id" to it.userId)
                )
                // Shows a short success or failure toast for each purchase result.
                vm.resultLiveData.observe(viewLifecycleOwner) { result ->
                    if (result.isSuccess) {
                        ToastHelper.makeToastRes(requireContext(), R.string.purchase_result_success, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        ToastHelper.makeToastRes(requireContext(), R.string.purchase_result_failed, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * A gift whose assets are already cached has its cache entry cleared before the send. The
     * channel id falls back to an empty string. The first callback refreshes the displayed gem
     * count from UserManager, and the second opens the coin store. Nothing is sent when the peer
     * profile cannot be fetched.
     */
    private fun sendGiftMessage(prop: VPBProp) {
        if (GiftDownloadHelper.isCached(prop)) {
            CacheHelper.removeFromCache(PropHolder(prop))
        }
        lifecycleScope.launch {
            val receiver = viewModel.getAndSetUserInfo(viewModel.userId) ?: return@launch
            MessageUtils.sendGiftMessage(
                receiver.userId,
                receiver.userName,
                prop,
                viewModel.getChannelId().orEmpty(),
                {
                    binding.giftsView.updateCoins(UserManager.getGems(), true)
                },
                {
                    showCoinStore()
                }
            )
        }
    }

    /**
     * At start the local view goes into the small videoWidget and the remote view fills videoFull.
     * The blur cover is only built here; blurRemoteView attaches it later.
     */
    private fun setUpLocalRemoteView() {
        localView = viewModel.renderViews(requireContext().applicationContext, true)
        remoteView = viewModel.renderViews(requireContext().applicationContext, false)
        localView?.let {
            binding.videoWidget.addView(it)
        }
        remoteView?.let {
            binding.videoFull.addView(it)
        }
        blurView = SimpleDraweeView(requireContext()).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            it.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setActualImageResource(R.drawable.shape_blur_cover)
            it.alpha = 0F
        }
    }

    /**
     * Every click handler here is debounced to 500 ms.
     */
    private fun setUpViews() {
        ImmersionBar.setTitleBar(this, binding.headSpace)
        binding.let {
            it.ivClose.setOnSingleClickListener(500L) { showQuitDialog() }
            it.ivGift.setOnSingleClickListener(500L) { showGiftWidget() }
            it.ivCoins.setOnSingleClickListener(500L) { showCoinStore() }
            it.countDownView.setOnSingleClickListener(500L) { showCoinStore() }
            it.videoWidget.setOnSingleClickListener(500L) { switchRemoteLocalView() }
            it.ivEmoji.setOnSingleClickListener(500L) { showEmojiWidget() }
            it.ivMessage.setOnSingleClickListener(500L) { showTextInputWidget() }
            it.ivCameraSwitch.setOnSingleClickListener(500L) { switchCamera() }
            it.ivReport.setOnSingleClickListener(500L) { showReportDialog() }

            // Close stays disabled until the cdr ring started with 6000 reports onStop.
            it.ivClose.isEnabled = false
            it.cdr.start(6000L, object : CountDownRing.CdrListener {
                override fun onStop() {
                    it.ivClose.isEnabled = true
                }
            })

            it.rvChat.adapter = chatMessageAdapter
            it.rvChat.isNestedScrollingEnabled = false

            // showBlurredDialog also changes this switch from code, and that change reaches
            // blurRemoteView through this listener as well.
            it.blurSwitched.setOnCheckedChangeListener { _, isChecked ->
                blurRemoteView(isChecked)
            }

            // The gift tip stays visible until showGiftWidget stores the flag, which persists
            // across calls.
            it.tvGiftTips.visibility =
                if (defaultPrefs.getBoolean("video_gift_guide_has_show", false)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    /**
     * Inside each apply block, `it` still means the binding from the outer let, not the widget, so
     * the visibility callbacks animate against the whole binding.
     */
    private fun setUpWidgets() {
        binding.let {
            it.giftsView.apply {
                callback = object : GiftsView.Callback {
                    override fun onSendGift(prop: VPBProp) {
                        // The balance is checked before sending; a short balance opens the coin
                        // store instead.
                        if (UserManager.hasEnoughGems(prop.gemsPrice)) {
                            sendGiftMessage(prop)
                        } else {
                            showCoinStore()
                        }
                    }

                    override fun onRecharge() {
                        showCoinStore()
                    }
                }
                reload(
                    this@ConversationFragment,
                    UserCenter.getInstanceHolder().getMainInfo().propCategories
                )
                updateCoins(UserManager.getGems(), false)

                setOnVisionChangeListener(object : OnVisionChangeListener {
                    override fun onVisionChanged(visible: Boolean, fullyVisible: Boolean, ratio: Int) {
                        ViewAnimations.applyState(it, visible, fullyVisible)
                    }
                })

                it.floatGift.playAnimation()
            }
            it.inputView.apply {
                setCallback(object : VideoChatInputView.TextSubmitCallback {
                    override fun onTextSubmitted(message: String?) {
                        sendTextMessage(message)
                    }
                })
                setOnVisionChangeListener(object : OnVisionChangeListener {
                    override fun onVisionChanged(visible: Boolean, fullyVisible: Boolean, ratio: Int) {
                        ViewAnimations.applyState(it, visible, fullyVisible)
                    }
                })
            }
            it.emojisView.apply {
                setOnVisionChangeListener(object : OnVisionChangeListener {
                    override fun onVisionChanged(visible: Boolean, fullyVisible: Boolean, ratio: Int) {
                        ViewAnimations.applyState(it, visible, fullyVisible)
                    }
                })
                setCallback(object : EmojisView.Callback {
                    override fun onEmojiClick(material: Material) {
                        sendEmojiMessage(material)
                    }
                })
                // Materials load in a coroutine, so the emoji panel can stay empty until they
                // arrive.
                lifecycleScope.launch {
                    reload(
                        this@ConversationFragment,
                        StickerHelper.getMaterials()
                    )
                }
            }
        }
    }

    /**
     * Acts only when the saved "blur_switcher" preference is off, the reminder has not yet been
     * shown, and the flag is true. It then turns the switch on, which blurs through its listener,
     * and shows the reminder, whose callback turns the switch off again. A false flag changes
     * nothing here.
     */
    private fun showBlurredDialog(dynamicSwitch: Boolean) {
        val enableBlur = defaultPrefs.getBoolean("blur_switcher", false)
        if (!enableBlur && !reminderBlurDialogShowed && dynamicSwitch) {
            binding.blurSwitched.isChecked = true
            reminderBlurDialogShowed = true
            BaseDialog.show(BlurReminderDialog(requireContext()) {
                binding.blurSwitched.isChecked = false
            })
        }
    }

    /**
     * Nothing opens while a child fragment tagged "BottomCoinStore" is visible. The billing
     * listener overrides no members.
     */
    private fun showCoinStore() {
        if (showingCoinStore()) {
            return
        }
        val fragment = BottomCoinStoreFragment.newInstance(viewModel.userId, trackNode.trackParams)
        fragment.iBillingDialogListener = object : BillingDialogListener {}
        fragment.show(childFragmentManager)
    }

    /**
     * Persists the seen flag before showing the panel, so the tip stays hidden in later calls.
     */
    private fun showGiftWidget() {
        PreferenceUtil.putValue(
            defaultPrefs, "video_gift_guide_has_show", true
        )
        binding.tvGiftTips.visibility = View.GONE
        binding.giftsView.showView()
    }

    private fun showQuitDialog() {
        if (quitDialog == null) {
            // The dialog's callback leaves the channel, and that leads to onCallTerminate.
            quitDialog = LiveQuitReminderDialog(requireContext(), {
                viewModel.leaveChannel() // 用户主动挂断
            })
        }
        quitDialog?.apply {
            BaseDialog.show(this)
        }
    }

    /**
     * The field is assigned only inside the coroutine, after the peer profile resolves; without a
     * profile no dialog is built.
     */
    private fun showRemainTimeDialog(time: Long) {
        if (reminderDialog != null) return
        lifecycleScope.launch {
            val userId = viewModel.userId
            val receiver = viewModel.getAndSetUserInfo(userId) ?: return@launch
            reminderDialog = RemainTimeDialog(requireActivity(), receiver, {
                showCoinStore()
            }, time)
            reminderDialog?.apply {
                BaseDialog.show(this)
            }
        }
    }

    /**
     * Returns when the user has at least 60 gems. Otherwise a muted call gets the unlock view and
     * an unmuted one the recharge view; here a missing argument counts as unmuted. Seconds become
     * milliseconds, so 30 becomes 30000.
     */
    private fun showUnlockOrRechargeView(remainBalance: Long) {
        if (UserManager.hasEnoughGems(60)) {
            return
        }

        val isMute = arguments?.getBoolean(ARGS_MUTE_STATE) == true
        if (isMute) {
            binding.unlockView.show(
                TimeUnit.SECONDS.toMillis(remainBalance),
                { showCoinStore() },
                {
                    binding.unlockView.hide()
                }
            )
        } else {
            binding.rechargeView.show(
                TimeUnit.SECONDS.toMillis(remainBalance),
                { showCoinStore() },
                {
                    binding.rechargeView.hide()
                }
            )
        }
    }

    private fun showingCoinStore(): Boolean {
        val fragment = childFragmentManager.findFragmentByTag("BottomCoinStore")
        return fragment != null && fragment.isVisible
    }

    /**
     * Moves the local view into the container it is not in, replacing whatever that container
     * held. blurRemoteView then puts the remote view or the cover into the container just vacated,
     * choosing by the switch state. The early return uses blurLiveData instead to decide whether
     * the cover or the remote view must exist.
     */
    private fun switchRemoteLocalView() {
        val currentLocalView = localView
        val currentRemoteView = if (viewModel.blurLiveData.value == true) {
            blurView
        } else {
            remoteView
        }
        if (currentLocalView == null || currentLocalView.parent == null || currentRemoteView == null) return
        // 获取当前的父容器
        val currentLocalContainer = currentLocalView.parent
        val currentRemoteContainer = if (currentLocalContainer == binding.videoFull) {
            binding.videoWidget
        } else {
            binding.videoFull
        }
        // 移除本地视图
        currentLocalView.removeFromParent()

        // 清空父容器并添加新的视图
        currentRemoteContainer.removeAllViews()
        currentRemoteContainer.addView(currentLocalView)

        // 恢复 remoteView
        blurRemoteView(binding.blurSwitched.isChecked)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, since the fragment framework attaches the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_conversation, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with replaceInCache in onDestroyView.
        CacheHelper.cacheOnce(this)
        // The timer delay is set only when getTimer returns one.
        CallTimer.getTimer(requireContext())?.setDelay(200L)
        // Registered in onCreate, so termination callbacks can arrive before the view exists.
        viewModel.setVideoListener(this)
    }

    /**
     * Clearing both containers detaches the video views. Animations and the IM listener are
     * stopped so nothing writes to the view after this point. Only an ExoVideoView remote view,
     * used for mock calls, is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        quitDialog?.dismissSafely()
        binding.countDownView.cancel()
        binding.videoWidget.removeAllViews()
        binding.videoFull.removeAllViews()
        binding.emojiLottie.cancelAnimation()
        binding.floatGift.cancelAnimation()
        binding.svgaAnimView.clearAnimation()
        viewModel.unregisterIMListener()
        (remoteView as? ExoVideoView)?.release()
        CacheHelper.replaceInCache(this)
    }

    /**
     * Order matters here. The blur switch listener and chat adapter are set first. blurView must
     * exist before showUserInfo's coroutine loads into it. Observers come after the views they
     * update, and mock playback needs remoteView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        setUpWidgets()
        setUpLocalRemoteView()
        showUserInfo()
        registerListeners()
        playMockVideo()
    }

    /**
     * The first callback plays the same animation locally; the second opens the message chat
     * screen.
     */
    private fun sendEmojiMessage(material: Material) {
        MessageUtils.sendDynamicEmoji(
            viewModel.userId,
            material,
            {
                playEmojiAnimator(material.thumbUrl)
            },
            {
                NavigationActivity.open(requireContext(), "message_chat", trackNode.trackParams)
            }
        )
    }

    internal fun sendTextMessage(message: String?) {
        // The sent text is echoed locally under the user's own name from the chat config, which
        // may be null.
        MessageUtils.sendTextMessage(viewModel.userId, message, {
            val sender = UserCenter.fetchChatConfig()
            insertChatMsg(ChatMessage(message, sender?.userName))
        }, {
            NavigationActivity.open(requireContext(), "message_chat", trackNode.trackParams)
        })
    }

    /**
     * With enough gems, the gift is sent at once without waiting for the download. The download
     * callback removes the cache entry only when the download completes.
     */
    private fun showAskGiftView(askGiftMsg: AskGiftMsg) {
        binding.askGiftView.show(askGiftMsg) { prop ->
            if (UserManager.hasEnoughGems(prop.gemsPrice)) {
                val giftHelper = GiftDownloadHelper
                // A download starts only for uncached gifts, and the send below does not wait for
                // it to finish.
                if (!giftHelper.isCached(prop)) {
                    giftHelper.download(prop, object : GiftDownloadHelper.DownloadCallback {
                        override fun onComplete(vpbProp: VPBProp) {
                            CacheHelper.removeFromCache(PropHolder(prop))
                        }
                    })
                }
                sendGiftMessage(prop)
            } else {
                showCoinStore()
            }
        }
    }

    private fun showEmojiWidget() {
        binding.emojisView.showView()
    }

    private fun showReportDialog() {
        lifecycleScope.launch {
            viewModel.getAndSetUserInfo(viewModel.userId)?.let {
                BaseDialog.show(MoreOptionsDialog(requireContext(), it, "VideoCall"))
            }
        }
    }

    private fun showTextInputWidget() {
        binding.inputView.showView()
    }

    /**
     * Loads the peer's avatar, name, country and follow state in a coroutine. The follow view's
     * callbacks write the new state back into the fetched profile object.
     */
    private fun showUserInfo() {
        lifecycleScope.launch {
            val receiver = viewModel.getAndSetUserInfo(viewModel.userId) ?: return@launch
            binding.ivAvatar.loadImageResized(receiver.avatar)
            binding.tvName.text = receiver.userName
            binding.tvCountry.text = receiver.country
            binding.followingView.refreshState(receiver.isFollowed, object : FollowingView.AnchorItem {
                override fun getUserId(): String = receiver.userId

                override fun setFollowed(followed: Boolean) {
                    receiver.isFollowed = followed
                }
            })
            // An empty or null cover falls back to the avatar for the blurred image.
            val cover = if (receiver.cover.isNullOrEmpty()) {
                receiver.avatar
            } else {
                receiver.cover
            }

            blurView?.let { blurView -> // 加载模糊图片
                blurView.loadBlurredImage(cover)
            }
        }
    }

    private fun switchCamera() {
        viewModel.switchCamera()
    }

    /**
     * For each PropHolder event, renders its prop into the SVGA or WebP view.
     */
    @u5e72_2(threadMode = ThreadMode.MAIN)
    fun onGiftPlayEvent(event: PropHolder) {
        GiftRenderer.showGift(binding.svgaAnimView, binding.webpAnimView, event.prop)
    }

    /**
     * Any LabeledText event ends the call as SUCCESS_ACTIVE_QUIT; the event's content is not read.
     */
    @u5e72_2(threadMode = ThreadMode.MAIN)
    fun onReceivedReportEvent(reportEvent: LabeledText) {
        viewModel.leaveChannel(CallEnd.SUCCESS_ACTIVE_QUIT)
    }

    /**
     * The gift panel's count follows the balance from each account event.
     */
    @u5e72_2(threadMode = ThreadMode.MAIN)
    fun onUserAccountChangeEvent(accountInfo: AccountSession) {
        binding.giftsView.updateCoins(accountInfo.account.gemsBalance, true)
    }

    companion object {
        private const val ARGS_MUTE_STATE = "mute_state"
        private const val ARGS_RESOURCE_URL = "resource_url"

        /**
         * The bundle should carry the ARGS_MUTE_STATE and ARGS_RESOURCE_URL keys that the mock
         * playback and unlock code read.
         */
        fun newInstance(args: Bundle): ConversationFragment = ConversationFragment().also {
            it.arguments = args
        }
    }
}
