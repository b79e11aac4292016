/*
 * Produces a value on demand and may throw any Throwable.
 */
package app.function;

@FunctionalInterface
public interface Supplier<T> {

    T get() throws Throwable;
}
