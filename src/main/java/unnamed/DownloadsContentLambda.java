package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import com.zenveria.app.download.manager.DownloadsActivity;
import com.zenveria.app.global.R;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * The downloads screen's content by kind, as DownloadsActivity sets it (kind 0): the app's theme
 * around kind 1, which lays out the top bar (kind 2, the title) over DownloadsScreen with the
 * activity's list (uiState), the chosen filter, group and the item whose dialog is open, whose
 * dialog (DownloadDialogBody) offers opening the file, the second file action and removal.
 */
public final class DownloadsContentLambda implements Function2<Object, Object, Object> {
    private final DownloadsActivity activity;
    private final byte kind;

    public DownloadsContentLambda(DownloadsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        p53 composer = (p53) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.N(changed & 1, (changed & 3) != 2)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 0:
                AppTheme.apply(activity.getAppThemeStateFlow(), false, false,
                        fi4.P(-1170418203, new DownloadsContentLambda(activity, (byte) 1), composer), composer, 3072);
                break;
            case 1: {
                State items = SnapshotStateKt.collectAsState(activity.uiState, EmptyCoroutineContext.INSTANCE, p53.unwrap(composer), 0, 0);
                MutableState filter = remembered(composer, DownloadFilter.ALL);
                MutableState group = remembered(composer, null);
                MutableState dialogItem = remembered(composer, null);
                DownloadsModel model = activity.getDownloadsModel();
                Object screen = new DownloadsScreen(null, (List) items.getValue(), group,
                        (u33) item -> { model.pause((DownloadListItem) item); return Unit.INSTANCE; },
                        (u33) item -> { model.resume((DownloadListItem) item); return Unit.INSTANCE; },
                        (u33) item -> { model.cancel((DownloadListItem) item); return Unit.INSTANCE; },
                        (u33) item -> { model.remove((DownloadListItem) item); return Unit.INSTANCE; },
                        filter, null, dialogItem);
                n03.d(null, fi4.P(-1170418201, new DownloadsContentLambda(activity, (byte) 2), composer), null, null, null, 0, 0L, 0L, null,
                        fi4.P(-1170418202, screen, composer), composer, 0, 0b111111101);
                DownloadListItem shown = (DownloadListItem) dialogItem.getValue();
                if (shown != null) {
                    Object body = new DownloadDialogBody(shown, new DownloadFileActions(activity, (byte) 9), new DownloadFileActions(activity, (byte) 10),
                            (u33) item -> { model.remove((DownloadListItem) item); return Unit.INSTANCE; }, dialogItem);
                    DownloadsCompose.dialog(() -> { dialogItem.setValue(null); return Unit.INSTANCE; }, shown.request.fileName,
                            fi4.P(-1170418199, body, composer), composer);
                }
                break;
            }
            default:
                TopBars.topBar(fi4.P(-1170418200, (Function2<Object, Object, Object>) (c, ch) -> {
                    Texts.text(ActivityExtensions.string(R.string.action_downloads, (Composer) c), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            (Composer) c, 0, 0, 262142);
                    return Unit.INSTANCE;
                }, composer), null, null, null, 0.0F, null, null, composer, 0, 0b1111110);
                break;
        }
        return Unit.INSTANCE;
    }

    private static MutableState remembered(p53 composer, Object initial) {
        Object slot = composer.K();
        if (slot == Composer.Companion.getEmpty()) {
            slot = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
            composer.f0(slot);
        }
        return (MutableState) slot;
    }
}
