/*
 * Holds a single value set once: complete stores it and opens a latch, get blocks until then,
 * isDone checks without waiting, and consumers receive it on the thread pool.
 */
package async;

import executor.ThreadPool;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BlockingResult<T> implements ValueSupplier<T> {
    private final CountDownLatch latch = new CountDownLatch(1);
    private T value;
    private Collection<ValueConsumer<T>> listeners;

    @Override
    public T get() {
        // Interrupts are swallowed and the wait restarts, so get returns only after complete.
        while (true) {
            try {
                latch.await();
            } catch (InterruptedException ex) {
                continue;
            }
            break;
        }

        return value;
    }

    public synchronized void complete(final T value) {
        // Only the first value is kept; later calls return here.
        if (isDone()) return;
        this.value = value;
        latch.countDown();
        if (listeners != null) {
            ThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    for (Iterator<ValueConsumer<T>> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        ValueConsumer<T> handler = iterator.next();
                        handler.accept(value);
                    }
                    listeners = null;
                }
            });
        }
    }

    // Non-blocking check whether a value has already been set.
    public boolean isDone() {
        while (true) {
            try {
                // A zero timeout returns at once, true once the latch has reached zero.
                return latch.await(0, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                continue;
            }
        }
    }
}
