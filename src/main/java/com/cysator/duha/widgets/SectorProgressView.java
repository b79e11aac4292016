/*
 * Draws a pie-slice progress indicator in half-transparent white, inside the padding. The slice
 * starts at the top and sweeps clockwise by percent/100 of a full turn.
 */
package com.cysator.duha.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

// Pie-shaped progress of remain_time_layout: a sector of percent/100 of a full turn, from the top.
public class SectorProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Starts at 100, so the view shows a full disc until setPercent is called.
     */
    private float percent = 100f;

    public SectorProgressView(Context context) {
        this(context, null);
    }

    public SectorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x80FFFFFF);
    }

    public void setPercent(float percent) {
        // Values outside 0–100 are clamped: 150 draws a full disc and -5 draws nothing.
        this.percent = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        oval.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // useCenter set to true joins the arc to the centre, which makes it a pie slice. For
        // example, 25 draws a 90° slice from twelve to three o'clock.
        canvas.drawArc(oval, -90f, 360f * percent / 100f, true, paint);
    }
}
