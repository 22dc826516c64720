/*
 * Turns an Android bitmap or any ZXing luminance source into the text of a QR code, with null when
 * none is read. The bitmap overload copies its ARGB pixels into an RGBLuminanceSource, then hands
 * that to the source overload, which binarizes with HybridBinarizer and runs QRCodeReader with the
 * shared hints.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Map;

/**
 * Reads a QR code from a picture (ZXing).
 */
public final class QrDecoder {
    /**
     * TRY_HARDER makes the reader search each image more thoroughly. The map is immutable, so
     * every call shares it.
     */
    private static final Map<DecodeHintType, Object> HINTS = Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE);

    private QrDecoder() {
    }

    /** The QR code in the bitmap, or null when it holds none. */
    public static QrResult decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // A stride equal to the width packs the rows with no padding, which matches the width *
        // height array.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    public static QrResult decode(LuminanceSource source) {
        try {
            return new QrResult(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), HINTS).getText());
        } catch (ReaderException notFound) {
            // ReaderException also covers checksum and format failures, so a damaged code returns
            // null like an absent one.
            return null;
        }
    }
}
