package unnamed;

import java.io.File;

/**
 * An app update on disk: its version code (release) and the APK.
 */
public final class DownloadedUpdate {
    public final long release;
    public final File file;

    public DownloadedUpdate(long release, File file) {
        this.release = release;
        this.file = file;
    }
}
