// Adapter: the group values of a kotlin.text.MatchResult under the name MatchGroups (an unmatched group reads "").
package unnamed;

import java.util.List;

public final class MatchGroups {
    private final List<String> values;

    MatchGroups(List<String> values) {
        this.values = values;
    }

    public Object get(int index) {
        return values.get(index);
    }
}
