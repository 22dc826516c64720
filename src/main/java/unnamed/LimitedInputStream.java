/*
 * Counts every byte returned by either read method against a budget set at construction. Once more
 * than limit bytes have passed, the read that crossed it throws ArchiveException, after those
 * bytes were already written to the buffer.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Hands on at most limit bytes; reading past them fails with "Too large". */
public final class LimitedInputStream extends FilterInputStream {
    private long remaining;

    public LimitedInputStream(InputStream in, long limit) {
        super(in);
        this.remaining = limit;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b >= 0) count(1);
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        // End of stream (-1) and empty reads are not counted.
        if (n > 0) count(n);
        return n;
    }

    private void count(int n) throws IOException {
        remaining -= n;
        if (remaining < 0) {
            throw new ArchiveException("Too large", null);
        }
    }
}
