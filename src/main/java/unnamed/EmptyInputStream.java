/*
 * An InputStream that has no bytes. Every read reports end of stream at once, and one shared
 * instance serves all callers.
 */
package unnamed;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
    public static final EmptyInputStream EMPTY = new EmptyInputStream();

    @Override // java.io.InputStream
    public final int read() {
        return -1;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) {
        // Returns -1 even when length is 0, without touching the buffer.
        return -1;
    }
}
