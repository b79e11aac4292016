package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared background pool that async.BlockingResult runs its listeners on. */
public final class ThreadPool {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
