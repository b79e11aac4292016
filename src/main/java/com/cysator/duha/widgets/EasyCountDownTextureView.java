/*
 * Renders a countdown as three rounded boxes holding two-digit hours, minutes and seconds, with
 * colons between them, straight onto the TextureView's surface. Construction reads the paints and
 * box sizes from styled attributes. updateLayout then derives the x offsets, the shared box rect
 * and the text baselines from those sizes and the current padding. Each setTime call locks the
 * surface canvas, formats the numbers and has drawTime paint all five pieces before posting the
 * frame, so nothing goes through onDraw. onMeasure sizes the view from the content size plus
 * padding, and onSizeChanged and the dimension setters rerun updateLayout.
 */
package com.cysator.duha.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysator.duha.R;

import java.util.Locale;

/**
 * countdown view drawing hours, minutes and seconds in boxes on a TextureView
 */
public class EasyCountDownTextureView extends TextureView {

    /**
     * Captured once per instance and passed to String.format, so the digits follow the default
     * locale as it was at construction.
     */
    private final Locale locale;
    private DisplayMetrics displayMetrics;

    private Paint textPaint;
    private Paint separatorPaint;
    private Paint borderPaint;
    private Paint boxPaint;

    /**
     * A single rect at the origin, shared by all three boxes; drawTime translates the canvas to
     * each box instead of moving the rect.
     */
    private RectF boxRect;

    private float rectSpacing;
    private float rectHeight;
    private float cornerRadius;
    private float rectWidth;

    /**
     * Baselines are measured from the box top, because the canvas is already translated by
     * paddingTop when they are used.
     */
    private float textBaselineY;
    private float colonBaselineY;

    private float defaultWidth;
    private float defaultHeight;
    private int viewWidth;
    private int viewHeight;

    private float paddingLeft;
    private float paddingTop;
    private float paddingRight;
    private float paddingBottom;

    /**
     * Left edges of the second and third boxes in view pixels, padding included; the first box
     * starts at paddingLeft.
     */
    private float secondBoxX;
    private float thirdBoxX;

    /**
     * Centers of the two gaps, where the colons are drawn with center-aligned text.
     */
    private float firstSeparatorX;
    private float secondSeparatorX;

    /**
     * Set by enableBorder from the border size attribute; while false, borderPaint is never
     * created and stays null.
     */
    private boolean hasBorder = false;

    public EasyCountDownTextureView(Context context) {
        super(context);
        locale = Locale.getDefault();
        init(context, null);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        locale = Locale.getDefault();
        init(context, attrs);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        locale = Locale.getDefault();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Must be set before any paint is built, since the init helpers call dpToPx, which reads
        // it.
        displayMetrics = getResources().getDisplayMetrics();

        // Non-opaque so the area outside the boxes shows what lies behind the view.
        setOpaque(false);

        // Attributes are read by index from the styleable array, and each falls back to the dp
        // default passed beside it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyCountDownTextureView);
        // The text paint has to exist before updateLayout runs, because updateLayout reads its
        // font metrics for the baseline.
        initTextPaint(a);
        initSeparatorPaint(a);
        initBorderPaint(a);
        initBoxPaint(a);

        rectWidth = a.getDimension(10, dpToPx(18));
        rectHeight = a.getDimension(7, dpToPx(17));
        rectSpacing = a.getDimension(9, dpToPx(6));

        updateLayout();

        cornerRadius = a.getDimension(8, dpToPx(2.66f));

        a.recycle();
    }

