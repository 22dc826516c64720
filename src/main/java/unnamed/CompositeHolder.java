package unnamed;

import java.util.Map;

/**
 * The @AssistedFactory implementation that makes a tab's BrowserWebViewClient: the graph's
 * values come from the factory, the rest from the tab model.
 */
public final class CompositeHolder {
    public final CompositeFactory factory;

    public CompositeHolder(CompositeFactory factory) {
        this.factory = factory;
    }

    /**
     * intentHandlers maps a URL scheme to the Callback2 that takes such links in this tab;
     * the resolvers serve the page-asset and error-page folders; scopeRef is the tab's scope.
     */
    public BrowserWebViewClient create(Map intentHandlers, AssetResolver assetResolver, AssetResolver errorPageResolver,
            CoroutineScopeRef scopeRef, BrowserSettings settings) {
        return factory.get(intentHandlers, assetResolver, errorPageResolver, scopeRef, settings);
    }
}
