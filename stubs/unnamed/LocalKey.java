// Adapter: androidx.compose.runtime.CompositionLocal as the code names it (LocalKey), with the view the code reads of its value.
package unnamed;

import androidx.compose.runtime.CompositionLocal;

import kotlin.jvm.functions.Function1;

public final class LocalKey {
    public final CompositionLocal local;
    private final Function1 view;

    public LocalKey(CompositionLocal local, Function1 view) {
        this.local = local;
        this.view = view;
    }

    Object view(Object value) {
        return view.invoke(value);
    }
}
