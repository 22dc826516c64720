/*
 * Extends the base capture configuration with a zero-shutter-lag setting: after the superclass
 * configures the request, it builds extra options, possibly setting CONTROL_ENABLE_ZSL from the
 * capture mode, and hands them to the sink.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.ImageCapturePixelHDRPlusQuirk;

public final class ZslCaptureConfigurer extends CaptureConfigurer {
    /**
     * Shared instance; the class keeps no per-call state.
     */
    public static final ZslCaptureConfigurer INSTANCE = new ZslCaptureConfigurer();

    @Override
    public final void configure(CaptureRequestOptions captureRequestOptions, SinkHolder sinkHolder) {
        super.configure(captureRequestOptions, sinkHolder);
        OptionsBuilder optionsBuilder = OptionsBuilder.create();
        // On devices with the HDR+ quirk, zero-shutter-lag follows the requested capture mode.
        if (((ImageCapturePixelHDRPlusQuirk) CameraInfoHolder.current().find(ImageCapturePixelHDRPlusQuirk.class)) != null && captureRequestOptions.contains(CaptureRequestOptions.CAPTURE_MODE)) {
            int captureMode = (Integer) captureRequestOptions.retrieve(CaptureRequestOptions.CAPTURE_MODE);
            // Mode 0 enables ZSL and mode 1 disables it; any other mode, or a missing mode, leaves
            // the key unset.
            if (captureMode == 0) {
                CaptureRequest.Key<Boolean> key = CaptureRequest.CONTROL_ENABLE_ZSL;
                optionsBuilder.insert(ArraysHelper.captureRequestOption(key), Boolean.TRUE);
            } else if (captureMode == 1) {
                CaptureRequest.Key<Boolean> key2 = CaptureRequest.CONTROL_ENABLE_ZSL;
                optionsBuilder.insert(ArraysHelper.captureRequestOption(key2), Boolean.FALSE);
            }
        }
        // The options are added even when empty, so the sink receives one ConfigApply per call.
        sinkHolder.addOptions(new ConfigApply(OptionsFactory.from(optionsBuilder), (byte) 23));
    }
}
