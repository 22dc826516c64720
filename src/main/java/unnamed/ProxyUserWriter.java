package unnamed;

/**
 * Writes the one user of a vmess (kind 3) or vless (kind 2) node's server into the core's
 * configuration: its id (the node's secret) with, for vmess, the cipher (the node's method, else
 * "auto") and, for vless, no encryption.
 */
public final class ProxyUserWriter implements Callback2 {
    public final ProxyNodeEntry config;
    public final byte kind;

    public ProxyUserWriter(ProxyNodeEntry config, byte kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        JsonObjectWriter user = (JsonObjectWriter) value;
        JsonWriters.putString(user, "id", config.password);
        if (kind == 3) {
            return JsonWriters.putString(user, "security", config.method == null ? "auto" : config.method);
        }
        return JsonWriters.putString(user, "encryption", "none");
    }
}
