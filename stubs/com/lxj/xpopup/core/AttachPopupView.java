// Stand-in for XPopup, written for this project: a popup shown below its popupInfo.atView, or above it when there is no room below.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void doLayout() {
        View anchor = popupInfo != null ? popupInfo.atView : null;
        if (anchor == null || popupImplView == null) return;
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationOnScreen(self);
        anchor.getLocationOnScreen(at);
        int x = at[0] - self[0];
        int top = at[1] - self[1];
        int w = popupImplView.getWidth();
        int h = popupImplView.getHeight();
        x = Math.max(0, Math.min(x, getWidth() - w));
        int y = top + anchor.getHeight();
        if (y + h > getHeight() && top - h >= 0) y = top - h;
        popupImplView.setTranslationX(x - popupImplView.getLeft());
        popupImplView.setTranslationY(y - popupImplView.getTop());
    }
}
