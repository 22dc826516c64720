// Adapter: androidx.compose.ui.graphics.Color.copy(alpha) under the name Colors.withAlpha.
package unnamed;

public final class Colors {
    private Colors() {
    }

    public static long withAlpha(float alpha, long color) {
        return ComposeCalls.withAlpha(alpha, color);
    }
}
