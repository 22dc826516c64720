package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;

/**
 * No-argument lambdas chosen by kind. Kind 10 makes the serializer of SpaceLock.type, which
 * SpaceLock.$childSerializers creates lazily; kind 18 the tab switcher's set of collapsed groups. Kind 28 is the
 * user-script address dialog's text.
 */
public final class RememberedStateLambda implements Function0<Object> {
    public final byte kind;

    public RememberedStateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 10:
                return EnumsKt.createSimpleEnumSerializer("com.zenveria.app.space.LockType", LockType.values());
            case 28:
                // The add-by-address dialog's text (UserScriptComponents.ScriptTabs), saved with the screen.
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 18:
                // The tab switcher's collapsed group ids, none at first.
                return SnapshotStateKt.mutableStateOf(new LinkedHashSet<Integer>(), SnapshotStateKt.structuralEqualityPolicy());
            default:
                throw new IllegalStateException("RememberedStateLambda kind " + kind + " is not written yet");
        }
    }
}
