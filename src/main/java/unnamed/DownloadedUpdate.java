package unnamed;

import java.io.File;

/**
 * An app update on disk: its release and the APK.
 */
public final class DownloadedUpdate {
    public final UpdateInfo release;
    public final File file;

    public DownloadedUpdate(UpdateInfo release, File file) {
        this.release = release;
        this.file = file;
    }
}
