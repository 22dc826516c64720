package unnamed;

/**
 * The proxy settings section (SettingsViewModel.proxy; SettingsActivity builds it under the name
 * RequestBuilder, another class in this build): the strings, the settings' AppState (LocalDatabase
 * here), the graph's Syncer, the proxy connector that starts and stops the core, and the proxy lists
 * (ProxyImportMenu), whose source, routing, node and subscription rows the proxy page shows below
 * the connection rows.
 */
public final class ProxySettingsSection {
    public final StringResolver resolver;
    public final LocalDatabase appState;
    public final Syncer syncer;
    public final ProxyConnector connector;
    public final ProxyImportMenu proxyLists;

    public ProxySettingsSection(StringResolver resolver, LocalDatabase appState, Syncer syncer, ProxyConnector connector, ProxyImportMenu proxyLists) {
        this.resolver = resolver;
        this.appState = appState;
        this.syncer = syncer;
        this.connector = connector;
        this.proxyLists = proxyLists;
    }
}
