/*
 * Holds one JsReplyProxyBoundaryInterface, fixed at construction and exposed as a public final
 * field.
 */
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyWrapper {

    public final JsReplyProxyBoundaryInterface boundary;

    public JsReplyProxyWrapper(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
