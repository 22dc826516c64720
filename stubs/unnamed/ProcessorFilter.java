// Adapter: a size-avoiding androidx.media3 BitmapLoader for API 29 (newer media3 has it; 1.8 doesn't): a bitmap whose larger side equals one of the display-derived sizes is scaled one pixel smaller. Kind 11 as the service builds it.
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class ProcessorFilter implements ProcessorWrapper {
    private final ProcessorWrapper inner;
    private final DisplaySize avoided;

    public ProcessorFilter(ProcessorWrapper inner, DisplaySize avoided, byte kind) {
        this.inner = inner;
        this.avoided = avoided;
    }

    private Bitmap avoid(Bitmap bitmap) {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        for (int size : avoided.sizes) {
            if (side == size) return ProcessorFactory.limit(bitmap, size - 1);
        }
        return bitmap;
    }

    @Override
    public boolean supportsMimeType(String mimeType) {
        return inner.supportsMimeType(mimeType);
    }

    @Override
    public ListenableFuture<Bitmap> decodeBitmap(byte[] data) {
        return Futures.transform(inner.decodeBitmap(data), this::avoid, MoreExecutors.directExecutor());
    }

    @Override
    public ListenableFuture<Bitmap> loadBitmap(Uri uri) {
        return Futures.transform(inner.loadBitmap(uri), this::avoid, MoreExecutors.directExecutor());
    }
}
