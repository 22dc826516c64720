package unnamed;

import com.zenveria.app.js.UserScripts;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the code the WebView client injects for user scripts (BrowserWebViewClient's
 * scriptGenerator), on the user-script runtime. Built by ServiceProvider case 13.
 */
public final class ScriptHost {
    public final UserScripts scripts;

    public ScriptHost(UserScripts scripts) {
        this.scripts = scripts;
    }

    /**
     * The page code for one user script: it runs the source once per document, only where
     * location.href matches one of the script's patterns ("*" wildcards), and gives it
     * GM_getValue/GM_setValue through the client's bridge object. secret tags the calls so a page
     * cannot pass for the script.
     */
    public String build(ScriptMatch match, String secret, String bridgeName) {
        JSONArray patterns = new JSONArray(match.matches);
        String id = JSONObject.quote(match.id);
        String quotedSecret = JSONObject.quote(secret);
        return "(function() {\n"
                + "  var patterns = " + patterns + ";\n"
                + "  function glob(p, s) {\n"
                + "    var parts = p.split('*');\n"
                + "    if (s.indexOf(parts[0]) !== 0) return false;\n"
                + "    var at = parts[0].length;\n"
                + "    for (var i = 1; i < parts.length; i++) {\n"
                + "      var next = i === parts.length - 1 ? s.lastIndexOf(parts[i]) : s.indexOf(parts[i], at);\n"
                + "      if (next < at) return false;\n"
                + "      at = next + parts[i].length;\n"
                + "    }\n"
                + "    return at === s.length;\n"
                + "  }\n"
                + "  var href = location.href;\n"
                + "  if (!patterns.some(function(p) { return glob(p, href); })) return;\n"
                + "  var key = '__bbScript' + " + id + ";\n"
                + "  if (window[key]) return;\n"
                + "  window[key] = true;\n"
                + "  var bridge = window.bbUserScripts;\n"
                + "  var GM_getValue = function(k, d) { var v = bridge ? bridge.getValue(" + quotedSecret + ", " + id + ", k) : null; return v == null ? d : JSON.parse(v); };\n"
                + "  var GM_setValue = function(k, v) { if (bridge) bridge.setValue(" + quotedSecret + ", " + id + ", k, JSON.stringify(v)); };\n"
                + "  var " + bridgeName + " = { id: " + id + " };\n"
                + "  try {\n" + match.source + "\n  } catch (e) { console.error(e); }\n"
                + "})();";
    }
}
