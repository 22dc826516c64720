package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The @AssistedFactory implementation that makes a tab's BrowserChromeClient from QuintFactory
 * case 25's providers (activity, tab manager, settings, tab registry, custom-view slot) and the
 * tab's scope. WebViewController calls it pageSettings.
 */
public final class ContainerHolder {
    public final QuintFactory factory;

    public ContainerHolder(QuintFactory factory) {
        this.factory = factory;
    }

    public BrowserChromeClient create(CoroutineScopeRef scope) {
        QuintFactory f = this.factory;
        return new BrowserChromeClient((FragmentActivity) f.p1.get(), (TabController) f.p2.get(), (AppState) f.p3.get(),
                (OrderedRegistry) f.p4.get(), scope, (CustomViewSlot) f.p5.get());
    }
}
