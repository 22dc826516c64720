package unnamed;

import android.content.ContentResolver;

import com.zenveria.app.transfer.TransferActivity;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * What the transfer server asks of the screen: the offered files (the screen's first list) and
 * their content, and where a received file is shown (the second list, on the main thread).
 */
public final class TransferListener {
    public final TransferActivity activity;

    public TransferListener(TransferActivity activity, byte kind) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public final List<TransferItem> offered() {
        return new ArrayList<>((List<TransferItem>) activity.fileList);
    }

    public final InputStream open(TransferItem item) throws FileNotFoundException {
        ContentResolver resolver = activity.getContentResolver();
        return resolver.openInputStream(item.uri);
    }

    @SuppressWarnings("unchecked")
    public final void received(TransferItem item) {
        activity.runOnUiThread(() -> ((List<TransferItem>) activity.pendingList).add(item));
    }
}
