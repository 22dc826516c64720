/*
 * Reads a request's whole response into a byte array kept on the instance. It fills the array
 * until read returns -1 and closes the reader in a finally block, even when reading fails. The
 * array starts at 1024 bytes and doubles whenever the write offset reaches its end.
 */
package unnamed;

import java.util.Arrays;

public final class StreamDownloader implements Task {
    public final long sequence;
    public final Request request;
    public final ResponseReader reader;
    public byte[] buffer;

    public StreamDownloader(Transport transport, Request request) {
        this.sequence = Headers.NEXT_ID.getAndIncrement();
        this.request = request;
        this.reader = new ResponseReader(transport);
    }

    @Override
    public void readAll() throws HttpException, IoException, ParseException, StreamException, ResponseException, ConnectionException {
        ResponseReader source = reader;
        source.count = 0L;
        try {
            source.open(request);
            int read;
            int offset;
            do {
                // The write offset comes from the reader's count field, which readAll zeroes
                // before opening, so each call starts writing at index 0.
                offset = (int) source.count;
                byte[] buf = buffer;
                if (buf == null) {
                    buf = new byte[1024];
                    buffer = buf;
                } else if (offset == buf.length) {
                    // Growth happens only when the array is full: 1024 bytes become 2048, then
                    // 4096, and the copy keeps the bytes already read.
                    buffer = Arrays.copyOf(buf, buf.length * 2);
                }
                read = source.read(buffer, offset, buffer.length - offset);
            } while (read != -1);
        } finally {
            IoUtils.closeQuietly(source);
        }
    }

    @Override
    public void cancel() {
    }
}
