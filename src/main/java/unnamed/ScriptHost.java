package unnamed;

import com.zenveria.app.js.UserScripts;

/**
 * Builds the code the WebView client injects for user scripts (BrowserWebViewClient's
 * scriptGenerator), on the user-script runtime. Built by ServiceProvider case 13.
 */
public final class ScriptHost {
    public final UserScripts scripts;

    public ScriptHost(UserScripts scripts) {
        this.scripts = scripts;
    }
}
