package unnamed;

/**
 * Finishes a builder started by StringConcatKt.concat with four (or two) more parts.
 */
public final class StringJoinKt {
    private StringJoinKt() {
    }

    public static String concat(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
