package unnamed;

/**
 * A proxy node's transport (ProxyNodeEntry.stream) as the core's outbound writer reads it: the
 * network (tcp, ws, grpc, ...), the security (none, tls, reality), the host and the path; a grpc
 * service name is the path. Its TLS part is TlsConfig.
 */
public final class StreamSettings extends TlsConfig {
    public final String network;
    public final String security;
    public final String host;
    public final String path;
    public final String serviceName = null;

    public StreamSettings(String network, String security, String host, String path) {
        super(host);
        this.network = network;
        this.security = security;
        this.host = host;
        this.path = path;
    }
}
