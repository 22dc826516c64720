package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * A button of a download's dialog, by case id (0 and 1 the file actions, 2 remove): closes the
 * dialog and runs its action on the item.
 */
public final class ConfirmHandler implements Action {
    private final u33 action;
    private final Object download;
    private final MutableState dialogState;
    private final byte kind;

    public ConfirmHandler(u33 action, Object download, MutableState dialogState, byte kind) {
        this.action = action;
        this.download = download;
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        dialogState.setValue(null);
        action.invoke(download);
        return Unit.INSTANCE;
    }
}
