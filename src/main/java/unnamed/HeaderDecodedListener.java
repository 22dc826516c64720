package unnamed;

import android.graphics.ImageDecoder;

/**
 * Decodes a picked image into a software bitmap, whose pixels the QR decoder can read (a hardware
 * bitmap's can't be read).
 */
public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
