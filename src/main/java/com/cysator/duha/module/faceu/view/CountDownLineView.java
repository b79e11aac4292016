/*
 * Draws a bar that shrinks from full width to nothing over ten seconds. setOnFinished first
 * cancels any running countdown, then animates a fraction from 1 to 0 at a constant rate. Each
 * frame redraws the bar at width times fraction, and the callback runs at the end. reset stops the
 * animation without running the callback and refills the bar.
 */
package com.cysator.duha.module.faceu.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

// Countdown bar of an on-cam card (item_face): setOnFinished starts it, and the listener runs when the bar has run out.
public class CountDownLineView extends View {
    private static final long DURATION_MS = 10_000L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction = 1f;

    public CountDownLineView(Context context) {
        this(context, null);
    }

    public CountDownLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setOnFinished(final Runnable onFinished) {
        reset();
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onFinished != null) {
                    onFinished.run();
                }
            }
        });
        animator.start();
    }

    public void reset() {
        if (animator != null) {
            // Listeners are removed before cancel because ValueAnimator.cancel also fires
            // onAnimationEnd, which would otherwise run the old callback.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        // A reset bar is drawn full until the next countdown starts.
        fraction = 1f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, with a width of 300 and a fraction of 0.25, the bar covers 0 to 75 pixels
        // from the left edge.
        canvas.drawRect(0f, 0f, getWidth() * fraction, getHeight(), paint);
    }
}
