/*
 * Splits a byte stream into MPEG audio frames for a SampleSink. consume runs a three-state
 * machine: scan for a sync byte pair, gather and decode a four-byte header, then copy the rest of
 * the frame. Progress lives in fields, so a header or frame may span consume calls; createTracks
 * must run first, and seek must set a time before a frame can finish.
 */
package unnamed;

import java.util.Objects;

public final class Mp3Reader implements StreamReader {
    private static final int STATE_FINDING_HEADER = 0;
    private static final int STATE_READING_FRAME = 2;
    private static final int STATE_READING_HEADER = 1;

    public SampleSink trackOutput;
    public final String trackId;
    public long frameDurationUs;
    public final String label;
    public final MpegHeader header;
    public int bytesRead;
    /**
     * Kept across calls so a 255 byte ending one buffer can pair with the first byte of the next.
     */
    public boolean lastByteWasSync;
    public int frameSize;
    public long timeUs;
    public final int trackIndex;
    public final ParsableBuffer scratch;
    public String language;
    public byte state = 0;

    public boolean formatWritten;

    public Mp3Reader(String trackId, int trackIndex, String label) {
        scratch = new ParsableBuffer(4);
        // Byte 0 of every header is the 255 sync byte, so it is set once and the scan fills only
        // index 1.
        scratch.data[0] = (byte) 255;
        header = new MpegHeader();
        timeUs = -9223372036854775807L;
        this.trackId = trackId;
        this.trackIndex = trackIndex;
        this.label = label;
    }

    @Override
    public final void consume(ParsableBuffer source) {
        Objects.requireNonNull(trackOutput);
        loop:
        while (source.bytesLeft() > 0) {
            switch (state) {
                // Matches a 255 byte followed by one with its top three bits set: 255 then 250
                // matches, 255 then 127 does not.
                case STATE_FINDING_HEADER:
                    byte[] bytes = source.data;
                    int position = source.position;
                    int limit = source.limit;
                    while (position < limit) {
                        byte current = bytes[position];
                        boolean found = false;
                        boolean isSync = (current & 255) == 255;
                        if (lastByteWasSync && (current & 224) == 224) {
                            found = true;
                        }
                        lastByteWasSync = isSync;
                        if (found) {
                            // Consumes through the matched byte; bytesRead is 2 because scratch
                            // bytes 0 and 1 are filled.
                            source.setPosition(position + 1);
                            lastByteWasSync = false;
                            scratch.data[1] = bytes[position];
                            bytesRead = 2;
                            state = STATE_READING_HEADER;
                            continue loop;
                        }
                        position++;
                    }
                    source.setPosition(limit);
                    break;
                case STATE_READING_HEADER:
                    // Takes only what the header still lacks: with bytesRead 2 and one byte left
                    // it reads one and waits for more input.
                    int min = Math.min(source.bytesLeft(), 4 - bytesRead);
                    source.readBytes(scratch.data, bytesRead, min);
                    int headerBytesRead = bytesRead + min;
                    bytesRead = headerBytesRead;
                    if (headerBytesRead >= 4) {
                        scratch.setPosition(0);
                        int headerData = scratch.readInt();
                        MpegHeader frameHeader = header;
                        // An undecodable header restarts the scan after the bytes already
                        // consumed, with bytesRead back at 0.
                        if (!frameHeader.decode(headerData)) {
                            bytesRead = 0;
                            state = STATE_FINDING_HEADER;
                            break;
                        } else {
                            frameSize = frameHeader.frameSize;
                            // Sent once per reader, since resetState does not clear formatWritten;
                            // the frame duration is fixed from the first header.
                            if (!formatWritten) {
                                // Integer microseconds: 1152 samples at 44100 Hz gives 26122.
                                frameDurationUs = (((long) header.samplesPerFrame) * 1000000) / ((long) header.sampleRate);
                                FormatBuilder formatBuilder = new FormatBuilder();
                                // The createTracks id becomes the format id, the constructor's
                                // trackId its language and trackIndex its role flags.
                                formatBuilder.id = language;
                                formatBuilder.containerMimeType = MimeTypeUtils.normalize(this.label);
                                formatBuilder.sampleMimeType = MimeTypeUtils.normalize((String) header.mimeType);
                                formatBuilder.maxInputSize = 4096;
                                formatBuilder.channelCount = header.channels;
                                formatBuilder.sampleRate = header.sampleRate;
                                formatBuilder.language = this.trackId;
                                formatBuilder.roleFlags = this.trackIndex;
                                TrackFormat format = new TrackFormat(formatBuilder);
                                trackOutput.setFormat(format);
                                formatWritten = true;
                            }
                            // The header goes out as the sample's first four bytes, and bytesRead
                            // stays 4 so it counts toward frameSize.
                            scratch.setPosition(0);
                            trackOutput.writeData(4, scratch);
                            state = STATE_READING_FRAME;
                            break;
                        }
                    } else {
                        break;
                    }
                case STATE_READING_FRAME:
                    // frameSize includes the header, so a 417-byte frame needs 413 more bytes.
                    int frameBytes = Math.min(source.bytesLeft(), frameSize - bytesRead);
                    trackOutput.writeData(frameBytes, source);
                    int frameBytesRead = bytesRead + frameBytes;
                    bytesRead = frameBytesRead;
                    if (frameBytesRead >= frameSize) {
                        // Frame metadata needs a known time, which then advances by one frame
                        // duration.
                        Checks.checkState(timeUs != -9223372036854775807L);
                        trackOutput.writeMetadata(timeUs, 1, frameSize, 0, null);
                        timeUs += frameDurationUs;
                        bytesRead = 0;
                        state = STATE_FINDING_HEADER;
                        continue;
                    }
                    break;
                default:
                    IllegalStates.fail();
                    return;
            }
        }
    }

    /**
     * Clears parse progress and the time but keeps the sent format and track output.
     */
    @Override
    public final void resetState() {
        state = STATE_FINDING_HEADER;
        bytesRead = STATE_FINDING_HEADER;
        lastByteWasSync = false;
        timeUs = -9223372036854775807L;
    }

    @Override
    public final void seek(int flags, long timeUs) {
        this.timeUs = timeUs;
    }

    @Override
    public final void createTracks(TrackHost output, TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        language = idGenerator.formatId;
        idGenerator.checkInitialized();
        trackOutput = output.addTrack(idGenerator.trackId, STATE_READING_HEADER);
    }
}
