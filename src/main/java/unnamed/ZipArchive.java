/*
 * Reads a ZIP file with java.util.zip, listing its entries once in the constructor; each listed
 * entry keeps its ZipEntry's position, which openEntry uses to find it again and read it through a
 * size-limited stream.
 */
package unnamed;

import com.zenveria.app.viewer.archive.ArchiveEntry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** A ZIP archive read with java.util.zip; the entry index is its position in the central directory. */
public final class ZipArchive extends Archive {
    private final ZipFile zip;
    private final List<ZipEntry> zipEntries = new ArrayList<>();
    private final List<ArchiveEntry> entries = new ArrayList<>();

    public ZipArchive(File file) throws IOException {
        try {
            zip = new ZipFile(file);
        } catch (IOException e) {
            // Any IOException from opening is rethrown as ArchiveException, keeping the original
            // as its cause.
            throw new ArchiveException("Not a ZIP archive", e);
        }
        Enumeration<? extends ZipEntry> all = zip.entries();
        while (all.hasMoreElements()) {
            ZipEntry entry = all.nextElement();
            // Taken before the add and counting entries dropped below, so ArchiveEntry.index
            // points into zipEntries, not entries.
            int index = zipEntries.size();
            zipEntries.add(entry);
            String name = EntryPaths.normalizeName(entry.getName());
            if (name != null) {
                // A time of zero or less, as for an entry with none (-1), is stored as null.
                long time = entry.getTime();
                entries.add(new ArchiveEntry(name, entry.getSize(), entry.isDirectory(), time > 0 ? time : null, index));
            }
        }
    }

    @Override
    public List getEntries() {
        return entries;
    }

    @Override
    public ArchiveFormat getFormat() {
        return ArchiveFormat.ZIP;
    }

    @Override
    public InputStream openEntry(ArchiveEntry entry, long maxSize) throws IOException {
        ZipEntry zipEntry = zipEntries.get(entry.index);
        // A size of -1, meaning unknown, passes this check.
        if (zipEntry.getSize() > maxSize) {
            throw new ArchiveException("Too large", null);
        }
        return new LimitedInputStream(zip.getInputStream(zipEntry), maxSize);
    }

    @Override
    public void close() {
        try {
            zip.close();
        } catch (IOException ignored) {
        }
    }

    // java.util.zip reads no encrypted entries, so a password changes nothing.
    @Override
    public void setPassword(String password) {
    }
}
