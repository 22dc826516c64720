// Adapter: androidx.compose.runtime.ScopeUpdateScope as the tab switcher reads it (RecomposeScope: the restart lambda is stored in updateScope).
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

public final class RecomposeScope extends RestartScope {
    /** The restart lambda (composer, changed). */
    public Object updateScope;

    RecomposeScope(ScopeUpdateScope real) {
        super(real);
    }

    /** The tab switcher's composables store the lambda in updateScope, the others in block. */
    @Override
    Object restartBlock() {
        return updateScope != null ? updateScope : block;
    }
}
