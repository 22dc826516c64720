package unnamed;

import android.net.Uri;

/**
 * A file on the transfer screen: offered to the computer (a picked document) or received from it
 * (a file the app stored). size is -1 when unknown.
 */
public final class TransferItem {
    public final String id;
    public final String name;
    public final long size;
    public final Uri uri;

    public TransferItem(String id, String name, long size, Uri uri) {
        this.id = id;
        this.name = name;
        this.size = size;
        this.uri = uri;
    }
}
