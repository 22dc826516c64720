/*
 * Parses an MPEG-2 video elementary stream: every byte goes to a sample sink while a scan for
 * start codes cuts the stream into timed samples. Until the format is known, bytes from the
 * sequence header through its first extension gather in sequenceBuffer and are then decoded into a
 * TrackFormat and a frame duration. When a side-data consumer is given, user-data units are
 * collected and passed to it with the current sample time. createTracks must run before consume or
 * packetFinished, since both need output; seek clears parse state but keeps formatKnown.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

public final class Mpeg2VideoReader implements StreamReader {
    public final String language;
    public final SideDataConsumer sideListener;
    /**
     * Kept between consume calls and passed to each xb0.m scan; seek passes it to xb0.h.
     */
    public final boolean[] prefixFlags;
    public final HeaderBuffer sequenceBuffer;
    public final UnitBuffer userDataBuffer;
    public final ParseBuffer userDataScratch;
    public String mimeType;
    public SampleSink output;
    public long frameDurationUs;
    /**
     * Running count of bytes handed to output since the last seek; sample sizes are differences of
     * this count.
     */
    public long totalBytes;
    public boolean pendingFrame;
    public boolean formatKnown;
    public long currentTimeUs;
    /**
     * Value of totalBytes at which the current sample began.
     */
    public long lastSyncBytes;
    public boolean hasKeyframeFlag;
    public long pendingTimeUs;
    public boolean seenSequenceHeader;

    public Mpeg2VideoReader(SideDataConsumer sideListener, String language) {
        super();
        this.sideListener = sideListener;
        this.language = language;
        this.prefixFlags = new boolean[4];
        this.sequenceBuffer = new HeaderBuffer();
        this.sequenceBuffer.data = new byte[128];
        if (this.sideListener != null) {
            this.userDataBuffer = new UnitBuffer(178);
            this.userDataScratch = new ParseBuffer();
        } else {
            this.userDataBuffer = null;
            this.userDataScratch = null;
        }
        // -9223372036854775807L marks a time as unset in every time field here.
        this.pendingTimeUs = -9223372036854775807L;
        this.currentTimeUs = -9223372036854775807L;
        return;
    }

    /**
     * Indexed by the header's frame-rate code minus one, so codes 1 to 8 map here; 23.976 and
     * 29.97 equal 24000/1001 and 30000/1001.
     */
    public static final double[] FRAME_RATES = new double[] {
            23.976023976023978d, 24.0d, 25.0d, 29.97002997002997d, 30.0d,
            50.0d, 59.94005994005994d, 60.0d
    };

    @Override
    public final void seek() {
        xb0.h(this.prefixFlags);
        HeaderBuffer seq = this.sequenceBuffer;
        seq.filling = false;
        seq.length = 0;
        seq.extensionOffset = 0;
        if (this.userDataBuffer != null) {
            this.userDataBuffer.reset();
        }
        this.totalBytes = 0L;
        this.seenSequenceHeader = false;
        this.pendingTimeUs = -9223372036854775807L;
        this.currentTimeUs = -9223372036854775807L;
        return;
    }

    @Override
    public final void packetFinished(boolean isEndOfInput) {
        // Throws NullPointerException if createTracks has not yet set output.
        this.output.getClass();
        // Only the end of input ends the last sample; otherwise the next picture start code does.
        if (isEndOfInput && this.currentTimeUs != -9223372036854775807L) {
            int hasKeyframe = (this.hasKeyframeFlag != false) ? 1 : 0;
            // The last sample runs from its start to the end of all bytes written.
            int size = (int) (this.totalBytes - this.lastSyncBytes);
            output.sampleMetadata(this.currentTimeUs, hasKeyframe, size, 0, null);
        }
        return;
    }

    @Override
    public final void packetStarted(int flags, long timestamp) {
        this.pendingTimeUs = timestamp;
        return;
    }

    @Override
    public final void createTracks(TrackProvider provider, TrackIdSource idGenerator) {
        idGenerator.nextId();
        idGenerator.ensureReady();
        this.mimeType = idGenerator.formatId;
        idGenerator.ensureReady();
        this.output = provider.track(idGenerator.trackId, 2);
        SideDataConsumer listener = this.sideListener;
        if (listener != null) {
            // The side-data consumer creates its tracks from the same provider and id source,
            // after this reader's track.
            listener.createTracks(provider, idGenerator);
        }
        return;
    }

    @Override
    public final void consume(ParseBuffer data) {
        this.output.getClass();
        int offset = data.position;
        int limit = data.limit;
        byte[] bytesOriginal = data.array;
        // Bytes reach the sink before the scan; the scan only decides where samples start and end.
        this.totalBytes += (long) data.bytesLeft();
        this.output.sampleData(data.bytesLeft(), data);
        int i = offset;
        while (true) {
            int pos = xb0.m(bytesOriginal, i, limit, this.prefixFlags);
            // pos equal to limit means this chunk holds no further start code.
            if (pos == limit) break;
            // start codes: 0 picture, 178 user data, 179 sequence header, 181 extension, 184 group of pictures
            int nextStartCode = data.array[pos + 3] & 0xFF;
            // Negative when the start-code prefix began in an earlier chunk, so that many prefix
            // bytes were already appended to the buffers.
            int lengthBefore = pos - i;
            if (!this.formatKnown) {
                if (lengthBefore > 0) {
                    this.sequenceBuffer.append(bytesOriginal, i, pos);
                }
                int alreadyPassed = (lengthBefore < 0 ? -lengthBefore : 0);
                HeaderBuffer seq = this.sequenceBuffer;
                if (seq.filling) {
                    // Trims those already-appended prefix bytes so the buffer ends just before
                    // this start code.
                    int newLength = seq.length -= alreadyPassed;
                    // The first extension (181) after the header is kept: its offset is recorded
                    // and the 3-byte prefix written back, since bytes were appended only up to
                    // pos. Any other code ends the header.
                    if (seq.extensionOffset == 0 && nextStartCode == 181) {
                        seq.extensionOffset = newLength;
                        seq.append(HeaderBuffer.START_CODE, 0, 3);
                    }
                    else {
                        seq.filling = false;
                        String mimeTypePtr = this.mimeType;
                        mimeTypePtr.getClass();
                        byte[] header = Arrays.copyOf((byte[]) seq.data, seq.length);
                        // Width and height are 12 bits each: header[4]=0x2D, header[5]=0x02,
                        // header[6]=0x40 gives width 0x2D0 = 720 and height 0x240 = 576.
                        int width = (header[5] & 0xFF) >> 4 | (header[4] & 0xFF) << 4;
                        int height = (header[6] & 0xFF) | (header[5] & 0xF) << 8;
                        float pixelRatio;
                        // aspect ratio code: 2 = 4:3, 3 = 16:9, 4 = 2.21:1
                        switch ((header[7] & 0xF0) >> 4) {
                            // The pixel ratio scales the display aspect by height over width: 4:3
                            // at 720x576 gives 2304/2160, about 1.067.
                            case 2: pixelRatio = (float) (height * 4) / (width * 3); break;
                            case 3: pixelRatio = (float) (height * 16) / (width * 9); break;
                            case 4: pixelRatio = (float) (height * 121) / (width * 100); break;
                            default: pixelRatio = 1.0F;
                        }
                        TrackFormatBuilder builder = new TrackFormatBuilder();
                        builder.id = mimeTypePtr;
                        builder.containerMime = MimeTypeUtil.normalize(this.language);
                        builder.sampleMime = MimeTypeUtil.normalize("video/mpeg2");
                        builder.width = width;
                        builder.height = height;
                        builder.pixelRatio = pixelRatio;
                        builder.initData = Collections.singletonList(header);
                        TrackFormat format = new TrackFormat(builder);
                        // Codes outside 1 to 8 leave the frame duration 0, so later timestamps
                        // cannot be derived from earlier ones.
                        int rateCode = (header[7] & 0xF) - 1;
                        long frameDuration;
                        if (rateCode >= 0 && rateCode < 8) {
                            double frameRate = FRAME_RATES[rateCode];
                            byte extension = header[seq.extensionOffset + 9];
                            int numerator = (extension & 0x60) >> 5;
                            int denominator = extension & 0x1F;
                            // The extension byte scales the rate by (n+1)/(d+1): code 3 (25 fps)
                            // with n=1, d=0 gives 50 fps and a duration of 20000 us; equal n and d
                            // leave the rate unchanged.
                            if (numerator != denominator) {
                                denominator++;
                                frameRate = (numerator + 1.0) / denominator * frameRate;
                            }
                            frameDuration = (long) (1E06 / frameRate);
                        }
                        else {
                            frameDuration = 0L;
                        }
                        Pair<TrackFormat, Long> pair = Pair.create(format, frameDuration);
                        this.output.format(pair.first);
                        this.frameDurationUs = pair.second.longValue();
                        this.formatKnown = true;
                    }
                }
                else {
                    // Only a sequence header (179) starts filling; the prefix is written back
                    // because bytes were appended only up to pos.
                    if (nextStartCode == 179) {
                        seq.filling = true;
                    }
                    seq.append(HeaderBuffer.START_CODE, 0, 3);
                }
            }
            if (this.userDataBuffer != null) {
                int passed;
                if (lengthBefore > 0) {
                    this.userDataBuffer.append(bytesOriginal, i, pos);
                    passed = 0;
                } else {
                    passed = -lengthBefore;
                }
                // finish is told how many bytes of the ending prefix it already holds; for a
                // complete unit, the scratch buffer is reset to the first xb0.W-computed bytes of
                // the unit and passed to sideListener with the current time.
                if (this.userDataBuffer.finish(passed)) {
                    byte[] unitData = this.userDataBuffer.data;
                    int unescapedLength = xb0.W(this.userDataBuffer.length, unitData);
                    String info = AudioUtil.info;
                    byte[] unitBytes = this.userDataBuffer.data;
                    ParseBuffer userDataScratch = this.userDataScratch;
                    userDataScratch.reset(unescapedLength, unitBytes);
                    this.sideListener.consume(this.currentTimeUs, userDataScratch);
                }
                // A new user-data unit begins only for code 178 when the byte at pos + 2 in this
                // chunk is 1.
                if (nextStartCode == 178 && data.array[pos + 2] == 1) {
                    this.userDataBuffer.begin(nextStartCode);
                }
            }
            if (nextStartCode == 0 || nextStartCode == 179) {
                int bytesAfter = limit - pos;
                // A picture or sequence header closes the previous picture's sample: with
                // totalBytes 5000, lastSyncBytes 1000 and 300 bytes from pos to limit, size is
                // 3700 and the 300 trailing bytes already written belong to the next sample.
                if (this.pendingFrame && formatKnown) {
                    if (currentTimeUs != -9223372036854775807L) {
                        int size = (int) (totalBytes - lastSyncBytes);
                        this.output.sampleMetadata(currentTimeUs, (hasKeyframeFlag ? 1 : 0), size - bytesAfter, bytesAfter, null);
                    }
                }
                // A new sample starts at the first code after a seek or after a picture, so a
                // sequence header followed by a picture shares one sample.
                if (!this.seenSequenceHeader || this.pendingFrame) {
                    this.lastSyncBytes = totalBytes - (long) bytesAfter;
                    long pendingTimeLong = this.pendingTimeUs;
                    // Without a packet timestamp, the time is the previous one plus one frame
                    // duration, or stays unset if there is no previous time.
                    if (pendingTimeLong == -9223372036854775807L) {
                        pendingTimeLong = (currentTimeUs != -9223372036854775807L ? currentTimeUs + frameDurationUs : -9223372036854775807L);
                    }
                    this.currentTimeUs = pendingTimeLong;
                    this.hasKeyframeFlag = false;
                    this.pendingTimeUs = -9223372036854775807L;
                    this.seenSequenceHeader = true;
                }
                this.pendingFrame = (nextStartCode == 0);
            } else if (nextStartCode == 184) {
                this.hasKeyframeFlag = true;
            }
            // Scanning resumes after the 3-byte prefix, so the code byte itself is read again at
            // the next search.
            i = pos + 3;
        }
        // Bytes after the last start code are kept so the unit or header can be completed by the
        // next chunk.
        if (!this.formatKnown) {
            this.sequenceBuffer.append(bytesOriginal, i, limit);
        }
        UnitBuffer tailBuffer = userDataBuffer;
        if (tailBuffer != null) {
            tailBuffer.append(bytesOriginal, i, limit);
        }
    }

}
