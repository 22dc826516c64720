// Adapter: the JSON object builder (TlsBuilder) under the name the proxy core's outbound writer uses.
package unnamed;

public class JsonObjectWriter extends TlsBuilder {
}
