// Adapter: androidx.activity.EdgeToEdge.enable under the name StatusBarStyler (the first commit's StatusBarStyler.java is a copy of that library code and stays out of the build).
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

public final class StatusBarStyler {
    private StatusBarStyler() {
    }

    /** Edge-to-edge with the library's default bar styles (transparent status bar, scrimmed navigation bar). */
    public static void apply(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }

    /** The same default styles: a transparent status bar and the light/dark scrim navigation bar. */
    public static void applyDefaultStyle(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
