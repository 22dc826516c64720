/*
 * Indexes a list of sized segments by key: the constructor lays them end to end into OffsetEntry
 * records held in a qz4 map, and resizeItem changes one record's size and moves the offsets of the
 * records placed after it.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentIndex {
    public final qz4 offsetTree;
    public final Codec lazyState;

    public final ArrayList segments;
    public final int startIndex;
    public final ArrayList offsets;
    public int cursor;

    public final boolean resizeItem(int index, int newSize) {
        // Unknown keys return false and change nothing.
        OffsetEntry item = (OffsetEntry) this.offsetTree.e(index);
        if (item == null) {
            return false;
        }
        // Holds the resized entry's offset, not its size; it is the threshold that decides which
        // entries move.
        int oldSize = item.offset;
        int sizeDiff = newSize - item.size;
        item.size = newSize;
        if (sizeDiff != 0) {
            // Walk every occupied slot of the map and shift the offsets that follow the resized entry
            Object[] objArr = this.offsetTree.c;
            long[] jArr = this.offsetTree.a;
            int length = jArr.length - 2;
            if (length >= 0) {
                int i = 0;
                while (true) {
                    long j = jArr[i];
                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Every group but the last scans 8 slots; on the last, (i - length) is
                        // zero, so this yields 7, and the walk ends after that group.
                        int i2 = 8 - (((i - length) ^ (-1)) >>> 31);
                        for (int i3 = 0; i3 < i2; i3++) {
                            if ((j & 255) < 128) {
                                OffsetEntry offset = (OffsetEntry) objArr[(i << 3) + i3];
                                int i4 = offset.offset;
                                // Example: sizes 10, 20, 30 at offsets 0, 10, 30; resizing the
                                // middle one to 25 gives a diff of 5, so 30 becomes 35 and 0
                                // stays. A shift that would go negative leaves the offset as it
                                // was.
                                if (i4 >= oldSize && offset != item && (i4 = i4 + sizeDiff) >= 0) {
                                    offset.offset = i4;
                                }
                            }
                            j >>= 8;
                        }
                        if (i2 != 8) {
                            break;
                        }
                    }
                    if (i == length) {
                        break;
                    }
                    i++;
                }
            }
        }
        return true;
    }

    public SegmentIndex(int startIndex, ArrayList segments) {
        this.segments = segments;
        this.startIndex = startIndex;
        if (startIndex < 0) {
            Validation.fail("Invalid start index");
        }
        this.offsets = new ArrayList();
        qz4 intObjectMap = new qz4();
        int length = segments.size();
        int offset = 0;
        for (int i = 0; i < length; i++) {
            SizedItem size = (SizedItem) this.segments.get(i);
            int itemIndex = size.key;
            int itemSize = size.size;
            intObjectMap.i(itemIndex, new OffsetEntry(i, offset, itemSize));
            // Offsets are running sums of the preceding sizes, starting at 0, so each entry starts
            // where the previous one ends.
            offset += itemSize;
        }
        this.offsetTree = intObjectMap;
        IndexLookup lookup = new IndexLookup(this, (byte) 1);
        this.lazyState = new Codec(lookup);
    }
}
