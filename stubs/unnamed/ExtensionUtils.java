// Adapter: the JSON builder functions (kotlinx.serialization's put) under the name StreamSecurityApplier calls.
package unnamed;

public final class ExtensionUtils {
    private ExtensionUtils() {
    }

    public static Object putString(TlsBuilder builder, String key, String value) {
        return builder.put(value, key);
    }

    public static Object putBoolean(TlsBuilder builder, String key, boolean value) {
        return builder.put(value, key);
    }
}
