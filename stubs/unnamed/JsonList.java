// Adapter: a JSON array of the proxy core's configuration under the name its writers use; it is org.json's JSONArray.
package unnamed;

import java.util.Collection;

import org.json.JSONArray;

public class JsonList extends JSONArray {
    public JsonList(Collection items) {
        super(items);
    }
}
