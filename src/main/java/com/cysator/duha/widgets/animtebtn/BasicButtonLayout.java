/*
 * A ConstraintLayout that acts as its own touch listener and animates when pressed. On down it
 * scales toward MIN_SCALE or MAX_SCALE and fades a mask color filter onto its background; on up or
 * cancel it springs back to scale 1 and fades the filter out. A click fires only after the release
 * animation ends, and only if the last touch point lies inside the view. prevAnim and curColor
 * carry state between the two animations, so each new animation cancels the old one and starts
 * from the current scale and color. Subclasses can hook the end of a completed release through
 * onActionUpEnd.
 */
package com.cysator.duha.widgets.animtebtn;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysator.duha.R;

import interpolator.EaseOutInterpolator;
import interpolator.TensionInterpolator;

public class BasicButtonLayout extends ConstraintLayout implements View.OnTouchListener {
    /**
     * The last touch coordinates in this view's local space; they are checked when the release
     * animation ends to decide whether to click.
     */
    public float lastX;
    public float lastY;
    //SCALE_MAX样式点中时缩放大小，也用于计算内边距
    public float MAX_SCALE;
    //SCALE_MIN样式点中时缩放大小
    public float MIN_SCALE;
    //正在触摸中状态
    public volatile boolean isInTouch = false;
    //上次的淡入渐出的动画
    public Animator prevAnim;
    //当前遮罩颜色
    public int curColor = 0;
    //获取默认点中遮罩颜色
    public int maskColor;
    public Style style = Style.SCALE_MIN;

    public BasicButtonLayout(Context context) {
        this(context, null);
    }

    public BasicButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasicButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BasicButtonLayout);
        // Attribute index 2 equal to 1, which is also the default, selects SCALE_MIN; any other
        // value selects SCALE_MAX.
        setStyle(ta.getInt(2, 1) == 1 ? Style.SCALE_MIN : Style.SCALE_MAX);
        // The defaults 1.1 and 0.9 apply when these attributes are absent from the XML.
        MAX_SCALE = ta.getFloat(0, 1.1f);
        MIN_SCALE = ta.getFloat(1, 0.9f);
        ta.recycle();
        maskColor = getResources().getColor(2131100229);
        setOnTouchListener(this);


        // Runs after layout, when width and height are known. The padding is half the growth at
        // MAX_SCALE: width 200 and MAX_SCALE 1.1 give (220 - 200) / 2 = 10 px on each side.
        post(() -> {
            int paddingWidth = (int)((getWidth() * MAX_SCALE - getWidth()) / 2.0f);
            int paddingHeight = (int)((getHeight() * MAX_SCALE - getHeight()) / 2.0f);
            setPadding(paddingWidth, paddingHeight, paddingWidth, paddingHeight);
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        lastX = ev.getX();
        lastY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startActionDownAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                startActionUpAnimation(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                startActionUpAnimation(false);
                break;
        }
        // Returning true consumes every event, so the rest of the gesture after ACTION_DOWN keeps
        // arriving here; clicks come only from callOnClick in the release animation.
        return true;
    }

    /**
     * 当Enable变化回调
     *
     * @param enabled 是否时能触摸
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        Drawable drawable = getBackground();
        if (drawable != null) {
            // mutate() gives this view its own drawable state, so the filter does not tint other
            // views that share the background; the transparent color removes any visible tint.
            drawable.mutate().setColorFilter(enabled ? 0x00000000 : maskColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * 开始按下执行动画
     */
    public void startActionDownAnimation() {
        // Cancelling a running release animation still calls its end listener, as Animator.cancel
        // does, so that animation's pending click check runs at this moment with the new touch
        // coordinates.
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }
        isInTouch = true;
        // Starting from getScaleX() rather than 1 lets an interrupted animation continue from
        // wherever the view currently is.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), style == Style.SCALE_MIN ? MIN_SCALE : MAX_SCALE);
        scaleX.setInterpolator(new EaseOutInterpolator());
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), style == Style.SCALE_MIN ? MIN_SCALE : MAX_SCALE);
        scaleY.setInterpolator(new EaseOutInterpolator());
        ValueAnimator colorAnim = ValueAnimator.ofArgb(curColor, maskColor);
        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // In SCALE_MAX style the mask is skipped and curColor does not advance, so the
                // release fades from whatever color was left before.
                if (style != Style.SCALE_MAX) {
                    curColor = (Integer) animation.getAnimatedValue();
                    Drawable drawable = getBackground();
                    if (drawable != null) {
                        drawable.mutate().setColorFilter(curColor, PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, colorAnim);
        // The press animation lasts 100 ms, against 500 ms for the release below.
        set.setDuration(100);
        set.start();
        prevAnim = set;
    }


    /**
     * @param isClick true：执行点击事件，并在动画结束时回调{@code onActionUpEnd()} false：不执行
     * @desc 开始抬起执行动画
     */
    public void startActionUpAnimation(boolean isClick) {
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), 1f);
        scaleX.setInterpolator(new TensionInterpolator(0.2f));
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), 1f);
        scaleY.setInterpolator(new TensionInterpolator(0.2f));

        // Always fades to fully transparent, whatever the style, starting from the last animated
        // mask color.
        ValueAnimator colorAnim = ValueAnimator.ofArgb(curColor, 0x00000000);
        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    curColor = (Integer) animation.getAnimatedValue();
                    Drawable drawable = getBackground();
                    if (drawable != null) {
                        drawable.mutate().setColorFilter(curColor, PorterDuff.Mode.SRC_ATOP);
                    }
                }
            });


        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, colorAnim);
        set.setDuration(500);
        set.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // On cancel (isClick false) the end handler does nothing, so
                                // neither the click nor onActionUpEnd runs, and isInTouch keeps
                                // the value set by the press.
                                if (isClick) {
                                    // The bounds test includes the edges: with width 100, lastX
                                    // 100 still clicks while 101 does not.
                                    if (lastX >= 0 && lastX <= getWidth() && lastY >= 0 && lastY <= getHeight()) {
                                        callOnClick();
                                    }
                                    isInTouch = false;
                                    onActionUpEnd();
                                }
                            }
                        }
        );
        set.start();
        // Stored so that the next press can cancel this animation if it is still running.
        prevAnim = set;

    }

   /**
    * @Desc: 完成抬起动画的回调
    */
    public void onActionUpEnd() {

    }

   /**
    * @Desc: 执行动画的样式
    * SCALE_MAX、按下时放大，不显示遮罩
    * SCALE_MIN、按下时缩小，并显示遮罩
    */
    public void setStyle(Style style) {
        // Scale targets are chosen when a press animation starts, while the mask check in the
        // press color listener reads this field on every frame.
        this.style = style;
    }

    public enum Style {
        SCALE_MAX,  //整体大小 由小到大，然后还原
        SCALE_MIN; //整体大小 由大到小，然后还原（默认）
    }
}
