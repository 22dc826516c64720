package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Case 21 of SuspendTask.java (moved here, that file stays out of the build): fetches an HLS
 * playlist, follows a master playlist to its highest-bandwidth variant, parses the media playlist
 * and returns (playlist URL, MediaPlaylist). Run by HlsDownloader.resolvePlaylist.
 */
public final class PlaylistResolve extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Pair<String, MediaPlaylist>>, Object> {
    public final String argument;
    public final HlsDownloader receiver;

    public PlaylistResolve(String argument, HlsDownloader receiver, Continuation completion) {
        super(2, completion);
        this.argument = argument;
        this.receiver = receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlaylistResolve(this.argument, this.receiver, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Pair<String, MediaPlaylist>> continuation) {
        return ((PlaylistResolve) create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String playlistUrl6 = this.argument;
        HlsDownloader msg6 = this.receiver;
        int attempts = 0;
        Object parsed;
        // a master playlist is followed to its highest-bandwidth variant, at most three times
        while (true) {
            MediaErrorKind errorKind = MediaErrorKind.NOT_A_PLAYLIST;
            if (attempts >= 3) {
                throw new MediaException(errorKind);
            }
            String body = StringsKt.decodeToString(msg6.fetch(playlistUrl6, null));
            Sequence source = StringsKt.lineSequence(body);
            Function1<String, String> lineMapper = line -> StringsKt.trim((CharSequence) line).toString();
            Sequence mappedLines = SequencesKt.map(source, lineMapper);
            Function1<String, Boolean> lineFilter = line -> line.length() > 0;
            List lines = SequencesKt.toList(SequencesKt.filter(mappedLines, lineFilter));
            String first = (String) CollectionsKt.firstOrNull(lines);

            // A body whose first kept line does not start with #EXTM3U
            // (case-sensitive) yields null and then NOT_A_PLAYLIST.
            if (first != null && StringPredicates.startsWith(first, "#EXTM3U", false)) {
                boolean isMaster = false;
                // A single #EXT-X-STREAM-INF line anywhere makes the whole body parse
                // as a master playlist, and its other tags are ignored.
                if (!lines.isEmpty()) {
                    Iterator it5 = lines.iterator();
                    while (it5.hasNext()) {
                        String line = (String) it5.next();
                        if (StringPredicates.startsWith(line, "#EXT-X-STREAM-INF", false)) {
                            isMaster = true;
                            break;
                        }
                    }
                }

                if (!isMaster) {
                    ArrayList<MediaSegment> mediaSegments = new ArrayList<MediaSegment>();
                    long seqNum = 0;
                    long byteOffset = 0;
                    Pair<Long, Long> pendingRange = null;
                    boolean hasEndlist = false;
                    double totalDuration = 0.0;
                    MediaSegment initSegment = null;
                    SegmentKey currentKey = null;

                    Iterator it14 = lines.iterator();
                    while (true) {
                        String line = it14.hasNext() ? (String) it14.next() : null;
                        if (line == null) break;

                        if (StringPredicates.startsWith(line, "#EXT-X-MEDIA-SEQUENCE:", false)) {
                            String seqStr = StringsKt.substringAfter(line, ':', line);
                            String trimmedSeqStr = StringsKt.trim((CharSequence) seqStr).toString();
                            Long seqLong = StringsKt.toLongOrNull(trimmedSeqStr);
                            // A sequence value that does not parse resets numbering to
                            // 0 and does not keep the previous value.
                            if (seqLong != null) {
                                seqNum = seqLong;
                            } else {
                                seqNum = 0L;
                            }
                        } else if (StringPredicates.startsWith(line, "#EXT-X-KEY:", false)) {
                            String attrs = StringsKt.substringAfter(line, ':', line);
                            LinkedHashMap keyAttrs = PlaylistParser.parseAttributes(attrs);

                            String method = (String) keyAttrs.get("METHOD");
                            // A key tag without METHOD counts as NONE and clears the
                            // key for the segments that follow.
                            if (method == null) method = "NONE";

                            if (method.equals("NONE")) {
                                currentKey = null;
                            } else {
                                String uri7 = (String) keyAttrs.get("URI");
                                String keyUrl = uri7 != null ? PlaylistParser.resolveUrl(playlistUrl6, uri7) : null;

                                String ivHex = (String) keyAttrs.get("IV");
                                byte[] ivBytes = null;
                                if (ivHex != null) {
                                    String hex = StringsKt.removePrefix(ivHex, "0x");
                                    hex = StringsKt.removePrefix(hex, "0X");
                                    int hexLen = hex.length();
                                    // Only 1 to 32 hex digits after an optional 0x or 0X
                                    // are kept. Anything else drops the IV but still
                                    // keeps the key. Short values are left-padded to 32
                                    // characters and read as 16 byte pairs.
                                    if (hexLen != 0 && hexLen <= 32) {
                                        boolean isValid = true;
                                        for (int c = 0; c < hexLen; c++) {
                                            if (Character.digit(hex.charAt(c), 16) < 0) {
                                                isValid = false;
                                                break;
                                            }
                                        }
                                        if (isValid) {
                                            hex = StringsKt.padStart(hex, 32, '0');
                                            ivBytes = new byte[16];
                                            for (int b = 0; b < 16; b++) {
                                                String pair = hex.substring(b * 2, (b * 2) + 2);
                                                CharsKt.checkRadix(16);
                                                ivBytes[b] = (byte) Integer.parseInt(pair, 16);
                                            }
                                        } else {
                                            ivBytes = null;
                                        }
                                    } else {
                                        ivBytes = null;
                                    }
                                }
                                // This key applies to every later segment and init map
                                // until the next key tag.
                                currentKey = new SegmentKey(ivBytes, method, keyUrl);
                            }
                        } else if (StringPredicates.startsWith(line, "#EXT-X-MAP:", false)) {
                            String attrs = StringsKt.substringAfter(line, ':', line);
                            LinkedHashMap mapAttrs = PlaylistParser.parseAttributes(attrs);

                            String mapUri = (String) mapAttrs.get("URI");
                            if (mapUri != null) {
                                mapUri = PlaylistParser.resolveUrl(playlistUrl6, mapUri);
                            }
                            if (mapUri != null) {
                                String byteRangeStr = (String) mapAttrs.get("BYTERANGE");
                                Pair<Long, Long> byteRange = byteRangeStr != null
                                        ? PlaylistParser.parseByteRange(byteRangeStr, 0L) : null;
                                // The init segment takes the key current at its map
                                // tag, and any byte range it has starts from offset 0.
                                initSegment = new MediaSegment(mapUri, 0L, currentKey, byteRange);
                            } else {
                                initSegment = null;
                            }
                        } else if (StringPredicates.startsWith(line, "#EXTINF:", false)) {
                            String durationStr = StringsKt.substringAfter(line, ':', line);
                            // Only the text before the first comma is the duration.
                            // "#EXTINF:9.009,title" adds 9.009, and an unparsable
                            // value adds 0.
                            String durationOnly = StringsKt.substringBefore(durationStr, ',', durationStr);
                            Double duration = StringsKt.toDoubleOrNull(durationOnly);
                            totalDuration += duration != null ? duration.doubleValue() : 0.0;
                        } else if (StringPredicates.startsWith(line, "#EXT-X-BYTERANGE:", false)) {
                            String rangeStr = StringsKt.substringAfter(line, ':', line);
                            // The previous segment's range end is passed as the
                            // default start, for a range that omits its own offset.
                            pendingRange = PlaylistParser.parseByteRange(rangeStr, byteOffset);
                        } else if (StringPredicates.startsWith(line, "#EXT-X-ENDLIST", false)) {
                            hasEndlist = true;
                        } else if (!StringPredicates.startsWith(line, "#", false)) {
                            String segUrl = PlaylistParser.resolveUrl(playlistUrl6, line);
                            // A line that fails to resolve adds no segment, but it
                            // still advances the sequence number and uses up the
                            // pending range.
                            if (segUrl != null) {
                                mediaSegments.add(new MediaSegment(segUrl, seqNum, currentKey, pendingRange));
                                if (pendingRange != null) {
                                    // The pair is (start, length). A range of 500 bytes
                                    // starting at 2000 makes 2500 the default start for
                                    // the next one.
                                    long rangeStart = ((Number) pendingRange.getFirst()).longValue();
                                    long rangeLen = ((Number) pendingRange.getSecond()).longValue();
                                    byteOffset = rangeStart + rangeLen;
                                }
                            }
                            seqNum++;
                            pendingRange = null;
                        }
                    }

                    parsed = new MediaPlaylist(mediaSegments, initSegment, hasEndlist, totalDuration);
                } else {
                    ArrayList variantList = new ArrayList();
                    LinkedHashMap pendingAttrs = null;

                    Iterator it6_new = lines.iterator();
                    while (true) {
                        String vline = it6_new.hasNext() ? (String) it6_new.next() : null;
                        if (vline == null) break;

                        if (StringPredicates.startsWith(vline, "#EXT-X-STREAM-INF:", false)) {
                            String attrs = StringsKt.substringAfter(vline, ':', vline);
                            pendingAttrs = PlaylistParser.parseAttributes(attrs);
                        } else if (!StringPredicates.startsWith(vline, "#", false) && pendingAttrs != null) {
                            String vUrl = PlaylistParser.resolveUrl(playlistUrl6, vline);
                            if (vUrl != null) {
                                String bwStr = (String) pendingAttrs.get("BANDWIDTH");
                                Long bandwidth = bwStr != null ? StringsKt.toLongOrNull(bwStr, 10) : null;
                                // A missing or non-decimal BANDWIDTH counts as 0, so
                                // such a variant is chosen only when no other variant
                                // states a higher bandwidth.
                                long bw = bandwidth != null ? bandwidth.longValue() : 0L;
                                String res = (String) pendingAttrs.get("RESOLUTION");
                                variantList.add(new PlaylistVariant(bw, vUrl, res));
                            }
                            pendingAttrs = null;
                        }
                    }

                    parsed = new MasterPlaylist(variantList);
                }
            } else {
                parsed = null;
            }

            if (parsed == null) {
                throw new MediaException(errorKind);
            }

            if (!(parsed instanceof MasterPlaylist)) {
                break;
            }

            MasterPlaylist masterPlaylist6 = (MasterPlaylist) parsed;
            Iterator it15 = masterPlaylist6.variants.iterator();
            PlaylistVariant best;
            if (!it15.hasNext()) {
                best = null;
            } else {
                best = (PlaylistVariant) it15.next();
                long bestBandwidth = best.bandwidth;
                while (it15.hasNext()) {
                    PlaylistVariant next = (PlaylistVariant) it15.next();
                    long otherBw = next.bandwidth;
                    // The comparison is strict, so among equal bandwidths the earliest
                    // listed variant wins.
                    if (bestBandwidth < otherBw) {
                        best = next;
                        bestBandwidth = otherBw;
                    }
                }
            }

            if (best == null) {
                throw new MediaException(MediaErrorKind.EMPTY);
            }

            // Relative URIs in the next playlist resolve against this variant URL, not
            // against the first one.
            playlistUrl6 = best.url;
            attempts++;
        }

        Object parsed2 = parsed;
        boolean isMediaPlaylist = parsed2 instanceof MediaPlaylist;

        if (!isMediaPlaylist) {
            WhenBranches.noMatch();
            return null;
        }

        MediaPlaylist mediaPlaylist7 = (MediaPlaylist) parsed2;

        ArrayList segments2 = mediaPlaylist7.segments;

        // Only finished playlists are accepted. Without #EXT-X-ENDLIST the stream is
        // treated as live.
        if (!mediaPlaylist7.ended) {
            throw new MediaException(MediaErrorKind.LIVE);
        }

        if (segments2.isEmpty()) {
            throw new MediaException(MediaErrorKind.EMPTY);
        }

        List allSegments = CollectionsKt.plus(segments2, CollectionsKt.listOfNotNull(mediaPlaylist7.initSegment));

        // The init segment is checked with the media segments. Any key method other
        // than NONE or AES-128 is rejected as DRM.
        if (!allSegments.isEmpty()) {
            Iterator it2 = allSegments.iterator();
            while (it2.hasNext()) {
                MediaSegment seg = (MediaSegment) it2.next();
                SegmentKey key7 = seg.key;
                if (key7 != null) {
                    String method2 = key7.method;
                    boolean isNone = method2.equals("NONE");
                    if (!isNone) {
                        boolean isAes128 = method2.equals("AES-128");
                        if (!isAes128) {
                            throw new MediaException(MediaErrorKind.DRM);
                        }
                    }
                }
            }
        }

        // The URL returned is the one the media playlist was fetched from, after any
        // variant hops.
        return new Pair(playlistUrl6, parsed2);

    }
}
