/*
 * Turns a document-picker result, a list of Uris, into TransferItem entries appended to the
 * activity's fileList. For each Uri it queries the content resolver for the display name and size,
 * keeping the Uri's last path segment and -1 when the provider gives no row, no column or a null
 * value.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.activity.result.ActivityResultCallback;

import com.zenveria.app.transfer.TransferActivity;

import java.util.List;

/**
 * The documents picked on the transfer screen (kind 1): each is offered to the computer, with its
 * display name and size (-1 when the provider doesn't tell).
 */
public final class TreePickedCallback implements ActivityResultCallback<Object> {
    public final TransferActivity activity;

    public TreePickedCallback(TransferActivity activity, byte kind) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onActivityResult(Object result) {
        // A null result adds nothing and leaves fileList as it was.
        if (result == null) return;
        for (Uri uri : (List<Uri>) result) {
            String name = uri.getLastPathSegment();
            long size = -1;
            // The cursor is closed by try-with-resources; a query that throws keeps the fallback
            // name and size.
            try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndex gives -1 for a column the provider lacks, which the >= 0
                    // checks below rely on.
                    int nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (nameColumn >= 0 && !cursor.isNull(nameColumn)) name = cursor.getString(nameColumn);
                    if (sizeColumn >= 0 && !cursor.isNull(sizeColumn)) size = cursor.getLong(sizeColumn);
                }
            } catch (RuntimeException unreadable) {
                // offered by its address alone
            }
            ((List<TransferItem>) activity.fileList).add(new TransferItem(uri.toString(), name, size, uri));
        }
    }
}
