/*
 * Acts as a composable lambda over a QrScanActivity: invoked with a composer and changed flags, it
 * either re-runs the activity's ScanContent or composes the scanner screen, wiring finish, image
 * pick and torch toggle to the activity. The byte constructor sets kind, and the int constructor
 * stores changed flags with kind -1.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zenveria.app.scan.QrScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The QR scanner's composables: kind 1 the screen (the camera preview with the viewfinder, or the
 * permission message, and the pick-image and torch buttons); built with the changed flags of
 * ScanContent, the restart of that viewfinder.
 */
public final class ScanLambdas implements Function2<Object, Object, Object> {
    public final QrScanActivity activity;
    public final int kind;
    /**
     * Only read on the ScanContent branch; the byte constructor leaves it 0.
     */
    public final int changed;

    public ScanLambdas(QrScanActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
        this.changed = 0;
    }

    public ScanLambdas(QrScanActivity activity, int changed) {
        this.activity = activity;
        // Since -1 is never 1, instances from this constructor always re-run ScanContent.
        this.kind = -1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer c = p53.wrap(composer);
        if (kind != 1) {
            // OR-ing in 1 sets the force bit so the restarted ScanContent is composed rather than
            // skipped.
            activity.ScanContent(RecomposeScopeImplKt.updateChangedFlags(changed | 1), c);
        } else if (c.shouldExecute(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
            // Flags 2 pass false as the second argument, letting the composer skip to the group
            // end below, while flags 0 or 3 pass true.
            ToolScreens.scanScreen(activity,
                    (Function0) new QrScanActions(0, activity, QrScanActivity.class, "finish", "finish()V", 0, (byte) 20),
                    (Function0) new QrImagePickAction(activity),
                    (Function0) new QrScanActions(0, activity, QrScanActivity.class, "toggleTorch", "toggleTorch()V", 0, (byte) 21),
                    (Function3) new ComposeLambdaWrapper2(-1463129584, true, new QrTorchLabel(activity)),
                    p53.unwrap(c), 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
