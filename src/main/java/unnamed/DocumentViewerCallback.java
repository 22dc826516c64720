package unnamed;

import com.zenveria.app.viewer.DocumentViewerActivity;

import kotlin.Unit;

/**
 * The document screen's no-argument callbacks: 1 dismisses the password dialog, 2 loads the
 * document again (retry after an error).
 */
public final class DocumentViewerCallback implements Action<Object> {
    public final DocumentViewerActivity activity;
    public final byte kind;

    public DocumentViewerCallback(DocumentViewerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            new DocumentViewerAction(activity, (byte) 2).invoke();
        } else {
            activity.reload();
        }
        return Unit.INSTANCE;
    }
}
