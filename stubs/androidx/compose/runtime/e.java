// Adapter: androidx.compose.runtime.SnapshotStateKt.mutableStateOf (structural equality) under its minified name e.e.
package androidx.compose.runtime;

public final class e {
    private e() {
    }

    public static MutableState e(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
