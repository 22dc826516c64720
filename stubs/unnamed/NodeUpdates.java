// Adapter: androidx.compose.runtime.Updater.set for the composite key hash under the name NodeUpdates.applyKeyHash.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class NodeUpdates {
    private NodeUpdates() {
    }

    /** Updater.set(value, setter): the setter runs when the value is new or changed. */
    public static void set(Function2 setter, androidx.compose.runtime.Composer composer, Object value) {
        ComposeCalls.set(p53.unwrap(composer), value, setter);
    }

    public static void applyKeyHash(int keyHash, androidx.compose.runtime.Composer composer, Function2 setter, androidx.compose.runtime.Composer updater) {
        ComposeCalls.set(p53.unwrap(updater), keyHash, setter);
    }
}
