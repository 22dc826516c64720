// Adapter: androidx.compose.runtime.Updater.set under the name ProgressIndicator (set(setter, composer, value)).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicator {
    private ProgressIndicator() {
    }

    public static void set(Function2 setter, androidx.compose.runtime.Composer composer, Object value) {
        ComposeCalls.set(p53.unwrap(composer), value, setter);
    }

    /**
     * Follows the composite key hash in the node update of newer Compose (a check on reused nodes);
     * compose-ui 1.8.2 has no such step, so there is nothing to hand on.
     */
    public static void updateKeyHash(androidx.compose.runtime.Composer composer) {
    }

    /** updateKeyHash as the page's sheets spell it. */
    public static void end(androidx.compose.runtime.Composer composer) {
    }
}
