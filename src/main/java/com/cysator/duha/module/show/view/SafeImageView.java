/*
 * Draws like its parent RoundedImageView, but any Exception thrown while drawing is caught and its
 * stack trace printed, so a failed draw leaves that frame unpainted instead of propagating to the
 * caller.
 */
package com.cysator.duha.module.show.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 安全图片
 */
public final class SafeImageView extends RoundedImageView {

    /**
     * Both shorter constructors end in the three-argument one, passing null attributes or a
     * defStyleAttr of 0.
     */
    public SafeImageView(Context context) {
        this(context, null, 0);
    }

    public SafeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SafeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(
                context,
                attrs,
                defStyleAttr
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
