// Adapter: the JSON object builder (TlsBuilder) under the name the proxy core's routing writer uses; a rule is built as a RouteRule.
package unnamed;

public final class RuleBuilder extends TlsBuilder {
    public void putList(JsonList values, String key) {
        put(values, key);
    }

    @Override
    public RouteRule build() {
        return new RouteRule(content);
    }
}
