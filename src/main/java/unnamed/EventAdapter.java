package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * The browser window's input adapters (kind 16 reads intents, kind 21 key events; the activity
 * keeps both) and the intent reader the window uses for a new intent.
 */
public final class EventAdapter {
    public static final String ACTION_OPEN_HOME = "com.zenveria.app.action.OPEN_HOME";

    public final byte kind;

    public EventAdapter(byte kind) {
        this.kind = kind;
    }

    /**
     * A VIEW intent with an http(s) address opens it in a new tab; OPEN_HOME opens the home page;
     * any other intent asks for nothing (null).
     */
    public static BrowserAction extractAction(Intent intent) {
        if (intent == null) return null;
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            String scheme = data == null ? null : data.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                return new OpenUrl(data.toString());
            }
            return null;
        }
        if (ACTION_OPEN_HOME.equals(action)) return GoHome.INSTANCE;
        return null;
    }
}
