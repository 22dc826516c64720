package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The filter lists a fresh install subscribes to, merged by SourceFactory into the lists stored
 * in files/adblock/lists.json.
 */
public final class DefaultFilterLists {
    // The shipped defaults are not part of this tree, so there are none: a fresh install has no
    // list until one is stored in lists.json.
    public static final List<FilterListItem> defaults = Collections.emptyList();

    private DefaultFilterLists() {
    }
}
