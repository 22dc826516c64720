// Stand-in: the device camera. CameraX is not served here, so this plays the part of the CameraX calls QrScanActivity makes: binding a back camera to the activity's lifecycle with a preview and an image analyzer on its executor, frames handed to that analyzer, and the torch.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Executor;

public final class CameraSession {
    /** The analyzer of the bound use case (CameraX's ImageAnalysis.Analyzer). */
    public interface Analyzer {
        void analyze(Frame frame);
    }

    /** One camera frame as the analyzer reads it: the luminance (Y) plane, row after row. */
    public static final class Frame {
        public final byte[] luminance;
        public final int width;
        public final int height;

        public Frame(byte[] luminance, int width, int height) {
            this.luminance = luminance;
            this.width = width;
            this.height = height;
        }
    }

    public static final class Torch {
        public boolean enabled;

        public void enable(boolean on) {
            enabled = on;
        }
    }

    public static final class Control {
        public final Torch torch = new Torch();
    }

    public static final class Controller {
        public final Control cameraControl = new Control();
    }

    public final Controller controller = new Controller();
    private final CameraDetails details = new CameraDetails(true);
    private final Executor executor;
    private final Analyzer analyzer;
    private boolean closed;

    private CameraSession(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** The preview surface: a plain dark view (the stand-in draws no picture). */
    public static View previewView(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }

    /** Binds the back camera to owner's lifecycle: once owner is destroyed, no more frames are analysed. */
    public static CameraSession bindToLifecycle(LifecycleOwner owner, Executor executor, Analyzer analyzer) {
        CameraSession camera = new CameraSession(executor, analyzer);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                camera.closed = true;
            }
        });
        return camera;
    }

    public Object info() {
        return details;
    }

    /** A new frame from the sensor, analysed on the analyzer's executor. */
    public void deliver(Frame frame) {
        if (!closed) executor.execute(() -> analyzer.analyze(frame));
    }
}
