package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The body of a download's dialog: ScreenComposable case 1, moved unchanged into a file of its own
 * (the rest of ScreenComposable is not in the build). Values: the item, the two file actions, the
 * remove action and the dialog's state (the item whose dialog is open).
 */
public final class DownloadDialogBody implements Function2<Object, Object, Object> {
    public final Object captured1;
    public final Object captured2;
    public final Object captured0;
    public final Object captured3;
    public final Object captured4;

    public DownloadDialogBody(DownloadListItem download, u33 firstFileAction, u33 secondFileAction, u33 removeAction, MutableState dialogState) {
        this.captured1 = download;
        this.captured2 = firstFileAction;
        this.captured0 = secondFileAction;
        this.captured3 = removeAction;
        this.captured4 = dialogState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
            p53 composer = (p53) obj;
            int changed = (Integer) obj2;
            // The body runs only if shouldExecute agrees. When the low two bits of changed
            // equal 2, the second argument is false and the composer may skip straight to the
            // group end.
            if (composer.N(changed & 1, (changed & 3) != 2)) {
                DownloadListItem download = (DownloadListItem) this.captured1;
                u33 firstFileAction = (u33) this.captured2;
                u33 secondFileAction = (u33) this.captured0;
                u33 removeAction = (u33) this.captured3;
                MutableState dialogState = (MutableState) this.captured4;
                // EMPTY is the sentinel rememberedValue returns when nothing has been stored
                // in that slot yet.
                Object empty = Composer.Companion.getEmpty();
                MeasurePolicy policy = Columns.measurePolicy(Arrangement.INSTANCE.getTop(), UiConstants.start, composer, 0);
                int keyHash = Long.hashCode(composer.T);
                CompositionLocalMap locals = composer.l();
                Modifier nodeModifier = Closeables.materialize(composer, Modifier.Companion);
                ComposeUiNode.Companion.getClass();
                // The node is created on first insertion and reused on recomposition. Its
                // properties are then set, and composer.end(true) closes it.
                composer.startReusableNode();
                if (composer.S) {
                    composer.createNode(NodeFactories.layoutNode);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(UiConstants.setMeasurePolicy, composer, policy);
                NodeUpdates.set(UiConstants.setLocals, composer, locals);
                NodeUpdates.set(UiConstants.setKeyHash, composer, Integer.valueOf(keyHash));
                // Runs after the key hash is set so it can use the new value. Moving it above
                // that setter would apply a stale hash.
                ProgressIndicator.updateKeyHash(composer);
                NodeUpdates.set(UiConstants.setModifier, composer, nodeModifier);
                // File actions are offered only for finished downloads whose file is still there
                if (download.status == DownloadStatus.COMPLETE && download.fileExists) {
                    // The two file buttons live in their own replace group, so their
                    // remembered slots appear and disappear as a unit when the download's
                    // status changes.
                    composer.startReplaceGroup(-2084761535);
                    // A handler is rebuilt when its action or the download instance changes.
                    // Otherwise the remembered one is reused, so clicks keep a stable
                    // callback.
                    boolean firstChanged = composer.changed(firstFileAction) | composer.changedInstance(download);
                    // Remembered values are read positionally within the group. Reordering
                    // these calls would hand one button's handler to another.
                    Object firstHandler = composer.rememberedValue();
                    if (firstChanged || firstHandler == empty) {
                        firstHandler = new ConfirmHandler(firstFileAction, download, dialogState, (byte) 0);
                        composer.updateRememberedValue(firstHandler);
                    }
                    DownloadsCompose.textButton((Action) firstHandler, null, false, null, null, null, DownloadsCompose.label(R.string.downloads_open), composer, 805306368, 510);
                    boolean secondChanged = composer.changed(secondFileAction) | composer.changedInstance(download);
                    Object secondHandler = composer.rememberedValue();
                    if (secondChanged || secondHandler == empty) {
                        secondHandler = new ConfirmHandler(secondFileAction, download, dialogState, (byte) 1);
                        composer.updateRememberedValue(secondHandler);
                    }
                    DownloadsCompose.textButton((Action) secondHandler, null, false, null, null, null, DownloadsCompose.label(R.string.downloads_move_to_vault), composer, 805306368, 510);
                    composer.p(false);
                } else {
                    // An empty group under a different key keeps the group structure balanced
                    // when the file buttons are absent, so the remove handler's slot does not
                    // shift.
                    composer.startReplaceGroup(-2084184935);
                    composer.p(false);
                }
                // The remove button is shown for every download, whether or not it finished or
                // its file still exists.
                boolean removeChanged = composer.changed(removeAction) | composer.changedInstance(download);
                Object removeHandler = composer.rememberedValue();
                if (removeChanged || removeHandler == empty) {
                    removeHandler = new ConfirmHandler(removeAction, download, dialogState, (byte) 2);
                    composer.updateRememberedValue(removeHandler);
                }
                DownloadsCompose.textButton((Action) removeHandler, null, false, null, null, null, DownloadsCompose.label(R.string.downloads_remove), composer, 805306368, 510);
                String message = ActivityExtensions.string(R.string.downloads_remove_message, composer);
                TextStyle smallStyle = ((TextStyles) composer.j(Typographies.local)).bodySmall;
                long mutedColor = ((ec1) composer.j(gc1.a)).s;
                Texts.text(message, Paddings.paddingSymmetricWithMask(Modifier.Companion, 12.0f, 0.0f, 2), mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 48, 0, 131064);
                // Closes the node opened above, after all children have been emitted into it.
                composer.p(true);
            } else {
                composer.Q();
            }
        return Unit.INSTANCE;
    }
}
