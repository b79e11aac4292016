/*
 * Shows one nearby entry (an avatar and a distance or country label) in an inflated item_nearby
 * layout and animates its root in and out. startAppearAnim and startDisappearAnim each build a
 * scale-and-fade AnimatorSet, keep it in prevAnim, and flip isShowing only when that set ends. The
 * two calls alternate as a result: appear runs only while hidden, disappear only while showing.
 * reset, loadNearbyInfo and detaching from the window cancel a started set held in prevAnim.
 */
package com.cysator.duha.module.nearby.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cysator.duha.R;
import com.cysator.duha.app.user.UserManager;
import com.cysator.duha.data.model.nearby.NearbyInfo;
import com.cysator.duha.data.model.user.User;
import com.cysator.duha.databinding.ItemNearbyBinding;

import app.ui.ViewExtensionsKt;

import interpolator.EaseOutInterpolator;
import interpolator.TensionInterpolator;

public final class NearbyItemView extends ConstraintLayout {
  /**
   * Set once in the constructor; every other method reaches the child views and the animated root
   * through it.
   */
  private ItemNearbyBinding binding;
  /**
   * The last set started by either animation method, or one given through setPrevAnim; later calls
   * cancel it before starting over.
   */
  private Animator prevAnim;
  /**
   * True after an appear set ends, false after a disappear set ends; reset does not change it.
   */
  private boolean isShowing;

