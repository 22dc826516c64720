// Adapter: the JSON array builder of the proxy core's configuration (as kotlinx.serialization's JsonArrayBuilder): its items, made into a JsonList by the writers.
package unnamed;

import java.util.ArrayList;

public final class JsonArrayWriter {
    public final ArrayList<Object> items = new ArrayList<>();
}
