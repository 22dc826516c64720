package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * A content Uri for one of the app's files, through the manifest's FileProvider
 * (authority: package name + ".fileprovider"; folders in res/xml/file_paths.xml).
 */
public final class FileUris {
    private FileUris() {
    }

    public static Uri forFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
