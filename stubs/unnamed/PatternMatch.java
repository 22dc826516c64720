// Adapter: kotlin.text.MatchResult under the name PatternMatch; groups() gives its group values (MatchGroups).
package unnamed;

import kotlin.text.MatchResult;

public final class PatternMatch {
    private final MatchResult result;

    PatternMatch(MatchResult result) {
        this.result = result;
    }

    public Object groups() {
        return new MatchGroups(result.getGroupValues());
    }
}
