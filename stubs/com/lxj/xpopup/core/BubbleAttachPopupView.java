// Stand-in for XPopup, written for this project: an attached popup whose bubble frame is left to the content's own background.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class BubbleAttachPopupView extends AttachPopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
    }
}
