/*
 * Base for animations that show and dismiss a popup's view: subclasses implement show, dismiss and
 * reset on targetView over duration, and wrap their animators with the attach helpers so
 * isAnimating is true between each animation's start and end.
 */
package popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Description: 动画的执行器
 */
public abstract class PopupAnimator {
    public View targetView;
    public int duration;
    public PopupAnimation animation;
    /**
     * Starts false; only the attach helpers' listeners change it.
     */
    protected boolean isAnimating = false;

    /**
     * @param target   the target view
     * @param duration the animator duration
     */
    public PopupAnimator(View target, int duration) {
        // The two-argument form leaves animation null.
        this(target, duration, null);
    }

    public PopupAnimator(View target, int duration, PopupAnimation animation) {
        this.targetView = target;
        this.duration = duration;
        this.animation = animation;
    }


    public abstract void animateShow();

    public abstract void animateDismiss();


    /**
     * reset the target View to its initial state,
     */
    public abstract void reset();

    protected ViewPropertyAnimator attachViewListener(ViewPropertyAnimator viewAnimator) {
        // setListener replaces any listener set earlier on this ViewPropertyAnimator.
        viewAnimator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimating = true;
            }
        });
        // Returns the same animator so calls can be chained, e.g.
        // attachViewListener(view.animate()...).start().
        return viewAnimator;
    }

    protected ValueAnimator attachValueListener(ValueAnimator valueAnimator) {
        // addListener adds to existing listeners rather than replacing them, unlike the view
        // helper above.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimating = true;
            }
        });
        return valueAnimator;
    }
}
