package unnamed;

import com.zenveria.app.viewer.DocumentViewerActivity;

import kotlin.Unit;

/**
 * The document viewer's one-argument callbacks: 0 is the back handler (closeOrGoHome), 1 takes
 * the password typed in the password dialog and opens the entry with it (openDocument).
 */
public final class DocumentPrintAction implements Callback2 {
    public final DocumentViewerActivity activity;
    public final byte kind;

    public DocumentPrintAction(DocumentViewerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 0) {
            activity.closeOrGoHome();
        } else {
            Object session = activity.sessionHandle.getValue();
            if (session instanceof SessionHandle) {
                activity.openDocument(((SessionHandle) session).handle, (String) argument);
            }
        }
        return Unit.INSTANCE;
    }
}
