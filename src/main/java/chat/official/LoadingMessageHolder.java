/*
 * Provides a row that only displays a loading layout. createView inflates it without attaching it.
 * findViews and bindViewData do nothing beyond null checks, so the same view stays unchanged
 * across binds and any MessageInfo works.
 */
package chat.official;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cysator.duha.R;
import com.cysator.duha.chat.model.MessageInfo;

import core.ItemViewHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used to display a 'loading' layout
 */
public final class LoadingMessageHolder implements ItemViewHolder<MessageInfo> {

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

        // attachToRoot false lets the parent's layout params apply while the list adds the view.
        View rootView = inflater.inflate(R.layout.item_message_loading, parentView, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "inflater.inflate(R.layou…ading, parentView, false)");
        return rootView;
    }
}
