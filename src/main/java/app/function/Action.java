/*
 * Callback with no arguments and no result that may throw any Throwable.
 */
package app.function;

@FunctionalInterface
public interface Action {

    void run() throws Throwable;
}
