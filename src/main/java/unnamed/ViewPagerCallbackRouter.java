/*
 * A page-change listener whose mode sets its role. Modes 0 and 1 are bound to a ViewPager2: mode 0
 * keeps its current item in step with selection and with scrolling that has settled, and mode 1
 * moves focus off a page that was just left. The no-argument constructor builds mode 2, a fan-out
 * that forwards each event in order to the listeners held in its list.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class ViewPagerCallbackRouter extends PageChangeListener {

    /**
     * target is a ViewPager2 in modes 0 and 1, and an ArrayList of PageChangeListener in mode 2.
     */
    public final byte mode;
    public final Object target;

    public ViewPagerCallbackRouter() {
        mode = 2;
        target = new ArrayList(3);
    }

    public ViewPagerCallbackRouter(ViewPager2 viewPager2, byte mode) {
        this.mode = mode;
        target = viewPager2;
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (mode) {
            case 0:
                // State 0 is ViewPager2's idle state, so the current item is recomputed only once
                // scrolling settles.
                if (state == 0) {
                    ((ViewPager2) target).updateCurrentItem();
                    return;
                }
                return;

            case 2:
                try {
                    ArrayList arrayList = (ArrayList) target;
                    int size = arrayList.size();
                    // The size is read once before the loop, and listeners are called in list
                    // order.
                    for (int index = 0; index < size; index++) {
                        ((PageChangeListener) arrayList.get(index)).onScrollStateChanged(state);
                    }
                } catch (ConcurrentModificationException e) {
                    // A ConcurrentModificationException from this dispatch is reported through
                    // ErrorReporter instead of propagating, and the listeners after the failing
                    // one are skipped.
                    ErrorReporter.report("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                return;

            default:
                return;
        }
    }

    @Override
    public void onScrolled(int position, float offset, int offsetPixels) {
        switch (mode) {
            // Only mode 2 forwards scroll offsets; the bound modes ignore them.
            default:
                return;

            case 2:
                try {
                    ArrayList arrayList = (ArrayList) target;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        ((PageChangeListener) arrayList.get(index)).onScrolled(position, offset, offsetPixels);
                    }
                } catch (ConcurrentModificationException e) {
                    ErrorReporter.report("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public final void onSelected(int position) {
        switch (mode) {
            case 0: {
                ViewPager2 viewPager2 = (ViewPager2) target;
                // Updates and notifies accessibility only when the position really changed, so
                // selecting the same page again does nothing.
                if (viewPager2.mCurrentItem != position) {
                    viewPager2.mCurrentItem = position;
                    viewPager2.mAccessibilityProvider.onSetNewCurrentItem();
                    return;
                }
                return;
            }

            case 1: {
                ViewPager2 viewPager2 = (ViewPager2) target;
                // If focus stays inside the pager after clearFocus, it is handed to the inner
                // RecyclerView with direction 2 (View.FOCUS_FORWARD).
                viewPager2.clearFocus();
                if (viewPager2.hasFocus()) {
                    viewPager2.mRecyclerView.requestFocus(2);
                    return;
                }
                return;
            }

            // Mode 2, and any mode other than 0 and 1, forwards the selection to each listener.
            default:
                try {
                    ArrayList arrayList = (ArrayList) target;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        ((PageChangeListener) arrayList.get(index)).onSelected(position);
                    }
                } catch (ConcurrentModificationException e) {
                    ErrorReporter.report("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }
}
