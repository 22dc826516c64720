package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.zenveria.app.settings.activity.SettingsActivity;

import kotlin.Unit;

/**
 * The licences page's links (SettingsPageContent's licences branch). The body is ActionHandler's
 * case 0, moved unchanged (ActionHandler is a merged file that stays out of the build).
 */
public final class LicenseLinkAction implements Callback2, SuspendProducer {
    public final Object target;

    public LicenseLinkAction(SettingsActivity activity) {
        this.target = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj is a URL string, opened from the settings activity with an ACTION_VIEW intent.
        String url = (String) obj;
        SettingsActivity activity = (SettingsActivity) target;
        int i = SettingsActivity.DEFAULT_INDEX;
        // A null URL throws NullPointerException here, before it is parsed.
        url.getClass();
        Uri data = Uri.parse(url);
        data.getClass();
        activity.startActivity(new Intent("android.intent.action.VIEW", data));
        return Unit.INSTANCE;
    }
}
