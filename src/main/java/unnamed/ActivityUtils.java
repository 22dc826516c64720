package unnamed;

import android.app.Activity;

/** Screen measures the workspace editor lays out by. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** The window's width in dp; the editor keeps its form at most this wide. */
    public static Integer resolveDimension(Activity activity) {
        return activity.getResources().getConfiguration().screenWidthDp;
    }
}
