/*
 * Supplies a primitive boolean without boxing and may throw any Throwable.
 */
package app.function;

@FunctionalInterface
public interface BooleanSupplier {

    boolean getAsBoolean() throws Throwable;
}
