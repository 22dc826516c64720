/*
 * Holds eighteen providers, and on each get() reads every one of them once. It passes their
 * values, together with the five per-tab arguments, to a new BrowserWebViewClient.
 */
package unnamed;

import android.app.Application;

import com.zenveria.app.js.ElementHiding;
import com.zenveria.app.js.TextReflow;

import java.util.Map;

/**
 * The assisted factory behind CompositeHolder: a tab's BrowserWebViewClient from the graph's
 * eighteen providers (in the client's constructor order) and the tab's own arguments.
 */
public final class CompositeFactory {
    /**
     * p1 to p18 follow the client's constructor order. intentHandlers sits between p5 and p6, and
     * the resolver, scope and settings arguments come last.
     */
    public final tx5 p1;
    public final tx5 p2;
    public final tx5 p3;
    public final tx5 p4;
    public final tx5 p5;
    public final tx5 p6;
    public final tx5 p7;
    public final tx5 p8;
    public final tx5 p9;
    public final tx5 p10;
    public final tx5 p11;
    public final tx5 p12;
    public final tx5 p13;
    public final tx5 p14;
    public final tx5 p15;
    public final tx5 p16;
    public final tx5 p17;
    public final tx5 p18;

    public CompositeFactory(tx5 p1, tx5 p2, tx5 p3, tx5 p4, tx5 p5, tx5 p6, tx5 p7, tx5 p8, tx5 p9, tx5 p10, tx5 p11, tx5 p12, tx5 p13, tx5 p14, tx5 p15, tx5 p16, tx5 p17, tx5 p18) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
        this.p10 = p10;
        this.p11 = p11;
        this.p12 = p12;
        this.p13 = p13;
        this.p14 = p14;
        this.p15 = p15;
        this.p16 = p16;
        this.p17 = p17;
        this.p18 = p18;
    }

    /**
     * Nothing is kept between calls, so two tabs get two clients, each built from whatever its
     * providers return at that moment.
     */
    public BrowserWebViewClient get(Map intentHandlers, AssetResolver assetResolver, AssetResolver errorPageResolver,
            CoroutineScopeRef scopeRef, BrowserSettings settings) {
        // p17 and p18 are both cast to StorageHolder, so swapping them would still compile and run
        // but would hand each holder to the other's slot. p14 is cast to Boolean.
        return new BrowserWebViewClient((Application) p1.get(), (ContentSyncHolder) p2.get(), (BlockCounter) p3.get(),
                (Exemptions) p4.get(), (ExternalLinkHandler) p5.get(), intentHandlers, (CertificatePolicy) p6.get(),
                (TextReflow) p7.get(), (ElementHiding) p8.get(), (Logger2) p9.get(), (ProxyState) p10.get(),
                (WebViewRepository) p11.get(), (SettingsStore) p12.get(), (ScriptHost) p13.get(),
                (Boolean) p14.get(), (DnsCache) p15.get(), (ResponseCache) p16.get(), (StorageHolder) p17.get(),
                (StorageHolder) p18.get(), assetResolver, errorPageResolver, scopeRef, settings);
    }
}
