// Adapter: androidx.compose.runtime.Composer as the tab switcher's composables spell it (Composer2: compositeKeyHash, nextSlot, updateValue, the restart scope as RecomposeScope); the adapter every wrapped composer is.
package unnamed;

import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

public class Composer2 extends Composer {
    public long compositeKeyHash;

    Composer2(androidx.compose.runtime.Composer real) {
        super(real);
    }

    @Override
    protected void sync() {
        super.sync();
        compositeKeyHash = T;
    }

    public final Object nextSlot() {
        return rememberedValue();
    }

    public final void updateValue(Object value) {
        updateRememberedValue(value);
    }

    public final PersistentCompositionLocalMap currentCompositionLocalMap() {
        return (PersistentCompositionLocalMap) getCurrentCompositionLocalMap();
    }

    @Override
    public RecomposeScope endRestartGroup() {
        ScopeUpdateScope scope = real.endRestartGroup();
        sync();
        return scope == null ? null : new RecomposeScope(scope);
    }
}
