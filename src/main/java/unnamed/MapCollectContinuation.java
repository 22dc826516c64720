/*
 * Continuation for a suspended PageArchive.load call: it stores the value it is resumed with and
 * re-enters load with itself, so load can continue from the label and locals saved in these
 * fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MapCollectContinuation extends ContinuationBase {
    public final PageArchive archive;
    public Object result;
    public int label;
    public ArrayList results;
    public Map entries;
    public Iterator iterator;
    public Map grouped;
    public List items;
    public ArchiveItem current;

    public MapCollectContinuation(PageArchive archive, ContinuationBase continuationBase) {
        super(continuationBase);
        this.archive = archive;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit of label is set before re-entering load, which gets null arguments and
        // relies on this object for its state.
        this.label |= Integer.MIN_VALUE;
        return this.archive.load(null, null, this);
    }
}
