/*
 * Runs a one-to-one chat screen with the user whose id arrives as the "user_id" argument. The
 * message list is filled through MessageListAdapter, and older history is paged in when the list
 * is scrolled to its top. Text, pictures, voice clips, stickers and gifts go out through
 * MessageUtils and IMKit, and the emoji and gift panels below the input open one at a time.
 * onViewCreated must set targetId before initView and initAction run, because both read it.
 * initAction registers the fragment with IMKit and onDestroyView removes it; the @Subscribe
 * methods are EventBus handlers that run on the main thread.
 */
package com.cysator.duha.chat.chat

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import billing.PurchaseResult
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.UriUtils
import com.cysator.duha.R
import com.cysator.duha.app.sdks.TopOnSdk
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.base.BaseActivity
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.chat.IMKit
import com.cysator.duha.chat.chat.action.MsgActionPopup
import com.cysator.duha.chat.chat.adapter.MessageListAdapter
import com.cysator.duha.chat.model.CustomMessageInfo
import com.cysator.duha.chat.model.MessageInfo
import com.cysator.duha.chat.widget.InputAudioView
import com.cysator.duha.chat.widget.InputLayoutUI
import com.cysator.duha.chat.widget.MessageEmojisView
import com.cysator.duha.chat.widget.MessageGiftsView
import com.cysator.duha.chat.widget.RecordStatus
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.anchor.AnchorInfo
import com.cysator.duha.data.model.anchor.MediaInfo
import com.cysator.duha.data.model.chat.Material
import com.cysator.duha.data.model.chat.VPBProp
import com.cysator.duha.databinding.FragmentChatBinding
import com.cysator.duha.helper.NotificationHelper
import com.cysator.duha.helper.gift.GiftDownloadHelper
import com.cysator.duha.helper.material.StickerHelper
import com.cysator.duha.module.billing.DirectPurchaseViewModel
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.billing.ui.coin.BottomCoinStoreFragment
import com.cysator.duha.module.deeplink.DeepLinkDispatcher
import com.cysator.duha.module.detail.DetailFragment
import com.cysator.duha.module.home.NavigationActivity
import com.cysator.duha.module.live.ui.LiveChatActivity
import com.cysator.duha.module.message.conversations.MessageUtils
import com.cysator.duha.module.permission.PermissionSettingsDialogFragment
import com.cysator.duha.module.user.VideoPhotoFragment
import app.common.AudioRecordPlayer
import app.common.CodeTable
import app.common.ViewUtils.showFragmentToast
import app.common.ViewUtils.showToast
import app.dialog.MoreOptionsDialog
import app.state.AccountSession
import app.state.CacheHelper
import app.state.PropHolder
import app.state.LabeledText
import app.gift.GiftRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import chat.ChatActionListener
import chat.IMEventListener
import chat.LifecycleListener
import chat.ViewClickListener
import core.FragmentViewModel
import listener.ResultListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionGroups
import app.core.ImageSelector
import com.lxj.xpopup.XPopup
import pub.devrel.easypermissions.EasyPermissions
import app.session.AppSession
import tracking2.trackFragment as trackRecord
import app.ui.ResourceHelper
import app.ui.ToastHelper
import app.ui.ToastUtil
import app.ui.UiUtils
import app.ui.ViewAnimations
import app.ui.toYesNoText
import java.io.FileNotFoundException

/**
 * The fragment implements the click, input, IM event, audio record and chat action callbacks
 * itself, so the overrides below run when the views and IMKit it registers with call back into it.
 */
