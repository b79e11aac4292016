/*
 * Shows a text message row. The text view gets either the message's text or a fixed string, in a
 * color chosen by sender side.
 */
package chat.official;

import app.ui.ResourceHelper;
import com.cysator.duha.R;
import com.cysator.duha.chat.chat.adapter.viewholder.BaseMessageViewHolder;
import com.cysator.duha.chat.model.MessageInfo;
import com.cysator.duha.databinding.ItemMessageTextBinding;

import chat.ChatActionListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TextMessageHolder extends BaseMessageViewHolder<ItemMessageTextBinding> {
    public TextMessageHolder(List<? extends MessageInfo> listData, ChatActionListener listener) {
        super(listData, listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_message_text;
    }

    @Override
    public void bindContent(ItemMessageTextBinding binding, int position, MessageInfo model) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(model, "model");

        // Non-text message types show a fixed string instead of their content
        binding.tvText.setText(model.getMsgType() == 0 ? model.getTextContent() : ResourceHelper.getString(2131952131));
        // Example: a type-0 message from the current user shows its text in the self color. A
        // message of any other type from someone else shows the fixed string in the other color.
        binding.tvText.setTextColor(model.isSelf() ? MessageColors.getSelfTextColor() : MessageColors.getOtherTextColor());
    }
}
