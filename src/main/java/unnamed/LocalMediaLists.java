/*
 * Draws the local media library's scaffold body as a Compose function of padding, composer and
 * change flags, with kind choosing the content. Kind 1 takes the activity and the folder list and
 * lays out a column: the tab row, the permission prompt when storage access is missing, and then a
 * spinner, an empty-list text or a lazy column of folder rows. Any other kind takes an open
 * MediaGroup and the activity and shows a lazy column of its items. Both branches remember their
 * ItemsLambda, so the lazy list keeps one item builder until its captures change.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import com.zenveria.app.global.R;
import com.zenveria.app.media.library.LocalMediaActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The media library's scaffold contents (moved from ScreenContentLambda): case 1 the list of folders
 * (tabs, the permission card, a spinner while loading, the empty text or the folders), case 11 an
 * open folder's items.
 */
public final class LocalMediaLists implements Function3 {
    /**
     * Kind 1: the LocalMediaActivity; other kinds: the MediaGroup whose items are listed.
     */
    public final Object firstCapture;
    /**
     * Kind 1: the folder list, which is null while still loading; other kinds: the activity.
     */
    public final Object secondCapture;
    public final byte kind;

    public LocalMediaLists(Object first, Object second, byte kind) {
        this.firstCapture = first;
        this.secondCapture = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (kind) {
            case 1: {
                LocalMediaActivity localMediaActivity = (LocalMediaActivity) this.firstCapture;
                List file2 = (List) this.secondCapture;
                PaddingValues cl = (PaddingValues) arg0;
                Composer c = (Composer) arg1;
                int i = (Integer) arg2;
                int i2 = LocalMediaActivity.STATIC_MARKER;
                // Throws at once on a null padding, before any group or node is opened.
                cl.getClass();
                // Bits 0x6 carry the padding's change state; when the caller left them clear,
                // c.changed fills in 4 for changed or 2 for unchanged.
                if ((i & 6) == 0) {
                    i |= c.changed(cl) ? 4 : 2;
                }
                // (i & 0x13) != 18 is false only when the padding is known unchanged (2) with bit
                // 16 set and bit 0 clear. That value and bit 0 go to shouldExecute, which decides
                // whether the body runs or skips to the group's end.
                if (c.shouldExecute(i & 1, (i & 0x13) != 18)) {
                    Modifier modifier = Paddings.padding(Modifier.Companion, cl);
                    // A column stacked from the top and aligned to the start holds the whole body.
                    MeasurePolicy policy = Columns.measurePolicy(Arrangement.INSTANCE.getTop(), UiConstants.start, c, 0);
                    int compositeKeyHash = Long.hashCode(c.compoundKeyHash);
                    CompositionLocalMap localMap = c.currentLocals();
                    modifier = Closeables.materialize(c, modifier);
                    // The node is opened first: a new layout node on the first composition, the
                    // existing one afterwards. Only then are its measure policy, locals, key hash
                    // and modifier written into it.
                    c.startNode();
                    if (c.inserting) {
                        c.createNode(LayoutNodes.factory);
                    } else {
                        c.useNode();
                    }
                    NodeUpdates.set(UiConstants.setMeasurePolicy, c, policy);
                    NodeUpdates.set(UiConstants.setLocals, c, localMap);
                    Integer keyHash = compositeKeyHash;
                    NodeUpdates.set(UiConstants.setKeyHash, c, keyHash);
                    MediaHubCompose.reconcile(c);
                    NodeUpdates.set(UiConstants.setModifier, c, modifier);
                    // The tab row follows the selected tab, which also picks the empty-list text
                    // below.
                    LocalMediaCompose.tabRow(localMediaActivity.getSelectedTab(),
                            fi4.P(-918163811, new LocalMediaContentLambda(localMediaActivity, (byte) 0), c),
                            p53.unwrap(c), 0);
                    // This reads permissionGranted. When it is false, the permission prompt is
                    // drawn above the content.
                    boolean selectionMode = (Boolean) ((MutableState) localMediaActivity.hasStoragePermission).getValue();
                    if (!selectionMode) {
                        // Both branches open a group with different keys, and the shared endGroup
                        // below closes either one.
                        c.startReplaceGroup(159505303);
                        localMediaActivity.emptyState(0, c);
                    } else {
                        // With permission granted this is an empty group, so either branch leaves
                        // exactly one group for the shared end.
                        c.startReplaceGroup(649712475);
                    }
                    c.end(false);
                    // A null list shows a spinner. An empty list shows the no-videos text when
                    // mediaType() is 0 and the no-music text otherwise. A non-empty list becomes a
                    // lazy column.
                    if (file2 == null) {
                        c.startReplaceGroup(159507911);
                        Modifier modifier2 = Sizes.fillMax;
                        MeasurePolicy measurer = Boxes.measurePolicy(UiConstants.center, false);
                        int compositeKeyHash3 = Long.hashCode(c.compoundKeyHash);
                        CompositionLocalMap localMap3 = c.currentLocals();
                        Modifier otherwise2 = Closeables.materialize(c, modifier2);
                        c.startNode();
                        if (c.inserting) {
                            c.createNode(LayoutNodes.factory);
                        } else {
                            c.useNode();
                        }
                        NodeUpdates.set(UiConstants.setMeasurePolicy, c, measurer);
                        NodeUpdates.set(UiConstants.setLocals, c, localMap3);
                        NodeUpdates.applyKeyHash(compositeKeyHash3, c, UiConstants.setKeyHash, c);
                        NodeUpdates.set(UiConstants.setModifier, c, otherwise2);
                        LocalMediaCompose.spinner(p53.unwrap(c), 0);
                        // end(true) closes the centered, full-size box node and end(false) then
                        // closes the replace group; the order must mirror how they were opened.
                        c.end(true);
                        c.end(false);
                    } else if (file2.isEmpty()) {
                        c.startReplaceGroup(649923120);
                        // Tab 0 is the video tab (ActivityLambda kind 2 sets it), so an empty list
                        // reads as no videos there and no music on the other tab.
                        String text = ActivityExtensions.string(localMediaActivity.getSelectedTab() == 0
                                ? R.string.media_library_no_videos : R.string.media_library_no_music, c);
                        TextStyle fontFamily2 = ((TextStyles) c.consume(Typographies.local)).body;
                        long thumbURL = ((StyleState) c.consume(StyleReader.local)).secondary;
                        Texts.text(text, Paddings.paddingAll(Modifier.Companion, 24.0f), thumbURL, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, fontFamily2, c, 48, 0, 131064);
                        c.end(false);
                    } else {
                        c.startReplaceGroup(159525023);
                        PaddingValues rowModifier = LocalMediaCompose.verticalPadding(8.0F);
                        // The single | makes both changedInstance checks run every time, so each
                        // records its value in the composer.
                        boolean z3 = c.changedInstance(file2) | c.changedInstance(localMediaActivity);
                        Object obj2 = c.rememberedValue();
                        // A new kind-25 ItemsLambda is built when the list or activity instance
                        // differs from last time or nothing was remembered yet. Otherwise the
                        // remembered one is passed on unchanged.
                        if (z3 || obj2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            obj2 = new ItemsLambda(file2, localMediaActivity, (byte) 25);
                            c.updateRememberedValue(obj2);
                        }
                        LocalMediaCompose.lazyColumn(Modifier.Companion, rowModifier, (Function1) obj2, p53.unwrap(c), 0);
                        c.end(false);
                    }
                    // Closes the node started at 291.
                    c.end(true);
                } else {
                    // Skipping keeps the content composed last time.
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 1 shows one open folder's items.
            default: {
                MediaGroup bc = (MediaGroup) this.firstCapture;
                LocalMediaActivity localMediaActivity = (LocalMediaActivity) this.secondCapture;
                PaddingValues cl = (PaddingValues) arg0;
                Composer c = (Composer) arg1;
                int i = (Integer) arg2;
                int i2 = LocalMediaActivity.STATIC_MARKER;
                cl.getClass();
                if ((i & 6) == 0) {
                    i |= c.changed(cl) ? 4 : 2;
                }
                if (c.shouldExecute(i & 1, (i & 0x13) != 18)) {
                    PaddingValues rowModifier = LocalMediaCompose.verticalPadding(8.0F);
                    // Here the scaffold padding goes straight onto the lazy column, with no
                    // wrapping column node.
                    Modifier modifier = Paddings.padding(Modifier.Companion, cl);
                    // The item lambda is rebuilt when either the content cache or the activity
                    // instance changes.
                    boolean z3 = c.changedInstance(bc) | c.changedInstance(localMediaActivity);
                    Object obj = c.rememberedValue();
                    if (z3 || obj == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Kind 26 builds one row per item of the group, keyed by item id.
                        obj = new ItemsLambda(bc, localMediaActivity, (byte) 26);
                        c.updateRememberedValue(obj);
                    }
                    LocalMediaCompose.lazyColumn(modifier, rowModifier, (Function1) obj, p53.unwrap(c), 0);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
