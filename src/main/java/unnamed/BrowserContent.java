package unnamed;

import android.widget.FrameLayout;

import com.zenveria.app.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The browser screen inside the app theme (kind 1, built by BrowserScreenContent): the toolbar
 * with the address field and the menu above the tab pager, and the full-screen video container on
 * top (BrowserScreen).
 */
public final class BrowserContent implements Function2<Object, Object, Object> {
    public final BrowserActivity activity;
    public final StateSnapshot snapshot;
    public final EdgeSwipeLayout pager;
    public final FrameLayout customView;
    public final byte kind;

    public BrowserContent(BrowserActivity activity, StateSnapshot snapshot, EdgeSwipeLayout pager, FrameLayout customView,
            byte kind) {
        this.activity = activity;
        this.snapshot = snapshot;
        this.pager = pager;
        this.customView = customView;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            BrowserScreenKt.BrowserScreen(activity.getPresenter(), snapshot, pager, customView, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
