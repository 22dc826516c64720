// Adapter: androidx.compose.runtime's mutableStateOf (structural equality) and mutableIntStateOf under their minified names e.e and e.b.
package androidx.compose.runtime;

public final class e {
    private e() {
    }

    public static MutableState e(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static MutableIntState b(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }
}
