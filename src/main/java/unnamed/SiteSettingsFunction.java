package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * What the tools dialog shows for the page at url: moved from SiteStateFunction (case 1; that
 * merged file stays out of the build). It filled SiteSettings into the presenter's ViewerState; the
 * build's window has no such state, so it returns the SiteSettings. Renamed in place:
 * ActionDispatcher2 = BrowserPresenter, its allow list (clipboardHelper2) = the tab's web client's
 * exemptions, levelState = blockedCount, isPrivate = incognito, t47 = StringPredicates, UrlChecks.isSpecialUrl
 * = UrlUtils.isInternalUrl, DefaultSets.DEFAULT = the empty set.
 */
public final class SiteSettingsFunction implements Callback2 {
    public final Object source;
    public final boolean enabled;
    public final Object target;
    public final Object owner;

    public SiteSettingsFunction(BrowserPresenter dispatcher, String url, boolean enabled, WebViewController controller) {
        this.source = dispatcher;
        this.target = url;
        this.enabled = enabled;
        this.owner = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean a = ((WebViewController) this.owner).getWebViewClient().exemptions.isExempt((String) this.target);
        int intValue = ((Number) ((WebViewController) this.owner).getWebViewClient().blockedCount.getValue()).intValue();
        boolean shouldBlockImages = ((WebViewController) this.owner).shouldBlockImages();
        boolean z = ((BrowserPresenter) this.source).incognito;
        boolean z2 = !z && (StringPredicates.startsWith((String) this.target, "https://", false) || StringPredicates.startsWith((String) this.target, "http://", false));
        Uri parse = Uri.parse((String) this.target);
        parse.getClass();
        String host = parse.getHost();
        if (host != null) {
            HostNames hostNames = HostNames.instance;
            host = HostNames.normalize(host);
        } else {
            host = null;
        }
        // The normalized host is exposed only for a non-private, non-special URL.
        // Otherwise it is null.
        String str = (host == null || z || UrlUtils.isInternalUrl((String) this.target)) ? null : host;
        boolean autoSite;
        // Private mode never reads the "offline" preferences, and it always reports
        // autoSite as false.
        if (z) {
            autoSite = false;
        } else {
            Context application = ((BrowserPresenter) this.source).application;
            application.getClass();
            Uri parse2 = Uri.parse((String) this.target);
            parse2.getClass();
            String host2 = parse2.getHost();
            if (host2 != null) {
                HostNames hostNames = HostNames.instance;
                host2 = HostNames.normalize(host2);
            }
            if (host2 == null) {
                autoSite = false;
            } else {
                SharedPreferences sharedPreferences = application.getSharedPreferences("offline", 0);
                Set set = SetsKt.emptySet();
                Set<String> stringSet = sharedPreferences.getStringSet("auto_sites", set);
                // A null set from preferences falls back to the empty set.
                autoSite = (stringSet != null ? stringSet : set).contains(host2);
            }
        }
        return new SiteSettings(a, this.enabled, intValue, shouldBlockImages, z2, str, autoSite);
    }
}