    private void updateLayout() {
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();

        // With the defaults (18 dp boxes, 6 dp gaps, no padding), the boxes start at 0, 24 and 48
        // dp.
        secondBoxX = rectWidth + rectSpacing + paddingLeft;
        thirdBoxX = rectWidth * 2 + rectSpacing * 2 + paddingLeft;

        // Each colon sits half a gap before the next box: 24 - 3 = 21 dp and 48 - 3 = 45 dp in the
        // default case.
        firstSeparatorX = secondBoxX - rectSpacing / 2;
        secondSeparatorX = thirdBoxX - rectSpacing / 2;

        boxRect = new RectF(0, 0, rectWidth, rectHeight);

        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Centers the text vertically in the box. With a 17 px box, font top -14 and bottom 4, the
        // baseline is (17 + 0 - 4 + 14) / 2 = 13.5, which puts the glyph span's middle at 13.5 - 5
        // = 8.5, the box center.
        textBaselineY = (boxRect.bottom + boxRect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2f;
        // The colon baseline is 37/40 of the digit baseline, so a digit baseline of 13.5 gives
        // about 12.49, slightly higher.
        colonBaselineY = textBaselineY / 40f * 37f;

        // The content is the three boxes and the two gaps between them: 66 x 17 dp by default.
        defaultWidth = rectWidth * 3 + rectSpacing * 2;
        defaultHeight = rectHeight;
    }

    private void initBoxPaint(@NonNull TypedArray a) {
        boxPaint = new Paint();
        boxPaint.setAntiAlias(true);
        // FILL_AND_STROKE with a stroke of a hundredth of a dp, so the boxes are filled with
        // almost no added outline.
        boxPaint.setColor(a.getColor(0, Color.BLACK));
        boxPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        boxPaint.setStrokeWidth(dpToPx(0.01f));
        boxPaint.setTextAlign(Paint.Align.CENTER);
        boxPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void initSeparatorPaint(@NonNull TypedArray a) {
        separatorPaint = new Paint();
        separatorPaint.setAntiAlias(true);
        separatorPaint.setColor(a.getColor(1, Color.BLACK));
        separatorPaint.setTextSize(a.getDimension(2, dpToPx(13)));
        separatorPaint.setStrokeWidth(a.getDimension(3, dpToPx(0.66f)));
        separatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        separatorPaint.setTextAlign(Paint.Align.CENTER);
        separatorPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void initBorderPaint(@NonNull TypedArray a) {
        // Float.MIN_VALUE, the smallest positive float, is the default that marks the attribute as
        // absent, so any size that is given, even 0, turns the border on.
        float borderSize = a.getDimension(6, Float.MIN_VALUE);
        enableBorder(borderSize);
        if (!hasBorder) return;

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(a.getColor(4, Color.BLACK));
        // The stroke width is the same border size read above, in pixels.
        borderPaint.setStrokeWidth(borderSize);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    private void initTextPaint(@NonNull TypedArray a) {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(a.getColor(11, Color.WHITE));
        textPaint.setTextSize(a.getDimension(12, dpToPx(13)));
        textPaint.setStrokeWidth(a.getDimension(13, dpToPx(0.77f)));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        float width;
        // Only EXACTLY reaches this branch: the requested size is used but never below the content
        // width, so a 40 dp exact width with the 66 dp default content still gives 66 dp.
        if (widthMode != MeasureSpec.AT_MOST && widthMode != MeasureSpec.UNSPECIFIED) {
            width = Math.max(viewWidth, defaultWidth);
        } else {
            // Wrap-content and unspecified specs take the content width alone.
            width = defaultWidth;
        }

        float height;
        if (heightMode != MeasureSpec.AT_MOST && heightMode != MeasureSpec.UNSPECIFIED) {
            height = Math.max(viewHeight, defaultHeight);
        } else {
            height = defaultHeight;
        }

        // Padding is added on top of the chosen size in every mode; for example, 66 dp of content
        // with 4 dp padding on each side measures 74 dp.
        setMeasuredDimension((int) (width + (paddingLeft + paddingRight)), (int) (height + (paddingTop + paddingBottom)));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        // Padding may have changed since construction, so offsets and baselines are recomputed
        // from it before redrawing.
        updateLayout();

        invalidate();
    }

    /**
     * This setter and the two below take dp but store pixels, so a getter returns the converted
     * value rather than the argument.
     */
    public void setRectHeight(float rectHeight) {
        this.rectHeight = dpToPx(rectHeight);

        updateLayout();
    }

    public void setRectSpacing(float rectSpacing) {
        this.rectSpacing = dpToPx(rectSpacing);

        updateLayout();
    }

    public void setRectWidth(float rectWidth) {
        this.rectWidth = dpToPx(rectWidth);

        updateLayout();
    }

    /**
     * Draws one frame synchronously. When lockCanvas returns null, as TextureView does while its
     * surface is unavailable, the call draws nothing.
     */
    public void setTime(int hours, int minutes, int seconds) {
        Canvas canvas = null;
        try {
            canvas = lockCanvas();
            if (canvas == null) return;

            // %02d pads each value to at least two digits, so 5 becomes 05, while 125 stays three
            // digits.
            final String strHours = String.format(locale, "%02d", hours);
            final String strMinutes = String.format(locale, "%02d", minutes);
            final String strSeconds = String.format(locale, "%02d", seconds);

            drawTime(canvas, strHours, strMinutes, strSeconds);

            unlockCanvasAndPost(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Splits a count of seconds: 3725 gives 1 h, 2 min (3725 / 60 = 62, and 62 % 60 = 2) and 5 s;
     * hours do not wrap, so 90000 gives 25 h.
     */
    public void setTime(long totalSeconds) {
        long hours = (totalSeconds / 3600);
        long minutes = ((int) (totalSeconds / 60) % 60);
        long seconds = (totalSeconds % 60);

        setTime((int)hours, (int)minutes, (int)seconds);
    }

    private void drawTime(@NonNull Canvas canvas, @NonNull String hours,
                          @NonNull String minutes, @NonNull String seconds) {
        // Each piece is drawn inside its own save and restore, so the translation for one box does
        // not add to the next.
        canvas.save();
        canvas.translate(paddingLeft, paddingTop);

        canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, boxPaint);
        drawBorder(canvas, boxRect, cornerRadius, borderPaint);
        // The text paint is center-aligned, so the box's centerX places the digits in its middle.
        canvas.drawText(hours, boxRect.centerX(), textBaselineY, textPaint);

        canvas.restore();

        canvas.save();
        canvas.translate(firstSeparatorX, paddingTop);
        // x is 0 because the translation has already moved the origin to the center of the gap.
        canvas.drawText(":", 0, colonBaselineY, separatorPaint);
        canvas.restore();

        canvas.save();
        canvas.translate(secondBoxX, paddingTop);

        canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, boxPaint);
        drawBorder(canvas, boxRect, cornerRadius, borderPaint);
        canvas.drawText(minutes, boxRect.centerX(), textBaselineY, textPaint);

        canvas.restore();

        canvas.save();
        canvas.translate(secondSeparatorX, paddingTop);
        canvas.drawText(":", 0, colonBaselineY, separatorPaint);
        canvas.restore();

        canvas.save();
        canvas.translate(thirdBoxX, paddingTop);

        canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, boxPaint);
        drawBorder(canvas, boxRect, cornerRadius, borderPaint);
        canvas.drawText(seconds, boxRect.centerX(), textBaselineY, textPaint);

        canvas.restore();
    }

    private void enableBorder(float borderSize) {
        hasBorder = borderSize != Float.MIN_VALUE;
    }

    /**
     * draws a stroke on the given rect with the given radius
     *
     * when the radius is not above 0, draws a sharp rect
     *
     * @param canvas where to draw the stroke
     * @param rect where to draw the stroke
     * @param radius the corner radius - 0 for sharp corners
     * @param strokePaint the paint of the stroke - nothing is drawn when null
     */
    private void drawBorder(@NonNull Canvas canvas,
                            @NonNull RectF rect,
                            float radius,
                            @Nullable Paint strokePaint) {
        // borderPaint is null when no border attribute was given, which turns the drawBorder calls
        // in drawTime into no-ops.
        if (strokePaint == null) return;

        if (radius > 0) {
            // The cap is set on the caller's paint itself, so it remains set for later draws with
            // that paint.
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawRoundRect(rect, radius, radius, strokePaint);
        } else {
            strokePaint.setStrokeCap(Paint.Cap.SQUARE);
            canvas.drawRect(rect, strokePaint);
        }
    }

    /**
     * converts the given dp amount to device pixels
     * @param dp dp amount to convert
     * @return the dp amount in px of this device
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public float getRectHeight() {
        return rectHeight;
    }

    public float getRectSpacing() {
        return rectSpacing;
    }

    public float getRectWidth() {
        return rectWidth;
    }
}
