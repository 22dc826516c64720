/*
 * Immutable playlist model holding variant and rendition lists, a format, DRM and session data,
 * with a shared EMPTY instance. withStreamKeys derives a filtered copy, calling filterByType once
 * per filtered list; every other field is passed through unchanged or replaced by an empty list.
 * The constructor stores Collections unmodifiable views of its lists and map.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FilteredPlaylist extends PlaylistBase {
    public static final FilteredPlaylist EMPTY;
    public final List variants;
    public final List audios;
    public final List subtitles;
    public final List closedCaptions;
    public final TrackFormat mediaFormat;
    public final List muxedCaptions;
    public final Map extraData;
    public final List sessionData;
    public final DrmInfo drmState;

    static {
        List emptyList;
        EMPTY = new FilteredPlaylist("", emptyList = Collections.EMPTY_LIST, emptyList, emptyList, emptyList, emptyList, emptyList, null, emptyList, false, Collections.EMPTY_MAP, emptyList, null);
    }

    /**
     * Every List and Map argument except list7 must be non-null, and format and drmInfo may be
     * null as in EMPTY. Entries of list2 must be VariantEntry and those of lists 3 to 6
     * RenditionEntry, or the url reads throw ClassCastException. The stored views wrap the
     * caller's lists, so later changes to those lists show through.
     */
    public FilteredPlaylist(String str, List list, List list2, List list3, List list4, List list5, List list6, TrackFormat format, List list7, boolean z, Map map, List list8, DrmInfo drmInfo) {
        super(str, list, z);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list2.size(); i++) {
            Uri uri = ((VariantEntry) list2.get(i)).url;
            if (!arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
        addUniqueUris(arrayList, list3);
        addUniqueUris(arrayList, list4);
        addUniqueUris(arrayList, list5);
        addUniqueUris(arrayList, list6);
        Collections.unmodifiableList(arrayList);
        this.variants = Collections.unmodifiableList(list2);
        this.audios = Collections.unmodifiableList(list3);
        this.subtitles = Collections.unmodifiableList(list4);
        this.closedCaptions = Collections.unmodifiableList(list5);
        Collections.unmodifiableList(list6);
        this.mediaFormat = format;
        this.muxedCaptions = list7 != null ? Collections.unmodifiableList(list7) : null;
        this.extraData = Collections.unmodifiableMap(map);
        this.sessionData = Collections.unmodifiableList(list8);
        this.drmState = drmInfo;
    }

    public static void addUniqueUris(ArrayList arrayList, List list) {
        for (int i = 0; i < list.size(); i++) {
            Uri uri = ((RenditionEntry) list.get(i)).url;
            if (!arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
    }

    /**
     * Returns elements of list in their original order, each at most once, keeping an element when
     * some key has Y equal to i and Z equal to its index. Example: keys (Y 0, Z 2) and (Y 1, Z 0)
     * with i 0 keep only list[2].
     */
    public static ArrayList filterByType(int i, List list, List list2) {
        ArrayList arrayList = new ArrayList(list2.size());
        for (int i2 = 0; i2 < list.size(); i2++) {
            Object obj = list.get(i2);
            for (int i3 = 0; i3 < list2.size(); i3++) {
                StreamKey streamKey = (StreamKey) list2.get(i3);
                if (streamKey.Y == i && streamKey.Z == i2) {
                    arrayList.add(obj);
                    break;
                }
            }
        }
        return arrayList;
    }

    @Override
    public final Object withStreamKeys(List list) {
        // Variants, subtitles and closedCaptions are filtered with types 0, 1 and 2, while audios
        // and the sixth list become empty. An empty key list empties all five.
        ArrayList filterByType = filterByType(0, this.variants, list);
        List list2 = Collections.EMPTY_LIST;
        ArrayList filterByType2 = filterByType(1, this.subtitles, list);
        ArrayList filterByType3 = filterByType(2, this.closedCaptions, list);
        List list3 = this.sessionData;
        return new FilteredPlaylist(this.baseUri, this.tags, filterByType, list2, filterByType2, filterByType3, list2, this.mediaFormat, this.muxedCaptions, this.independentSegments, this.extraData, list3, this.drmState);
    }
}
