// Adapter: a size-limiting androidx.media3 BitmapLoader (newer media3 has it as SizeLimitedBitmapLoader; 1.8 doesn't): bitmaps larger than maxSize are scaled down to it. Kind 12 as the service builds it.
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class ProcessorFactory implements ProcessorWrapper {
    private final ProcessorWrapper inner;
    private final int maxSize;

    /**
     * The kind argument is neither stored nor used.
     */
    public ProcessorFactory(ProcessorWrapper inner, int maxSize, byte kind) {
        this.inner = inner;
        this.maxSize = maxSize;
    }

    static Bitmap limit(Bitmap bitmap, int maxSize) {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= maxSize) return bitmap;
        float scale = maxSize / (float) side;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    @Override
    public boolean supportsMimeType(String mimeType) {
        return inner.supportsMimeType(mimeType);
    }

    @Override
    public ListenableFuture<Bitmap> decodeBitmap(byte[] data) {
        return Futures.transform(inner.decodeBitmap(data), bitmap -> limit(bitmap, maxSize), MoreExecutors.directExecutor());
    }

    @Override
    public ListenableFuture<Bitmap> loadBitmap(Uri uri) {
        return Futures.transform(inner.loadBitmap(uri), bitmap -> limit(bitmap, maxSize), MoreExecutors.directExecutor());
    }
}
