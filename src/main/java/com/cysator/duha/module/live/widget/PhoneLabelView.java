/*
 * Draws a text label inside a translucent white speech bubble: a rounded rectangle with a small
 * triangle pointing down from its bottom centre, filled with one paint behind the text. The view
 * starts fully transparent and 50px low; startAnimation fades it in and slides it up after a
 * delay, then begins an endless up-and-down bob that is cancelled when the view leaves the window.
 */
package com.cysator.duha.module.live.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ResourceHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PhoneLabelView extends AppCompatTextView {


    /**
     * Kotlin default-argument bridge: mask bit 2 swaps attributeSet for null and bit 4 swaps
     * defStyleAttr for 0, so mask 6 resets both.
     */
    public PhoneLabelView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker constructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }


    private final float triangleHeight = ResourceHelper.dp(8f); // 三角形高
    private final float triangleWidth = ResourceHelper.dp(16f);


    private Animator animator;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path(); // 最终合成的路径
    private final RectF roundRect = new RectF();
    private final float radius = ResourceHelper.dp(28f);

    private void startJitterAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        // Moves 15px down over 500 ms and back, repeating without end (a count of -1 means
        // infinite); cancelling any earlier animator first keeps only one running.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, 15f);
        objectAnimator.setDuration(500);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.setRepeatCount(-1);
        objectAnimator.start();
        animator = objectAnimator;
    }

    @Override
    public void draw(Canvas canvas) {
        if (canvas == null) return;

        // 填充合并后的背景
        canvas.drawPath(path, paint);
        // The rectangle ends triangleHeight above the bottom, leaving the lower strip for the
        // triangle.
        canvas.drawRoundRect(roundRect, radius, radius, paint);

        // 绘制文字
        canvas.save();
        // The rectangle is triangleHeight shorter than the view, so shifting the text up by half
        // that centres it in the rectangle.
        canvas.translate(0, -triangleHeight / 2); // 居中
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        animator = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();

        // Triangle tip at bottom centre, base triangleWidth wide, raised 2px so it overlaps the
        // rectangle edge; e.g. w=200, h=100 at density 1 gives base (92,90) to (108,90) and tip
        // points (100,98) and (100,100).
        path.moveTo(w / 2f, h - 2);

        path.lineTo((w - triangleWidth) / 2f, h - triangleHeight - 2);
        path.lineTo(w - (w - triangleWidth) / 2f, h - triangleHeight - 2);

        path.lineTo(w / 2f, h);
        // 关闭路径（回到起点，形成封闭三角形）
        path.close();

        roundRect.set(0, 0, w, h - triangleHeight);
    }

    public PhoneLabelView(@NonNull Context context) {
        this(context, null);
    }

    public PhoneLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#26FFFFFF")); // 半透明白色
        paint.setStyle(Paint.Style.FILL);
        // Hidden start state; startAnimation returns it to alpha 1 and zero offset.
        setAlpha(0f);
        setTranslationY(50f);
    }

    public final void startAnimation(long delay) {
        // The bob only begins once the entry fade-and-slide has finished, through withEndAction.
        animate().alpha(1.0f).translationY(0f).setStartDelay(delay).withEndAction(this::startJitterAnimation);
    }

}
