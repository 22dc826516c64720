package unnamed;

import java.net.URI;
import java.util.LinkedHashMap;

import kotlin.Pair;

/**
 * The attribute, URL and byte-range readers PlaylistResolve (SuspendTask case 21) parses HLS tags
 * with. An interface because TaggedHolder (not in the build) uses the name for its manifest
 * parser too.
 */
public interface PlaylistParser {

    /** NAME=value pairs of a tag, comma-separated; quoted values may hold commas and lose their quotes. */
    static LinkedHashMap<String, String> parseAttributes(String attrs) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        int i = 0;
        while (i < attrs.length()) {
            int eq = attrs.indexOf('=', i);
            if (eq < 0) {
                break;
            }
            String name = attrs.substring(i, eq).trim();
            int end;
            String value;
            if (eq + 1 < attrs.length() && attrs.charAt(eq + 1) == '"') {
                int close = attrs.indexOf('"', eq + 2);
                if (close < 0) {
                    close = attrs.length();
                }
                value = attrs.substring(eq + 2, close);
                end = attrs.indexOf(',', close);
            } else {
                end = attrs.indexOf(',', eq + 1);
                value = attrs.substring(eq + 1, end < 0 ? attrs.length() : end).trim();
            }
            map.put(name, value);
            if (end < 0) {
                break;
            }
            i = end + 1;
        }
        return map;
    }

    /** ref resolved against the playlist URL base; null when either does not parse. */
    static String resolveUrl(String base, String ref) {
        try {
            return URI.create(base).resolve(ref.trim()).toString();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** "length[@offset]" as (start, length); without an offset the range starts at defaultStart. */
    static Pair<Long, Long> parseByteRange(String value, long defaultStart) {
        String[] parts = value.trim().split("@", 2);
        try {
            long length = Long.parseLong(parts[0].trim());
            long start = parts.length > 1 ? Long.parseLong(parts[1].trim()) : defaultStart;
            return new Pair<>(start, length);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
