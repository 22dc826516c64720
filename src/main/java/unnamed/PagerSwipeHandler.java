/*
 * Snap helper for a ViewPager2, built as DispatchHelper kind 28. Its findSnapView reads pager
 * state, then returns the superclass result unchanged.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerSwipeHandler extends DispatchHelper {
  public final ViewPager2 pager;

  public PagerSwipeHandler(ViewPager2 viewPager2) {
    super((byte) 28);
    this.pager = viewPager2;
  }

  @Override
  public final View findSnapView(LayoutManagerBase layoutManager) {
    // Reads the pager's internal state before delegating.
    Object state = this.pager.u0.Y;
    return super.findSnapView(layoutManager);
  }
}
