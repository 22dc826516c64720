// Adapter: the JSON array builder (as JsonArrayWriter) under the name the proxy core's routing writer uses: its rules.
package unnamed;

import java.util.ArrayList;

public final class RoutingConfig {
    public final ArrayList<Object> rules = new ArrayList<>();
}
