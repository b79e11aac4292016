/*
 * Shows a chat row asking the reader to send a gift: the requested gift's icon, with text colored
 * by sender side. getLayoutRes names the row layout and bindContent fills it. On each tap, the
 * stored click handler looks up the matching prop by name in the downloaded gift list and passes
 * it to the listener.
 */
package chat.official;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cysator.duha.R;
import com.cysator.duha.chat.chat.adapter.viewholder.BaseMessageViewHolder;
import com.cysator.duha.chat.model.AskGiftMsg;
import com.cysator.duha.chat.model.CustomMsgContent;
import com.cysator.duha.chat.model.MessageInfo;
import com.cysator.duha.data.model.chat.VPBProp;
import com.cysator.duha.databinding.ItemMessageAskGiftBinding;
import com.cysator.duha.helper.gift.GiftDownloadHelper;

import app.ui.ViewExtensionsKt;
import chat.ChatActionListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AskGiftMessageHolder extends BaseMessageViewHolder<ItemMessageAskGiftBinding> {
    public AskGiftMessageHolder(List<? extends MessageInfo> listData, ChatActionListener listener) {
        super(listData, listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_message_ask_gift;
    }

    @Override
    public void bindContent(ItemMessageAskGiftBinding binding, int position, MessageInfo model) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(model, "model");

        CustomMsgContent customMsgContent = model.getCustomMessage();
        // Content that is not an AskGiftMsg returns early, so the icon, click handler and text
        // color keep their previous values.
        AskGiftMsg askGiftMsg = customMsgContent instanceof AskGiftMsg ? (AskGiftMsg) customMsgContent : null;
        if (askGiftMsg == null) return;

        SimpleDraweeView ivGift = binding.ivGift;
        ViewExtensionsKt.loadImageResized(ivGift, askGiftMsg.getIconUrl());
        // The handler captures this bind's message, and a later bind replaces it, so a tap always
        // acts on the row's current message.
        binding.getRoot().setOnClickListener(view -> handleGiftClick(askGiftMsg, this, view));
        binding.tvDesc.setTextColor(model.isSelf() ? MessageColors.getSelfTextColor() : MessageColors.getOtherTextColor());
    }

    /**
     * Runs on each tap rather than at bind time, so the prop list is read as it stands when the
     * user taps.
     */
    private static void handleGiftClick(AskGiftMsg askGiftMsg, AskGiftMessageHolder holder, View view) {
        Intrinsics.checkNotNullParameter(askGiftMsg, "$askGiftMsg");
        Intrinsics.checkNotNullParameter(holder, "this$0");

        // The first prop whose title equals the requested gift name wins, and areEqual treats two
        // nulls as equal. If no title matches, the tap does nothing.
        VPBProp askGivingProp = CollectionsKt.firstOrNull(GiftDownloadHelper.INSTANCE.getProps(), new Function1<VPBProp, Boolean>() {
            @Override
            public Boolean invoke(VPBProp vpbProp) {
                return Intrinsics.areEqual(askGiftMsg.getGiftName(), vpbProp.title);
            }
        });

        if (askGivingProp == null) return;
        // The listener can be null, in which case the tap is ignored.
        ChatActionListener listener = holder.getListener();
        if (listener != null) {
            listener.onClickSendGift(askGivingProp);
        }
    }
}
