/*
 * Wraps primitive int, boolean, long and float values in their boxed wrapper objects, one static
 * method per type.
 */
package app.coroutine;

public final class BoxingKt {

    public static final Integer boxInt(int value) {
        return new Integer(value);
    }

    public static final Boolean boxBoolean(boolean value) {
        return value;
    }

    public static final Long boxLong(long value) {
        return new Long(value);
    }

    public static final Float boxFloat(float value) {
        return new Float(value);
    }
}
