// Adapter: the encoder (AlpnEncoder) under the name the proxy core's outbound writer hands to the TLS settings.
package unnamed;

public final class TlsContext extends AlpnEncoder {
}
