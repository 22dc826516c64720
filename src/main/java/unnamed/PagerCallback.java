package unnamed;

import com.zenveria.app.browser.BrowserActivity;

/**
 * Kind 6: the tab pager tells the window which tab it shows (a swipe between pages selects it).
 */
public final class PagerCallback {
    public final BrowserActivity activity;
    public final byte kind;

    public PagerCallback(BrowserActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onPageSelected(int index) {
        TabModel tabs = activity.getPresenter().tabs;
        if (index >= 0 && index < tabs.list.size()) tabs.select(tabs.list.get(index));
    }
}
