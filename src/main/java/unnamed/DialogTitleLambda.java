/*
 * Composable body that draws the history remove dialog's title as plain text, with the string
 * resource looked up through the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The history remove dialog's title (kind 9). */
public final class DialogTitleLambda implements Function2 {
    public final MutableState selected;

    public DialogTitleLambda(MutableState selected, byte kind) {
        this.selected = selected;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The title is read from the string resource each time invoke runs, and plainText receives
        // flags of 0.
        MediaHubCompose.plainText(ActivityExtensions.string(R.string.media_history_remove, composer), p53.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
