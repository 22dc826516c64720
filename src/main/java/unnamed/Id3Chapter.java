/*
 * ID3 chapter ("CHAP") frame holding a chapter id, start and end times, start and end offsets and
 * its embedded sub-frames. The constructor rejects a start time after the end time and scans the
 * sub-frames for a title. equals compares every field, with sub-frames compared element by
 * element, while hashCode leaves the sub-frames out.
 */
package unnamed;

import java.util.Arrays;

public final class Id3Chapter extends Id3Entry implements RecoveryFeatureHook {
    public final String chapterId;
    public final int endTime;
    public final long endOffset;
    public final Id3Entry[] subFrames;
    public final int startTime;
    public final long startOffset;

    public Id3Chapter(
            String str,
            int i,
            int i2,
            long j,
            long j2,
            Id3Entry[] id3EntryArr) {
        super("CHAP");
        // Equal start and end times are allowed; only a startTime greater than endTime fails the
        // check.
        Checks.checkArgument(i <= i2);
        chapterId = str;
        startTime = i;
        endTime = i2;
        int length = id3EntryArr.length;
        String str2 = null;
        int i3 = 0;
        // Stops at the first TIT2 text entry with at least one value and takes that first value;
        // other frame types and empty TIT2 lists are skipped, and str2 stays null if none match.
        while (true) {
            if (i3 >= length) {
                break;
            }
            Id3Entry id3Entry = id3EntryArr[i3];
            if (id3Entry instanceof Id3TextEntry) {
                Id3TextEntry textEntry = (Id3TextEntry) id3Entry;
                ValueList valueList = textEntry.values;
                if (textEntry.id.equals("TIT2") && !valueList.isEmpty()) {
                    str2 = (String) valueList.get(0);
                    break;
                }
            }
            i3++;
        }
        if (str2 != null) {
            new Id3Text(null, str2);
        }
        this.startOffset = j;
        this.endOffset = j2;
        subFrames = id3EntryArr;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && Id3Chapter.class == obj.getClass()) {
            Id3Chapter chapter = (Id3Chapter) obj;
            return startTime == chapter.startTime
                    && endTime == chapter.endTime
                    && startOffset == chapter.startOffset
                    && endOffset == chapter.endOffset
                    && chapterId.equals(chapter.chapterId)
                    && Arrays.equals(subFrames, chapter.subFrames);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Offsets are cast to int, keeping only their low 32 bits; e.g. startTime 0 and endTime 10
        // give (527*31+10) = 16347 before the offsets are folded in.
        int iHashCode =
                (((((startTime + 527) * 31 + endTime) * 31) + ((int) startOffset)) * 31)
                        + ((int) endOffset);
        return chapterId.hashCode() + (iHashCode * 31);
    }
}
