/*
 * Timeline with a single event at time 0. itemsAt returns the full list from time 0 on and an
 * empty list before that. nextEventIndex gives 0 for negative times and -1 otherwise.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SingleListSeekMap implements EventTimeline {
    public final List items;

    public SingleListSeekMap(List list) {
        this.items = list;
    }

    @Override
    public int nextEventIndex(long time) {
        return time >= 0 ? -1 : 0;
    }

    @Override
    public long eventTime(int index) {
        Checks.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public List itemsAt(long time) {
        return time >= 0 ? items : Collections.EMPTY_LIST;
    }

    @Override
    public int eventCount() {
        return 1;
    }
}
