/*
 * Wraps a Fresco animation backend and reports a loop count of 1, so an animated drawable using it
 * plays once and stops.
 */
package app.ui;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;

public final class SingleLoopBackend extends AnimationBackendDelegate<AnimationBackend> {
   SingleLoopBackend(AnimationBackend backend) {
      super(backend);
   }

   @Override
   public int getLoopCount() {
      return 1;
   }
}
