package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.zenveria.app.browser.BrowserActivity;

import kotlin.Unit;

/**
 * Kind 6: the tab pager reports a long press in the tab with the given view id; a long-pressed
 * link opens in a new tab.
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
        if (view instanceof WebView) {
            WebView.HitTestResult hit = ((WebView) view).getHitTestResult();
            int type = hit.getType();
            String link = hit.getExtra();
            if (link != null && type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                activity.getPresenter().dispatch(new OpenIntentAction(new OpenUrl(link)));
            }
        }
        return Unit.INSTANCE;
    }
}
