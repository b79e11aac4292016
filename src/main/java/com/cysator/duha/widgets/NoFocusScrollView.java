/*
 * A ScrollView whose dispatchTouchEvent returns false without calling super, so neither it nor its
 * children receive touches, and touch cannot scroll it.
 */
package com.cysator.duha.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

/**
 * 描述：不分发任何触摸事件的 [ScrollView]。
 */
public final class NoFocusScrollView extends ScrollView {
    public NoFocusScrollView(Context context) {
        super(context);
    }

    public NoFocusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoFocusScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent motionEvent) {
        // Returning false for ACTION_DOWN also tells the parent the gesture was not handled, so
        // the rest of that gesture is not sent here.
        return false;
    }
}
