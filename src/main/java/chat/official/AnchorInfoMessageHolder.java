/*
 * Renders a chat row showing a user profile card carried inside a custom message: avatar, name,
 * about text and age. The list calls createView to inflate the row, findViews to keep its binding,
 * then bindViewData for each item. bindViewData reads the binding that findViews stored, so
 * findViews must run first. Taps on the avatar go to the shared ChatActionListener.
 */
package chat.official;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cysator.duha.R;
import com.cysator.duha.chat.model.CustomMessageInfo;
import com.cysator.duha.chat.model.MessageInfo;
import com.cysator.duha.data.model.anchor.AnchorInfo;
import com.cysator.duha.data.model.user.User;
import com.cysator.duha.databinding.ItemMessageAnchorInfoBinding;

import core.ItemViewHolder;
import app.ui.AgeCalculator;
import app.ui.ViewExtensionsKt;
import chat.ChatActionListener;
import kotlin.jvm.internal.Intrinsics;

public final class AnchorInfoMessageHolder implements ItemViewHolder<MessageInfo> {
    /**
     * May be null; the click handler checks it before calling.
     */
    private final ChatActionListener listener;
    /**
     * Set in findViews and reused for every later bind of this row.
     */
    private ItemMessageAnchorInfoBinding binding;

    public AnchorInfoMessageHolder(ChatActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewData(int position, MessageInfo model, int viewType) {
        Intrinsics.checkNotNullParameter(model, "model");
        // If the model is not a CustomMessageInfo, or its custom object is not an AnchorInfo, the
        // row is left untouched and keeps whatever an earlier bind showed.
        CustomMessageInfo customMessageInfo = model instanceof CustomMessageInfo ? (CustomMessageInfo) model : null;
        if (customMessageInfo == null) {
            return;
        }

        Object customObject = customMessageInfo.getCustomObject();
        User user = customObject instanceof AnchorInfo ? (AnchorInfo) customObject : null;
        if (user == null) {
            return;
        }

        SimpleDraweeView ivAvatar = binding.ivAvatar;
        ViewExtensionsKt.loadImageResized(ivAvatar, user.getAvatar());
        binding.tvName.setText(user.getUserName());
        binding.tvDesc.setText(user.getAbout());

        // An age of zero or below shows an empty label, so a result of 0 leaves tvAge blank while
        // 27 shows "27".
        int age = AgeCalculator.getAge(user.getBirthday());
        binding.tvAge.setText(age > 0 ? String.valueOf(age) : "");

        // Clicks are disabled for 500 ms after each click
        ivAvatar.setOnClickListener(v -> {
            // Turning clickable off first drops repeated taps until the delayed post turns it back
            // on. The listener call sits between the two, so it runs once per accepted tap.
            v.setClickable(false);
            ChatActionListener listener = this.listener;
            if (listener != null) {
                listener.onUserAvatarClick();
            }
            v.postDelayed(() -> v.setClickable(true), 500);
        });
    }

    @Override
    public void findViews(View viewContainer, int viewType) {
        Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
        binding = ItemMessageAnchorInfoBinding.bind(viewContainer);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parentView) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parentView, "parentView");

        // attachToRoot is false, so the parent's layout params apply but the caller decides when
        // to add the view.
        View rootView = inflater.inflate(R.layout.item_message_anchor_info, parentView, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "inflater.inflate(R.layou…_info, parentView, false)");
        return rootView;
    }
}
