/*
 * Two names for the same Android main-thread scheduler, so work can be observed on the UI thread
 * through either call.
 */
package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/** The Rx scheduler of the main thread. */
public final class MainScheduler {
    private MainScheduler() {}

    public static Scheduler get() { return AndroidSchedulers.mainThread(); }

    public static Scheduler mainThread() { return AndroidSchedulers.mainThread(); }
}
