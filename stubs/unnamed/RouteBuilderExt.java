// Adapter: the JSON builder function (kotlinx.serialization's put) under the name the proxy core's routing writer calls.
package unnamed;

public final class RouteBuilderExt {
    private RouteBuilderExt() {
    }

    public static Object put(RuleBuilder builder, String key, String value) {
        return builder.put(value, key);
    }
}
