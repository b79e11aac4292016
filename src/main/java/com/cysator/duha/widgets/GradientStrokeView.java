/*
 * Draws only an outline: a rounded rectangle stroked with a left-to-right, three-color linear
 * gradient that spans the view's width. The shader is cached in gradient and dropped whenever the
 * size or the color triple changes, so onDraw rebuilds it on the next frame. Stroke width and
 * corner radius come from setStyle.
 */
package com.cysator.duha.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.ResourceHelper;

import kotlin.Triple;

/**
 * 可复用的渐变色描边的View。
 */
public final class GradientStrokeView extends View {

    private Paint strokePaint = new Paint();

    private RectF strokeRect = new RectF();

    private int strokeWidth = ResourceHelper.dpToPx(1f);

    private float strokeRadius;

    private LinearGradient gradient;

    @NonNull
    private Triple<Integer, Integer, Integer> colors = new Triple<>(-148478, -5427275, -16597507);

    public GradientStrokeView(@NonNull Context context) {
        this(context, null, 0);
    }

    public GradientStrokeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientStrokeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradient = null;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        int width = this.getWidth();
        int height = this.getHeight();
        // The shader is built on draw, spanning the current width, and rebuilt after a color or size change.
        if (gradient == null) {
            // With null positions, the three colors are spaced evenly at 0, width / 2 and width.
            gradient = new LinearGradient(0f, 0f, width, 0f, new int[]{colors.getFirst(), colors.getSecond(), colors.getThird()}, null, Shader.TileMode.REPEAT);
            strokePaint.setShader(gradient);
        }

        // Insets the rect by half the stroke so the outline stays inside the bounds; the division
        // is on ints, so a 3 px stroke insets by 1.
        int temp = strokeWidth / 2;
        strokeRect.set(temp + 0, temp + 0, width - temp, height - temp);
        float radius = strokeRadius;
        // A radius of 0, the default, means half the height, which gives fully round ends.
        if (radius == 0f) {
            radius = height / 2f;
        }

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        canvas.drawRoundRect(strokeRect, radius, radius, strokePaint);
    }

    public final void setColors(@NonNull Triple<Integer, Integer, Integer> colors) {
        this.colors = colors;
        this.gradient = null;
        this.invalidate();
    }

    /**
     * Both values are stored as given, with no dp conversion in this class, and are drawn as
     * pixels on the next onDraw.
     */
    public final void setStyle(int width, int radius) {
        strokeWidth = width;
        strokeRadius = (float) radius;
        invalidate();
    }
}
