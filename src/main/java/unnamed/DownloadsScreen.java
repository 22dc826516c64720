/*
 * Renders a downloads screen as a Compose column inside the given padding. From top to bottom it
 * holds a row of filter chips, an optional title card, a group selector, and then either an
 * empty-state message or a lazy list. Items pass two stages: the status filter held in filter,
 * then the group held in selectedItem, which applies only if that group still occurs among the
 * filtered items. Click and list lambdas are cached in composer slots and rebuilt only when what
 * they capture changes. Every node or group opened on the composer is closed with p before its
 * next sibling, and edits must keep that pairing.
 */
package unnamed;

import com.zenveria.app.global.R;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.GroupingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DownloadsScreen implements Function3<Object, Object, Object, Object> {
    public final List items;
    public final MutableState filter;
    public final MutableState searchQuery;
    public final MutableState selectedItem;
    public final u33 onPause;
    public final u33 onResume;
    public final u33 onCancel;
    public final u33 onRemove;
    public final s33 icon;
    public final Object title;

    public DownloadsScreen(
        Object title,
        List items,
        MutableState selectedItem,
        u33 onPause,
        u33 onResume,
        u33 onCancel,
        u33 onRemove,
        MutableState filter,
        s33 icon,
        MutableState searchQuery
    ) {
        this.title = title;
        this.items = items;
        this.selectedItem = selectedItem;
        this.onPause = onPause;
        this.onResume = onResume;
        this.onCancel = onCancel;
        this.onRemove = onRemove;
        this.filter = filter;
        this.icon = icon;
        this.searchQuery = searchQuery;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Function2 setModifier = UiConstants.setModifier;
        Function2 setCompositeKeyHash = UiConstants.setKeyHash;
        Function2 setCompositionLocals = UiConstants.setLocals;
        Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
        PaddingValues scope = (PaddingValues) p0;
        p53 composer = (p53) p1;
        int dirty = (Integer) p2;
        scope.getClass();
        // If the padding's bits (mask 6) are still clear, they are computed here: 4 when
        // composer.f reports the scope changed, otherwise 2.
        if ((dirty & 6) == 0) {
            dirty |= composer.f(scope) ? 4 : 2;
        }

        // Composition is skipped only when the masked bits equal 18 and bit 0 is clear. With dirty
        // = 18, (18 & 0x13) == 18, so N gets (0, false) and the else branch calls composer.Q.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier modifier = Modifier.Companion;
            Modifier columnModifier = Paddings.padding(modifier, scope).then(Sizes.fillMax);
            MeasurePolicy columnPolicy = Columns.measurePolicy(Arrangement.INSTANCE.getTop(), UiConstants.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap columnLocals = composer.l();
            Modifier columnMaterialized = Closeables.materialize(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            composer.Z();
            // composer.S picks between creating the node through nodeFactory with k and calling
            // i0. The row and the empty-state box repeat the same choice.
            boolean inserting = composer.S;
            Function0 nodeFactory = LayoutNodes.factory;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }

            // Properties are applied in a fixed order: measure policy, locals, key hash, then
            // modifier. Every node below repeats this order.
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(setCompositionLocals, composer, columnLocals);
            NodeUpdates.applyKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer);
            NodeUpdates.set(setModifier, composer, columnMaterialized);

            // Row of filter chips
            Modifier rowModifier = Paddings.paddingSymmetricWithMask(modifier, 12.0F, 0.0F, 2);
            MeasurePolicy rowPolicy = Rows.measurePolicy(UserScriptCalls.spacedBy(8.0F), UiConstants.centerVertically, composer, 6);
            int rowKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap rowLocals = composer.l();
            Modifier rowMaterialized = Closeables.materialize(composer, rowModifier);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }

            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdates.set(setCompositionLocals, composer, rowLocals);
            NodeUpdates.applyKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
            NodeUpdates.set(setModifier, composer, rowMaterialized);
            // Opens the group for the chip loop, which p(false) after the loop closes. The p(true)
            // that follows closes the row node.
            composer.W(-1753598073);
            Iterator filterIterator = DownloadFilter.getEntries().iterator();
            State filterState;
            Object empty;

            // filterState and empty are assigned on every pass, including the last. Both therefore
            // hold values after the loop and are reused by the item filter and the cache checks.
            while (true) {
                boolean hasNext = filterIterator.hasNext();
                filterState = this.filter;
                empty = Composer.Companion.getEmpty();
                if (!hasNext) {
                    break;
                }
                DownloadFilter option = (DownloadFilter) filterIterator.next();
                boolean selected = (DownloadFilter) filterState.getValue() == option;
                // The non-short-circuit | makes f and d both run on every pass, even when the
                // first already reports a change.
                boolean invalid = composer.f(filterState) | composer.d(option.ordinal());
                Object onClick = composer.K();
                // Reuses the cached click handler unless the filter state or this option's ordinal
                // changed, or the slot holds the empty marker. Otherwise a new i4 is built and
                // stored with f0.
                if (invalid || onClick == empty) {
                    onClick = new i4(option, filterState, (byte) 28);
                    composer.f0(onClick);
                }

                Function2 label = fi4.P(-1637815217, new j0(option, (byte) 18), composer);
                Shape shape = DownloadsCompose.chipShape();
                LocalKey colorsLocal = gc1.a;
                // Chip colors come from the c and d fields of the gc1.a value, and every chip uses
                // the same shape.
                DownloadsCompose.filterChip(selected, (s33) onClick, label, null, false, shape, DownloadsCompose.filterChipColors(((ec1) composer.j(colorsLocal)).c, ((ec1) composer.j(colorsLocal)).d, composer), null, null, composer, 384, 3704);
            }

            composer.p(false);
            composer.p(true);
            Object title = this.title;
            // Both branches open and close a group, each with its own key, so the slot layout
            // stays aligned whether or not a title is present.
            if (title == null) {
                composer.W(189505631);
                composer.p(false);
            } else {
                composer.W(189505632);
                Shape cardShape = hb6.b(16.0F);
                long cardColor = ((ec1) composer.j(gc1.a)).G;
                Modifier cardModifier = Paddings.paddingSymmetric(Sizes.fillMaxWidth(modifier, 1.0F), 12.0F, 4.0F);
                Function2 cardContent = fi4.P(-2085591726, new j0(title, (byte) 19), composer);
                DownloadsCompose.card(this.icon, cardModifier, false, cardShape, cardColor, 0L, 0.0F, 0.0F, null, null, cardContent, composer, 48, 996);
                composer.p(false);
            }

            Iterable items = this.items;
            // A null items list is read as empty. Unlike an empty list, it leads to the list
            // branch below rather than the empty-state message, because that message requires
            // items != null.
            Iterable source = items == null ? CollectionsKt.emptyList() : items;
            ArrayList filtered = new ArrayList<>();
            Iterator itemIterator = source.iterator();
            FileType selectedGroup;

            // Keep only the items matching the selected status filter
            while (true) {
                boolean hasNext = itemIterator.hasNext();
                // Resetting selectedGroup to null here guarantees it has a value after the loop.
                // It can only be set once the group counts exist.
                selectedGroup = null;
                if (!hasNext) {
                    break;
                }
                Object element = itemIterator.next();
                DownloadListItem item = (DownloadListItem) element;
                // Ordinal 0 keeps every item, 1 keeps PENDING, RUNNING and PAUSED, and 2 keeps
                // COMPLETE. Any other ordinal throws NoWhenBranchMatchedException. The filter
                // value is read again for each item.
                int ordinal = ((DownloadFilter) filterState.getValue()).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        if (item.status != DownloadStatus.COMPLETE) {
                            continue;
                        }
                    } else {
                        DownloadStatus status = item.status;
                        if (status != DownloadStatus.PENDING && status != DownloadStatus.RUNNING && status != DownloadStatus.PAUSED) {
                            continue;
                        }
                    }
                }
                filtered.add(element);
            }

            // Counts the filtered items per key of the nn1 grouping. The stored selection is used
            // only if it is one of those keys. A selection whose items were all filtered out
            // leaves selectedGroup null, so every filtered item is shown.
            Map grouped = GroupingKt.eachCount(new nn1(filtered, (byte) 1));
            MutableState selectedItem = this.selectedItem;
            FileType value = (FileType) selectedItem.getValue();
            if (value != null && grouped.containsKey(value)) {
                selectedGroup = value;
            }

            // The selector appears only when at least one item passed the status filter. It
            // receives the total filtered count and the effective selection, not the raw stored
            // value.
            if (!grouped.isEmpty()) {
                composer.W(191143796);
                int count = filtered.size();
                boolean invalid = composer.f(selectedItem);
                Object onSelect = composer.K();
                // The f9 selection handler is rebuilt only when selectedItem changes or the slot
                // is empty.
                if (invalid || onSelect == empty) {
                    onSelect = new f9(selectedItem, (byte) 16);
                    composer.f0(onSelect);
                }

                DownloadGroupSelector.show(grouped, count, selectedGroup, (u33) onSelect, composer, 0);
                composer.p(false);
            } else {
                composer.W(191373475);
                composer.p(false);
            }

            ArrayList visible = new ArrayList<>();
            int size = filtered.size();
            int index = 0;
            while (index < size) {
                Object element = filtered.get(index);
                // index advances before any continue, so skipped items cannot stall the loop.
                index++;
                DownloadListItem item = (DownloadListItem) element;
                // With no effective group, every filtered item is visible; otherwise only items
                // whose fileType() equals that group.
                if (selectedGroup != null && item.fileType() != selectedGroup) {
                    continue;
                }
                visible.add(element);
            }

            // The empty message appears when items is a list but nothing survives both filters,
            // for example three COMPLETE items under filter ordinal 1.
            if (items != null && visible.isEmpty()) {
                // Empty state message centered in a box
                composer.W(191536070);
                Modifier fillModifier = Sizes.fillMax;
                MeasurePolicy boxPolicy = Boxes.measurePolicy(UiConstants.center, false);
                int boxKeyHash = Long.hashCode(composer.T);
                CompositionLocalMap boxLocals = composer.l();
                Modifier boxMaterialized = Closeables.materialize(composer, fillModifier);
                ComposeUiNode.Companion.getClass();
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }

                NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                NodeUpdates.set(setCompositionLocals, composer, boxLocals);
                NodeUpdates.applyKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer);
                NodeUpdates.set(setModifier, composer, boxMaterialized);
                // The text takes its color from the s field of the gc1.a value.
                Texts.text(ActivityExtensions.string(R.string.downloads_empty, composer), null, ((ec1) composer.j(gc1.a)).s, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 0, 0, 262138);
                composer.p(true);
                composer.p(false);
            } else {
                composer.W(191929956);
                PaddingValues contentPadding = DownloadsCompose.paddingValues(12.0F, 12.0F, 12.0F, 12.0F);
                Arrangement.HorizontalOrVertical horizontalArrangement = UserScriptCalls.spacedBy(10.0F);
                // visible is checked with h and the callbacks with f, and the | operator runs all
                // five checks.
                boolean listChanged = composer.h(visible);
                u33 onPause = this.onPause;
                boolean pauseChanged = listChanged | composer.f(onPause);
                u33 onResume = this.onResume;
                boolean resumeChanged = pauseChanged | composer.f(onResume);
                u33 onCancel = this.onCancel;
                boolean cancelChanged = resumeChanged | composer.f(onCancel);
                u33 onRemove = this.onRemove;
                boolean invalid = cancelChanged | composer.f(onRemove);
                Object listContent = composer.K();
                if (invalid || listContent == empty) {
                    // The list content captures the visible items, the four action callbacks and
                    // searchQuery.
                    listContent = new mc0(visible, onPause, onResume, onCancel, onRemove, this.searchQuery, (byte) 2);
                    composer.f0(listContent);
                }

                // The lazy list has 12 of padding on every side and 10 between entries.
                DownloadsCompose.lazyColumn(null, null, contentPadding, horizontalArrangement, null, null, false, null, (u33) listContent, composer, 24960, 491);
                composer.p(false);
            }

            // Closes the outer column node opened at the top.
            composer.p(true);
        } else {
            composer.Q();
        }

        return Unit.INSTANCE;
    }
}