class ChatFragment : BaseFragment<FragmentViewModel>(), ViewClickListener, InputLayoutUI.InputListener,
    IMEventListener, InputAudioView.RecordCallback, ChatActionListener {

    /**
     * Assigned in createContentView, so any use before that, or in a callback that runs after the
     * view is gone, throws because the lateinit property is not set.
     */
    private lateinit var binding: FragmentChatBinding

    /**
     * Building the adapter first builds deepLinkDispatcher, which observes viewLifecycleOwner, so
     * the first use must come after the view exists, as it does in initView.
     */
    val messageAdapter: MessageListAdapter by lazy {
            MessageListAdapter(
                requireContext(), deepLinkDispatcher
            )
        }

    /**
     * Set from the callback of each paged history load; once it is false, the scroll listener
     * stops asking for older messages.
     */
    var hasLoadMore = true
    private var targetId: String? = null
    private var userInfo: AnchorInfo? = null
    private val selectPicHandler: ImageSelector by lazy { ImageSelector(this, false) }
    private var isShowEmojiPanel = false
    private var isShowGiftsPanel = false
    /**
     * Set whenever a message for this chat arrives or is sent; onResume reads it, scrolls once and
     * clears it.
     */
    private var isNeedScrollEnd = false

    /**
     * Kept so stopRecording and stopAbnormally can stop the animation that startRecording began;
     * it stays null if the recording icon is not an AnimationDrawable.
     */
    private var volumeAnim: AnimationDrawable? = null

    /**
     * An older page is asked for only when scrolling has settled, the list cannot scroll further
     * up (direction -1) and the last load reported more history; the load's callback then updates
     * hasLoadMore.
     */
    private val scrollerListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }
            if (!binding.messageLayoutUI.canScrollVertically(-1) && hasLoadMore) {
                if (targetId.isNullOrEmpty()) {
                    return
                }
                messageAdapter.getHistoryMessages(requireContext(), targetId) { hasLoadMore = it }
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false)
        // The top inset is set to 0 while left, right and bottom are kept, so the root is not
        // padded under the status bar but still keeps its bottom inset.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clRoot) { _, windowInsets ->
            val newInsets = windowInsets.replaceSystemWindowInsets(
                windowInsets.systemWindowInsetLeft, 0,
                windowInsets.systemWindowInsetRight,
                windowInsets.systemWindowInsetBottom
            )
            ViewCompat.onApplyWindowInsets(binding.clRoot, newInsets)
        }
        return binding.root
    }

    /**
     * Sets up the purchase view model with the chat partner as "user_id", or an empty string when
     * targetId is null, and routes its results to handlePurchaseResult for as long as the view
     * lives. targetId is read only once, on first use, which comes after onViewCreated has set it.
     */
    private val deepLinkDispatcher: DeepLinkDispatcher by lazy {
        val baseActivity = activity as BaseActivity
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(DirectPurchaseViewModel::class.java).run {
            init(baseActivity, childFragmentManager, TAG, mapOf("user_id" to (targetId ?: "")))
            resultLiveData.observe(viewLifecycleOwner) {
                handlePurchaseResult(it)
            }
            DeepLinkDispatcher(baseActivity, TAG, this)
        }
    }

    /**
     * Records whether the channel equals "GOOGLE_PAY" and whether the purchase succeeded as yes/no
     * tracking fields, logs "purchase_coin", then shows a success or failure toast.
     */
    fun handlePurchaseResult(result: PurchaseResult) {
        trackNode.set("google_pay", (result.channel == "GOOGLE_PAY").toYesNoText())
        trackNode.set("pay_result", result.success.toYesNoText())
        trackRecord("purchase_coin")
        if (result.success) {
            ToastHelper.makeToastRes(requireContext(), R.string.purchase_success, 0).show()
        } else {
            ToastHelper.makeToastRes(requireContext(), R.string.purchase_failed, 0).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance in onCreate, not again each time the view is
        // rebuilt.
        CacheHelper.register(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding the result lets ImageSelector hand camera and gallery picks to the listener
        // set in initAction.
        selectPicHandler.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Wires every listener and callback; it runs after initView, so the adapter and header are
     * already in place.
     */
    private fun initAction() {
        // IMKit
        IMKit.instance.addEventListener(this)

        // Fires only when the keyboard opens (height above 0): the list jumps to position 0 and
        // both panels close, so the keyboard and a panel never show together. A height of 0 is
        // ignored.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height: Int ->
            if (height > 0) {
                binding.messageLayoutUI.scrollToPosition(0)
                emojiPanelAnim(false)
                giftsPanelAnim(false)
            }
        }

        binding.messageLayoutUI.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Clicks on the list are turned off for 500 ms while the keyboard hides, which
                // drops repeated taps.
                binding.messageLayoutUI.isClickable = false
                //关闭软键盘
                KeyboardUtils.hideSoftInput(binding.inputLayoutUI)
                binding.messageLayoutUI.postDelayed({ binding.messageLayoutUI.isClickable = true }, 500)
            }
        })

        binding.messageLayoutUI.addOnScrollListener(scrollerListener)


        messageAdapter.setItemClickListener(this)
        // Lets the adapter ask for a jump to position 0, the same spot used after each new
        // message.
        messageAdapter.onScrollChange = { binding.messageLayoutUI.scrollToPosition(0) }

        // Runs in lifecycleScope, so it is cancelled when the fragment is destroyed. The emoji
        // callback is set only after reload has finished, so no sticker can be sent before the
        // panel is loaded.
        lifecycleScope.launch {
            binding.emojisView.reload(this@ChatFragment, StickerHelper.getMaterials())
            binding.emojisView.callback = object : MessageEmojisView.EmojiCallback {
                override fun onEmojiSelected(material: Material) {
                    sendDynamicEmoji(material)
                }
            }
        }

        //输入面板
        binding.inputLayoutUI.setInputListener(this)
        binding.inputLayoutUI.setAudioRecordCallback(this)
        // When the main info has no prop categories, the gift panel is not filled, but the coin
        // count is still shown.
        UserCenter.instance.getMainInfo().propCategories?.also {
            binding.giftsView.reload(this, it)
        }
        binding.giftsView.updateCoins(UserManager.getCoins(), false)
        binding.giftsView.callback = object : MessageGiftsView.GiftCallback {
            override fun onSendClick(prop: VPBProp) {
                // When the user can afford the price, the gift is sent; otherwise the coin store
                // sheet opens with this chat's id and tracking params, the same as a recharge tap.
                if (UserManager.canAfford(prop.gemsPrice)) {
                    sendGift(prop)
                    return
                }
                BottomCoinStoreFragment.newInstance(targetId, trackNode.trackParams).show(childFragmentManager)
            }

            override fun onRechargeClick() {
                BottomCoinStoreFragment.newInstance(targetId, trackNode.trackParams).show(childFragmentManager)
            }
        }
        selectPicHandler.setSelectListener(object : ImageSelector.SelectListener {
            override fun onSelectSuccess(uri: Uri) {
                // The picked Uri is turned into a file and its absolute path is sent; a pick that
                // comes back while targetId is null sends nothing.
                targetId?.let { targetId ->
                    MessageUtils.sendPlainText(targetId, UriUtils.uri2File(uri).absolutePath) { onUnlockVIP() }
                }
            }

            override fun onSelectFailed(errorMsg: String) {
                ToastUtil.show(AppSession.getAppContext(), errorMsg)
            }
        })

        // Sends the greeting once: the "greet" argument is dropped after it, so a view made again
        // (back stack, configuration change) does not send it twice.
        arguments?.apply {
            val greetMsg = getString("greet")
            if (!greetMsg.isNullOrEmpty()) {
                targetId?.let {
                    IMKit.instance.sendTextMessage(greetMsg, it)
                }
                remove("greet")
            }
        }
    }

    /**
     * For a normal chat, a VIP user sees no free-message banner and an empty hint, while everyone
     * else sees the remaining free count in both the banner and the hint; tapping the banner opens
     * the VIP unlock page. For the official account, the more button, input bar and both panels
     * are hidden.
     */
    private fun initHeaderView(isOfficial: Boolean) {
        if (!isOfficial) {
            if (UserManager.isVip) {
                ViewAnimations.setVisibilityAnimated(binding.freeMessageRemain.root, View.GONE)
                binding.inputLayoutUI.setEtHint("")
            } else {
                ViewAnimations.setVisibilityAnimated(binding.freeMessageRemain.root, View.VISIBLE)
                binding.freeMessageRemain.tvMessage.text =
                    ResourceHelper.getString(R.string.free_messages_remaining, UserManager.freeMsgsCount)
                binding.inputLayoutUI.setEtHint(ResourceHelper.getString(R.string.free_messages_remaining, UserManager.freeMsgsCount))
                binding.freeMessageRemain.root.setOnClickListener {
                    onUnlockVIP()
                }
                binding.freeMessageRemain.ivClose.setOnClickListener {
                    ViewAnimations.setVisibilityAnimated(binding.freeMessageRemain.root, View.GONE)
                }
            }
        }
        else {
            binding.titleLayoutUI.ivMore.visibility = View.GONE
            binding.inputLayoutUI.visibility = View.GONE
            binding.emojisView.visibility = View.GONE
            binding.giftsView.visibility = View.GONE
        }
    }

    /**
     * Any LabeledText event closes the hosting activity while it is alive; the event's content is
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedReportEvent(reportEvent: LabeledText) {
        if (UiUtils.isActivityAlive(activity)) {
            getActivity()?.finish()
        }
    }
    /**
     * Both touch listeners return false, so after the keyboard and panels are hidden the touch
     * still reaches the list or title bar and scrolling and clicks keep working.
     */
    private fun initView() {
        binding.messageLayoutUI.setOnTouchListener { v, event ->
            KeyboardUtils.hideSoftInput(binding.inputLayoutUI)
            emojiPanelAnim(false)
            giftsPanelAnim(false)
            false
        }
        binding.titleLayoutUI.root.setOnTouchListener { v, event ->
            KeyboardUtils.hideSoftInput(binding.inputLayoutUI)
            emojiPanelAnim(false)
            giftsPanelAnim(false)
            false
        }
        //设置聊天会话标题
        arguments?.apply {
            getString("title")?.also {
                binding.titleLayoutUI.setNickName(it)
            }
        }
        // the official support account gets no profile header, ad or input panels
        val isOfficial = targetId == UserCenter.instance.getMainInfo().supportConfig?.officialUid
        if (!isOfficial) {
            // Loads the profile asynchronously. A header entry without data is added further down,
            // and when the result arrives a second entry carrying the AnchorInfo is added;
            // userInfo can stay null if nothing comes back. The profile's user id and role also go
            // into tracking.
            ApiProvider.getAnchorInfo(targetId, object : ResultListener<AnchorInfo> {
                override fun onResult(anchorInfo: AnchorInfo?) {
                    userInfo = anchorInfo
                    messageAdapter.addHeaderCustomMessage(CustomMessageInfo(162, "AnchorInfo", userInfo))
                    userInfo?.apply {
                        trackNode.set("user_id", userId)
                        trackNode.set("user_type", role)
                    }
                }
            })
        }
        //标题栏
        binding.titleLayoutUI.setListener(this)
        //消息列表
        binding.messageLayoutUI.setAdapter(messageAdapter)
        binding.messageLayoutUI.setHasFixedSize(true)

        initHeaderView(isOfficial)
        // Marks the conversation read as soon as it opens; onPause does it again.
        IMKit.instance.markMessageAsRead(targetId)
        if (!isOfficial) {
            messageAdapter.addHeaderCustomMessage(CustomMessageInfo(162, "AnchorInfo"))
            // When the native ad view is ready, it is added as a footer and the list jumps back to
            // position 0.
            TopOnSdk.showNativeMessageDetail(requireActivity(), lifecycle) { view ->
                messageAdapter.addFooterCustomMessage(CustomMessageInfo(145, "NativeAd", view))
                binding.messageLayoutUI.scrollToPosition(0)
            }
        }
        //拉取数据
        messageAdapter.getHistoryMessages(requireContext(), targetId, true)
    }

    fun onInputTypeChange(isText: Boolean) {
        // Switching to text input closes the emoji panel; any other input type jumps the list to
        // position 0.
        if (isText) emojiPanelAnim(false) else binding.messageLayoutUI.scrollToPosition(0)
    }

    override fun onResume() {
        super.onResume()
        // Consumes the flag set by onReceiveOrSendMessage, so the list returns to position 0 once
        // when the screen comes back.
        if (isNeedScrollEnd) {
            binding.messageLayoutUI.scrollToPosition(0)
            isNeedScrollEnd = false
        }
        NotificationHelper.instance.cancelAll()
    }

    override fun getCurrentPage(): String = TAG

    override fun onPause() {
        super.onPause()
        // Marks the conversation read again when the screen leaves, so messages that arrived while
        // it was open count as read.
        IMKit.instance.markMessageAsRead(targetId)
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before initView and initAction; both, and the lazy purchase dispatcher, read
        // targetId.
        targetId = arguments?.getString("user_id")
        initView()
        initAction()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the scroll listener and the IMKit listener that were added in initAction.
        binding.messageLayoutUI.removeOnScrollListener(scrollerListener)
        CacheHelper.replaceInCache(this)
        UiUtils.clearInputMethodViews(requireContext())
        IMKit.instance.removeEventListener(this)
    }

    override fun onViewClick(view: View) {
        // Only the more and back buttons are handled; clicks on any other id are ignored.
        when (view.id) {
            R.id.chat_more -> clickMore()
            R.id.chat_back -> requireActivity().onBackPressed()
        }
    }

    override fun onUserAvatarClick() {
        NavigationActivity.launch(requireContext(), 5, DetailFragment.createBundle(targetId))
    }

    override fun onCameraClick() {
        emojiPanelAnim(false)
        takePhoto()
    }

    override fun onAlbumClick() {
        emojiPanelAnim(false)
        pickPic()
    }

    override fun onAudioClick(): Boolean {
        // Returns true only when the audio permission is already held. Otherwise it asks with code
        // 0 and returns false; the grant handler starts no recording, so the user has to press
        // again.
        val hasPermission = EasyPermissions.hasPermissions(requireContext(), *PermissionGroups.AUDIO)
        if (!hasPermission) {
            EasyPermissions.requestPermissions(this, "", 0, *PermissionGroups.AUDIO)
        }
        return hasPermission
    }

    override fun onSendTextMsg(text: String) {
        // With no targetId the text is dropped, which makes the !! on the next line safe.
        if (targetId == null) {
            return
        }
        MessageUtils.sendTextMessage(targetId!!, text) { onUnlockVIP() }
    }

    override fun onEmojiClick() {
        emojiPanelAnim(!isShowEmojiPanel)
    }

    override fun onGiftsClick() {
        giftsPanelAnim(!isShowGiftsPanel)
    }

    override fun onLongClick(evt: View, messageInfo: MessageInfo) {
        XPopup.fixLongClick(evt)
        // The popup is anchored to the pressed view and stays open on outside touches.
        XPopup.Builder(requireContext()).isTouchThrough(true).dismissOnTouchOutside(false)
            .atView(evt).asCustom(MsgActionPopup(requireContext(), messageInfo,
                object : LifecycleListener {
                    override fun onShow() {
                        // onShow revokes the message and onHide deletes it; which popup actions
                        // call each is decided inside MsgActionPopup. Both results check that the
                        // activity is alive before touching the adapter or showing a toast.
                        IMKit.instance.revokeMessage2(messageInfo) {
                            if (!UiUtils.isActivityAlive(activity)) {
                                return@revokeMessage2
                            }
                            if (it) {
                                messageAdapter.revokeMessage(messageInfo)
                            } else {
                                showToast(requireContext(), R.string.tips_recall_failed)
                            }
                        }

                    }
                    override fun onHide() {
                        // A message with no v2TIMMessage is not passed to IMKit for deletion.
                        if (messageInfo.v2TIMMessage == null) {
                            return
                        }
                        IMKit.instance.deleteMessage(messageInfo) {
                            if (!UiUtils.isActivityAlive(activity)) {
                                return@deleteMessage
                            }
                            if (it) {
                                messageAdapter.deleteMessageInfo(messageInfo)
                            } else {
                                showToast(requireContext(), R.string.tips_delete_failed)
                            }
                        }
                    }

                    override fun onRefresh() {

                    }
                })).show()
    }

    private fun takePhoto() {
        // Without the permission it asks with code 0, and onPermissionsGranted takes the photo
        // once the camera permission is granted.
        if (EasyPermissions.hasPermissions(requireContext(), *PermissionGroups.CAMERA)) {
            selectPicHandler.takePhoto()
        } else {
            EasyPermissions.requestPermissions(this, "", 0, *PermissionGroups.CAMERA)
        }
    }

    private fun pickPic() {
        // Same flow as takePhoto: if the permission is missing, onPermissionsGranted opens the
        // picker once the picture permission is granted.
        if (EasyPermissions.hasPermissions(requireContext(), *PermissionGroups.PICTURE)) {
            selectPicHandler.pickFromGallery()
        } else {
            EasyPermissions.requestPermissions(this, "", 0, *PermissionGroups.PICTURE)
        }
    }

    private fun emojiPanelAnim(show: Boolean) {
        // Returns early when the panel is already in the wanted state. It closes the gift panel
        // first, so at most one panel is open. For example, with gifts open, a call with true runs
        // giftsPanelAnim(false); that call sees the emoji flag as false and does not call back, so
        // the recursion stops.
        if (isShowEmojiPanel == show) return
        if (isShowGiftsPanel) giftsPanelAnim(false)

        if (show) binding.messageLayoutUI.scrollToPosition(0)
        ViewAnimations.setVisibilityAnimated(binding.emojisView, if (show) View.VISIBLE else View.GONE)
        isShowEmojiPanel = show
    }

    private fun giftsPanelAnim(show: Boolean) {
        // Mirrors emojiPanelAnim: it does nothing when the state is unchanged, and it closes the
        // emoji panel before showing the gift panel.
        if (isShowGiftsPanel == show) return

        if (isShowEmojiPanel) emojiPanelAnim(false)
        if (show) binding.messageLayoutUI.scrollToPosition(0)
        ViewAnimations.setVisibilityAnimated(binding.giftsView, if (show) View.VISIBLE else View.GONE)
        isShowGiftsPanel = show
    }

    private fun sendGift(prop: VPBProp) {
        // The PropHolder is passed to CacheHelper only when the gift's files are already
        // downloaded.
        if (GiftDownloadHelper.isCached(prop)) CacheHelper.removeFromCache(PropHolder(prop))

        // Nothing is sent until the profile has loaded and userInfo is set.
        userInfo?.also {
            MessageUtils.sendGiftMessage(it.userId, it.userName, prop)
        }
    }

    fun sendDynamicEmoji(material: Material) {
        targetId?.also {
            MessageUtils.sendDynamicEmoji(it, material) { onUnlockVIP() }
        }
    }

    override fun onRecordStatusChange(recordStatus: RecordStatus, duration: Int) {
        // Each record status maps to one overlay update or to a send; any other status is ignored.
        when (recordStatus) {
            RecordStatus.RECORD_START -> startRecording()

            RecordStatus.RECORD_STOP -> stopRecording()

            RecordStatus.RECORD_CANCEL -> cancelRecording()

            RecordStatus.RECORD_FAILED,
            RecordStatus.RECORD_TOO_SHORT -> stopAbnormally(recordStatus)

            RecordStatus.RECORD_SEND -> sendRecording(duration)

            else -> { }
        }
    }

    private fun startRecording() {
        // Posted to the overlay's queue. Any playing audio is stopped first, then the overlay
        // shows the recording icon and its animation starts.
        binding.clRecording.post {
            AudioRecordPlayer.INSTANCE.stopPlaying()
            binding.clRecording.visibility = View.VISIBLE
            binding.ivRecordingIcon.setImageResource(R.drawable.ic_audio_recording)
            volumeAnim = binding.ivRecordingIcon.drawable as? AnimationDrawable
            volumeAnim?.start()
            binding.tvrecordingTips.text = resources.getString(R.string.audio_recording)
        }
    }

    private fun stopRecording() {
        // The overlay stays visible for 500 ms after the stop before the animation stops and it
        // hides.
        binding.clRecording.postDelayed({ volumeAnim?.stop(); binding.clRecording.visibility = View.GONE }, 500L)
    }

    private fun cancelRecording() {
        binding.clRecording.post {
            binding.ivRecordingIcon.setImageResource(R.drawable.ic_audio_recording_cancel)
            binding.tvrecordingTips.text = resources.getString(R.string.audio_cancel_recording)
        }
    }

    /**
     * Shows the fail icon, with its own text for a recording that is too short, and hides the
     * overlay after 1000 ms.
     */
    private fun stopAbnormally(recordStatus: RecordStatus) {
        binding.clRecording.post {
            volumeAnim?.stop()
            binding.ivRecordingIcon.setImageResource(R.drawable.ic_audio_recording_fail)
            binding.tvrecordingTips.text = if (recordStatus == RecordStatus.RECORD_TOO_SHORT) {
                resources.getString(R.string.audio_tips_too_short)
            } else {
                resources.getString(R.string.audio_tips_failed)
            }
        }
        binding.clRecording.postDelayed({ binding.clRecording.visibility = View.GONE }, 1000L)
    }

    private fun sendRecording(duration: Int) {
        targetId?.also {
            // The clip's path is read from the shared AudioRecordPlayer instance, together with
            // the duration that came with the send status.
            MessageUtils.sendVoiceMessage(it, AudioRecordPlayer.INSTANCE.filePath, duration) { onUnlockVIP() }
        }
    }

    private fun clickMore() {
        userInfo?.also {
            MoreOptionsDialog(requireContext(), it).show(null)
        }
    }

    override fun onImageClick(isMe: Boolean, url: String) {
        // The profile is passed only for the partner's images; for the user's own image, takeIf
        // gives null.
        NavigationActivity.launch(requireContext(), 14,
            VideoPhotoFragment.Companion.buildSingleArguments(userInfo.takeIf { !isMe }, MediaInfo.createImage(url)))
    }

    override fun onVideoClick(url: String) {
        NavigationActivity.launch(requireContext(), 14,
            VideoPhotoFragment.Companion.buildSingleArguments(userInfo, MediaInfo.createVideo(url)))
    }

    /**
     * Calls with a remote user id ignore that id and use this chat's user.
     */
    override fun onVideoCallClick(remoteUserID: String) = onVideoCallClick()

    override fun onVideoCallClick() {
        // Prefers the loaded profile; before it arrives, the call starts with only targetId, and
        // with no targetId nothing happens.
        if (userInfo != null) {
            LiveChatActivity.startWithUser(requireContext(), userInfo!!.userId, userInfo, trackNode.trackParams)
        } else {
            targetId?.also {
                LiveChatActivity.start(requireContext(), it, trackParams = trackNode.trackParams)
            }
        }
    }

    /**
     * Every permission request here uses code 0, so the granted set is checked instead: CAMERA
     * takes the photo and PICTURE opens the picker; the microphone alone starts nothing.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) = if (perms.containsAll(PermissionGroups.CAMERA.toList())) {
        selectPicHandler.takePhoto()
    } else if (perms.containsAll(PermissionGroups.PICTURE.toList())) {
        selectPicHandler.pickFromGallery()
    } else Unit

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // The settings dialog opens only when some permission was permanently denied; an ordinary
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionSettingsDialogFragment
                .newInstance(arrayListOf<String>().apply { addAll(perms) })
                .show(childFragmentManager)
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////  IM监听回调    ////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////
    override fun onMsgStatusRefresh(userID: String, msgID: String, status: Int, desc: Int?, extInfo: String?) {
        super.onMsgStatusRefresh(userID, msgID, status, desc, extInfo)

        // Status updates for other conversations are ignored; for this one, extInfo is shown as a
        // toast and the message's status is updated.
        if (userID != targetId) return
        showFragmentToast(this@ChatFragment, extInfo)
        messageAdapter.updateMsgStatus(msgID, status)
    }

    override fun onReceiveOrSendMessage(messageInfo: MessageInfo, isSend: Boolean) {
        // Switches to the main dispatcher before touching the adapter. Messages from other users,
        // or whose type is not in the primary codes, are dropped; the rest are added, the list
        // jumps to position 0, and the flag for onResume is set.
        lifecycleScope.launch(Dispatchers.Main) {
            if (messageInfo.userID != targetId || messageInfo.msgType !in CodeTable.INSTANCE.primaryCodes) return@launch

            messageAdapter.addNewMessage(messageInfo)
            binding.messageLayoutUI.scrollToPosition(0)
            isNeedScrollEnd = true

            // Only incoming messages mark the conversation read; the user's own sent ones do not.
            if (!messageInfo.isSelf) IMKit.instance.markMessageAsRead(targetId)
        }
    }

    override fun onClickAskRecharge(item: SkuItem?, userId: String) {
        deepLinkDispatcher.let {

            // With a null item, a null product id goes to the view model and to tracking.
            it.viewModel?.onSkuItemClick(item?.productId)
            trackNode.set("product_id", item?.productId)
            trackRecord("click_product")
        }
    }

    override fun onClickSendGift(prop: VPBProp) {
        if (UserManager.canAfford(prop.gemsPrice)) {
            // A missing gift file starts a download in the background, but the gift is sent right
            // away without waiting for it; the download callback only passes the finished prop to
            // CacheHelper.
            if (!GiftDownloadHelper.isCached(prop)) {
                GiftDownloadHelper.download(prop, object : GiftDownloadHelper.DownloadCallback {
                    override fun onComplete(vpbProp: VPBProp) {
                        CacheHelper.removeFromCache(PropHolder(vpbProp))
                    }
                })
            }
            sendGift(prop)
        } else {
            BottomCoinStoreFragment.newInstance(targetId, trackNode.trackParams).show(childFragmentManager)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChange(accountSession: AccountSession) {
        if (UserManager.isVip) {
            ViewAnimations.setVisibilityAnimated(binding.freeMessageRemain.root, View.GONE)
            binding.inputLayoutUI.setEtHint("")
        } else {
            binding.inputLayoutUI.setEtHint(ResourceHelper.getString(R.string.free_messages_remaining, UserManager.freeMsgsCount))
        }
        binding.freeMessageRemain.tvMessage.text =
            ResourceHelper.getString(R.string.free_messages_remaining, UserManager.freeMsgsCount)
        binding.giftsView.updateCoins(UserManager.getCoins(), true)
    }

    /**
     * When no caller gives a source, "message_chat" goes to the VIP unlock page as the source.
     */
    private fun onUnlockVIP(unlockFrom: String = "message_chat") {
        NavigationActivity.openVipUnlock(requireContext(), unlockFrom, trackNode.trackParams)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(FileNotFoundException::class)
    fun onGiftPlay(holder: PropHolder) {
        GiftRenderer.showGift(binding.svgaAnimView, binding.webpAnimView, holder.prop)
    }

    companion object {

        const val TAG = "ChatFragment"

        /**
         * The keys must match the ones read in the fragment: "user_id" in onViewCreated, "title"
         * in initView and "greet" in initAction. When greeting is null, no greeting is sent.
         */
        fun buildArgs(targetId: String?, title: String?, greeting: String? = null): Bundle {
            return bundleOf(
                "user_id" to targetId,
                "title" to title,
                "greet" to greeting
            )
        }

        /**
         * The Bundle is used as given, so a null args leaves the fragment with no target id and no
         * title.
         */
        fun newInstance(args: Bundle?): ChatFragment = ChatFragment().also { it.arguments = args }

    }
}
