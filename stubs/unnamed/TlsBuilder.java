// Adapter: the JSON object builder of the proxy core's configuration (put a value under a key, build the object, as kotlinx.serialization's JsonObjectBuilder) under the name StreamSecurityApplier uses; it builds an org.json object (JsonMap). JsonObjectWriter and RuleBuilder are the same builder under their callers' names.
package unnamed;

import java.util.LinkedHashMap;

public class TlsBuilder {
    public final LinkedHashMap<String, Object> content = new LinkedHashMap<>();

    public Object put(Object value, String key) {
        return content.put(key, value);
    }

    public JsonMap build() {
        return new JsonMap(content);
    }
}
