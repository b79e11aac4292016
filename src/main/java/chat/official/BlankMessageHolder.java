/*
 * Row holder for messages that take up a row but show nothing: it inflates a fixed layout and
 * binds no data. findViews and bindViewData only check their arguments for null, so any
 * MessageInfo passes through unchanged.
 */
package chat.official;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cysator.duha.chat.model.MessageInfo;

import core.ItemViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class BlankMessageHolder implements ItemViewHolder<MessageInfo> {
    @Override
    public void findViews(View viewContainer, int viewType) {
        Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
    }

    @Override
    public void bindViewData(int position, MessageInfo model, int viewType) {
        Intrinsics.checkNotNullParameter(model, "model");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parentView) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parentView, "parentView");

        // attachToRoot is false, so the list adds the returned view itself.
        View rootView = inflater.inflate(2131558666, parentView, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "inflater.inflate(R.layou…ntent, parentView, false)");
        return rootView;
    }
}
