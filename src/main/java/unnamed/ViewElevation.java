/*
 * Reports a view's depth as View.getZ, which is its elevation plus translationZ.
 */
package unnamed;

import android.view.View;

public abstract class ViewElevation {
    public static float getElevation(View view) {
        return view.getZ();
    }
}
