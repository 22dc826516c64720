package unnamed;

import androidx.compose.runtime.MutableState;

import com.zenveria.app.scan.QrScanActivity;

import kotlin.Unit;

/**
 * The QR scanner's close and torch actions (references to the activity), steps 20 and 21 of the
 * first commit's ActivityActionTask, moved here; that merged file stays out of the build. Renamed in
 * place: torchEnabled = the activity's isScanning state, MutableValue/ObservableState = MutableState.
 */
public final class QrScanActions implements s33 {
    // The bound receiver of the reference; owner, name, signature and flags only describe it.
    public final Object target;
    public final byte step;

    public QrScanActions(int arity, Object receiver, Class owner, String name, String signature, int flags, byte step) {
        this.target = receiver;
        this.step = step;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (step) {
            case 20:
                ((QrScanActivity) target).finish();
                return unit;
            default:
                {
                    QrScanActivity activity = (QrScanActivity) target;
                    CameraSession camera = activity.camera;
                    MutableState torchEnabled = activity.isScanning;
                    // The torch toggles only with a bound camera whose flash unit is available.
                    // The state is flipped first, and the camera gets the new value.
                    if (camera != null && ((CameraDetails) camera.info()).flashUnit.isAvailable()) {
                        Boolean toggled = !(Boolean) ((MutableState) torchEnabled).getValue();
                        ((MutableState) torchEnabled).setValue(toggled);
                        camera.controller.cameraControl.torch.enable((Boolean) ((MutableState) torchEnabled).getValue());
                    }
                    return unit;
                }
        }
    }
}
