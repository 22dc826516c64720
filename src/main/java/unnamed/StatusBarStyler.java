/*
 * Styles an activity's system bars. It picks a WindowStyler for the running API level once and
 * caches it in the static controller, and makes sure the decor view carries a tracker child tagged
 * with a WindowStyler. It then runs a StyleUpdater straight away and lets the styler apply to the
 * window. applyDefaultStyle supplies a status BarStyle of zeros and a navigation BarStyle built
 * from the two scrim colours.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;

public abstract class StatusBarStyler {
    /**
     * Color.argb gives white at alpha 230 (about 90% opaque) here, and grey 27,27,27 at alpha 128
     * (about 50%) below.
     */
    public static final int lightScrim = Color.argb(230, 255, 255, 255);
    public static final int darkScrim = Color.argb(128, 27, 27, 27);
    public static WindowStyler controller;

    // applyStyle applies the given bar styles to the given ComponentActivity.
    public static final void applyStyle(ComponentActivity componentActivity, BarStyle statusStyle, BarStyle navigationStyle) {
        int i;
        View c = componentActivity.getWindow().getDecorView();
        c.getClass();
        WindowStyler styler = controller;
        // Selection happens on the first call only; for example, API 31 picks WindowStylerApi30
        // and API 25 falls through to WindowStylerBase.
        if (styler == null) {
            int i2 = Build.VERSION.SDK_INT;
            if (i2 >= 35) {
                styler = new WindowStylerApi35();
            } else if (i2 >= 30) {
                styler = new WindowStylerApi30();
            } else if (i2 >= 29) {
                styler = new WindowStylerApi29();
            } else if (i2 >= 28) {
                styler = new WindowStylerApi28();
            } else if (i2 >= 26) {
                styler = new WindowStylerApi26();
            } else {
                styler = new WindowStylerBase();
            }
            controller = styler;
        }
        StyleUpdater updater = new StyleUpdater(styler, statusStyle, navigationStyle, componentActivity, c);
        // The decor view is cast to ViewGroup, which throws ClassCastException if it is not one.
        ViewGroup group = (ViewGroup) c;
        int i3 = 0;
        // add a hidden tracker view to the decor view unless one is already there
        while (true) {
            if (!(i3 < group.getChildCount())) {
                Context context = group.getContext();
                StyleTrackerView trackerView = new StyleTrackerView(updater, context);
                trackerView.setTag(styler);
                trackerView.setVisibility(8);
                trackerView.setWillNotDraw(true);
                group.addView(trackerView);
                break;
            }
            i = i3 + 1;
            View child = group.getChildAt(i3);
            if (child != null) {
                if (child.getTag() instanceof WindowStyler) {
                    // An existing tracker ends the scan and keeps its own updater; this call's
                    // updater then runs just once, below.
                    break;
                }
                i3 = i;
            } else {
                // A null child inside the counted range is treated as an index error.
                throw new IndexOutOfBoundsException();
            }
        }
        updater.run();
        Window window = componentActivity.getWindow();
        window.getClass();
        styler.apply(window);
    }

    public static void applyDefaultStyle(ComponentActivity activity) {
        StyleLambdas styleLambdas = new StyleLambdas((byte) 13);
        BarStyle barStyle = new BarStyle(0, 0, 0, styleLambdas);
        StyleLambdas styleLambdas2 = new StyleLambdas((byte) 13);
        applyStyle(activity, barStyle, new BarStyle(lightScrim, darkScrim, 0, styleLambdas2));
    }
}
