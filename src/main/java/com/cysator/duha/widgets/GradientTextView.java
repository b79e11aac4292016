/*
 * Fills the text with a two-color linear gradient read from styled attributes, running top to
 * bottom when direction is 0 and left to right otherwise. The shader is rebuilt in onSizeChanged
 * so that it spans exactly the new height or width.
 */
package com.cysator.duha.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cysator.duha.R;

import app.ui.ResourceHelper;

public final class GradientTextView extends AppCompatTextView {

    private final int startColor;
    private final int endColor;
    private final int direction;

    public GradientTextView(Context context) {
        this(context, null, 0);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        // Attributes are read by index, and a missing color falls back to an app color resource
        // fetched through ResourceHelper.
        startColor = ta.getColor(2, ResourceHelper.getColor(2131099762));
        endColor = ta.getColor(1, ResourceHelper.getColor(2131099760));
        direction = ta.getColor(0, 0);
        ta.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Shader shader = (direction == 0) ?
                new LinearGradient(0, 0, 0, h,
                        startColor, endColor, Shader.TileMode.REPEAT) :
                new LinearGradient(0, 0, w, 0,
                        startColor, endColor, Shader.TileMode.REPEAT);
        // With a shader on the text paint, each glyph is colored by its position in the gradient
        // rather than by the text color.
        getPaint().setShader(shader);
    }

}
