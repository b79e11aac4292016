package util;

/** Reads the deep-link registry's match index, kept as strings, back into its bytes. */
public final class DeepLinkUtils {
    private DeepLinkUtils() {
    }

    public static byte[] readMatchIndex(String[] parts) {
        StringBuilder all = new StringBuilder();
        for (String part : parts) {
            all.append(part);
        }
        return all.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
