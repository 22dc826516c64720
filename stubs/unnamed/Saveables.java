// Adapter: androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(inputs, saver, init) under the name Saveables.
package unnamed;

import androidx.compose.runtime.saveable.SaverKt;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import kotlin.jvm.functions.Function0;

public final class Saveables {
    private Saveables() {
    }

    public static Object rememberSaveable(Object[] inputs, Saver saver, Function0 init, androidx.compose.runtime.Composer composer, int changed) {
        // The key (bit 2 of the default mask) is left to the composition.
        Saver<Object, ?> typedSaver = saver;
        Function0<Object> typedInit = init;
        return RememberSaveableKt.<Object>rememberSaveable(inputs, typedSaver, (String) null, typedInit, p53.unwrap(composer), 0, 4);
    }

    /** rememberSaveable(inputs, init) with the default saver, as the vault screen calls it. */
    public static Object rememberSaveable(Object[] inputs, Function0 init, androidx.compose.runtime.Composer composer, int changed) {
        return rememberSaveable(inputs, SaverKt.autoSaver(), init, composer, changed);
    }
}
