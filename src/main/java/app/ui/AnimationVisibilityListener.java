/*
 * Shows a Fresco drawee view while its animated drawable runs and hides it with GONE once the
 * animation stops. Reset, repeat and per-frame events only null-check their argument. loadGifFile
 * pairs it with SingleLoopBackend, so a GIF is visible for one pass and then disappears.
 */
package app.ui;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationVisibilityListener implements AnimationListener {
   /**
    * The view whose visibility follows the animation; the drawable passed to each callback is not
    * used beyond its null check.
    */
   final SimpleDraweeView view;

   AnimationVisibilityListener(SimpleDraweeView view) {
      this.view = view;
   }

   @Override
   public void onAnimationStart(AnimatedDrawable2 drawable) {
      Intrinsics.checkNotNullParameter(drawable, "drawable");
      this.view.setVisibility(View.VISIBLE);
   }

   @Override
   public void onAnimationStop(AnimatedDrawable2 drawable) {
      Intrinsics.checkNotNullParameter(drawable, "drawable");
      // GONE rather than INVISIBLE, so the view also gives up its layout space after the single
      // pass.
      this.view.setVisibility(View.GONE);
   }

   @Override
   public void onAnimationReset(AnimatedDrawable2 drawable) {
      Intrinsics.checkNotNullParameter(drawable, "drawable");
   }

   @Override
   public void onAnimationRepeat(AnimatedDrawable2 drawable) {
      Intrinsics.checkNotNullParameter(drawable, "drawable");
   }

   @Override
   public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
      Intrinsics.checkNotNullParameter(drawable, "drawable");
   }
}
