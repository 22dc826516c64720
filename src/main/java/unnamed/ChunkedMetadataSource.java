/*
 * Wraps a ByteSource whose data comes in chunks of chunkSize bytes, each followed by a metadata
 * block, and hands callers only the chunk bytes. read counts bytesRemaining down; at 0 it reads a
 * length byte and then the block, trims zero padding, and writes what is left to the sink as one
 * sample before the next chunk. Headers, uri and listeners come from the wrapped source.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ChunkedMetadataSource implements ByteSource {
    public final MetadataSink sink;
    public final int chunkSize;
    public final byte[] oneByteBuffer;
    public final ByteSource dataSource;
    public int bytesRemaining;

    public ChunkedMetadataSource(ByteSource bq, int i, MetadataSink vw) {
        Checks.checkArgument(i > 0);
        this.dataSource = bq;
        this.chunkSize = i;
        this.sink = vw;
        this.oneByteBuffer = new byte[1];
        // Starting at chunkSize means the stream opens with chunk data, not with a metadata block.
        this.bytesRemaining = i;
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long open(SourceSpec spec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.dataSource.getResponseHeaders();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws StreamFailure, SourceFailure, ReadFailure, DataFailure, IoFailure, TransferFailure {
        int remaining = this.bytesRemaining;
        ByteReader reader = this.dataSource;
        if(remaining == 0) {
            byte[] oneByteBuffer = this.oneByteBuffer;
            int filled = 0;
            if(reader.read(oneByteBuffer, 0, 1) == -1) {
                return -1;
            }

            // The length byte counts 16-byte units: a byte of 3 gives 48 bytes, and 0 means there
            // is no metadata.
            int metadataLength = (oneByteBuffer[0] & 0xFF) << 4;
            if(metadataLength != 0) {
                byte[] metadata = new byte[metadataLength];
                int read;
                // Loops because one read can return fewer bytes than asked; end of stream here
                // returns -1 and leaves bytesRemaining at 0.
                for(int toRead = metadataLength; toRead > 0; toRead -= read) {
                    read = reader.read(metadata, filled, toRead);
                    if(read == -1) {
                        return -1;
                    }

                    filled += read;
                }

                // Trailing zero bytes are padding.
                while(metadataLength > 0 && metadata[metadataLength - 1] == 0) {
                    --metadataLength;
                }

                if(metadataLength > 0) {
                    ParsableBuffer data = new ParsableBuffer(metadataLength, metadata);
                    MetadataSink sink = this.sink;
                    // Once the sink has output, the sample time is the later of
                    // timestampSource.largestTimestamp(true) and startTimeUs; before that it is
                    // startTimeUs.
                    long timeUs = !sink.hasOutput ? sink.startTimeUs : Math.max(sink.timestampSource.largestTimestamp(true), sink.startTimeUs);
                    int size = data.bytesLeft();
                    TrackSink output = sink.output;
                    output.getClass();
                    output.sampleData(size, data);
                    output.sampleMetadata(timeUs, 1, size, 0, null);
                    sink.hasOutput = true;
                }
            }

            remaining = this.chunkSize;
            this.bytesRemaining = remaining;
        }

        // Reading at most remaining bytes keeps one call from running into the next metadata
        // block.
        int read = reader.read(buffer, offset, Math.min(remaining, length));
        if(read != -1) {
            this.bytesRemaining -= read;
        }

        return read;
    }

    @Override
    public final Uri getUri() {
        return this.dataSource.getUri();
    }

    @Override
    public final void addTransferListener(ByteTransferListener et) {
        et.getClass();
        this.dataSource.addTransferListener(et);
    }
}
