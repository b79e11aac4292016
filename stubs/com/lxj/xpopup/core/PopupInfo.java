// Stand-in for XPopup, written for this project: the options a builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    /** The view an attached popup is shown beside. */
    public View atView;
    public boolean isDismissOnTouchOutside = true;
    /** Touches outside the content go on to the views beneath. */
    public boolean isTouchThrough;
}
