/*
 * Turns URL match patterns into regular-expression strings anchored with ^ and $. toUrlRegex
 * splits a pattern into scheme, host and path, rebuilds each part as regex, and falls back to
 * toHostRegex for text that is not a match pattern. toTldPattern expands ".tld" placeholders into
 * a top-level-domain alternative, and escapeRegex backslashes regex metacharacters.
 */
package unnamed;

public final class MatchPatternUtils {
    public static String escapeRegex(String str) {
        StringBuilder sb = new StringBuilder();
        // Each character found in the metacharacter set gets a backslash before it, e.g. "a.b/c"
        // becomes "a\.b\/c".
        for (int i = 0; i < str.length(); i++) {
            char cCharAt = str.charAt(i);
            if (ScriptTemplates.contains("\\^$.|?*+()[]{}/", cCharAt)) {
                sb.append('\\');
            }
            sb.append(cCharAt);
        }
        return sb.toString();
    }

    public static String toTldPattern(String str) {
        return CollectionUtil.joinToString(ScriptTemplates.split(str, new String[]{".tld"}), "\\.(?:[a-z]{2,}|com?\\.[a-z]{2,})", null, null, new GlobPatternStep(), 30);
    }

    public static String toHostRegex(String str) {
        PatternMatch matchResultA = MediaTypeKey.matchEntire(UrlPatternSet.REGEX_LITERAL, str);
        if (matchResultA != null) {
            // A pattern matching REGEX_LITERAL returns its first group unchanged and unanchored.
            return (String) ((MatchGroups) matchResultA.groups()).get(1);
        }
        return str.equals("*") ? ".*" : FormatUtils.concat("^", toTldPattern(str), "$");
    }

    /** Converts a URL match pattern into an anchored regular expression. */
    public static String toUrlRegex(String str) {
        if (str.equals("<all_urls>")) {
            return "^(?:https?|file|ftp)://";
        }
        PatternMatch matchResultA = MediaTypeKey.matchEntire(UrlPatternSet.MATCH_PATTERN, str);
        if (matchResultA == null) {
            return toHostRegex(str);
        }
        String str2 = (String) ((MatchGroups) matchResultA.groups()).get(1);
        String str3 = (String) ((MatchGroups) matchResultA.groups()).get(2);
        String str4 = (String) ((MatchGroups) matchResultA.groups()).get(3);
        // For example, scheme "*", host "*.example.com" and an empty path yield
        // ^https?://(?:[^/]*\.)?example\.com(?::\d+)?(?:/.*)?$.
        String strH = ObjectChecks.areEqual(str2, "*") ? "https?" : escapeRegex(str2);
        if (ObjectChecks.areEqual(str3, "*")) {
            str3 = "[^/]*";
        } else if (StringPredicates.startsWith(str3, "*.", false)) {
            str3 = FormatUtils.concat("(?:[^/]*\\.)?", escapeRegex(ScriptTemplates.removePrefix(str3, "*.")), "(?::\\d+)?");
        } else {
            str3 = escapeRegex(str3) + "(?::\\d+)?";
        }
        return StringConcatKt.concatToBuilder("^", strH, "://", str3, str4.length() == 0 ? "(?:/.*)?" : toTldPattern(str4)).append("$").toString();
    }
}
