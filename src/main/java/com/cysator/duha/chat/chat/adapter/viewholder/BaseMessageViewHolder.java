/*
 * Lays out one chat message row: a shared base layout holds the subclass's content layout and is
 * mirrored to the end side for the user's own messages and to the start side for others.
 * createView inflates the base layout, findViews binds it and adds the subclass content inside its
 * container, and bindViewData then fills content, alignment, avatar, status and time. bindViewData
 * uses the bindings set by findViews, so findViews must run first. Avatar taps and long presses on
 * the bubble are passed to the shared ChatActionListener.
 */
package com.cysator.duha.chat.chat.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.cysator.duha.chat.model.MessageInfo;
import com.cysator.duha.databinding.ItemMessageBaseBinding;

import app.ui.TimeFormatter;
import app.common.ViewUtils;
import app.ui.ViewExtensionsKt;
import chat.ChatActionListener;
import core.ItemViewHolder;

import java.util.Date;
import java.util.List;

/**
 * Base message view holder that handles common chat UI elements and state management.
 * Provides functionality for message alignment, timestamps, avatars, and progress states.
 * 
 * @param <VDB> the type of view binding for this message type
 */
public abstract class BaseMessageViewHolder<VDB extends ViewDataBinding> implements ItemViewHolder<MessageInfo> {
    /**
     * The caller's list is kept by reference, not copied, so later changes to it are seen when
     * time gaps are computed.
     */
    private final List<MessageInfo> messages;
    private final ChatActionListener listener;
    private ItemMessageBaseBinding baseBinding;
    private VDB contentBinding;

    /**
     * Creates a new base message view holder.
     *
     * @param listData the list of messages in the chat
     * @param listener callback for message interactions
     */
    public BaseMessageViewHolder(List<? extends MessageInfo> listData, ChatActionListener listener) {
        this.messages = (List<MessageInfo>) listData;
        this.listener = listener;
    }

    /**
     * Gets the layout resource ID for the specific message type content.
     */
    public abstract int getLayoutRes();

    /**
     * Checks if the time gap between current message and the next one reaches the threshold.
     *
     * @param pos position of the current message
     * @return true if time gap reaches the threshold
     */
    private boolean isTimeGapAt(int pos) {
        // For the last item there is no next message, so the method returns false and no time
        // label is shown.
        int nextPos = pos + 1;
        if (nextPos < messages.size()) {
            MessageInfo currentItem = messages.get(pos);
            MessageInfo nextItem = messages.get(nextPos);
            // A gap is counted only when the next message's timestamp is lower; a negative gap
            // never reaches the threshold.
            long timeGap = currentItem.getTimestamp() - nextItem.getTimestamp();
            // Timestamps are multiplied by 1000 before formatting, so they are seconds and 5 * 60
            // is five minutes. Example: current 1000 and next 700 give 300, which shows the time;
            // 1000 and 701 give 299, which hides it.
            return timeGap >= 5 * 60;
        }
        return false;
    }

    /**
     * Indicates if message content should be wrapped in a bubble container.
     */
    public boolean isBubbleEnabled() {
        // Subclasses can return false to keep their content without the sent or received bubble
        // background.
        return true;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup parentView) {
        return layoutInflater.inflate(R.layout.item_message_base, parentView, false);
    }

    @Override
    public final void findViews(View rootView, int position) {
        // The root must come from the base layout inflated in createView, since
        // ItemMessageBaseBinding.bind expects that layout.
        baseBinding = ItemMessageBaseBinding.bind(rootView);
        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
        // attachToRoot is false, so the content is attached only once, by the explicit addView
        // below, while flContainer still supplies its layout params.
        contentBinding = DataBindingUtil.inflate(
            inflater,
            getLayoutRes(),
            baseBinding.flContainer,
            false
        );
        baseBinding.flContainer.addView(contentBinding != null ? contentBinding.getRoot() : null);
    }

    /**
     * Binds the message content to the view elements specific to this message type.
     *
     * @param binding the view binding for this message type
     * @param pos position in the message list
     * @param messageInfo the message data to display
     */
    public abstract void bindContent(VDB binding, int pos, MessageInfo messageInfo);

