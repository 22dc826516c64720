/*
 * Streams a file's bytes, then removes the file from disk on close.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Reads an extracted temp file and deletes it when closed. */
public final class TempFileInputStream extends FileInputStream {
    private final File file;

    public TempFileInputStream(File file) throws FileNotFoundException {
        super(file);
        this.file = file;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            // Runs even if super.close() throws; delete's boolean result is dropped, so a failed
            // removal goes unnoticed.
            file.delete();
        }
    }
}
