/*
 * Tracks soft keyboard height by registering itself as a global layout listener on a root view
 * when constructed. On each layout pass it subtracts the bottom of the window's visible frame from
 * the view's height. A listener set later is called only when that value differs from the last one
 * seen. The owner must remove the layout listener itself when finished.
 */
package com.cysator.duha.module.live.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private KeyboardHeightListener listener;
    /**
     * Starts at 0, so layout passes before any keyboard appears never notify.
     */
    private int lastKeyboardHeight;
    @NonNull
    private final View rootView;

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(boolean isShow, int height);
    }

    public KeyboardChangeListener(@NonNull View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.rootView = rootView;
        View view = this.rootView;
        // Layout callbacks can arrive before setListener is called; the null check drops them, but
        // lastKeyboardHeight is still updated.
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @NonNull
    public final View getRootView() {
        return this.rootView;
    }

    public final void setListener(@Nullable KeyboardHeightListener keyboardHeightListener) {
        this.listener = keyboardHeightListener;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(rect);
        // The part of the root view hidden below the visible frame is taken as the keyboard height
        int keyboardHeight = this.rootView.getHeight() - rect.bottom;
        // Example: a root height of 2000 and a visible bottom of 1400 give 600, reported as shown;
        // a later pass with bottom 2000 gives 0, reported as hidden.
        if (keyboardHeight != this.lastKeyboardHeight) {
            this.lastKeyboardHeight = keyboardHeight;
            KeyboardHeightListener keyboardHeightListener = this.listener;
            if (keyboardHeightListener != null) {
                keyboardHeightListener.onKeyboardHeightChanged(keyboardHeight > 0, keyboardHeight);
            }
        }
    }
}
