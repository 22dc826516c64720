// Adapter: a JSON array of strings (JsonList) under the name the proxy core's routing writer makes it.
package unnamed;

import java.util.Arrays;

public final class Domains {
    private Domains() {
    }

    public static JsonList of(String... values) {
        return new JsonList(Arrays.asList(values));
    }
}