  public NearbyItemView(Context context) {
    super(context);
    ViewDataBinding inflated =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_nearby, this, true);
    binding = (ItemNearbyBinding) inflated;
  }

  /**
   * Cancels the previous animation only while it reports isStarted(), so a rebind or detach does
   * not leave an old set driving this view.
   */
  private void clearRequestInner() {
    boolean running;
    checkRunning:
    {
      if (prevAnim != null) {
        Animator current = prevAnim;
        if (current.isStarted()) {
          running = true;
          break checkRunning;
        }
      }

      running = false;
    }

    if (running) {
      Animator anim = prevAnim;
      if (anim != null) {
        anim.cancel();
      }
    }
  }

  /**
   * A null info leaves the previous avatar and label in place; only the pending animation is
   * cancelled.
   */
  public final void loadNearbyInfo(NearbyInfo info) {
    clearRequestInner();
    if (info != null) {
      User anchorInfo = info.anchorInfo;
      SimpleDraweeView ivAvatar = binding.ivAvatar;
      ViewExtensionsKt.loadImageResized(ivAvatar, anchorInfo.getAvatar());
      // in country mode the anchor's country is shown instead of the distance
      if (UserManager.INSTANCE.isCountryMode()) {
        CharSequence country = anchorInfo.getCountry();
        boolean countryEmpty;
        if (country != null && country.length() != 0) {
          countryEmpty = false;
        } else {
          countryEmpty = true;
        }

        // A null or empty value clears the label so text from an earlier bind does not remain.
        if (countryEmpty) {
          binding.tvDistance.setText("");
        } else {
          binding.tvDistance.setText(anchorInfo.getCountry());
        }
      } else {
        CharSequence distance = info.distance;
        boolean distanceEmpty;
        if (distance != null && distance.length() != 0) {
          distanceEmpty = false;
        } else {
          distanceEmpty = true;
        }

        // Same clearing rule as for the country.
        if (distanceEmpty) {
          binding.tvDistance.setText("");
        } else {
          binding.tvDistance.setText(info.distance);
        }
      }
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    clearRequestInner();
  }

  /**
   * Cancels a started set and collapses the root to zero scale; alpha and isShowing keep their
   * values.
   */
  public final void reset() {
    boolean running = this.prevAnim != null && this.prevAnim.isStarted();
    if (running) {
      Animator anim = this.prevAnim;
      if (anim != null) {
        anim.cancel();
      }
    }

    this.binding.getRoot().setScaleX(0.0F);
    this.binding.getRoot().setScaleY(0.0F);
  }

  /**
   * The start delay is index * step + delay milliseconds, so index 2, step 60 and delay 100 give
   * 220 ms. Scale runs for duration with a tension interpolator, while alpha runs for duration / 3
   * with integer division (300 gives 100 ms), so the item is opaque well before it finishes
   * growing.
   */
  public final void startAppearAnim(
      final int index, int step, int duration, int delay, final AnimatorListenerAdapter adapter) {
    if (this.isShowing) {
      return;
    }

    // Unlike the isStarted checks in reset and clearRequestInner, isRunning counts a set only once
    // it is past its start delay.
    boolean running = this.prevAnim != null && this.prevAnim.isRunning();
    if (running) {
      Animator anim = this.prevAnim;
      if (anim != null) {
        anim.cancel();
      }
    }

    // Transparent from the outset so the view stays hidden while the start delay runs.
    this.binding.getRoot().setAlpha(0.0F);
    ObjectAnimator animator1 =
        ObjectAnimator.ofFloat(this.binding.getRoot(), "scaleX", new float[] {0.0F, 1.0F});
    animator1.setInterpolator(new TensionInterpolator(0.38F));
    animator1.setDuration((long) duration);
    ObjectAnimator animatorx =
        ObjectAnimator.ofFloat(this.binding.getRoot(), "scaleY", new float[] {0.0F, 1.0F});
    animatorx.setInterpolator(new TensionInterpolator(0.38F));
    animatorx.setDuration((long) duration);
    ObjectAnimator animatory =
        ObjectAnimator.ofFloat(this.binding.getRoot(), "alpha", new float[] {0.0F, 1.0F});
    animatory.setInterpolator(new EaseOutInterpolator());
    animatory.setDuration((long) (duration / 3));
    final AnimatorSet set = new AnimatorSet();
    set.playTogether(new Animator[] {animator1, animatorx, animatory});
    // items appear one after another, delayed by their position
    set.setStartDelay((long) (index * step + delay));
    set.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animator) {
            // Listeners are dropped before forwarding, so this runs once per set; isShowing is set
            // after the caller's callback, which therefore still sees false.
            set.removeAllListeners();
            AnimatorListenerAdapter listenerAdapter = adapter;
            if (listenerAdapter != null) {
              listenerAdapter.onAnimationEnd(animator);
            }

            NearbyItemView.this.setShowing(true);
          }

          @Override
          public void onAnimationCancel(Animator animator) {
            AnimatorListenerAdapter listenerAdapter = adapter;
            if (listenerAdapter != null) {
              listenerAdapter.onAnimationCancel(animator);
            }
          }

          @Override
          public void onAnimationStart(Animator animator) {
            AnimatorListenerAdapter listenerAdapter = adapter;
            if (listenerAdapter != null) {
              listenerAdapter.onAnimationStart(animator);
            }
          }
        });
    set.start();
    this.prevAnim = set;
  }

  public final void startDisappearAnim(
      final int index, int step, int duration, int delay, final Animator.AnimatorListener listener) {
    // Mirror of the appear guard: there is nothing to hide while not showing.
    if (!this.isShowing) {
      return;
    }

    boolean running = this.prevAnim != null && this.prevAnim.isRunning();
    if (running) {
      Animator anim = this.prevAnim;
      if (anim != null) {
        anim.cancel();
      }
    }

    // Opaque at the start so the fade begins from a visible state even if an interrupted appear
    // left alpha partway.
    this.binding.getRoot().setAlpha(1.0F);
    ObjectAnimator animator1 =
        ObjectAnimator.ofFloat(this.binding.getRoot(), "scaleX", new float[] {1.0F, 0.0F});
    animator1.setDuration((long) duration);
    ObjectAnimator animatorx =
        ObjectAnimator.ofFloat(this.binding.getRoot(), "scaleY", new float[] {1.0F, 0.0F});
    animatorx.setDuration((long) duration);
    ObjectAnimator animatory =
        ObjectAnimator.ofFloat(this.binding.getRoot(), "alpha", new float[] {1.0F, 0.0F});
    animatory.setDuration((long) duration);
    final AnimatorSet set = new AnimatorSet();
    set.playTogether(new Animator[] {animator1, animatorx, animatory});
    set.setStartDelay((long) (index * step + delay));
    // Set on the AnimatorSet, this interpolator replaces those of the three children, and unlike
    // the appear set all three share one duration.
    set.setInterpolator(new EaseOutInterpolator());
    set.addListener(
        new Animator.AnimatorListener() {
          @Override
          public void onAnimationEnd(Animator animator) {
            set.removeAllListeners();
            Animator.AnimatorListener wrapped = listener;
            if (wrapped != null) {
              wrapped.onAnimationEnd(animator);
            }

            // Marks the view hidden only at the end; the caller's onAnimationEnd runs first and
            // still sees isShowing true.
            NearbyItemView.this.setShowing(false);
          }

          @Override
          public void onAnimationCancel(Animator animator) {
            Animator.AnimatorListener wrapped = listener;
            if (wrapped != null) {
              wrapped.onAnimationCancel(animator);
            }
          }

          @Override
          public void onAnimationRepeat(Animator animator) {
          }

          @Override
          public void onAnimationStart(Animator animator) {
            Animator.AnimatorListener wrapped = listener;
            if (wrapped != null) {
              wrapped.onAnimationStart(animator);
            }
          }
        });
    set.start();
    this.prevAnim = set;
  }

  public final Animator getPrevAnim() {
    return this.prevAnim;
  }

  public final boolean isShowing() {
    return this.isShowing;
  }

  /**
   * Replaces the tracked set without cancelling the one held before.
   */
  public final void setPrevAnim(Animator prevAnim) {
    this.prevAnim = prevAnim;
  }

  public final void setShowing(boolean isShowing) {
    this.isShowing = isShowing;
  }
}
