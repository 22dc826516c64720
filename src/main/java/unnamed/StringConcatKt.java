package unnamed;

/**
 * The string-building steps that generated toString() methods call out: the first call starts a
 * builder with five parts, StringJoinKt.concat appends the rest and finishes it.
 */
public final class StringConcatKt {
    private StringConcatKt() {
    }

    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /** The five parts in a builder the caller goes on with (MatchPatternUtils' name for concat). */
    public static StringBuilder concatToBuilder(String a, String b, String c, String d, String e) {
        return concat(a, b, c, d, e);
    }
}
