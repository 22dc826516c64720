package unnamed;

import com.zenveria.app.viewer.archive.ArchiveEntry;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * An opened archive the document viewer lists (RarArchive, ZipArchive): its entries, and each
 * entry's content read up to maxSize bytes.
 */
public abstract class Archive {
    public abstract List getEntries();

    public abstract ArchiveFormat getFormat();

    public abstract InputStream openEntry(ArchiveEntry entry, long maxSize) throws IOException;

    public abstract void close();

    public abstract void setPassword(String password);
}
