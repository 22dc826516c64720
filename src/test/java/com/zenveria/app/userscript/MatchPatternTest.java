/*
 * Checks how MatchPatternUtils.toUrlRegex turns user-script @match-style patterns into regular
 * expressions, and checks that ScriptHost's generated code runs only on included pages. The helper
 * matches compiles each result case-insensitively and searches with find. The second test parses a
 * full script with ScriptMetadata, builds its injected code, and runs it in Rhino through
 * UserScriptsActivityTest.runAt, reading the document title to tell whether the body ran.
 */
package com.zenveria.app.userscript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Pattern;

import unnamed.MatchPatternUtils;
import unnamed.ScriptHost;
import unnamed.ScriptMatch;
import unnamed.ScriptMetadata;

/** A user script's @match/@include/@exclude patterns as the injected code tests them (MatchPatternUtils). */
@RunWith(RobolectricTestRunner.class)
public class MatchPatternTest {

    /**
     * find() searches for the pattern anywhere in the URL, so a pattern is rejected only where the
     * produced regex anchors itself.
     */
    private static boolean matches(String pattern, String url) {
        return Pattern.compile(MatchPatternUtils.toUrlRegex(pattern), Pattern.CASE_INSENSITIVE).matcher(url).find();
    }

    @Test
    public void matchPatternsCoverSchemeHostAndPath() {
        assertTrue(matches("*://127.0.0.1/page*", "http://127.0.0.1/page.html"));
        // A host given without a port still matches an address that has port 8000, and the *
        // scheme covers https as well as http.
        assertTrue(matches("*://127.0.0.1/page*", "https://127.0.0.1:8000/page2"));
        assertFalse(matches("*://127.0.0.1/page*", "http://127.0.0.1/other.html"));
        // The * scheme does not take ftp.
        assertFalse(matches("*://127.0.0.1/page*", "ftp://127.0.0.1/page"));
        // "*." takes the domain and its subdomains, not a name that only ends alike.
        assertTrue(matches("https://*.example.com/*", "https://example.com/"));
        assertTrue(matches("https://*.example.com/*", "https://a.b.example.com/x"));
        assertFalse(matches("https://*.example.com/*", "https://badexample.com/"));
        // No path: any path.
        assertTrue(matches("http://example.org", "http://example.org/a/b"));
        assertTrue(matches("<all_urls>", "file:///sdcard/a.html"));
        assertTrue(matches("*", "about:blank"));
        // "/.../" is a regular expression as written.
        assertTrue(matches("/^https?:\\/\\/news\\./", "https://news.example.com/"));
        // Dots are literal.
        assertFalse(matches("*://a.b/*", "http://axb/"));
    }

    @Test
    public void theInjectedCodeRunsOnItsIncludesButNotOnItsExcludes() {
        // The second argument is the address the script was fetched from.
        ScriptMatch script = ScriptMetadata.toScript("// ==UserScript==\n// @name Pages\n// @match *://127.0.0.1/page*\n"
                + "// @exclude *://127.0.0.1/page-private*\n// ==/UserScript==\ndocument.title = 'ran';\n", "http://127.0.0.1/p.user.js");
        // build turns the parsed script and the two strings shown into one JavaScript text; in
        // these tests the include and exclude checks are part of that text.
        String code = new ScriptHost(null).build(script, "secret", "GM");
        // runAt returns document.title: "ran" means the script body executed, and "" means the
        // injected code's checks skipped it.
        assertEquals("ran", UserScriptsActivityTest.runAt(code, "http://127.0.0.1/page.html"));
        assertEquals("", UserScriptsActivityTest.runAt(code, "http://127.0.0.1/page-private.html"));
    }
}
