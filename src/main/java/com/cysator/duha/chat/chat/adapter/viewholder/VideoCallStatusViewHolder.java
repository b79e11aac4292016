/*
 * Renders a call-status chat message as one line of text with a tinted icon, and turns a tap on
 * the row into a video-call request. bindContent takes the VideoCallStatusMsg out of the
 * MessageInfo and matches its numeric status against the MessageStatus codes to pick the text. Any
 * code that matches none of them is shown as a finished call with its duration. Text and icon
 * share one color, chosen by whether the message is the user's own. The icon sits on the right for
 * own messages and on the left for the other side's.
 */
package com.cysator.duha.chat.chat.adapter.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.cysator.duha.R;
import com.cysator.duha.chat.model.CustomMsgContent;
import com.cysator.duha.chat.model.MessageInfo;
import com.cysator.duha.chat.model.VideoCallStatusMsg;
import com.cysator.duha.databinding.ItemMessageVideoCallStatusBinding;

import java.util.List;

import chat.ChatActionListener;
import app.ui.ResourceHelper;
import chat.official.MessageColors;

/**
 * Inflates item_message_video_call_status; the list and listener go to BaseMessageViewHolder, and
 * the listener is read back through getListener.
 */
public final class VideoCallStatusViewHolder extends BaseMessageViewHolder<ItemMessageVideoCallStatusBinding> {
    public VideoCallStatusViewHolder(List<? extends MessageInfo> listData, ChatActionListener listener) {
        super(listData, listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_message_video_call_status;
    }

    @Override
    public void bindContent(ItemMessageVideoCallStatusBinding binding, int position, final MessageInfo model) {
        int color;
        CustomMsgContent customMessage = model.getCustomMessage();
        // A payload that is not a VideoCallStatusMsg, including null (instanceof is false for
        // null), gives null here, and the method returns before touching the views or the click
        // listener.
        VideoCallStatusMsg statusMsg = customMessage instanceof VideoCallStatusMsg ? (VideoCallStatusMsg) customMessage : null;
        if (statusMsg == null) {
            return;
        }
        // The same color is used to tint the icon below, so text and icon always match.
        if (model.isSelf()) {
            color = MessageColors.getSelfTextColor();
        } else {
            color = MessageColors.getOtherTextColor();
        }
        // Codes 1 to 6 are tested in turn; for example, status 4 on the other side's message shows
        // CallWithOffline's other id, while status 4 on an own message shows its mine id.
        if (statusMsg.getCallStatus() == MessageStatus.CallWithCancel.getStatus()) {
            binding.tvCallStatus.setText(ResourceHelper.getString(model.isSelf() ? MessageStatus.CallWithCancel.getMineMsgId() : MessageStatus.CallWithCancel.getOtherMsgId()));
            binding.tvCallStatus.setTextColor(color);
            Drawable drawable = ContextCompat.getDrawable(binding.getRoot().getContext(), 2131231823);
            if (drawable != null) {
                DrawableCompat.setTint(drawable, color);
                if (model.isSelf()) {
                    // The arguments are left, top, right and bottom, so own messages put the icon
                    // after the text and others put it before.
                    binding.tvCallStatus.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
                } else {
                    binding.tvCallStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
                }
            }
        } else if (statusMsg.getCallStatus() == MessageStatus.CallWithError.getStatus()) {
            binding.tvCallStatus.setText(ResourceHelper.getString(model.isSelf() ? MessageStatus.CallWithError.getMineMsgId() : MessageStatus.CallWithError.getOtherMsgId()));
            binding.tvCallStatus.setTextColor(color);
            Drawable drawable2 = ContextCompat.getDrawable(binding.getRoot().getContext(), 2131231823);
            if (drawable2 != null) {
                DrawableCompat.setTint(drawable2, color);
                if (model.isSelf()) {
                    binding.tvCallStatus.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable2, (Drawable) null);
                } else {
                    binding.tvCallStatus.setCompoundDrawablesWithIntrinsicBounds(drawable2, (Drawable) null, (Drawable) null, (Drawable) null);
                }
            }
        } else if (statusMsg.getCallStatus() == MessageStatus.CallWithNoAnswer.getStatus()) {
            binding.tvCallStatus.setText(ResourceHelper.getString(model.isSelf() ? MessageStatus.CallWithNoAnswer.getMineMsgId() : MessageStatus.CallWithNoAnswer.getOtherMsgId()));
            binding.tvCallStatus.setTextColor(color);
            Drawable drawable3 = ContextCompat.getDrawable(binding.getRoot().getContext(), 2131231823);
            if (drawable3 != null) {
                DrawableCompat.setTint(drawable3, color);
                if (model.isSelf()) {
                    binding.tvCallStatus.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable3, (Drawable) null);
                } else {
                    binding.tvCallStatus.setCompoundDrawablesWithIntrinsicBounds(drawable3, (Drawable) null, (Drawable) null, (Drawable) null);
                }
            }
        } else if (statusMsg.getCallStatus() == MessageStatus.CallWithOffline.getStatus()) {
            binding.tvCallStatus.setText(ResourceHelper.getString(model.isSelf() ? MessageStatus.CallWithOffline.getMineMsgId() : MessageStatus.CallWithOffline.getOtherMsgId()));
            binding.tvCallStatus.setTextColor(color);
            Drawable drawable4 = ContextCompat.getDrawable(binding.getRoot().getContext(), 2131231823);
            if (drawable4 != null) {
                DrawableCompat.setTint(drawable4, color);
                if (model.isSelf()) {
                    binding.tvCallStatus.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable4, (Drawable) null);
                } else {
                    binding.tvCallStatus.setCompoundDrawablesWithIntrinsicBounds(drawable4, (Drawable) null, (Drawable) null, (Drawable) null);
                }
            }
        } else if (statusMsg.getCallStatus() == MessageStatus.CallWithBusy.getStatus()) {
            binding.tvCallStatus.setText(ResourceHelper.getString(model.isSelf() ? MessageStatus.CallWithBusy.getMineMsgId() : MessageStatus.CallWithBusy.getOtherMsgId()));
            binding.tvCallStatus.setTextColor(color);
            Drawable drawable5 = ContextCompat.getDrawable(binding.getRoot().getContext(), 2131231823);
            if (drawable5 != null) {
                DrawableCompat.setTint(drawable5, color);
                if (model.isSelf()) {
                    binding.tvCallStatus.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable5, (Drawable) null);
                } else {
                    binding.tvCallStatus.setCompoundDrawablesWithIntrinsicBounds(drawable5, (Drawable) null, (Drawable) null, (Drawable) null);
                }
            }
        } else if (statusMsg.getCallStatus() == MessageStatus.CallWithRejected.getStatus()) {
            binding.tvCallStatus.setText(ResourceHelper.getString(model.isSelf() ? MessageStatus.CallWithRejected.getMineMsgId() : MessageStatus.CallWithRejected.getOtherMsgId()));
            binding.tvCallStatus.setTextColor(color);
            Drawable drawable6 = ContextCompat.getDrawable(binding.getRoot().getContext(), 2131231823);
            if (drawable6 != null) {
                DrawableCompat.setTint(drawable6, color);
                if (model.isSelf()) {
                    binding.tvCallStatus.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable6, (Drawable) null);
                } else {
                    binding.tvCallStatus.setCompoundDrawablesWithIntrinsicBounds(drawable6, (Drawable) null, (Drawable) null, (Drawable) null);
                }
            }
        } else {
            // Any other status is a completed call: show its duration
            binding.tvCallStatus.setText(ResourceHelper.getFormattedString(2131951784, statusMsg.getDuration()));
            binding.tvCallStatus.setTextColor(color);
            // This branch loads a different icon id from the six status branches. Its text uses
            // the same string id as CallWithOtherAccept, so code 7 and any unlisted code, such as
            // 0 or 99, both end up here.
            Drawable drawable7 = ContextCompat.getDrawable(binding.getRoot().getContext(), 2131231824);
            if (drawable7 != null) {
                DrawableCompat.setTint(drawable7, color);
                if (model.isSelf()) {
                    binding.tvCallStatus.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable7, (Drawable) null);
                } else {
                    binding.tvCallStatus.setCompoundDrawablesWithIntrinsicBounds(drawable7, (Drawable) null, (Drawable) null, (Drawable) null);
                }
            }
        }
        // Held in a final local so the listener and the delayed Runnable reach the same view.
        final View root = binding.getRoot();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The root becomes unclickable before the listener runs and is restored 500 ms
                // later by the posted Runnable, so a second tap inside that window sends no second
                // request.
                root.setClickable(false);
                ChatActionListener listener = VideoCallStatusViewHolder.this.getListener();
                // With no listener set, a tap only starts the 500 ms lockout.
                if (listener != null) {
                    // Hands over the message's user id; what follows is up to the listener.
                    listener.onVideoCallClick(model.getUserID());
                }
                root.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        root.setClickable(true);
                    }
                }, 500);
            }
        });
    }
}
