package unnamed;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A long press's hit test turned into a request for the link menu: called with the pressed
 * node's url, title and src (null ones are read from the WebView's hit test), it submits an
 * ActionRequest to the window's sink. Moved from ComposeContentLambda2 (case 10,
 * handleHitTestResult; that merged file stays out of the build), q28.a renamed to Unit.INSTANCE.
 */
public final class LinkHitTest implements Function3<Object, Object, Object, Object> {
    public final Object secondary;
    public final Object primary;
    public final Object tertiary;

    public LinkHitTest(WebView webView, HitTestHandler hitTestHandler, RequestSink requestSink) {
        this.secondary = webView;
        this.primary = hitTestHandler;
        this.tertiary = requestSink;
    }

    /**
     * This variant runs outside composition. Its three arguments are two optional strings and a
     * third string, and it returns Unit whether or not a request is sent.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        WebView webView = (WebView) this.secondary;
        HitTestHandler hitTestHandler = (HitTestHandler) this.primary;
        RequestSink requestSink = (RequestSink) this.tertiary;
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3 = (String) obj3;
        // getHitTestResult is read on every call, so the result reflects the last touch on this
        // WebView, not the moment the callback was created.
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        hitTestResult.getClass();
        // A null first or third argument falls back to the hit result's extra. If the extra is
        // also null, the value stays null.
        if (str == null) {
            str = hitTestResult.getExtra();
        }
        if (str3 == null) {
            str3 = hitTestResult.getExtra();
        }
        int type = hitTestResult.getType();
        hitTestHandler.getClass();
        // The type is mapped from the WebView.HitTestResult constants. UNKNOWN_TYPE (0) gives
        // UNKNOWN. IMAGE_TYPE (5) and SRC_IMAGE_ANCHOR_TYPE (8) give IMAGE. Every other type,
        // including phone, email, geo and edit-text results, gives LINK.
        ActionRequest actionRequest = new ActionRequest(str, str3, type != 0 ? type != 5 ? type != 8 ? HitTestType.LINK : HitTestType.IMAGE : HitTestType.IMAGE : HitTestType.UNKNOWN);
        // The request is built before this check but submitted only when both strings are
        // non-null. A null pair silently drops the event.
        if (str != null && str3 != null) {
            requestSink.submit(actionRequest);
        }
        return Unit.INSTANCE;
    }
}
