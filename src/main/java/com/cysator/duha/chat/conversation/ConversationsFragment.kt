/*
 * Shows the chat conversation list and mixes special rows into it: a notification-permission tip,
 * a native ad row and a reward-ad row, each added or removed through IMKit by a fixed conversation
 * ID. The ViewModel's conversations are fed into the adapter with submitData. The adapter calls
 * back into this fragment through ItemActionListener for clicks, long clicks and online-status
 * refreshes. EventBus subscriber methods react to reports, unblocks and account changes. The
 * reward ad loads when MainActivity's bottom bar reports "CHAT", and its reward passes through
 * rewardLiveData to a one-shot coin dialog.
 */
package com.cysator.duha.chat.conversation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.cysator.duha.R
import app.common.ViewUtils
import app.dialog.RewardCoinsDialog
import com.cysator.duha.app.sdks.TopOnSdk
import app.state.AccountSession
import app.state.CacheHelper
import app.state.LabeledText
import app.state.NoopMarker
import app.ui.AppActionUtils
import app.ui.ResourceHelper
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.chat.IMKit
import com.cysator.duha.chat.chat.ChatFragment
import com.cysator.duha.chat.conversation.adapter.ConversationsAdapter
import com.cysator.duha.chat.db.entity.ConversationModel
import com.cysator.duha.databinding.FragmentConversationListBinding
import com.cysator.duha.module.detail.DetailFragment
import com.cysator.duha.module.home.MainActivity
import com.cysator.duha.module.home.NavigationActivity
import com.lxj.xpopup.XPopup.Builder as PopupBuilder
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import core.FragmentViewModel

class ConversationsFragment : BaseFragment<FragmentViewModel>(), ConversationsAdapter.ItemActionListener {

    companion object {
        fun newInstance(): ConversationsFragment {
            return ConversationsFragment()
        }
    }

