package unnamed;

/**
 * The string steps of generated toString() methods that the code calls out.
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** Appends the last value and the closing text, and returns the whole string. */
    public static String finishWith(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** A text followed by a number, as the compiler's string concatenation builds it. */
    public static String join(String prefix, long value) {
        return prefix + value;
    }

    /** The parts joined in order, as the compiler's string concatenation builds it. */
    public static String format(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** A text, a number and a closing text (TextSizeChooserState's toString). */
    public static String surroundInt(String prefix, int value, String end) {
        return prefix + value + end;
    }

    /** The three parts one after the other (MatchPatternUtils' anchored patterns). */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** Puts a JSON value (a string) under key into the proxy core's configuration map. */
    public static Object putPrimitive(Object value, java.util.Map map, String key) {
        return map.put(key, value);
    }
}
