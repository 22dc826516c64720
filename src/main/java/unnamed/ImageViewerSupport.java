package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The image viewer's entry: which files it shows (ImageViewerActivity.IMAGE_EXTENSIONS, or
 * an image MIME type) and its intent, the image with the set to move through (extra "images"),
 * naming ImageViewerActivity by class name.
 */
public final class ImageViewerSupport {
    private ImageViewerSupport() {
    }

    public static boolean isImage(String fileName, String mimeType) {
        if (mimeType != null && mimeType.startsWith("image/")) {
            return true;
        }
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 && com.zenveria.app.viewer.image.ImageViewerActivity.IMAGE_EXTENSIONS.contains(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    /** Bit 3 of mask: no title. */
    public static Intent viewerIntent(Context context, Uri uri, List images, String title, int mask) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName(context, "com.zenveria.app.viewer.image.ImageViewerActivity");
        intent.setData(uri);
        // Bit 2 of mask: no set (the viewer shows the image alone).
        if ((mask & 4) == 0) {
            intent.putParcelableArrayListExtra("images", new ArrayList<Uri>(images));
        }
        if ((mask & 8) == 0) {
            intent.putExtra("title", title);
        }
        return intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
