package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.MutableState;

import com.zenveria.app.global.R;
import com.zenveria.app.scan.QrScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The label of the QR scanner's torch button: case 10 of the first commit's ContentLambda3, moved
 * here; that merged file stays out of the build. Renamed in place: tb6 = RowScope, p53 = the
 * composer adapter, pw6 = MutableState, fx2.M = stringResource, ko7.b = Text, tb1.c = white,
 * DEFAULT_MODE = $stable.
 */
public final class QrTorchLabel implements Function3<Object, Object, Object, Object> {
    public final Object state;

    public QrTorchLabel(Object state) {
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
                final QrScanActivity qrScanActivity = (QrScanActivity) state;
                final RowScope tb6 = (RowScope) o;
                final p53 composer = (p53) o2;
                final int intValue = (Integer) o3;
                final int defaultMode = QrScanActivity.$stable;
                tb6.getClass();
                if (composer.N(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    final int text = ((Boolean) ((MutableState) qrScanActivity.isScanning).getValue()).booleanValue() ? R.string.scan_torch_off : R.string.scan_torch_on;
                    Texts.text(ActivityExtensions.string(text, composer), null, UiDefaults.colorFromInt(0xFFFFFFFF), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                }
                else {
                    composer.Q();
                }
                return Unit.INSTANCE;
    }
}
