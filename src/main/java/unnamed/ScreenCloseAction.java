package unnamed;

import com.zenveria.app.download.manager.DownloadsActivity;
import com.zenveria.app.legal.LegalDocumentActivity;
import com.zenveria.app.transfer.TransferActivity;

import kotlin.Unit;

/**
 * References to finish() of the downloads (step 11), legal document (15) and transfer (27)
 * screens: steps of the first commit's ActivityActionTask, moved here with its constructor; that
 * merged file stays out of the build. The owner, name, signature and flags only describe the
 * reference.
 */
public final class ScreenCloseAction implements s33 {
    public final Object receiver;
    public final byte step;

    public ScreenCloseAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte step) {
        this.receiver = receiver;
        this.step = step;
    }

    @Override
    public final Object invoke() {
        byte step = this.step;
        Unit unit = Unit.INSTANCE;
        Object target = receiver;
        switch (step) {
            case 11:
                ((DownloadsActivity) target).finish();
                return unit;
            case 15:
                ((LegalDocumentActivity) target).finish();
                return unit;
            case 27:
                ((TransferActivity) target).finish();
                return unit;
        }
        return unit;
    }
}
