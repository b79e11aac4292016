/*
 * A popup attached to a conversation item offers two actions, pin or unpin and delete. Each action
 * runs its callback and then dismisses the popup. The callbacks are read from the fields when a
 * tap happens, so the setters change the behaviour of a popup that is already built. isTop is
 * fixed at construction and only picks the first action's label.
 */
package com.cysator.duha.chat.conversation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.cysator.duha.R;

import app.ui.ResourceHelper;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EditConversationPop extends AttachPopupView {
    private final boolean isTop;
    private Context mContext;
    private Function0<Unit> clickTop;
    private Function0<Unit> clickDelete;

    public EditConversationPop(Context mContext, boolean isTop, Function0<Unit> clickTop, Function0<Unit> clickDelete) {
        super(mContext);
        this.mContext = mContext;
        this.isTop = isTop;
        this.clickTop = clickTop;
        this.clickDelete = clickDelete;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_edit_conversation;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView conversationTopText = (TextView) findViewById(R.id.conversation_popup_top);
        // An item that is already on top gets the cancel-stick label, otherwise the set-to-top
        // label; the same click callback runs in both cases.
        conversationTopText.setText(ResourceHelper.getString(isTop ? R.string.chat_cancel_stick: R.string.chat_set_to_top));
        conversationTopText.setOnClickListener(view -> {
            // The callback runs before dismiss, so it still runs while the popup is showing.
            clickTop.invoke();
            dismiss();
        });
        ((TextView) findViewById(R.id.conversation_popup_delete)).setOnClickListener(view -> {
            clickDelete.invoke();
            dismiss();
        });
    }

    public final Function0<Unit> getClickDelete() {
        return clickDelete;
    }

    public final Function0<Unit> getClickTop() {
        return clickTop;
    }

    public final Context getMContext() {
        return mContext;
    }

    public final boolean isTop() {
        return isTop;
    }

    public final void setClickDelete(Function0<Unit> function0) {
        clickDelete = function0;
    }

    public final void setClickTop(Function0<Unit> function0) {
        clickTop = function0;
    }

    public final void setMContext(Context context) {
        mContext = context;
    }
}
