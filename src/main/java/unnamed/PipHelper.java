package unnamed;

import android.app.Activity;
import android.app.PictureInPictureParams;

/** Enters picture-in-picture, ignoring a refusal (the activity or device may not allow it). */
public final class PipHelper {
    private PipHelper() {
    }

    public static boolean enterPictureInPicture(Activity activity, PictureInPictureParams params) {
        try {
            return activity.enterPictureInPictureMode(params);
        } catch (IllegalStateException | IllegalArgumentException refused) {
            return false;
        }
    }
}
