package unnamed;

/**
 * The filter rules' text matching (CookieMatcher): G matches a rule pattern ("*" any text, "^" a
 * separator or the end, a last "|" the end) at a place in the text, J tells whether a page's domain
 * is a rule's domain or one of its subdomains.
 */
public final class go4 {
    private go4() {
    }

    /** True when pattern matches text at start or, with anywhere, at any later place. */
    public static boolean G(String text, int start, String pattern, boolean ignoreCase, boolean anywhere) {
        if (!anywhere) {
            return matchesAt(text, start, pattern, 0, ignoreCase);
        }
        for (int i = start; i <= text.length(); i++) {
            if (matchesAt(text, i, pattern, 0, ignoreCase)) {
                return true;
            }
        }
        return false;
    }

    /** True when domain is name or ends with "." + name. */
    public static boolean J(String domain, String name) {
        return domain.equalsIgnoreCase(name) || (domain.length() > name.length()
                && domain.regionMatches(true, domain.length() - name.length(), name, 0, name.length())
                && domain.charAt(domain.length() - name.length() - 1) == '.');
    }

    private static boolean matchesAt(String text, int at, String pattern, int from, boolean ignoreCase) {
        int t = at;
        for (int p = from; p < pattern.length(); p++) {
            char c = pattern.charAt(p);
            if (c == '*') {
                for (int k = t; k <= text.length(); k++) {
                    if (matchesAt(text, k, pattern, p + 1, ignoreCase)) {
                        return true;
                    }
                }
                return false;
            }
            if (c == '|' && p == pattern.length() - 1) {
                return t == text.length();
            }
            if (c == '^') {
                if (t < text.length()) {
                    char x = text.charAt(t);
                    if (Character.isLetterOrDigit(x) || "_-.%".indexOf(x) >= 0) {
                        return false;
                    }
                    t++;
                }
                continue;
            }
            if (t >= text.length()) {
                return false;
            }
            char x = text.charAt(t);
            if (x != c && !(ignoreCase && Character.toLowerCase(x) == Character.toLowerCase(c))) {
                return false;
            }
            t++;
        }
        return true;
    }
}
