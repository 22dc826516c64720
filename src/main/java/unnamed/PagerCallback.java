package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.zenveria.app.browser.BrowserActivity;

import kotlin.Unit;

/**
 * Kind 6: the tab pager reports a long press in the tab with the given view id; the page's hit
 * test (LinkHitTest) hands a long-pressed link or image to the window's link menu.
 */
public final class PagerCallback implements Callback2 {
    public final BrowserActivity activity;
    public final byte kind;

    public PagerCallback(BrowserActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object viewId) {
        View view = activity.getWindow().getDecorView().findViewById((Integer) viewId);
        BrowserPresenter presenter = activity.getPresenter();
        for (BrowserTab tab : presenter.tabs.list) {
            WebViewController controller = tab.controller;
            if (view instanceof WebView && controller != null && controller.currentWebView() == view && controller.getHitTestHandler() != null) {
                new LinkHitTest((WebView) view, controller.getHitTestHandler(), presenter.pageMenu).invoke(null, null, null);
            }
        }
        return Unit.INSTANCE;
    }
}
