/*
 * Shows a paged list of chat conversations in a RecyclerView, with extra rows for a notification
 * tip, a native ad and a reward ad, chosen by fixed id strings on the paged items. Paging supplies
 * the items. getItemViewType maps each item's id to a row type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills conversation and native-ad rows. Clicks, long clicks
 * and online-status refreshes go to one ItemActionListener, which must be set through
 * setItemActionListener before any of them has an effect. Conversation rows also add each bound
 * non-official model to a shared list, which refreshOnlineStatus passes to the listener.
 */
package com.cysator.duha.chat.conversation.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.cysator.duha.R
import com.cysator.duha.app.sdks.TopOnSdk
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.chat.db.entity.ConversationModel
import com.cysator.duha.databinding.ItemAdForChatBinding
import com.cysator.duha.databinding.ItemConversationBinding
import com.cysator.duha.databinding.ItemNativeAdForConversationBinding
import com.cysator.duha.databinding.ItemNotificationTipBinding

import app.ui.AppActionUtils
import app.ui.RandomUtils
import app.ui.ResourceHelper
import app.ui.TimeFormatter
import app.ui.loadImageResized
import app.ui.removeFromParent

import com.lxj.xpopup.XPopup

/**
 * Rows are the same item when their ids match. Contents count as equal only when all nine compared
 * fields match, so a change to any other field does not rebind the row.
 */
