package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;

/**
 * EventDispatcher's default case (that merged file stays out of the build), moved unchanged: flips
 * the Boolean at an index of a SnapshotStateList, the cache panel's article check box (its
 * readStates).
 */
public final class ReadStateToggle implements Action {
    public final Object target;
    public final int index;

    public ReadStateToggle(Object target, int position) {
        this.target = target;
        this.index = position;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Object target = this.target;
        SnapshotStateList list = (SnapshotStateList) target;
        // The element is read when invoked, not when built, so the index must still be in
        // range then. A null element throws on unboxing.
        Boolean value = (Boolean) list.get(index);
        list.set(index, !value);
        return Unit.INSTANCE;
    }
}
