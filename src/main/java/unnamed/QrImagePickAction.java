package unnamed;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.zenveria.app.scan.QrScanActivity;

import kotlin.Unit;

/**
 * The QR scanner's "pick image" action: case 1 of the first commit's TaskDispatcher, moved here;
 * that merged file stays out of the build. ProgressIndicator.create() is the image-only
 * PickVisualMediaRequest, named in place.
 */
public final class QrImagePickAction implements s33 {
    public final Object payload;

    public QrImagePickAction(Object payload) {
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
                    final QrScanActivity qrScanActivity = (QrScanActivity) payload;
                    qrScanActivity.imagePickerLauncher.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                    return Unit.INSTANCE;
    }
}
