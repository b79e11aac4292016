/*
 * Tests one value for a condition and may throw any Throwable.
 */
package app.function;

@FunctionalInterface
public interface Predicate<T> {

    boolean test(T t) throws Throwable;
}
