package unnamed;

import com.zenveria.app.settings.activity.SettingsActivity;

import kotlin.Unit;

/**
 * The settings pages' two Actions: kind 14 is the licences page's back (to the about page), kind 15
 * the page provider that hands the built page to its view model. Both are TaskDispatcher's cases 14
 * and 15, moved unchanged (TaskDispatcher is a merged file that stays out of the build); the page
 * that case 15 returns is the SettingsPage (ViewState there).
 */
public final class SettingsPageActions implements Action<Object> {
    public final byte kind;
    public final Object payload;

    public SettingsPageActions(Object receiver, byte kind) {
        this.kind = kind;
        this.payload = receiver;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 14: {
                final SettingsActivity settingsActivity = (SettingsActivity) payload;
                settingsActivity.settingsNavigator.open(Kind.ABOUT);
                return Unit.INSTANCE;
            }
            default:
                return ((SettingsPage) payload);
        }
    }
}
