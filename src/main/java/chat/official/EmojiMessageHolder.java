/*
 * Shows an animated sticker message without the chat bubble. bindContent loads an animation by the
 * message's file name from the sticker folder and starts it. Long presses on the row go to the
 * listener together with the model.
 */
package chat.official;

import android.view.View;

import com.cysator.duha.R;
import com.cysator.duha.chat.chat.adapter.viewholder.BaseMessageViewHolder;
import com.cysator.duha.chat.model.CustomMsgContent;
import com.cysator.duha.chat.model.DynamicEmojiMsg;
import com.cysator.duha.chat.model.MessageInfo;
import com.cysator.duha.databinding.ItemMessageEmojiBinding;

import chat.ChatActionListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EmojiMessageHolder extends BaseMessageViewHolder<ItemMessageEmojiBinding> {
    public EmojiMessageHolder(List<? extends MessageInfo> listData, ChatActionListener listener) {
        super(listData, listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_message_emoji;
    }

    @Override
    public boolean isBubbleEnabled() {
        return false;
    }

    @Override
    public void bindContent(ItemMessageEmojiBinding binding, int position, MessageInfo model) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(model, "model");

        CustomMsgContent customMsgContent = model.getCustomMessage();
        DynamicEmojiMsg emojiMsg = customMsgContent instanceof DynamicEmojiMsg ? (DynamicEmojiMsg) customMsgContent : null;
        if (emojiMsg == null) return;

        // The path is built as sticker/ plus the file name, so a file name of "wave.json" loads
        // sticker/wave.json.
        binding.lottieEmoji.setAnimation("sticker/" + emojiMsg.getFileName());
        binding.lottieEmoji.playAnimation();
        // Always returns true, consuming the long press even when no listener is set.
        binding.getRoot().setOnLongClickListener(view -> {
            ChatActionListener listener = getListener();
            if (listener != null) {
                View root = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                listener.onLongClick(root, model);
            }

            return true;
        });
    }
}
