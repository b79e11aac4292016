package security;

/**
 * Gives the key that CustomApplication.onCreate checks before it initialises the app. This build
 * holds no key, so the check does not pass.
 */
public final class KeyProvider {
    private KeyProvider() {
    }

    public static String getKey() {
        return null;
    }
}
