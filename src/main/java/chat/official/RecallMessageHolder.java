/*
 * Shows the notice left when a message is recalled. It uses one text for the current user's own
 * messages and another for other senders.
 */
package chat.official;

import app.ui.ResourceHelper;
import com.cysator.duha.R;
import com.cysator.duha.chat.chat.adapter.viewholder.BaseMessageViewHolder;
import com.cysator.duha.chat.model.MessageInfo;
import com.cysator.duha.databinding.ItemMessageRecallBinding;

import chat.ChatActionListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Message recall tips
 */
public final class RecallMessageHolder extends BaseMessageViewHolder<ItemMessageRecallBinding> {
    public RecallMessageHolder(List<? extends MessageInfo> listData, ChatActionListener listener) {
        super(listData, listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_message_recall;
    }

    @Override
    public void bindContent(ItemMessageRecallBinding binding, int position, MessageInfo model) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(model, "model");

        // isSelf picks between the two string resources; no other message field is read.
        if (model.isSelf()) {
            binding.tvText.setText(ResourceHelper.getString(2131952553));
        } else {
            binding.tvText.setText(ResourceHelper.getString(2131952510));
        }
    }
}
