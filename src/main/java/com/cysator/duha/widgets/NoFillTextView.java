/*
 * Keeps this text view out of autofill and virtual structure reporting. Its three structure
 * callbacks only log and never call super, so the ViewStructure they receive is left unfilled.
 */
package com.cysator.duha.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewStructure;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import logging.Logger;

/**
 * Compat：不向 Autofill 提供结构，相关回调只记录日志。
 */
public final class NoFillTextView extends AppCompatTextView {

    public NoFillTextView(Context context) {
        this(context, null, 0);
    }

    public NoFillTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoFillTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Skipping super here is what keeps the view's text and other data out of the structure given
     * to autofill.
     */
    @Override
    public void onProvideAutofillStructure(@Nullable ViewStructure structure, int flags) {
        Logger.log("NoSaveTextView", "onProvideAutofillStructure");
    }

    @Override
    public void onProvideAutofillVirtualStructure(@Nullable ViewStructure structure, int flags) {
        Logger.log("NoSaveTextView", "onProvideVirtualStructure");
    }

    @Override
    public void onProvideVirtualStructure(@Nullable ViewStructure structure) {
        Logger.log("NoSaveTextView", "onProvideVirtualStructure");
    }
}
