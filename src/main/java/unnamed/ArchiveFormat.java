package unnamed;

import com.zenveria.app.viewer.archive.RarArchive;

import java.io.File;
import java.io.IOException;

/** The archive kinds the document viewer opens, each with its reader. */
public enum ArchiveFormat {
    ZIP,
    RAR;

    public Archive open(File file, String password) throws IOException {
        return this == RAR ? new RarArchive(file, password) : new ZipArchive(file);
    }
}
