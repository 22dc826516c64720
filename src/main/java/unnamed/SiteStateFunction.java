package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Set;

/**
 * The constructor sets variant, which picks the function. 0 draws an outline, 1 fills SiteSettings
 * into a ViewerState, and 2 creates a DownloadQueue. The types of source, target and owner depend
 * on variant.
 */
public final class SiteStateFunction implements Callback2 {
    // Selects which of the three functions this instance implements.
    public final byte variant;
    public final Object source;
    public final boolean enabled;
    public final Object target;
    public final Object owner;

    public SiteStateFunction(ActionDispatcher2 dispatcher, String url, boolean enabled, WebViewController controller) {
        this.variant = (byte) 1;
        this.source = dispatcher;
        this.target = url;
        this.enabled = enabled;
        this.owner = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Event event = (Event) obj;
                event.prepare();
                DrawHost drawHost = event.host;
                // Nothing is drawn unless the source state holds true.
                if (((Boolean) ((Disposable) this.source).get()).booleanValue()) {
                    if (this.enabled) {
                        long center = drawHost.center();
                        ds activityComponent = drawHost.context;
                        long previousSize = activityComponent.getSize();
                        // The canvas is saved before the (-1, 1) transform around the center. The
                        // finally block restores it, so a throw while drawing cannot leave the
                        // transform in place.
                        activityComponent.getCanvas().save();
                        try {
                            ((WebMessageListenerAdapter) activityComponent.transform).rotateAround(-1.0f, 1.0f, center);
                            ka2.drawRectWithBrush(event, (ShapeOutline) this.target, (BrushSpec) this.owner);
                        } finally {
                            StringConcatKt.restore(activityComponent, previousSize);
                        }
                    } else {
                        ka2.drawRectWithBrush(event, (ShapeOutline) this.target, (BrushSpec) this.owner);
                    }
                }
                return q28.instance;
            case 1:
                ViewerState viewerState = (ViewerState) obj;
                viewerState.getClass();
                boolean a = ((ActionDispatcher2) this.source).clipboardHelper2.contains((String) this.target);
                int intValue = ((Number) ((WebViewController) this.owner).webViewClient.levelState.getValue()).intValue();
                boolean shouldBlockImages = ((WebViewController) this.owner).shouldBlockImages();
                boolean z = ((ActionDispatcher2) this.source).isPrivate;
                boolean z2 = !z && (t47.startsWith((String) this.target, "https://", false) || t47.startsWith((String) this.target, "http://", false));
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
                String str = (host == null || z || UrlChecks.isSpecialUrl((String) this.target)) ? null : host;
                boolean autoSite;
                // Private mode never reads the "offline" preferences, and it always reports
                // autoSite as false.
                if (z) {
                    autoSite = false;
                } else {
                    Context application = ((ActionDispatcher2) this.source).application;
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
                        Set set = DefaultSets.DEFAULT;
                        Set<String> stringSet = sharedPreferences.getStringSet("auto_sites", set);
                        // A null set from preferences falls back to DefaultSets.DEFAULT.
                        autoSite = (stringSet != null ? stringSet : set).contains(host2);
                    }
                }
                // Only the SiteSettings argument carries new values.
                return ViewerState.copy(viewerState, null, null, null, null, false, 0, false, null, false, 0, null, false, false, null, null, null, null, false, false, null, false, false, false, null, null, false, null, null, false, new SiteSettings(a, this.enabled, intValue, shouldBlockImages, z2, str, autoSite), null, false, false, false, 0, null, Integer.MAX_VALUE, 63);
            default:
                return new DownloadQueue(this.enabled, (Disposable) this.source, (Disposable) this.target, (QueueContext) obj, (Callback2) this.owner);
        }
    }

    public SiteStateFunction(Disposable disposable, boolean z, ShapeOutline outline, BrushSpec brush) {
        this.variant = (byte) 0;
        this.source = disposable;
        this.enabled = z;
        this.target = outline;
        this.owner = brush;
    }

    public SiteStateFunction(boolean z, Disposable disposable, Disposable disposable2, Callback2 callback2) {
        this.variant = (byte) 2;
        this.enabled = z;
        this.source = disposable;
        this.target = disposable2;
        this.owner = callback2;
    }
}
