/*
 * Writes a value from the workspace editor's text fields into the activity's matching input
 * holder, chosen by kind, and returns Unit so it fits the one-argument callback shape.
 */
package unnamed;

import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity;

import kotlin.Unit;

/** The workspace editor's text fields, chosen by kind: 0 the name, 1 the notes, 2 the proxy. */
public final class FieldChangeAction implements Callback2 {
    public final WorkspaceEditActivity activity;
    public final byte kind;

    public FieldChangeAction(WorkspaceEditActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                activity.nameInput.setValue(value);
                break;
            case 1:
                activity.notesInput.setValue(value);
                break;
            // Every kind other than 0 and 1, not only 2, writes the proxy.
            default:
                activity.proxyState.setValue(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
