// Adapter: the JSON builder functions (kotlinx.serialization's put, putJsonObject, addJsonObject) under the name the proxy core's outbound writer calls, over the builders above.
package unnamed;

public final class JsonWriters {
    private JsonWriters() {
    }

    public static Object putString(JsonObjectWriter writer, String key, String value) {
        return writer.put(value, key);
    }

    public static Object putInt(JsonObjectWriter writer, String key, int value) {
        return writer.put(value, key);
    }

    /** Puts under key the object that fill writes into a new builder. */
    public static Object putObject(JsonObjectWriter writer, String key, Callback2 fill) {
        JsonObjectWriter child = new JsonObjectWriter();
        fill.invoke(child);
        return writer.put(child.build(), key);
    }

    /** Adds the object that fill writes into a new builder. */
    public static boolean addObject(JsonArrayWriter writer, Callback2 fill) {
        JsonObjectWriter child = new JsonObjectWriter();
        fill.invoke(child);
        return writer.items.add(child.build());
    }
}
