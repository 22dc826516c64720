// Adapter: androidx.compose.runtime.Composer under the readable name Composer (same adapter as p53, other member names).
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public class Composer extends p53 {
    public boolean inserting;
    public long compoundKeyHash;

    Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    @Override
    protected void sync() {
        super.sync();
        inserting = S;
        compoundKeyHash = T;
    }

    public final boolean shouldExecute(int changedBit, boolean parametersChanged) {
        return N(changedBit, parametersChanged);
    }

    public final boolean shouldRecompose(int changedBit, boolean parametersChanged) {
        return N(changedBit, parametersChanged);
    }

    public final CompositionLocalMap currentLocals() {
        return getCurrentCompositionLocalMap();
    }

    public final void end(boolean node) {
        p(node);
    }

    public final void endGroup(boolean node) {
        p(node);
    }

    /** End of a node (true, as the tab switcher closes its rows and columns) or of a group (false). */
    public final void endReplaceableGroup(boolean node) {
        p(node);
    }

    // The vault screen's spelling.

    public final boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public final boolean changedInt(int value) {
        return changed(value);
    }

    public final boolean shouldRun(int changedBit, boolean parametersChanged) {
        return N(changedBit, parametersChanged);
    }

    public final void skipGroup() {
        skipToGroupEnd();
    }

    // The search bar's spelling.

    public final void startGroup(int key) {
        startRestartGroup(key);
    }

    public final CompositionLocalMap currentLocalMap() {
        return getCurrentCompositionLocalMap();
    }

    public final void startNode() {
        startReusableNode();
    }

    /** End of a node (true) or of a replace group (false). */
    public final void endReplaceGroup(boolean node) {
        p(node);
    }

    @Override
    public RestartScope endRestartGroup() {
        androidx.compose.runtime.ScopeUpdateScope scope = super.endRestartGroup();
        return scope == null ? null : new RestartScope(scope);
    }
}
