// Adapter: androidx.compose.runtime.ScopeUpdateScope as the search bar reads it (RestartScope: the restart lambda is stored in block).
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class RestartScope implements ScopeUpdateScope {
    private final ScopeUpdateScope real;
    /** The restart lambda (composer, changed); called with the composer adapter. */
    public Object block;

    RestartScope(ScopeUpdateScope real) {
        this.real = real;
        // The code assigns block after endRestartGroup, so the scope reads it when it recomposes.
        real.updateScope((composer, changed) -> {
            ((Function2) restartBlock()).invoke(p53.wrap(composer), changed);
            return Unit.INSTANCE;
        });
    }

    /** The restart lambda the code stored (RecomposeScope keeps it under another name). */
    Object restartBlock() {
        return block;
    }

    /** The vault screen assigns the restart lambda as the property updateScope. */
    public Object getUpdateScope() {
        return block;
    }

    public void setUpdateScope(Object block) {
        this.block = block;
    }

    @Override
    public void updateScope(Function2 block) {
        real.updateScope(block);
    }
}
