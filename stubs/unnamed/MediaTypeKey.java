// Adapter: kotlin.text.Regex.matchEntire under the name MediaTypeKey.matchEntire (the match as PatternMatch).
package unnamed;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class MediaTypeKey {
    private MediaTypeKey() {
    }

    public static PatternMatch matchEntire(Regex regex, CharSequence input) {
        MatchResult result = regex.matchEntire(input);
        return result == null ? null : new PatternMatch(result);
    }
}
