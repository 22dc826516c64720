// Adapter: a JSON array of strings (JsonList) under the name StreamSecurityApplier makes the TLS ALPN list; its constructor's argument is not kept.
package unnamed;

import java.util.Arrays;

public class AlpnEncoder {
    public static JsonList encode(String... values) {
        return new JsonList(Arrays.asList(values));
    }
}
