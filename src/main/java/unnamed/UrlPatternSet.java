package unnamed;

import kotlin.text.Regex;

/**
 * The forms a user script's @match/@include/@exclude pattern takes (MatchPatternUtils): a
 * "/regex/" literal, or a match pattern "scheme://host/path"; anything else is a host pattern.
 */
public final class UrlPatternSet {
    /** "/.../": the text between the slashes is a regular expression as it stands. */
    public static final Regex REGEX_LITERAL = new Regex("^/(.+)/$");
    /** scheme, host and path (empty when there is none) of a match pattern. */
    public static final Regex MATCH_PATTERN = new Regex("^(\\*|[a-z][a-z0-9+.-]*)://([^/]*)(.*)$");
    public static final MatchPatternUtils utils = new MatchPatternUtils();

    private UrlPatternSet() {
    }
}
