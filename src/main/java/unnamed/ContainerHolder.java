package unnamed;

import android.widget.FrameLayout;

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
        // The custom-view source may hand on the bare container; each chrome client then keeps
        // its own slot around it (one custom view shows at a time, so they do not clash).
        Object slot = f.p5.get();
        return new BrowserChromeClient((FragmentActivity) f.p1.get(), (TabController) f.p2.get(), (SettingsStore) f.p3.get(),
                (OrderedRegistry) f.p4.get(), scope,
                slot instanceof CustomViewSlot ? (CustomViewSlot) slot : new CustomViewSlot((FrameLayout) slot));
    }
}
