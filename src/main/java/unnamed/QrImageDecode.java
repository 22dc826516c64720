package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;

import com.zenveria.app.scan.QrScanActivity;

import java.io.InputStream;

/**
 * Decodes the QR code of an image picked from the gallery: case 9 of the first commit's
 * BackgroundTask (a suspend lambda run off the main thread), moved here; that merged file stays out
 * of the build. Null when the image can't be read or holds no code.
 */
public final class QrImageDecode {
    private QrImageDecode() {
    }

    public static QrResult decode(Object owner, Object input) {
                    Object descendantItem;
                    Uri uri = (Uri) input;
                    try {
                        // ImageDecoder exists from API 28. Older devices decode through
                        // BitmapFactory from a stream that is closed in all cases.
                        if (Build.VERSION.SDK_INT >= 28) {
                            ImageDecoder.Source source = ImageDecoder.createSource(((QrScanActivity) owner).getContentResolver(), uri);
                            Bitmap decodedBitmap = ImageDecoder.decodeBitmap(source, new HeaderDecodedListener());
                            QrResult decoded = decodedBitmap != null ? QrDecoder.decode(decodedBitmap) : null;
                            descendantItem = decoded;
                        } else {
                            InputStream stream3 = ((QrScanActivity) owner).getContentResolver().openInputStream(uri);
                            descendantItem = null;
                            if (stream3 != null) {
                                Throwable throwable = null;
                                Bitmap bitmap = null;
                                try {
                                    bitmap = BitmapFactory.decodeStream(stream3);
                                } catch (Throwable th) {
                                    throwable = th;
                                    throw th;
                                } finally {
                                    Closeables.closeFinally(stream3, throwable);
                                }
                                if (bitmap != null) {
                                    descendantItem = QrDecoder.decode(bitmap);
                                }
                            }
                        }
                    } catch (Exception unused) {
                        descendantItem = null;
                    }
                    return (QrResult) descendantItem;
    }
}
