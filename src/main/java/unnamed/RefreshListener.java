package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenveria.app.browser.BrowserActivity;

/**
 * Pull-to-refresh (kind 0) reloads the selected tab; RefreshStateTask ends the spinner.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BrowserActivity activity;
    public final SwipeRefreshLayout layout;
    public final byte kind;

    public RefreshListener(BrowserActivity activity, SwipeRefreshLayout layout, byte kind) {
        this.activity = activity;
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        // The spinner shows until the page has loaded again (RefreshStateTask); with no tab there
        // is nothing to reload.
        activity.getPresenter().dispatch(new NavigationAction(KeyShortcut.CTRL_R));
        if (activity.getPresenter().tabs.current() == null) layout.setRefreshing(false);
    }
}
