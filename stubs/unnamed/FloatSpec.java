// Adapter: androidx.compose.ui.graphics.Color boxed (value = the packed colour) under the name FloatSpec, with Color.copy(alpha) as withAlpha.
package unnamed;

public final class FloatSpec {
    public final long value;

    public FloatSpec(long value) {
        this.value = value;
    }

    public static long withAlpha(float alpha, long color) {
        return ComposeCalls.withAlpha(alpha, color);
    }
}
