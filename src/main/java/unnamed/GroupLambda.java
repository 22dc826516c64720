/*
 * Either draws an open folder's title bar or re-enters the folder's section, and the constructor
 * used picks which. The restart flag is fixed at construction, and invoke branches on it: restart
 * mode passes the stored changed bits on, while draw mode reads the bits the caller passes.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.zenveria.app.media.library.LocalMediaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * An open folder's top bar (its title, back closes the folder), or with changed flags the restart
 * of the folder's section.
 */
public final class GroupLambda implements Function2 {
    public final LocalMediaActivity activity;
    public final MediaGroup group;
    public final int changed;
    public final boolean restart;

    public GroupLambda(LocalMediaActivity activity, MediaGroup group) {
        this.activity = activity;
        this.group = group;
        this.changed = 0;
        this.restart = false;
    }

    /**
     * Only this constructor sets restart, so invoke then ignores changedArg.
     */
    public GroupLambda(LocalMediaActivity activity, MediaGroup group, int changed) {
        this.activity = activity;
        this.group = group;
        this.changed = changed;
        this.restart = true;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (restart) {
            activity.groupSection(group, composer, changed | 1);
        } else if (composer.shouldExecute(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
            activity.titleBar(LocalMediaActivity.groupTitle(group, composer), new ActivityLambda(activity, (byte) 4), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
