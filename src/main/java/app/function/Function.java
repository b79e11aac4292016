/*
 * Maps one input to one result and may throw any Throwable.
 */
package app.function;

@FunctionalInterface
public interface Function<T, R> {

    R apply(T t) throws Throwable;
}
