/*
 * Checks whether Android resolves a plain http view intent to this app by default. It does this by
 * comparing the package of the resolved activity with this app's own package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * Default-browser check: whether this app handles a plain http link by default.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isDefaultBrowser(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // A null resolution or a missing activityInfo counts as not the default browser.
        return info != null && info.activityInfo != null
                && context.getPackageName().equals(info.activityInfo.packageName);
    }
}
