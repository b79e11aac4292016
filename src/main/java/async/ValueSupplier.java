/*
 * Yields a value; BlockingResult's get blocks until one is set.
 */
package async;

public interface ValueSupplier<T> {
    T get();
}
