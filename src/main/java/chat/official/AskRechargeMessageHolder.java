/*
 * Shows a chat row asking the reader to buy a recharge pack: price, count, and the sender's
 * nickname in a formatted prompt. Tapping the row hands the matched store item and the sender's ID
 * to the listener.
 */
package chat.official;

import android.text.TextUtils;

import com.cysator.duha.R;
import com.cysator.duha.chat.chat.adapter.viewholder.BaseMessageViewHolder;
import com.cysator.duha.chat.model.AskRechargeMsg;
import com.cysator.duha.chat.model.CustomMsgContent;
import com.cysator.duha.chat.model.MessageInfo;
import com.cysator.duha.databinding.ItemMessageAskRechargeBinding;
import com.cysator.duha.module.billing.BillingRestore;
import com.cysator.duha.module.billing.model.SkuItem;

import app.ui.ResourceHelper;
import chat.ChatActionListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AskRechargeMessageHolder extends BaseMessageViewHolder<ItemMessageAskRechargeBinding> {
    public AskRechargeMessageHolder(List<? extends MessageInfo> listData, ChatActionListener listener) {
        super(listData, listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_message_ask_recharge;
    }

    @Override
    public void bindContent(ItemMessageAskRechargeBinding binding, int position, MessageInfo model) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(model, "model");

        CustomMsgContent customMsgContent = model.getCustomMessage();
        AskRechargeMsg askRechargeMsg = customMsgContent instanceof AskRechargeMsg ? (AskRechargeMsg) customMsgContent : null;
        if (askRechargeMsg == null) return;

        // The local store item for the message's product ID. It can be null, which the next line
        // handles.
        SkuItem skuItem = BillingRestore.INSTANCE.findSkuItem(askRechargeMsg.getProductId(), false);
        CharSequence price = skuItem != null ? skuItem.price : null;
        // Prefers the locally found store price. When that is null or empty, it falls back to the
        // price text carried in the message.
        binding.tvPrice.setText(TextUtils.isEmpty(price) ? askRechargeMsg.getPrice() : price);
        binding.tvGemsCount.setText(askRechargeMsg.getCount());

        // The sender's nickname is formatted into the ask_recharge string.
        binding.tvAnchorName.setText(ResourceHelper.getString(R.string.ask_recharge, model.getNickName()));
        binding.getRoot().setOnClickListener(view -> {
            ChatActionListener listener = getListener();
            if (listener != null) {
                // skuItem is captured at bind time and may be null when the product was not found;
                // the listener receives it as is.
                listener.onClickAskRecharge(skuItem, model.getUserID());
            }
        });

        binding.tvContent.setTextColor(model.isSelf() ? MessageColors.getSelfTextColor() : MessageColors.getOtherTextColor());
    }
}
