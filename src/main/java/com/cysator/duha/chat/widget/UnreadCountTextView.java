package com.cysator.duha.chat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import util.ScreenUtil;

public class UnreadCountTextView extends AppCompatTextView {
    private Paint mPaint;

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(2131099792));
        setTextColor(0XFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.6f);
    }

    private final int mNormalSize = ScreenUtil.dp2px(18.4f);

    @Override
    protected void onDraw(Canvas canvas) {
        if (getText().length() == 0) {
            // empty text: draw a small dot centered in the view
            int padding = (getMeasuredWidth() - ScreenUtil.dp2px(10)) / 2;
            canvas.drawOval(new RectF(padding, padding,
                    getMeasuredWidth() - padding, getMeasuredWidth() - padding), mPaint);
        } else if (getText().length() == 1) {
            canvas.drawOval(new RectF(0, 0, mNormalSize, mNormalSize), mPaint);
        } else if (getText().length() > 1) {
            canvas.drawRoundRect(
                    new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()),
                    getMeasuredHeight() / 2,
                    getMeasuredHeight() / 2,
                    mPaint
            );
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mNormalSize;
        if (getText().length() > 1) {
            width += ScreenUtil.dp2px((getText().length() - 1) * 10);
        }
        setMeasuredDimension(width, mNormalSize);
    }

    public UnreadCountTextView(Context context) {
        super(context);
        init();
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UnreadCountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
