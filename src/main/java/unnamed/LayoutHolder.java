package unnamed;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * The @AssistedFactory implementation that makes a tab's WebViewController: the tab model gives
 * the tab's own arguments, LargeFactory case 8's providers the rest (the pager, the chrome-client
 * factory, user agent, tab storage, tracker, dispatchers, network, theme, data saver, password
 * scripts).
 */
public final class LayoutHolder {
    public final LargeFactory factory;

    public LayoutHolder(LargeFactory factory) {
        this.factory = factory;
    }

    public WebViewController create(int viewId, TabSource source, WebViewPool webViewPool, Map extraHeaders,
            BrowserWebViewClient webViewClient, TabListener listener, CoroutineScope scope, Priority priority) {
        LargeFactory f = this.factory;
        return new WebViewController(viewId, source, webViewPool, extraHeaders, webViewClient, listener, scope, priority,
                (WebViewHost) f.p1.get(), (ContainerHolder) f.p2.get(), (UserAgentProvider) f.p3.get(),
                (TabStorage) f.p4.get(), (TabActivityTracker) f.p5.get(), (CoroutineDispatchers) f.p6.get(),
                (NetworkMonitor) f.p7.get(), (ThemeSettings) f.p8.get(), (DataSaver) f.p9.get(),
                (PasswordScripts) f.p10.get());
    }
}
