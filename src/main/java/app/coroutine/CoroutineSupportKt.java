/*
 * Coroutine helpers: intercepted returns the given continuation unchanged, only cast to the
 * narrower type, and both probe methods do nothing.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

public final class CoroutineSupportKt {

    public static final <T> Continuation<T> intercepted(Continuation<? super T> completion) {
        return (Continuation<T>) completion;
    }

    public static final void probeCoroutineSuspended(Continuation<?> frame) {
    }

    public static final void probeCoroutineResumed(Continuation<?> frame) {
    }
}
