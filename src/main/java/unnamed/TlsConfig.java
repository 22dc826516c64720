package unnamed;

import java.util.Collection;
import java.util.Collections;

/**
 * The TLS part of a proxy node's transport as StreamSecurityApplier writes it into the core's
 * configuration: the server name (the node's host; none, the core uses the address), no ALPN
 * list, certificates checked, and no fingerprint or REALITY key, as the share links the app reads
 * give none.
 */
public class TlsConfig {
    public final String serverName;
    public final Collection alpn = Collections.emptyList();
    public final boolean allowInsecure = false;
    public final String fingerprint = null;
    public final String publicKey = null;
    public final String shortId = null;
    public final String spiderX = null;

    public TlsConfig(String serverName) {
        this.serverName = serverName;
    }
}
