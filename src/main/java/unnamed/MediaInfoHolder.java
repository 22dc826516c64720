/*
 * Mutable record for one media entry, fixed to its mediaId, with an extras map and lists of
 * chapters, segments and tracks. Every time and buffer field starts at Long.MIN_VALUE + 1 rather
 * than zero, so zero stays a distinct real value; isDefaultTrack is a boxed Boolean that stays
 * null until assigned.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public final class MediaInfoHolder {
    public long endTimeMs;
    public final HashMap extras;
    public ArrayList chapters;
    public Boolean isDefaultTrack;
    public boolean isEncrypted;
    public String title;
    public String description;
    public String mimeType;
    public final String mediaId;
    public long startTimeMs;
    public Uri thumbnailUri;
    public Uri sourceUri;
    public long durationMs;
    public long liveOffsetMs;
    public long minBufferUs;
    public long maxBufferUs;
    public ArrayList segments;
    public ArrayList tracks;
    public long positionUs;
    public long windowStartUs;

    public MediaInfoHolder(String id) {
        this.mediaId = id;
        this.extras = new HashMap();
        this.startTimeMs = -9223372036854775807L;
        this.endTimeMs = -9223372036854775807L;
        this.durationMs = -9223372036854775807L;
        this.liveOffsetMs = -9223372036854775807L;
        this.chapters = new ArrayList();
        this.minBufferUs = -9223372036854775807L;
        this.maxBufferUs = -9223372036854775807L;
        this.segments = new ArrayList();
        this.tracks = new ArrayList();
        this.positionUs = -9223372036854775807L;
        this.windowStartUs = -9223372036854775807L;
    }
}
