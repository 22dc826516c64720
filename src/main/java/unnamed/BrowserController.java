package unnamed;

import android.content.Intent;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The browser engine of one window (the presenter's engine): its view side, the intent the window
 * was started with and a background scope for the engine's work, cancelled in onDestroy.
 */
public final class BrowserController {
    public final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    public final BrowserView view;
    /**
     * null when the activity was restored, so its intent is not handled again.
     */
    public final Intent launchIntent;

    public BrowserController(tx5 activityFactory, tx5 windowModeFactory, tx5 viewFactory, tx5 profileStore,
            tx5 mediaSession, tx5 intentFactory, tx5 tabModel, tx5 tabSource, tx5 dispatchers, tx5 tasks,
            tx5 defaults, tx5 fileCodec, tx5 clock, tx5 appScope) {
        this.view = (BrowserView) viewFactory.get();
        this.launchIntent = (Intent) intentFactory.get();
    }
}
