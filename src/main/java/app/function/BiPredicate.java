/*
 * Tests two values for a condition and may throw any Throwable.
 */
package app.function;

@FunctionalInterface
public interface BiPredicate<T1, T2> {

    boolean test(T1 t1, T2 t2) throws Throwable;
}
