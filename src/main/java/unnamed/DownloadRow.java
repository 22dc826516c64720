package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.zenveria.app.global.R;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * One row of the downloads list: ComposeLambda case 4, moved unchanged into a file of its own (the
 * rest of ComposeLambda is not in the build). Values: the item and its pause, resume and remove
 * actions.
 */
public final class DownloadRow implements Function2<Object, Object, Object> {
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;

    public DownloadRow(Object firstValue, Object secondValue, Object thirdValue, Object fourthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Function0 nodeFactory = LayoutNodes.factory;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
            Function2 setModifier = UiConstants.setModifier;
            Function2 setKeyHash = UiConstants.setKeyHash;
            Function2 setLocals = UiConstants.setLocals;
            Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
            DownloadListItem download = (DownloadListItem) firstValue;
            Action onPause = (Action) secondValue;
            Action onResume = (Action) thirdValue;
            Action onRemove = (Action) fourthValue;
            p53 composer = (p53) composerArg;
            int changed = (Integer) changedArg;
            if (composer.N(changed & 1, (changed & 3) != 2)) {
                Modifier base = Modifier.Companion;
                Modifier padded = Paddings.paddingAll(base, 12.0F);
                Alignment.Vertical centerVertically = UiConstants.centerVertically;
                MeasurePolicy rowPolicy = Rows.measurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int keyHash = Long.hashCode(composer.T);
                CompositionLocalMap locals = composer.l();
                Modifier materialized = Closeables.materialize(composer, padded);
                ComposeUiNode.Companion.getClass();
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }
                NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdates.set(setLocals, composer, locals);
                NodeUpdates.applyKeyHash(keyHash, composer, setKeyHash, composer);
                NodeUpdates.set(setModifier, composer, materialized);
                // The icon is a 40dp square on the surface variant color with 8dp rounded
                // corners, showing the file type label centered.
                Modifier iconModifier = ComposeCalls.background(Sizes.size(base, 40.0F),
                        ((ec1) composer.j(gc1.a)).surfaceVariant, Shapes.rounded(8.0F));
                MeasurePolicy boxPolicy = Boxes.measurePolicy(UiConstants.center, false);
                int iconKeyHash = Long.hashCode(composer.T);
                CompositionLocalMap iconLocals = composer.l();
                Modifier iconMaterialized = Closeables.materialize(composer, iconModifier);
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }
                NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                NodeUpdates.set(setLocals, composer, iconLocals);
                NodeUpdates.applyKeyHash(iconKeyHash, composer, setKeyHash, composer);
                NodeUpdates.set(setModifier, composer, iconMaterialized);
                FileType fileType = download.fileType();
                DownloadStatus status = download.status;
                boolean fileExists = download.fileExists;
                DownloadListItem.Request request = download.request;
                String typeLabel = fileType.label;
                LocalKey typeScaleLocal = Typographies.local;
                Texts.text(typeLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((TextStyles) composer.j(typeScaleLocal)).title, composer, 0, 0, 131070);
                // Closes the icon box before the info column starts, so the column is the
                // icon's sibling inside the row.
                composer.p(true);
                // Weight 1 with fill lets the info column take the space left beside the
                // 40dp icon. The 12dp start padding keeps it off the icon.
                Modifier infoModifier = Paddings.paddingSides(Weights.fill(), 12.0F, 0.0F, 0.0F,
                        0.0F, 14);
                MeasurePolicy columnPolicy = Columns.measurePolicy(Arrangement.INSTANCE.getTop(), UiConstants.start, composer, 0);
                int infoKeyHash = Long.hashCode(composer.T);
                CompositionLocalMap infoLocals = composer.l();
                Modifier infoMaterialized = Closeables.materialize(composer, infoModifier);
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }
                NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                NodeUpdates.set(setLocals, composer, infoLocals);
                NodeUpdates.applyKeyHash(infoKeyHash, composer, setKeyHash, composer);
                NodeUpdates.set(setModifier, composer, infoMaterialized);
                String fileName = request.fileName;
                TextStyle bodyMedium = ((TextStyles) composer.j(typeScaleLocal)).body;
                Texts.text(fileName, null, 0L, 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 2, false, 1, 0,
                        bodyMedium, composer, 1572864, 24960, 110526);
                Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
                long totalBytes = download.totalBytes;
                // Size falls back to request.sizeLabel when totalBytes is 0 or negative,
                // so an unknown total still shows whatever size text the request carried.
                String sizeText = totalBytes > 0L ? Formatter.formatFileSize(context, totalBytes) : request.sizeLabel;
                int ordinal = status.ordinal();
                String statusText;
                // Status text goes by ordinal: 0 shows pending or waiting-for-Wi-Fi text,
                // 1 shows live progress, 2 shows paused, 3 shows failed, and 4 shows
                // complete or missing depending on fileExists. Any other ordinal throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        int groupKey;
                        int resId;
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                composer.startReplaceGroup(2097602968);
                                statusText = ActivityExtensions.string(
                                        fileExists ? R.string.downloads_complete : R.string.downloads_missing, composer);
                                composer.p(false);
                            } else {
                                groupKey = 2097600294;
                                resId = R.string.downloads_failed;
                                statusText = ActivityExtensions.groupedString(composer, groupKey, resId, composer, false);
                            }
                        } else {
                            groupKey = 2097597734;
                            resId = R.string.downloads_paused;
                            statusText = ActivityExtensions.groupedString(composer, groupKey, resId, composer, false);
                        }
                    } else {
                        // This group is opened and closed at once, so the branch still
                        // leaves a group with its own key while the progress text below is
                        // built outside it.
                        composer.startReplaceGroup(2097589532);
                        composer.p(false);
                        Number progress = download.progress();
                        // Progress is truncated, not rounded: 0.375 gives (int) 37.5 = 37,
                        // shown as "37%". Without a progress value the downloaded byte
                        // count is formatted instead.
                        String amount = progress != null ? (int) (progress.floatValue() * 100.0F) + "%"
                                : Formatter.formatFileSize(context, download.downloadedBytes);
                        long speed = download.speed;
                        // The speed suffix has the form " · <formatted speed>/s" and is
                        // added only when speed is positive. A speed of 0 passes an empty
                        // string, so only the amount remains.
                        statusText = amount.concat(
                                speed > 0L ? " \u00b7 " + Formatter.formatFileSize(context, speed) + "/s" : "");
                    }
                } else {
                    composer.startReplaceGroup(2097584929);
                    statusText = ActivityExtensions.string(
                            download.waitingForWifi ? R.string.download_waiting_wifi : R.string.downloads_pending,
                            composer);
                    composer.p(false);
                }
                // Size text comes first, then status text. Entries that TextUtil.isBlank
                // reports blank are dropped before joining with " · ". For example, "12
                // MB" and "Paused" give "12 MB · Paused", while a blank size leaves just
                // "Paused".
                Iterable parts = CollectionsKt.listOfNotNull(new String[]{sizeText, statusText});
                ArrayList shownParts = new ArrayList<>();
                for (Object part : parts) {
                    if (!StringsKt.isBlank((String) part)) {
                        shownParts.add(part);
                    }
                }
                String details = CollectionsKt.joinToString(shownParts, " \u00b7 ", "", "", -1, "...", null);
                TextStyle bodySmall = ((TextStyles) composer.j(Typographies.local)).bodySmall;
                long detailsColor;
                // Details use the error color when the download failed or its file no
                // longer exists, even if the status is otherwise complete.
                if (status != DownloadStatus.FAILED && fileExists) {
                    composer.startReplaceGroup(795673428);
                    detailsColor = ((ec1) composer.j(gc1.a)).s;
                    composer.p(false);
                } else {
                    composer.startReplaceGroup(795588767);
                    detailsColor = ((ec1) composer.j(gc1.a)).w;
                    composer.p(false);
                }
                Texts.text(details, null, detailsColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, bodySmall,
                        composer, 0, 24576, 114682);
                // The progress bar appears only for pending, running and paused downloads.
                // It is determinate when progress() returns a value and indeterminate
                // otherwise.
                if (status != DownloadStatus.PENDING && status != DownloadStatus.RUNNING
                        && status != DownloadStatus.PAUSED) {
                    composer.startReplaceGroup(796624942);
                    composer.p(false);
                } else {
                    composer.startReplaceGroup(795876323);
                    Spacers.spacer(composer, Sizes.height(base, 8.0F));
                    Float progressValue = download.progress();
                    Modifier barModifier = Sizes.height(Sizes.fillMaxWidth(base, 1.0F), 3.0F);
                    if (progressValue != null) {
                        composer.startReplaceGroup(796125997);
                        // The progress provider is rebuilt whenever the progress value
                        // changes, so the bar reads the current fraction. The draw lambda
                        // takes no inputs and is created once.
                        boolean progressChanged = composer.changed(progressValue);
                        Object progressLambda = composer.rememberedValue();
                        if (progressChanged || progressLambda == empty) {
                            progressLambda = new ProgressLambda(progressValue, (byte) 0);
                            composer.updateRememberedValue(progressLambda);
                        }
                        s33 progressProvider = (s33) progressLambda;
                        Object drawLambda = composer.rememberedValue();
                        if (drawLambda == empty) {
                            drawLambda = DownloadsCompose.STOP_INDICATOR;
                            composer.updateRememberedValue(drawLambda);
                        }
                        DownloadsCompose.linearProgress(progressProvider, barModifier, 0L, 0L, 1, 0.0F,
                                drawLambda, composer, 1769520, 12);
                        composer.p(false);
                    } else {
                        composer.startReplaceGroup(796475429);
                        DownloadsCompose.indeterminateProgress(barModifier, 0L, 0L, 1, 0.0F, composer, 24582, 6);
                        composer.p(false);
                    }
                    composer.p(false);
                }
                // Action buttons need a task id; without one the whole action row is left
                // out and only an empty group is recorded.
                if (download.taskId != null) {
                    composer.startReplaceGroup(796821141);
                    Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getEnd();
                    Modifier actionsModifier = Sizes.fillMaxWidth(base, 1.0F);
                    MeasurePolicy actionsPolicy = Rows.measurePolicy(arrangement, Alignment.Companion.getTop(), composer, 6);
                    int actionsKeyHash = Long.hashCode(composer.T);
                    CompositionLocalMap actionsLocals = composer.l();
                    Modifier actionsMaterialized = Closeables.materialize(composer, actionsModifier);
                    ComposeUiNode.Companion.getClass();
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, actionsPolicy);
                    NodeUpdates.set(setLocals, composer, actionsLocals);
                    NodeUpdates.applyKeyHash(actionsKeyHash, composer, setKeyHash, composer);
                    NodeUpdates.set(setModifier, composer, actionsMaterialized);
                    // Ordinals 0 and 1 show pause and 2 shows resume. Ordinal 3 shows
                    // retry, wired to onResume. Ordinal 4 shows no state button. Remove is
                    // added after this for every ordinal that does not throw.
                    int statusOrdinal = status.ordinal();
                    if (statusOrdinal != 0 && statusOrdinal != 1) {
                        if (statusOrdinal != 2) {
                            if (statusOrdinal != 3) {
                                if (statusOrdinal != 4) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                composer.startReplaceGroup(-1328840882);
                                composer.p(false);
                            } else {
                                composer.startReplaceGroup(-1328845318);
                                DownloadsCompose.textButton(onResume, null, false, null, null, null,
                                        DownloadsCompose.label(R.string.download_retry), composer, 805306368, 510);
                                composer.p(false);
                            }
                        } else {
                            composer.startReplaceGroup(-1328850821);
                            DownloadsCompose.textButton(onResume, null, false, null, null, null,
                                    DownloadsCompose.label(R.string.downloads_resume), composer, 805306368, 510);
                            composer.p(false);
                        }
                    } else {
                        composer.startReplaceGroup(-1328856263);
                        DownloadsCompose.textButton(onPause, null, false, null, null, null,
                                DownloadsCompose.label(R.string.downloads_pause), composer, 805306368, 510);
                        composer.p(false);
                    }
                    DownloadsCompose.textButton(onRemove, null, false, null, null, null,
                            DownloadsCompose.label(R.string.downloads_remove), composer, 805306368, 510);
                    // Closes the action row node; the next endGroup closes the replace
                    // group opened for it.
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.startReplaceGroup(797693326);
                    composer.p(false);
                }
                // These two calls close the info column and then the outer row opened at
                // the top of this case, in reverse order of opening.
                composer.p(true);
                composer.p(true);
            } else {
                composer.Q();
            }
        return unit;
    }
}
