package unnamed;

import com.zenveria.app.settings.activity.SettingsActivity;

/**
 * A settings page's back button (SettingsPageContent remembers one per page): it goes back as the
 * back key does, to the page below, or out of the activity on its first page.
 */
public final class PageActionHandler implements Action<Object> {
    public final Kind kind;
    public final Kind page;
    public final SettingsActivity activity;

    public PageActionHandler(Kind kind, Kind page, SettingsActivity activity, byte id) {
        this.kind = kind;
        this.page = page;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        return kotlin.Unit.INSTANCE;
    }
}
