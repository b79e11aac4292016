/*
 * Single cancel operation that may throw any Throwable while cancelling.
 */
package app.function;

@FunctionalInterface
public interface Cancellable {

    void cancel() throws Throwable;
}
