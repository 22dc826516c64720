package unnamed;

import com.zenveria.app.BrowserApp;

/**
 * The proxy import menu that AppComponents.createFeatureService builds, a new one on every call.
 * It is ProxyImportMenu.kt of the first commit (same seven arguments in the same order), which
 * stays out of the build until the proxy node repository it calls exists; point
 * createFeatureService at it then.
 */
public final class FeatureService {
    public final BrowserApp app;
    public final StringResolver resources;
    public final PrimaryRepository repository;
    public final RequestHandler handler;
    public final ParserHolder parser;
    public final ProxyState proxyState;
    public final CoroutineDispatchers dispatchers;

    public FeatureService(BrowserApp app, StringResolver resources, PrimaryRepository repository, RequestHandler handler,
                          ParserHolder parser, ProxyState proxyState, CoroutineDispatchers dispatchers) {
        this.app = app;
        this.resources = resources;
        this.repository = repository;
        this.handler = handler;
        this.parser = parser;
        this.proxyState = proxyState;
        this.dispatchers = dispatchers;
    }
}
