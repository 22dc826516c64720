/*
 * Static wrappers that each make one Android framework call on the given object with a fixed
 * argument.
 */
package unnamed;

import android.app.ActivityOptions;
import android.view.SurfaceView;
import android.widget.EditText;

import com.google.android.material.search.SearchBar;

public abstract class ApiHelpers {
    public static void allowBackgroundActivityStart(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void denyBackgroundLaunch(ActivityOptions activityOptions) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(4);
    }

    public static void setSurfaceLifecycleDetached(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }

    public static void enableHandwriting(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void setHandwritingOffsets(SearchBar searchBar, float f, float f2) {
        // The call takes left, top, right and bottom offsets in that order, so f sets the left
        // offset, f2 the right, and top and bottom are set to zero.
        searchBar.setHandwritingBoundsOffsets(f, 0.0f, f2, 0.0f);
    }
}
