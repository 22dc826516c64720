/*
 * Fills a lazy list scope with one card per entry of visible, reading the key, the row content and
 * the callbacks from that same entry by index. The four shared u33 callbacks take an item, so each
 * row binds them to its own item and hands DownloadRow argument-free actions. A tap on a card
 * writes its item into the shared dialogItem state.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * List contents by case id. 2: the downloads list, one row (DownloadRow, ComposeLambda case 4) per
 * visible item, keyed by its file; tapping a row opens its dialog (the item goes into the dialog
 * state). The row's remove cancels an unfinished download (its partial file goes) and removes a
 * finished or failed one.
 */
public final class mc0 implements u33 {
    private final List visible;
    private final u33 onPause;
    private final u33 onResume;
    private final u33 onCancel;
    private final u33 onRemove;
    private final MutableState dialogItem;
    private final byte kind;

    public mc0(List visible, u33 onPause, u33 onResume, u33 onCancel, u33 onRemove, MutableState dialogItem, byte kind) {
        this.visible = visible;
        this.onPause = onPause;
        this.onResume = onResume;
        this.onCancel = onCancel;
        this.onRemove = onRemove;
        this.dialogItem = dialogItem;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scopeArg) {
        LazyListScope scope = (LazyListScope) scopeArg;
        // The key prefers the task id and falls back to the text of the local URI, so an item with
        // no task id is still keyed.
        Function1 key = index -> {
            DownloadListItem item = (DownloadListItem) visible.get((Integer) index);
            return item.taskId != null ? item.taskId : (Object) String.valueOf(item.info.localUri);
        };
        // Every row reports a null content type, so all rows count as one type.
        Function1 contentType = index -> null;
        Function4 content = (itemScope, index, composerArg, changedArg) -> {
            p53 composer = (p53) composerArg;
            DownloadListItem item = (DownloadListItem) visible.get((Integer) index);
            Action onItemPause = bind(onPause, item);
            Action onItemResume = bind(onResume, item);
            // Only these three statuses send the row's remove to onCancel; every other status
            // sends it to onRemove.
            boolean unfinished = item.status == DownloadStatus.PENDING || item.status == DownloadStatus.RUNNING
                    || item.status == DownloadStatus.PAUSED;
            Action onItemRemove = bind(unfinished ? onCancel : onRemove, item);
            DownloadsCompose.card(() -> {
                dialogItem.setValue(item);
                return Unit.INSTANCE;
            }, Sizes.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), true, Shapes.rounded(12.0F),
                    ((ec1) composer.j(gc1.a)).G, 0L, 0.0F, 0.0F, null, null,
                    fi4.P(-1507335812, new DownloadRow(item, onItemPause, onItemResume, onItemRemove), composer), composer, 0, 0);
            return Unit.INSTANCE;
        };
        // The count comes from visible when the scope is filled, and key and content both index
        // into that same list.
        scope.items(visible.size(), key, contentType, (Function4) ComposerShim.of(content));
        return Unit.INSTANCE;
    }

    /**
     * Wraps a one-argument callback as a no-argument Action that passes the same item on each
     * call.
     */
    private static Action bind(u33 callback, DownloadListItem item) {
        return new Action() {
            @Override
            public Object invoke() {
                return callback.invoke(item);
            }
        };
    }
}
