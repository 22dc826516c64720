/*
 * Holds one ViewPager, assigned in the constructor and never reassigned.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public final class PagerHolder {

    @NonNull
    public final ViewPager pager;

    public PagerHolder(@NonNull final ViewPager pager) {
        this.pager = pager;
    }
}
