/*
 * Sets up and tears down a zero-shutter-lag reprocessing path for a camera session. When an input
 * surface is created, it first drops any earlier setup. Setup then goes ahead unless the
 * controller is active, a quirk disables it, or the camera lacks private reprocessing. In that
 * case it picks the largest private-format input size, creates an image reader and an input image
 * writer, and adds their surfaces and input configuration to the session builder. The writer and
 * surface stay in fields until releaseSession closes them. Queued images are closed on every
 * release and whenever the controller turns active.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.compat.quirk.ZslDisablerQuirk;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public final class ZslReprocessingController implements ReprocessingHandler {
    /**
     * While true, onInputSurfaceCreated skips setup.
     */
    public boolean active;
    /**
     * The writer and the reprocessing surface are set together only at the end of a full setup,
     * and releaseSession clears both.
     */
    public InputImageWriter imageWriter;
    public ReprocessingSurface inputSurface;
    public final CameraProperties cameraProps;
    public final Codec streamMap;
    public final ImageQueue imageQueue;
    /**
     * Read once at construction, so a registered disabler quirk turns setup off for the whole life
     * of this controller.
     */
    public final boolean disabledByQuirk;

    public ZslReprocessingController(ZslOwner zslOwner) {
        this.cameraProps = zslOwner.cameraProperties;
        // Its getValue returns the stream configuration map that setup reads sizes and formats
        // from.
        this.streamMap = new Codec(new SwitchSupplier(this, (byte) 8));
        this.imageQueue = new ImageQueue(new Kinds((byte) 24));
        this.disabledByQuirk = QuirkRegistry2.get().find(ZslDisablerQuirk.class) != null;
    }

    @Override
    public final void onStart() {
        // Starting drops any setup left over from before.
        releaseSession();
    }

    @Override
    public final void onInputSurfaceCreated(SessionBuilder sessionConfigurationAdapter) {
        Config config = sessionConfigurationAdapter.captureConfig;
        // Releasing first means every call starts with no writer or surface from an earlier
        // session, even when setup is then skipped.
        releaseSession();
        if (this.active) {
            // Priority 1 is set only on the exits for active, quirk or missing capability. The
            // later exits leave the priority unchanged.
            config.priority = 1;
            return;
        }
        if (this.disabledByQuirk) {
            config.priority = 1;
            return;
        }
        CameraProperties cameraCharacteristicsCompat = this.cameraProps;
        cameraCharacteristicsCompat.getClass();
        CameraCharacteristics.Key<int[]> key = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
        key.getClass();
        int[] capabilities = (int[]) ((CameraReader) cameraCharacteristicsCompat).get(key);
        // capability 4 is private reprocessing
        if (!ArrayHelpers.contains(capabilities == null ? CameraDefaults.EMPTY_CAPABILITIES : capabilities, 4)) {
            AppUtils.isInfoLoggable();
            config.priority = 1;
            return;
        }
        Codec streamConfig = this.streamMap;
        // 34 is the platform's PRIVATE image format. The reader and the input configuration are
        // built from these input sizes.
        Size[] inputSizes = ((StreamConfigurationMap) streamConfig.getValue()).getInputSizes(34);
        inputSizes.getClass();
        Iterator it = ArrayHelpers.asList(inputSizes).iterator();
        // With no input sizes, control goes to the empty-collection error helper and the builder
        // is left unchanged.
        if (!it.hasNext()) {
            CollectionErrors.emptyCollection();
            return;
        }
        // pick the largest input size by area
        Size size = (Size) it.next();
        if (it.hasNext()) {
            size.getClass();
            int size2 = size.getWidth() * size.getHeight();
            do {
                Size size3 = (Size) it.next();
                size3.getClass();
                int size4 = size3.getWidth() * size3.getHeight();
                // A size replaces the pick only when its area is strictly larger, so the earlier
                // size wins a tie. For example, 1920x1080 (2073600) beats 1280x720 (921600).
                if (size2 < size4) {
                    size = size3;
                    size2 = size4;
                }
            } while (it.hasNext());
        }
        if (size == null) {
            AppUtils.isWarnLoggable();
            return;
        }
        if (AppUtils.isLoggable("CXCP")) {
            size.toString();
        }
        int[] validOutputFormatsForInput = ((StreamConfigurationMap) streamConfig.getValue()).getValidOutputFormatsForInput(34);
        validOutputFormatsForInput.getClass();
        // JPEG (256) must be a valid output for private input; otherwise setup stops before
        // touching the builder.
        if (!ArrayHelpers.contains(validOutputFormatsForInput, 256)) {
            AppUtils.isWarnLoggable();
            return;
        }
        ImageReaderHolder imageReaderProxy = new ImageReaderHolder(size.getWidth(), size.getHeight(), 34, 9);
        OutputSurface immediateSurface = imageReaderProxy.surface;
        immediateSurface.getClass();
        InputImageWriter imageWriterCompat = new InputImageWriter(imageReaderProxy);
        // Images from the reader go to a callback bound to this controller, on the default
        // listener executor.
        imageReaderProxy.setListener(new ImageCallback(this, (byte) 6), ListenerExecutors.defaultExecutor());
        Surface surface = imageWriterCompat.getSurface();
        // If the writer has no surface, control goes to the checks helper, and neither field is
        // set.
        if (surface == null) {
            Checks2.fail("Required value was null.");
            return;
        }
        ReprocessingSurface reprocessingImmediateDeferrableSurface = new ReprocessingSurface(surface, new Size(imageWriterCompat.getWidth(), imageWriterCompat.getHeight()), 34);
        // When the reprocessing surface's close future completes, a release action bound to the
        // writer runs on the direct executor.
        ListUtils.futureOf(reprocessingImmediateDeferrableSurface.closeFuture).addListener(new ReleaseAction(imageWriterCompat, (byte) 3), ExecutorHolder.directExecutor());
        sessionConfigurationAdapter.addSurface(reprocessingImmediateDeferrableSurface, SessionDefaults.STANDARD, -1);
        // The builder receives the reprocessing surface as input. The reader's surface is added to
        // the capture config and to the outputs.
        config.addSurface(immediateSurface);
        ArrayList arrayList = sessionConfigurationAdapter.outputs;
        // The contains check keeps the reader surface from appearing twice in the outputs.
        if (!arrayList.contains(immediateSurface)) {
            arrayList.add(immediateSurface);
        }
        // The input configuration takes the writer's size and format. isCompatible later compares
        // each task against these values.
        sessionConfigurationAdapter.inputConfig = new InputConfiguration(imageWriterCompat.getWidth(), imageWriterCompat.getHeight(), imageWriterCompat.getImageFormat());
        // The fields are stored only after everything is attached, so releaseSession sees them
        // only after a full setup.
        this.imageWriter = imageWriterCompat;
        this.inputSurface = reprocessingImmediateDeferrableSurface;
    }

    @Override
    public final void setSuppressed(boolean z) {}

    @Override
    public final void setActive(boolean z) {
        // Only a change from false to true drains the queue. Setting true again, or setting false,
        // leaves queued images in place.
        boolean z2 = this.active;
        this.active = z;
        if (z2 != z && z) {
            drainImageQueue();
        }
    }

    @Override
    public final boolean isCompatible(SessionTask task, ResourceHolder pendingReprocessConfig2) {
        Size size = task.size;
        pendingReprocessConfig2.getClass();
        InputConfiguration config = pendingReprocessConfig2.inputConfig;
        // A task is compatible only when the pending config has an input configuration and its
        // format, width and height all equal the task's. For example, a 4000x3000 task matches
        // only a 4000x3000 input of the same format.
        return config != null && task.format == config.getFormat() && size.getWidth() == config.getWidth() && size.getHeight() == config.getHeight();
    }

    public final void drainImageQueue() {
        try {
            while (true) {
                ImageQueue imageQueue = this.imageQueue;
                // Emptiness is checked under the queue lock; the poll and close that follow run
                // outside it.
                synchronized (imageQueue.lock) {
                    if (((ArrayDeque) imageQueue.queue).isEmpty()) {
                        return;
                    }
                }
                ((QueuedImage) imageQueue.poll()).close();
            }
        } catch (Throwable thrown) {
            // Any throwable from polling or closing is thrown on unchanged, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final void releaseSession() {
        ReprocessingSurface immediateSurface = this.inputSurface;
        if (immediateSurface != null) {
            InputImageWriter imageWriter = this.imageWriter;
            if (imageWriter != null) {
                // A release action bound to the writer is hooked to the surface's close future
                // before the writer itself is closed.
                ListUtils.futureOf(immediateSurface.closeFuture).addListener(new ReleaseAction(imageWriter, (byte) 4), ExecutorHolder.directExecutor());
                imageWriter.close();
                this.imageWriter = null;
            }
            // The surface is closed even when no writer is stored.
            immediateSurface.close();
            this.inputSurface = null;
        }
        // The queue is drained on every release, whether or not a setup existed.
        drainImageQueue();
    }

    // rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
