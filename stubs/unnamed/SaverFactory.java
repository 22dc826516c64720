// Adapter: androidx.compose.runtime.saveable.ListSaverKt.listSaver under the name SaverFactory.create (restore first, save second, as the code passes them).
package unnamed;

import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.Saver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SaverFactory {
    private SaverFactory() {
    }

    public static Saver create(Function1 restore, Function2 save) {
        return ListSaverKt.listSaver(save, restore);
    }
}
