/*
 * Exposes a view's width, height, vertical padding and layout params.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewSizeSpec {

    int getPaddingBottom();

    int getHeight();

    int getPaddingTop();

    ViewGroup.LayoutParams getLayoutParams();

    int getWidth();
}
