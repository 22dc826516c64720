package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh only starts when the page shown in the tab pager (kind 4) is at its top.
 */
public final class ScrollCheck implements SwipeRefreshLayout.OnChildScrollUpCallback {
    public final View view;
    public final byte kind;

    public ScrollCheck(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        // The pager shows one page at a time: the visible child decides.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View page = group.getChildAt(i);
                if (page.getVisibility() == View.VISIBLE) return page.canScrollVertically(-1);
            }
        }
        return view.canScrollVertically(-1);
    }
}
