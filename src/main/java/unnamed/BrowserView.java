package unnamed;

/**
 * The view side of a browser window: the web layer's factories (CompositeHolder for the page
 * parts, LayoutHolder for a tab's WebViewController) and the view settings.
 */
public final class BrowserView {
    public final LayoutHolder layout;
    public final CompositeHolder composite;

    public BrowserView(tx5 activityFactory, tx5 composite, tx5 layout, tx5 gestureSettings, tx5 toolbarSettings,
            tx5 dispatchers, tx5 layoutSettings, tx5 currentSpace) {
        this.composite = (CompositeHolder) composite.get();
        this.layout = (LayoutHolder) layout.get();
    }
}
