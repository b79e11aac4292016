/*
 * Singleton RxJava error consumer that drops every error it receives, acting as a do-nothing
 * onError handler for subscriptions.
 */
package app.ui;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class IgnoreErrorConsumer<T> implements Consumer {
   public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

   @Override
   public void accept(Object error) {
      this.ignoreError((Throwable)error);
   }

   public final void ignoreError(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }
}
