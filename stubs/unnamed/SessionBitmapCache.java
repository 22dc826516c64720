// Adapter: androidx.media3.session.CacheBitmapLoader (kind 12); PlaybackService calls it BookmarkTask, a name that stands for another class here.
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.media3.session.CacheBitmapLoader;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Forwards each BitmapLoader call to a CacheBitmapLoader; the constructor's kind argument is
 * ignored.
 */
public final class SessionBitmapCache implements ProcessorWrapper {
    private final CacheBitmapLoader loader;

    public SessionBitmapCache(ProcessorWrapper inner, byte kind) {
        loader = new CacheBitmapLoader(inner);
    }

    @Override
    public boolean supportsMimeType(String mimeType) {
        return loader.supportsMimeType(mimeType);
    }

    @Override
    public ListenableFuture<Bitmap> decodeBitmap(byte[] data) {
        return loader.decodeBitmap(data);
    }

    @Override
    public ListenableFuture<Bitmap> loadBitmap(Uri uri) {
        return loader.loadBitmap(uri);
    }
}
