/*
 * Wraps an InflaterInputStream so that closing it also ends the supplied Inflater.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public final class InflaterClosingStream extends FilterInputStream {

    public final Inflater inflater;

    public InflaterClosingStream(InflaterInputStream inflaterInputStream, Inflater inflater) {
        super(inflaterInputStream);
        this.inflater = inflater;
    }

    @Override
    public final void close() throws IOException {
        Inflater inflater = this.inflater;
        try {
            super.close();
        } finally {
            // InflaterInputStream does not end an Inflater handed in by its caller, so it is done
            // here; the finally block runs even if closing the stream throws.
            inflater.end();
        }
    }
}
