/*
 * Declares an empty final class with no declared members.
 */
package app.placeholder2;

public final class Placeholder {
}
