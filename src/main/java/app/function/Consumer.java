/*
 * Takes one value, returns nothing, and may throw any Throwable.
 */
package app.function;

@FunctionalInterface
public interface Consumer<T> {

    void accept(T t) throws Throwable;
}
