package unnamed;

import java.util.List;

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
     * location.href matches one of the script's @match/@include patterns and none of its @exclude
     * patterns (each as MatchPatternUtils' regular expression, case-insensitive), and gives it
     * GM_getValue/GM_setValue through the client's bridge object. secret tags the calls so a page
     * cannot pass for the script.
     */
    public String build(ScriptMatch match, String secret, String bridgeName) {
        JSONArray includes = regexes(match.matches);
        JSONArray excludes = regexes(match.metadata.excludes);
        String id = JSONObject.quote(match.id);
        String quotedSecret = JSONObject.quote(secret);
        return "(function() {\n"
                + "  var href = location.href;\n"
                + "  function test(r) { return new RegExp(r, 'i').test(href); }\n"
                + "  if (!" + includes + ".some(test) || " + excludes + ".some(test)) return;\n"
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

    /** The patterns as regular expressions (MatchPatternUtils.toUrlRegex). */
    public static JSONArray regexes(List<String> patterns) {
        JSONArray out = new JSONArray();
        for (String pattern : patterns) {
            out.put(MatchPatternUtils.toUrlRegex(pattern));
        }
        return out;
    }
}
