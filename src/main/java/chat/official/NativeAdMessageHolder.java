/*
 * Places a ready-made ad view, carried as the custom object of a message, into a row's container.
 * findViews stores the binding that bindViewData later fills, so it must run first. A given ad
 * view can move from one row to another as rows are rebound.
 */
package chat.official;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cysator.duha.R;
import com.cysator.duha.chat.model.CustomMessageInfo;
import com.cysator.duha.chat.model.MessageInfo;
import com.cysator.duha.databinding.ItemMessageNativeAdBinding;

import core.ItemViewHolder;
import app.ui.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdMessageHolder implements ItemViewHolder<MessageInfo> {
    private ItemMessageNativeAdBinding binding;

    @Override
    public void bindViewData(int position, MessageInfo model, int viewType) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Returns early unless the model is a CustomMessageInfo holding a View, leaving the
        // container as it was.
        CustomMessageInfo customMessageInfo = model instanceof CustomMessageInfo ? (CustomMessageInfo) model : null;
        if (customMessageInfo == null) {
            return;
        }

        Object customObject = customMessageInfo.getCustomObject();
        View adView = customObject instanceof View ? (View) customObject : null;
        if (adView == null) {
            return;
        }

        // Clearing the container first drops the ad from a previous bind, so only one ad shows.
        binding.frContainer.removeAllViews();
        FrameLayout frContainer = binding.frContainer;
        // An Android view can have only one parent. Detaching it from whichever row held it before
        // keeps addView from throwing.
        ViewExtensionsKt.removeFromParent(adView);
        frContainer.addView(adView);
    }

    @Override
    public void findViews(View viewContainer, int viewType) {
        Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
        binding = ItemMessageNativeAdBinding.bind(viewContainer);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parentView) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parentView, "parentView");

        View rootView = inflater.inflate(R.layout.item_message_native_ad, parentView, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "inflater.inflate(R.layou…ve_ad, parentView, false)");
        return rootView;
    }
}
