/*
 * Copies the image behind the viewer's intent data URI to the shared Downloads folder, under the
 * name from getDisplayName. From API 29 it inserts a MediaStore Downloads row and writes through
 * the resolver. Below that it writes a file in the public Downloads directory. Any exception lands
 * in the single catch, which shows the failure toast.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zenveria.app.global.R;
import com.zenveria.app.viewer.image.ImageViewerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;

/**
 * Kind 1: saves a copy of the viewer's image (its data URI) into the shared Downloads folder,
 * through the Downloads collection from Android 10 on, and says where with a toast.
 */
public final class ImageViewerCallback implements Action<Object> {
    public final ImageViewerActivity activity;
    public final byte kind;

    public ImageViewerCallback(ImageViewerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Uri uri = activity.getIntent().getData();
        String name = activity.getDisplayName(uri);
        ContentResolver resolver = activity.getContentResolver();
        // Stays null until the API 29 insert runs, so the catch deletes an entry only when one was
        // inserted.
        Uri target = null;
        try (InputStream in = resolver.openInputStream(uri)) {
            OutputStream out;
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues values = new ContentValues();
                // Display name, MIME type and relative path go in before insert, so the new row is
                // created directly under Downloads.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, activity.getMimeType(uri));
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                target = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                out = resolver.openOutputStream(target);
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                dir.mkdirs();
                out = new FileOutputStream(new File(dir, name));
            }
            // Closes the output before the success toast; the outer try-with-resources closes the
            // input afterwards.
            try (OutputStream output = out) {
                kotlin.io.ByteStreamsKt.copyTo(in, output, 8192);
            }
            // The display name fills viewer_saved's format argument.
            Toast.makeText(activity, activity.getString(R.string.viewer_saved, name), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // A failed copy removes the inserted entry again.
            if (target != null) resolver.delete(target, null, null);
            Toast.makeText(activity, R.string.viewer_save_failed, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
