/*
 * Keeps every argument of one SpacesList.RenderSearchResults call so that Compose can run the same
 * call again later. Compose calls invoke with a composer and a flags value, and invoke calls the
 * function again with the stored fields.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of SpacesList.RenderSearchResults: recomposes the spaces list frame with the same
 * arguments.
 */
public final class PasswordRowLambda implements Function2<Object, Object, Object> {
    public final List resultsList;
    public final String newTabUrl;
    public final boolean active;
    public final PreferenceRepository settings;
    public final s33 onChipClick;
    public final u33 onItemClick;
    public final u33 onItemLongClick;
    public final s33 onSettingsClick;
    public final s33 onCreateClick;
    /**
     * These are the change flags of the captured call. invoke ORs in bit 0 before passing them to
     * updateChangedFlags, so a stored 6 goes in as 7.
     */
    public final int changed;

    public PasswordRowLambda(List resultsList, String newTabUrl, boolean active, PreferenceRepository settings, s33 onChipClick, u33 onItemClick, u33 onItemLongClick, s33 onSettingsClick, s33 onCreateClick, int changed) {
        this.resultsList = resultsList;
        this.newTabUrl = newTabUrl;
        this.active = active;
        this.settings = settings;
        this.onChipClick = onChipClick;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onSettingsClick = onSettingsClick;
        this.onCreateClick = onCreateClick;
        this.changed = changed;
    }

    /**
     * The second argument is cast to Integer, which throws if it is anything else, and is then
     * ignored. The flags always come from the stored field.
     */
    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Bit 0 forces the frame to recompose; the other bits keep what the first call knew.
        SpacesList.RenderSearchResults(resultsList, newTabUrl, active, settings, onChipClick, onItemClick, onItemLongClick, onSettingsClick, onCreateClick, (p53) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
