// Adapter: kotlin.text.Charsets under the name TextCharsets.
package unnamed;

import java.nio.charset.Charset;

public final class TextCharsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
    /** The same, as the proxy nodes' write (ProxyNodesWrite) names it. */
    public static final Charset charset = kotlin.text.Charsets.UTF_8;

    private TextCharsets() {
    }
}
