package unnamed;

import com.google.zxing.PlanarYUVLuminanceSource;

import kotlin.jvm.functions.Function1;

/**
 * The camera's image analyzer: decodes each frame's luminance plane and hands a found code on.
 */
public final class QrScanner implements CameraSession.Analyzer {
    public final Function1<QrResult, ?> onResult;

    public QrScanner(Function1<QrResult, ?> onResult) {
        this.onResult = onResult;
    }

    @Override
    public void analyze(CameraSession.Frame frame) {
        QrResult result = QrDecoder.decode(new PlanarYUVLuminanceSource(frame.luminance, frame.width, frame.height,
                0, 0, frame.width, frame.height, false));
        if (result != null) {
            onResult.invoke(result);
        }
    }
}
