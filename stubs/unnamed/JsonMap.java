// Adapter: a JSON object of the proxy core's configuration under the name its writers use; it is org.json's JSONObject.
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public class JsonMap extends JSONObject {
    public JsonMap(Map content) {
        super(content);
    }
}
