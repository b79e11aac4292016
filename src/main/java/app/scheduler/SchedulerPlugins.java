/*
 * Lets an optional hook replace a Scheduler as it is decorated, and another optional hook build
 * the Scheduler from its Callable at init. With no hook set, the scheduler passes through
 * unchanged, or the Callable is called directly and must not return null.
 */
package app.scheduler;

import io.reactivex.rxjava3.exceptions.Exceptions;

import app.function.Function;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;

public final class SchedulerPlugins {
    private static volatile Function<Scheduler, Scheduler> onHandler;
    private static volatile Function<Callable<Scheduler>, Scheduler> initHandler;

    /**
     * Any Throwable from the function goes through Exceptions.propagate, which rethrows unchecked
     * ones as they are and wraps checked ones in a RuntimeException.
     */
    static <T, R> R applyHandler(Function<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    static Scheduler applyInitHandler(Function<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> callable) {
        Scheduler scheduler = applyHandler(f, callable);
        Objects.requireNonNull(scheduler, "Scheduler Callable returned null");
        return scheduler;
    }

    public static Scheduler decorateScheduler(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        // The volatile field is read once into a local so that the null check and the call see the
        // same handler.
        Function<Scheduler, Scheduler> f = onHandler;
        if (f == null) {
            return scheduler;
        }
        return applyHandler(f, scheduler);
    }

    public static Scheduler initScheduler(Callable<Scheduler> callable) {
        Objects.requireNonNull(callable, "scheduler == null");
        Function<Callable<Scheduler>, Scheduler> f = initHandler;
        if (f == null) {
            return callScheduler(callable);
        }
        return applyInitHandler(f, callable);
    }

    static Scheduler callScheduler(Callable<Scheduler> s) {
        try {
            // A null result throws here, inside the try, and propagate rethrows that
            // NullPointerException unchanged.
            Scheduler scheduler = s.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }
}
