// Adapter: a JSON object (JsonMap) under the name the proxy core's routing writer gives a rule.
package unnamed;

import java.util.Map;

public final class RouteRule extends JsonMap {
    public RouteRule(Map content) {
        super(content);
    }
}
