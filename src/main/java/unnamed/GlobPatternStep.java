package unnamed;

/**
 * Case 9 of the merged function PipelineStep (the rest stays out of the build): a pattern piece
 * with '*' wildcards as a regular expression. Moved unchanged.
 */
public final class GlobPatternStep implements Callback2 {
    @Override
    public final Object invoke(Object o0) {
        String pattern = (String) o0;
        // Splits on '*', escapes each piece and joins with ".*"; e.g. "a*b" becomes
        // escape("a") + ".*" + escape("b").
        return CollectionUtil.joinToString(ScriptTemplates.split(pattern, new char[]{'*'}), ".*", null, null, new EscapeRegexReference(1, UrlPatternSet.utils, MatchPatternUtils.class, "escape", "escape(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 27), 30);
    }
}
