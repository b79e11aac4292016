package schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The Rx scheduler for IO work. */
public final class IoSchedulers {
    private IoSchedulers() {}

    public static Scheduler get() { return Schedulers.io(); }
}
