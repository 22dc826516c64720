// Adapter: androidx.compose.runtime.ScopeUpdateScope under its minified name t36; the restart lambda is stored in d.
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

public final class t36 {
    /** The restart lambda (composer, changed); called with the composer adapter. */
    public Object d;

    t36(ScopeUpdateScope scope) {
        // The code assigns d after endRestartGroup, so the block reads it when the scope recomposes.
        scope.updateScope((composer, changed) -> {
            ((kotlin.jvm.functions.Function2) d).invoke(p53.wrap(composer), changed);
            return Unit.INSTANCE;
        });
    }
}