class ConversationsAdapter : PagingDataAdapter<ConversationModel, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ConversationModel>() {
    override fun areItemsTheSame(oldItem: ConversationModel, newItem: ConversationModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: ConversationModel,
        newItem: ConversationModel
    ): Boolean {
        return oldItem.lastMsgContent == newItem.lastMsgContent
                && oldItem.unreadCount == newItem.unreadCount
                && oldItem.avatar == newItem.avatar
                && oldItem.userID == newItem.userID
                && oldItem.timestamp == newItem.timestamp
                && oldItem.nickname == newItem.nickname
                && oldItem.isPinned == newItem.isPinned
                && oldItem.draftText == newItem.draftText
                && oldItem.state == newItem.state
    }
}) {
    // Stays null until setItemActionListener is called. Every callback uses a safe call, so events
    // before then are dropped.
    private var listener: ItemActionListener? = null

    // Fills up as conversation rows are bound, with one entry per userID and no official entry. A
    // paging refresh does not clear it; only deleteConversation removes entries.
    val list = mutableListOf<ConversationModel>()

    // One ad view for the whole adapter. NativeADViewHolder moves it into its own container when
    // bound; while it is null, that container is hidden.
    var adView: View? = null

    // getItem can return null for a placeholder, and then the conversation row is not bound.
    // Notification and reward rows need nothing here because they set themselves up in init.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ConversationVH) {
            item?.let { holder.bindData(it) }
        } else if (holder is NativeADViewHolder) {
            holder.bindData()
        }
    }

    // Any view type not matched here, including VIEW_TYPE_CONV, inflates the conversation layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NOTIFICATION -> {
                val binding = DataBindingUtil.inflate<ItemNotificationTipBinding>(LayoutInflater.from(parent.context), R.layout.item_notification_tip, parent, false)
                NotificationViewHolder(binding)
            }
            VIEW_TYPE_NATIVE_AD -> {
                val binding = DataBindingUtil.inflate<ItemNativeAdForConversationBinding>(LayoutInflater.from(parent.context), R.layout.item_native_ad_for_conversation, parent, false)
                NativeADViewHolder(binding)
            }
            VIEW_TYPE_REWARD_AD -> {
                val binding = DataBindingUtil.inflate<ItemAdForChatBinding>(LayoutInflater.from(parent.context), R.layout.item_ad_for_chat, parent, false)
                RewardADViewHolder(binding)
            }
             else -> {
                val conversationBinding = DataBindingUtil.inflate<ItemConversationBinding>(LayoutInflater.from(parent.context), R.layout.item_conversation, parent, false)
                ConversationVH(conversationBinding)
            }
        }
    }

    // If no listener is set, nothing is called, not even complete.
    fun refreshOnlineStatus(complete: () -> Unit = {}) {
        listener?.updateOnlineStatus(list, complete)
    }

    fun deleteConversation(conversation: ConversationModel) {
        // Removes every entry that has the same userID, even if its id differs.
        list.removeAll { it.userID ==conversation.userID }
    }

    // A null (placeholder) item maps to VIEW_TYPE_CONV. For example, id "notification_switcher_id"
    // gives 0.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.id) {
            "ad_conversation_reward_id" -> VIEW_TYPE_REWARD_AD
            "notification_switcher_id" -> VIEW_TYPE_NOTIFICATION
            "ad_conversation_native_id" -> VIEW_TYPE_NATIVE_AD
            else -> VIEW_TYPE_CONV
        }
    }

    fun setItemActionListener(listener: ItemActionListener) {
        this.listener = listener
    }

    inner class ConversationVH(private val conversationBinding: ItemConversationBinding): RecyclerView.ViewHolder(conversationBinding.root) {
        fun bindData(model: ConversationModel) {
            val supportOfficialId = UserCenter.instance.getMainInfo().supportConfig?.officialUid
            val isOfficial = supportOfficialId == model.userID
            val userAvatar = model.avatar

            // Checks userID with a linear search on each bind, so rebinding a row does not add it
            // twice.
            if (isOfficial.not() && list.find { it.userID == model.userID } == null) {
                list.add(model)
            }
            if (isOfficial) {
                conversationBinding.ivAvatar.setActualImageResource(R.drawable.ic_popup_avatar)
            } else {
                conversationBinding.ivAvatar.apply {
                    this.loadImageResized(userAvatar)
                }
            }

            conversationBinding.tvName.text = if (isOfficial) ResourceHelper.getString(R.string.official_title) else model.nickname
            conversationBinding.tvMessage.text = model.lastMsgContent
            // An official row with no last message and no unread messages shows no message line at
            // all.
            if (isOfficial && model.lastMsgContent.isEmpty() && model.unreadCount <= 0) {
                conversationBinding.tvMessage.visibility = View.GONE
            } else {
                conversationBinding.tvMessage.visibility = View.VISIBLE
            }
            // For Long.MAX_VALUE the text is not set at all, so tvTime keeps whatever text it
            // already had.
            if (model.timestamp != Long.MAX_VALUE) {
                conversationBinding.tvTime.text = TimeFormatter.formatRelativeTime(model.timestamp, TimeFormatter.listTimeFormatter)
            }
            // INVISIBLE rather than GONE, so the time slot still takes up space in the row layout.
            if (isOfficial && model.lastMsgContent.isEmpty()) {
                conversationBinding.tvTime.visibility = View.INVISIBLE
            } else {
                conversationBinding.tvTime.visibility = View.VISIBLE
            }

            if (model.unreadCount > 0) {
                conversationBinding.unReadCount.text = AppActionUtils.formatCount(model.unreadCount, 2)
                conversationBinding.unReadCount.visibility = View.VISIBLE
            } else {
                conversationBinding.unReadCount.visibility = View.GONE
            }

            // Both branches set a background because holders are recycled. Without the else
            // branch, a pinned row's background would stay on a reused unpinned row.
            if (model.isPinned) {
                conversationBinding.root.setBackgroundResource(R.drawable.bg_pin)
            } else {
                val outValue = TypedValue()
                // Resolves the theme's selectableItemBackground so unpinned rows get the default
                // touch feedback.
                conversationBinding.root.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                conversationBinding.root.setBackgroundResource(outValue.resourceId)
            }

            // Listeners are set again on each bind so they use this row's current model. For the
            // official row, a click overwrites the model's nickname with the official title before
            // passing it on.
            conversationBinding.root.setOnClickListener {
                if (isOfficial) {
                    model.nickname = ResourceHelper.getString(R.string.official_title)
                }
                listener?.onClickConversation(model)
            }
            conversationBinding.ivAvatar.setOnClickListener {
               if (model.userID != UserCenter.instance.getMainInfo().supportConfig?.officialUid) {
                   listener?.onClickAvatar(model)
               }
            }
            // A new popup builder, anchored to this row, is made on every bind and handed to the
            // listener so it can show a menu at the row.
            val popup = XPopup.Builder(itemView.context).atView(conversationBinding.root)

                // Returns true even for the official row, so the long press is consumed and no
                // click follows it.
                conversationBinding.root.setOnLongClickListener {   // 长按 root
                   if (model.userID != UserCenter.instance.getMainInfo().supportConfig?.officialUid) {
                       listener?.onLongClickConversation(model, popup)
                   }
                   true
                }

        }
    }

    interface ItemActionListener {
        fun onClickConversation(model: ConversationModel)
        fun onClickAvatar(model: ConversationModel)
        fun onLongClickConversation(model: ConversationModel, popupBuilder: XPopup.Builder)
        /**
         * Receives the adapter's live list, not a copy, together with the callback passed to
         * refreshOnlineStatus.
         */
        fun updateOnlineStatus(controllers: MutableList<ConversationModel>, complete: () -> Unit)
        fun onClickNotificationTipOpen()
        fun onClickNotificationTipClose()
        fun onClickAd()
    }

    inner class NativeADViewHolder(val binding: ItemNativeAdForConversationBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindData() {
            // A View can have only one parent, so the ad is first removed from any earlier
            // container. This container is cleared before the ad is added.
            if (adView != null) {
                adView?.removeFromParent()
                binding.contentView.removeAllViews()
                binding.contentView.addView(adView!!)
                binding.contentView.visibility = View.VISIBLE
            } else {
                binding.contentView.visibility = View.GONE
            }
        }
    }

    inner class RewardADViewHolder(val binding: ItemAdForChatBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once, when the holder is created. The time is the creation time, the unread badge
         * is a random number from RandomUtils.nextIntInRange(1, 5), and the reward amount falls
         * back to 1 when adConfig or rewardPerAd is null.
         */
        init {
            binding.root.setOnClickListener {
                listener?.onClickAd()
            }
            binding.tvTime.text = TimeFormatter.formatRelativeTime(System.currentTimeMillis(), TimeFormatter.listTimeFormatter)
            binding.unReadCount.text = RandomUtils.nextIntInRange(1, 5).toString()
            binding.tvMessage.text = ResourceHelper.getString(R.string.ad_free_reward_coins_by_watching, TopOnSdk.adConfig?.rewardPerAd ?: 1)
        }
    }


    inner class NotificationViewHolder(val binding: ItemNotificationTipBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The tip has no per-item data, so its click handlers are set only once, at creation.
         */
        init {
            binding.tvOpen.setOnClickListener {
                listener?.onClickNotificationTipOpen()
            }
            binding.ivClose.setOnClickListener {
                listener?.onClickNotificationTipClose()
            }
        }
    }


    // These values link getItemViewType to onCreateViewHolder. A new row type has to be added in
    // both places.
    companion object {
        private const val VIEW_TYPE_NOTIFICATION = 0
        private const val VIEW_TYPE_CONV = 1
        private const val VIEW_TYPE_NATIVE_AD = 2
        private const val VIEW_TYPE_REWARD_AD = 3
    }
}
