// Adapter: androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf under its minified name e.b.
package androidx.compose.runtime;

public final class e {
    private e() {
    }

    public static MutableIntState b(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }
}
