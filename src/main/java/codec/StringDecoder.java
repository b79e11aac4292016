package codec;

/**
 * Gives the strings the code keeps as (data, key) byte pairs. Every call in this project passes
 * empty arrays, which give an empty string; this build decodes nothing else.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        if (data == null || data.length == 0 || key == null || key.length == 0) {
            return "";
        }
        throw new UnsupportedOperationException("no decoder for non-empty input");
    }
}
