/*
 * Shows a message together with its translation: the original text in tvOrigin and the translated
 * text in tvTranslate. bindContent only acts when the custom content is a TranslateTextMsg. Both
 * texts take the same color, chosen by whether the current user sent the message.
 */
package chat.official;

import com.cysator.duha.R;
import com.cysator.duha.chat.chat.adapter.viewholder.BaseMessageViewHolder;
import com.cysator.duha.chat.model.CustomMsgContent;
import com.cysator.duha.chat.model.MessageInfo;
import com.cysator.duha.chat.model.TranslateTextMsg;
import com.cysator.duha.databinding.ItemMessageTranslateTextBinding;

import chat.ChatActionListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TranslateTextMessageHolder extends BaseMessageViewHolder<ItemMessageTranslateTextBinding> {
    public TranslateTextMessageHolder(List<? extends MessageInfo> listData, ChatActionListener listener) {
        super(listData, listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_message_translate_text;
    }

    @Override
    public void bindContent(ItemMessageTranslateTextBinding binding, int position, MessageInfo model) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(model, "model");

        CustomMsgContent customMsgContent = model.getCustomMessage();
        TranslateTextMsg translateTextMsg = customMsgContent instanceof TranslateTextMsg ? (TranslateTextMsg) customMsgContent : null;
        // Any other content returns early, so both text views keep what an earlier bind put in
        // them.
        if (translateTextMsg == null) return;

        binding.tvOrigin.setText(translateTextMsg.getOriginalContent());
        // Self messages use the self color and others the other color; the translation line below
        // repeats the same choice.
        binding.tvOrigin.setTextColor(model.isSelf() ? MessageColors.getSelfTextColor() : MessageColors.getOtherTextColor());
        binding.tvTranslate.setText(translateTextMsg.getTranslateContent());
        binding.tvTranslate.setTextColor(model.isSelf() ? MessageColors.getSelfTextColor() : MessageColors.getOtherTextColor());
    }
}
