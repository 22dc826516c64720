/*
 * Bridges a three-argument composable lambda to DownloadDialogLabels.locationChoice, passing the
 * dropdown scope and composer through with the captured source list and two states.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Composable choice lists by case id. 2: the download dialog's location list (sources; expanded; the chosen index). */
public final class ChoiceLambda implements Function3<Object, Object, Object, Object> {
    private final List sources;
    private final MutableState expanded;
    private final MutableState choice;
    private final byte kind;

    public ChoiceLambda(List sources, MutableState expanded, MutableState choice, byte kind) {
        this.sources = sources;
        this.expanded = expanded;
        this.choice = choice;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The scope must be an ExposedDropdownMenuBoxScope or the cast throws; the changed
        // argument is dropped and 0 goes in its place, after the composer passes through
        // p53.unwrap.
        DownloadDialogLabels.locationChoice((ExposedDropdownMenuBoxScope) scope, sources, expanded, choice, p53.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
