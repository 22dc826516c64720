package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.Grouping;

/** Groupings the code counts with eachCount, by case id. 1: the downloads list's items by their FileType. */
public final class nn1 implements Grouping<Object, Object> {
    private final List source;
    private final byte kind;

    public nn1(List source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Iterator<Object> sourceIterator() {
        return source.iterator();
    }

    @Override
    public Object keyOf(Object element) {
        return ((DownloadListItem) element).fileType();
    }
}
