/*
 * Shows a sent-gift chat row: the gift image loaded into ivGift and a title whose color depends on
 * whether the current user sent it. No click handling is set here.
 */
package chat.official;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cysator.duha.R;
import com.cysator.duha.chat.chat.adapter.viewholder.BaseMessageViewHolder;
import com.cysator.duha.chat.model.CustomMsgContent;
import com.cysator.duha.chat.model.GiftMsg;
import com.cysator.duha.chat.model.MessageInfo;
import com.cysator.duha.databinding.ItemMessageGiftBinding;

import app.ui.ViewExtensionsKt;
import chat.ChatActionListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GiftMessageHolder extends BaseMessageViewHolder<ItemMessageGiftBinding> {
    public GiftMessageHolder(List<? extends MessageInfo> listData, ChatActionListener listener) {
        super(listData, listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_message_gift;
    }

    @Override
    public void bindContent(ItemMessageGiftBinding binding, int position, MessageInfo model) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(model, "model");

        CustomMsgContent customMsgContent = model.getCustomMessage();
        GiftMsg giftMsg = customMsgContent instanceof GiftMsg ? (GiftMsg) customMsgContent : null;
        // Other content types return early, leaving the row's previous image and color.
        if (giftMsg == null) return;

        SimpleDraweeView ivGift = binding.ivGift;
        ViewExtensionsKt.loadImageResized(ivGift, giftMsg.getImageUrl());
        // Self messages use the self color and all others the other color, both fixed in
        // MessageColors.
        binding.tvTitle.setTextColor(model.isSelf() ? MessageColors.getSelfTextColor() : MessageColors.getOtherTextColor());
    }
}
