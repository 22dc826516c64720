/*
 * Saves a received file stream into a "received" folder under the activity's files directory and
 * returns a TransferItem giving its stored name, byte count and file Uri.
 */
package unnamed;

import android.net.Uri;

import com.zenveria.app.transfer.TransferActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where the transfer server stores a received file: files/received/NAME (a name that is taken
 * gets a number in front).
 */
public final class SuspendAction2 {
    public final TransferActivity activity;

    public SuspendAction2(TransferActivity activity) {
        this.activity = activity;
    }

    public final TransferItem receive(String name, InputStream body) throws IOException {
        File dir = new File(activity.getFilesDir(), "received");
        dir.mkdirs();
        // getName keeps only the last path segment, so "a/b.txt" becomes "b.txt"; an empty result
        // or ".." falls back to "file".
        String safe = new File(name).getName();
        if (safe.isEmpty() || safe.equals("..")) safe = "file";
        File file = new File(dir, safe);
        // Taken names get a counter prefix: if b.txt and 1-b.txt exist, the loop settles on
        // 2-b.txt.
        for (int n = 1; file.exists(); n++) file = new File(dir, n + "-" + safe);
        long size;
        try (OutputStream out = new FileOutputStream(file)) {
            // copyTo uses an 8192-byte buffer and returns the bytes copied, which becomes the
            // item's size; try-with-resources closes the output file even when copying throws.
            size = kotlin.io.ByteStreamsKt.copyTo(body, out, 8192);
        }
        return new TransferItem(file.getName(), file.getName(), size, Uri.fromFile(file));
    }
}
