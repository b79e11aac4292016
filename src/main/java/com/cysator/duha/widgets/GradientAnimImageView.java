/*
 * Shows a rounded gradient drawable as its image and can animate the drawable's two colors in an
 * endless 0 → 1 → 0 cycle. Each animator update interpolates the top and bottom colors into the
 * shared preColor array and pushes that array back into the drawable. stopAnim cancels the
 * animation and restores the starting colors, and detaching from the window also cancels it.
 */
package com.cysator.duha.widgets;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.ResourceHelper;

public final class GradientAnimImageView extends AppCompatImageView {

    /**
     * Goes up and back down within each 2000 ms cycle, so the colors return to their start before
     * every repeat.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f, 0.0f).setDuration(2000);

    private final int[] topColor = {Color.parseColor("#DD710E"), Color.parseColor("#DD710E")};
    private final int[] bottomColor = {Color.parseColor("#E42D22"), Color.parseColor("#E42D22")};
    /**
     * Reused for every update instead of allocating a new array; it starts with the first entry of
     * each color pair.
     */
    private final int[] preColor = {topColor[0], bottomColor[0]};

    private final GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, preColor);

    {
        // Replaces the TOP_BOTTOM orientation given to the constructor; instance initializers run
        // after super() and before the constructor body.
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        gradientDrawable.setCornerRadius(ResourceHelper.dpToPx(10));
    }

    public GradientAnimImageView(Context context) {
        this(context, null, 0);
    }

    public GradientAnimImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientAnimImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        animator.addUpdateListener(valueAnimator -> {
            Object animatedValue = valueAnimator.getAnimatedValue();
            // Values from ofFloat arrive as Float; a frame with any other value is skipped.
            Float fraction = animatedValue instanceof Float ? (Float) animatedValue : null;
            if (fraction != null) {
                // Blends from each pair's first color toward its second by the current fraction.
                Object topValue = argbEvaluator.evaluate(fraction, topColor[0], topColor[1]);
                Object bottomValue = argbEvaluator.evaluate(fraction, bottomColor[0], bottomColor[1]);
                if (topValue != null && bottomValue != null) {
                    preColor[0] = (Integer) topValue;
                    preColor[1] = (Integer) bottomValue;
                    gradientDrawable.setColors(preColor);
                }
            }
        });
        // -1 is ValueAnimator.INFINITE, so the animator runs until it is cancelled.
        animator.setRepeatCount(-1);
        setImageDrawable(gradientDrawable);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling here stops the infinite animator from updating the drawable of a view that
        // has been detached.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    public final void startAnim() {
        // Prevents a second call from restarting an animation that is already in progress, which
        // would jump it back to the start.
        if (!animator.isStarted() && !animator.isRunning()) {
            animator.start();
        }
    }

    public final void stopAnim() {
        animator.cancel();
        preColor[0] = topColor[0];
        preColor[1] = bottomColor[0];
        gradientDrawable.setColors(preColor);
    }

    public final ValueAnimator getAnimator() {
        return animator;
    }

}