    /**
     * Scoped to this fragment and built by NewInstanceFactory, so ConversationsViewModel must have
     * a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ConversationsViewModel::class.java)
    }
    /**
     * Built once, on first use, and registers this fragment as its listener so that item actions
     * reach the overrides below.
     */
    private val conversationsAdapter by lazy {
        ConversationsAdapter().apply {
            setItemActionListener(this@ConversationsFragment)
        }
    }
    /**
     * Set in createContentView, so reading it before the view is created throws.
     */
    internal lateinit var binding: FragmentConversationListBinding
    /**
     * Once true, onResume stops adding the notification tip back, and nothing here resets it for
     * this fragment instance.
     */
    private var mClickClosedNotification = false
    /**
     * Set by a "VideoCall" report event and cleared again by the next onResume.
     */
    private var mNeedResumeLoad = false

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned root is attached by the framework.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_conversation_list, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CacheHelper.cacheOnce(this)
    }

    override fun onClickNotificationTipClose() {
        mClickClosedNotification = true
        IMKit.removeConversation("notification_switcher_id")
    }

    override fun onClickNotificationTipOpen() {
        AppActionUtils.openNotificationSettings(requireContext())
    }

    /**
     * A tap does nothing until the reward ad reports ready.
     */
    override fun onClickAd() {
        if (TopOnSdk.isRewardReady()) {
            TopOnSdk.showRewardAd(requireActivity())
        }
    }

    /**
     * Passes onDone through so the caller learns when the online states have been updated, for
     * example to stop the refresh spinner.
     */
    override fun updateOnlineStatus(conversations: MutableList<ConversationModel>, onDone: () -> Unit) {
        viewModel.updateAnchorsOnlineState(conversations, onDone)
    }

    /**
     * Undoes the setup from onViewCreated: releases the reward ad and drops the bottom-bar
     * listener, so tabs tapped while no view exists do not reach this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        TopOnSdk.releaseRewardAd()
        CacheHelper.replaceInCache(this)
        (activity as? MainActivity)?.bottomBarClickListeners?.remove(bottomBarListener)
    }

    /**
     * Only the "CHAT" tab loads the reward ad. A successful load inserts the reward row with type
     * 8, and an earned reward is posted to rewardLiveData; postValue also works off the main
     * thread.
     */
    private val bottomBarListener: (String) -> Unit = { value ->
        if (value == "CHAT") {
            TopOnSdk.loadMessageListRewardAd(requireActivity(), lifecycle, onReady = { showSuccess, music ->
                if (showSuccess) {
                    lifecycleScope.launch {
                        IMKit.insertConversationItem("ad_conversation_reward_id", 8)
                    }
                }
            }, onReward = { ex ->
                viewModel.rewardLiveData.postValue(ex)
            })
        }
    }
    /**
     * Long-press popup with pin and delete actions. Pin writes the opposite of the current
     * isPinned. Delete shows progress; on success it toasts and removes the row from the adapter
     * at once, and on error it toasts the returned message or a fallback text. Both paths hide the
     * progress again. If the fragment has no context, no popup appears.
     */
    override fun onLongClickConversation(model: ConversationModel, builder: PopupBuilder) {
        context?.let {
            builder.asCustom(EditConversationPop(
                it,
                model.isPinned,
                (fun() {
                    IMKit.setConversationPinned(model.id, !model.isPinned)
                }),
                (fun() {
                    lifecycleScope.launch {
                        showProgress(true)
                        IMKit.deleteConversation2(model.id, onSuccess = (fun () {
                            ViewUtils.showFragmentToast(this@ConversationsFragment, ResourceHelper.getString(R.string.toast_delete_successful))
                            conversationsAdapter.deleteConversation(model)
                            hideProgress()
                        }), onError = (fun(code: Int, msg: String?) {
                            ViewUtils.showFragmentToast(this@ConversationsFragment, msg ?: ResourceHelper.getString(R.string.toast_delete_failed))
                            hideProgress()
                        }))
                    }
                })
            ))?.show()
        }
    }

    override fun onClickAvatar(model: ConversationModel) {
        requireContext().let {
            NavigationActivity.launch(it, 5, DetailFragment.createBundle(model.userID))
        }
    }

    override fun onClickConversation(model: ConversationModel) {
        requireContext().let {
            NavigationActivity.launch(it, 13, ChatFragment.buildArgs(model.userID, model.nickname))
        }
    }

    /**
     * Same as onClickConversation, but the chat title is the official string instead of the
     * nickname.
     */
    fun onClickOfficialConversation(model: ConversationModel) {
        requireContext().let {
            NavigationActivity.launch(it, 13, ChatFragment.buildArgs(model.userID, ResourceHelper.getString(R.string.void_official)))
        }
    }

    /**
     * primary is the reported user's ID: the "c2c_" conversation for that user is removed and the
     * user is blacklisted. A "VideoCall" source also triggers a delayed reload on the next resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedReportEvent(reportEvent: LabeledText) {
        if ("VideoCall" == reportEvent.secondary) {
            mNeedResumeLoad = true
        }
        viewModel.updateBlockUserList()
        IMKit.removeConversation("c2c_${reportEvent.primary}")
        IMKit.addToBlackList2(listOf(reportEvent.primary))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedUnlockEvent(unBlockEvent: NoopMarker) {
        viewModel.updateBlockUserList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChange(account: AccountSession) {
        // Only drops the native ad row; when the account is not ad-free, nothing changes.
        if (UserManager.isAdFree()) {
            IMKit.removeConversation("ad_conversation_native_id")
        }
    }

    override fun onResume() {
        super.onResume()
        if (mNeedResumeLoad) {
            // Reloads the list and its online states after a 500 ms delay.
            sendUiRunnable({
                conversationsAdapter.refresh()
                conversationsAdapter.refreshOnlineStatus()
            }, 500)
        }
        // Cleared on every resume, so one report event causes only one reload.
        mNeedResumeLoad = false
        // Syncs the tip with the permission on every resume: permission off inserts the tip with
        // type 9, and permission on removes it.
        lifecycleScope.launch {
            if (mClickClosedNotification) {
                return@launch
            }
            val manager = NotificationManagerCompat.from(requireContext())
            if (!manager.areNotificationsEnabled()) {
                IMKit.insertConversationItem("notification_switcher_id", 9)
            } else {
                IMKit.removeConversation("notification_switcher_id")
            }
        }
        // When a native ad is ready, its view goes to the adapter and a type 10 row is added to
        // hold it.
        TopOnSdk.showNativeMessageList(requireActivity(), lifecycle) {
            conversationsAdapter.adView = it
            lifecycleScope.launch {
                IMKit.addExpandItem("ad_conversation_native_id", 10, "ad_conversation_native_id")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.conversationRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark)
        // The spinner stops only when the online-status refresh calls back, not when refresh()
        // returns.
        binding.conversationRefreshLayout.setOnRefreshListener {
            conversationsAdapter.refresh()
            conversationsAdapter.refreshOnlineStatus {
                binding.conversationRefreshLayout.isRefreshing = false
            }
        }

        binding.rvConversations.adapter = conversationsAdapter
        // Pause image loading while the list is scrolling
        binding.rvConversations.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Only the idle state resumes the pipeline, so dragging and flinging both keep
                // loads paused.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Fresco.getImagePipeline().resume()
                } else {
                    Fresco.getImagePipeline().pause()
                }
            }
        })
        viewModel.conversations.observe(viewLifecycleOwner, FunctionObserver {
            conversationsAdapter.submitData(lifecycle, it)
        })
        viewModel.rewardLiveData.observe(viewLifecycleOwner, FunctionObserver {
            // Resetting the value to null makes the dialog one-shot: when a recreated view starts
            // observing again, the stored value is null and is skipped.
            if (it == null) return@FunctionObserver Unit
            viewModel.rewardLiveData.value = null
            RewardCoinsDialog.showForAd(requireContext(), it)
            IMKit.removeConversation("ad_conversation_reward_id")
        })
        // Removes ad rows left over from an earlier view. onResume and the bottom-bar listener add
        // them again once the ads are ready.
        lifecycleScope.launch {
            IMKit.removeConversation("ad_conversation_reward_id")
            IMKit.removeConversation("ad_conversation_native_id")
        }
        (activity as? MainActivity)?.bottomBarClickListeners?.add(bottomBarListener)
    }

}