    @Override
    public final void bindViewData(int position, MessageInfo messageInfo, int type) {
        // contentBinding stays null until findViews has run; the alignment, status and time steps
        // below still run without it.
        if (contentBinding != null) {
            bindContent(contentBinding, position, messageInfo);
        }
        
        // Both branches set every constraint, margin and avatar visibility they touch, so a
        // recycled row keeps no state from the other side's layout.
        if (messageInfo.isSelf()) {
            // Update self message layout params
            ViewGroup.LayoutParams layoutParams = baseBinding.clContainer.getLayoutParams();
            ViewGroup.MarginLayoutParams request = layoutParams instanceof ConstraintLayout.LayoutParams 
                ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (request != null) {
                // Own messages get 35 dp at the start and 8 dp at the end; other messages use the
                // reverse, which leaves the wider gap on the side away from the bubble.
                request.setMarginStart(ViewUtils.dpToPx(35));
                request.setMarginEnd(ViewUtils.dpToPx(8));
            }

            ConstraintSet cs = new ConstraintSet();
            cs.clone(baseBinding.clContainer);
            // With both ends connected to the parent, the horizontal bias chooses the side: 1
            // pushes the bubble to the end and 0, in the other branch, to the start.
            cs.connect(R.id.fl_container, ConstraintSet.END, 0, ConstraintSet.END);
            cs.connect(R.id.fl_container, ConstraintSet.START, 0, ConstraintSet.START);
            cs.setHorizontalBias(R.id.fl_container, 1f);
            cs.connect(R.id.pb_progress, ConstraintSet.END, 0, ConstraintSet.END);
            // The opposite anchor is cleared so the progress bar is pinned to the end only and
            // does not stay centred from a constraint left by an earlier bind.
            cs.clear(R.id.pb_progress, ConstraintSet.START);
            // The status icon sits before the bubble here and after it in the other branch, always
            // on the side facing the row's centre.
            cs.connect(R.id.iv_status, ConstraintSet.END, R.id.fl_container, ConstraintSet.START);
            cs.connect(R.id.iv_status, ConstraintSet.START, 0, ConstraintSet.START);
            cs.setHorizontalBias(R.id.iv_status, 1f);
            cs.applyTo(baseBinding.clContainer);
            if (isBubbleEnabled()) {
                baseBinding.flContainer.setBackgroundResource(R.drawable.ic_send_msg_bg);
            }
            baseBinding.ivReceiverAvatar.setVisibility(View.INVISIBLE);
            baseBinding.ivSenderAvatar.setVisibility(View.VISIBLE);
            ViewExtensionsKt.loadImageResized(baseBinding.ivSenderAvatar, messageInfo.getFaceUrl());
            baseBinding.ivSenderAvatar.setOnClickListener(new View.OnClickListener() {
                public final void onClick(final View ivSenderAvatar) {
                    // The view is disabled for 500 ms after a tap so repeated taps in that time
                    // reach the listener only once.
                    ivSenderAvatar.setClickable(false);
                    if (getListener() != null) {
                        getListener().onMyAvatarClick();
                    }

                    ivSenderAvatar.postDelayed(new Runnable() {
                        public final void run() {
                            ivSenderAvatar.setClickable(true);
                        }
                    }, 500L);
                }
            });
        } else {
            // Update other message layout params
            ViewGroup.LayoutParams layoutParams = baseBinding.clContainer.getLayoutParams();
            ViewGroup.MarginLayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams 
                ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (params != null) {
                params.setMarginStart(ViewUtils.dpToPx(8));
                params.setMarginEnd(ViewUtils.dpToPx(35));
            }

            ConstraintSet cs = new ConstraintSet();
            cs.clone(baseBinding.clContainer);
            // Mirror of the own-message branch: bias 0 keeps the bubble, progress bar and status
            // icon at the start side.
            cs.connect(R.id.fl_container, ConstraintSet.START, 0, ConstraintSet.START);
            cs.connect(R.id.fl_container, ConstraintSet.END, 0, ConstraintSet.END);
            cs.setHorizontalBias(R.id.fl_container, 0f);
            cs.connect(R.id.pb_progress, ConstraintSet.START, 0, ConstraintSet.START);
            cs.clear(R.id.pb_progress, ConstraintSet.END);
            cs.connect(R.id.iv_status, ConstraintSet.START, R.id.fl_container, ConstraintSet.END);
            cs.connect(R.id.iv_status, ConstraintSet.END, 0, ConstraintSet.END);
            cs.setHorizontalBias(R.id.iv_status, 0f);
            cs.applyTo(baseBinding.clContainer);
            if (isBubbleEnabled()) {
                baseBinding.flContainer.setBackgroundResource(R.drawable.ic_receive_msg_bg);
            }
            baseBinding.ivSenderAvatar.setVisibility(View.INVISIBLE);
            baseBinding.ivReceiverAvatar.setVisibility(View.VISIBLE);
            ViewExtensionsKt.loadImageResized(baseBinding.ivReceiverAvatar, messageInfo.getFaceUrl());
            baseBinding.ivReceiverAvatar.setOnClickListener(new View.OnClickListener() {
                public final void onClick(final View ivReceiverAvatar) {
                    ivReceiverAvatar.setClickable(false);
                    if (getListener() != null) {
                        getListener().onUserAvatarClick();
                    }

                    ivReceiverAvatar.postDelayed(new Runnable() {
                        public final void run() {
                            ivReceiverAvatar.setClickable(true);
                        }
                    }, 500L);
                }
            });
        }

        // Status 1 shows the progress bar and status 3 shows the status icon; any other value
        // hides both.
        baseBinding.pbProgress.setVisibility(messageInfo.getStatus() == 1 ? View.VISIBLE : View.GONE);
        baseBinding.ivStatus.setVisibility(messageInfo.getStatus() == 3 ? View.VISIBLE : View.GONE);
        // The label shows the current message's time, formatted in milliseconds, only when the gap
        // to the next message reaches the threshold.
        if (isTimeGapAt(position)) {
            baseBinding.tvChatTime.setVisibility(View.VISIBLE);
            baseBinding.tvChatTime.setText(
                TimeFormatter.formatRelativeTime(
                    messageInfo.getTimestamp() * 1000, 
                    TimeFormatter.chatTimeFormatter
                )
            );
        } else {
            baseBinding.tvChatTime.setVisibility(View.GONE);
        }
        // A fresh listener is set on every bind, so the long press always reports the message now
        // bound to the row.
        baseBinding.flContainer.setOnLongClickListener((v) -> handleLongClick(BaseMessageViewHolder.this, messageInfo, v));
    }

    /**
     * Returning true consumes the long press even when no listener is set, and the listener gets
     * the bubble container rather than the view that was pressed.
     */
    private static boolean handleLongClick(BaseMessageViewHolder $this, MessageInfo messageInfo, View view) {
        ChatActionListener listener = $this.listener;
        if (listener != null) {
            FrameLayout flContainer = $this.baseBinding.flContainer;
            listener.onLongClick(flContainer, messageInfo);
        }
        return true;
    }

    protected final ChatActionListener getListener() {
        return this.listener;
    }
}
