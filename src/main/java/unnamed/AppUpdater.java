package unnamed;

import android.content.Context;

import java.io.File;

/**
 * App updates downloaded earlier (files/updates/<version>.apk): downloadedUpdate() returns the
 * newest one that is newer than the installed app, to be installed when a window starts. Nothing
 * in the build downloads updates yet, so the folder stays empty.
 */
public final class AppUpdater {
    public final Context context;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public final DownloadedUpdate downloadedUpdate() {
        File[] files = new File(context.getFilesDir(), "updates").listFiles();
        if (files == null) return null;
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return null;
        }
        DownloadedUpdate best = null;
        for (File file : files) {
            String name = file.getName();
            if (!name.endsWith(".apk")) continue;
            long version;
            try {
                version = Long.parseLong(name.substring(0, name.length() - 4));
            } catch (NumberFormatException e) {
                continue;
            }
            if (version > installed && (best == null || version > best.release)) {
                best = new DownloadedUpdate(version, file);
            }
        }
        return best;
    }
}
