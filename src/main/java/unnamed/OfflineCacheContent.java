/*
 * Composes the offline cache panel inside a column scope. It stacks a header row (title, hint and,
 * unless only-current mode is on, a select-all toggle), an only-current switch when there is a
 * current page and a non-empty page list, a with-images switch, a height-capped lazy article list
 * when only-current mode is off, and a full-width start button. The per-article Boolean list in
 * readStates is read by the toggle, the list, the selected count and the start action, while the
 * two MutableStates choose the mode. Each callback is remembered and rebuilt only when an input it
 * captures changes.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import com.zenveria.app.global.R;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds one of two composable bodies, chosen by tag: 0 builds the offline cache panel and 1 builds
 * the top bar over a paged list of URIs. The six generic fields are reused and mean different
 * things in each variant, so each constructor fixes their types. Tag 0 is the browser's cache-articles
 * panel (ToolsState opens it from the tools dialog); names renamed in place: PageEntry = PageEntry,
 * MutableState = MutableState, BrowserPresenter = BrowserPresenter, ComposeScope2 = ColumnScope,
 * Composer2 = Composer, Modifier = Modifier, the layout and text calls to the adapters the build
 * names (ColumnPolicies, RowPolicies, Rect4, Texts, DownloadsCompose.textButton, ButtonApi.button,
 * MediaHubCompose.lazyColumn, fi4), ComposableLambdas.switchRow = CachePanel.switchRow.
 */
public final class OfflineCacheContent implements Function3<Object, Object, Object, Object> {
    /**
     * Selects the body in invoke: only 0 composes anything, and any other value returns Unit
     * without emitting UI.
     */
    public final byte tag;
    /**
     * The page list. An empty list hides the only-current switch, and the list is handed to the
     * article list content and to the start action.
     */
    public final List items;
    /**
     * The current page. Null hides the only-current switch and, in only-current mode, disables the
     * start button.
     */
    public final Object subject;
    /**
     * Only-current MutableState. When true, the select-all toggle and the article list are left
     * out and the button depends on the current page instead of the selection.
     */
    public final Object first;
    /**
     * With-images MutableState, shown as a switch and captured by the start action.
     */
    public final Object second;
    /**
     * One Boolean per article, read to decide all-selected and to count selections.
     */
    public final Object third;
    /**
     * Selected URI set. It is only passed to the article list content, which is rebuilt when this
     * instance changes.
     */
    public final Object fourth;
    /**
     * Pending URI set, used the same way as the selected set.
     */
    public final Object fifth;
    /**
     * Dispatcher captured by the start action, so the action is rebuilt when this instance
     * changes.
     */
    public final Object sixth;

    /**
     * Tag 0: invoke casts subject to PageEntry and first through sixth in this parameter order,
     * so the order here must match the casts in case 0.
     */
    public OfflineCacheContent(PageEntry currentPage, List list, MutableState onlyCurrentState, MutableState withImagesState, SnapshotStateList readStates, Set selectedUris, Set pendingUris, BrowserPresenter actionDispatcher) {
        this.tag = (byte) 0;
        this.subject = currentPage;
        this.items = list;
        this.first = onlyCurrentState;
        this.second = withImagesState;
        this.third = readStates;
        this.fourth = selectedUris;
        this.fifth = pendingUris;
        this.sixth = actionDispatcher;
    }

    // Tag 1 (the image viewer's bar) moved to ImageViewerBar.java.

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        byte b = this.tag;
        Unit unit = Unit.INSTANCE;
        Function0 nodeFactory = NodeFactories.layoutNode;
        Modifier modifier = Modifier.Companion;
        Object empty = ComposerCompanion.empty;
        Object sixthValue = this.sixth;
        Object fifthValue = this.fifth;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        Object subjectValue = this.subject;
        switch (b) {
            case 0: {
                PageEntry currentPage = (PageEntry) subjectValue;
                MutableState onlyCurrentState = (MutableState) firstValue;
                MutableState withImagesState = (MutableState) secondValue;
                SnapshotStateList readStates = (SnapshotStateList) thirdValue;
                Set selectedUris = (Set) fourthValue;
                Set pendingUris = (Set) fifthValue;
                BrowserPresenter actionDispatcher = (BrowserPresenter) sixthValue;
                ColumnScope composeScope2 = (ColumnScope) p0;
                Composer composer2 = p53.wrap(p1);
                int changed = (Integer) p2;
                // Dereferences the scope, so a null scope fails here before anything is emitted.
                composeScope2.getClass();
                // The second argument is false only when bit 4 is set and bit 0 is clear:
                // changed=16 gives false, while 0 or 17 gives true. When the call refuses to run,
                // the group is skipped at the end.
                if (composer2.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Modifier columnModifier = Sizes.fillMaxWidth(modifier, 1.0F);
                    Arrangement.Vertical top = UiDefaults.topArrangement;
                    Alignment.Horizontal start = Rect4.start;
                    MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer2, 0);
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalMap locals = composer2.currentLocals();
                    Modifier materialized = ModifierMaterializer.materialize(composer2, columnModifier);
                    UiNodeInfo.companion.getClass();
                    // On first composition the composer is inserting and a new layout node is
                    // created; on recomposition the existing node is reused. Each of these opens a
                    // node that a later end(true) must close.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // These four setters apply the measure policy, locals, key hash and
                    // materialized modifier to the open node, and the same setters are reused for
                    // the row and the text column below.
                    Function2 setPolicy = Rect4.setMeasurePolicy;
                    ProgressIndicator.set(setPolicy, composer2, columnPolicy);
                    Function2 setLocals = Rect4.setLocalMap;
                    ProgressIndicator.set(setLocals, composer2, locals);
                    Integer keyHashValue = keyHash;
                    Function2 setKeyHash = Rect4.setCompositeHash;
                    ProgressIndicator.set(setKeyHash, composer2, keyHashValue);
                    ProgressIndicator.updateKeyHash(composer2);
                    Function2 setModifier = Rect4.setModifier;
                    ProgressIndicator.set(setModifier, composer2, materialized);
                    // Full-width row padded 16 horizontally and 0 vertically that holds the text
                    // column and the toggle button.
                    Modifier rowModifier = Paddings.paddingSymmetricWithMask(Sizes.fillMaxWidth(modifier, 1.0F), 16.0F, 0.0F, 2);
                    Alignment.Vertical centerVertically = Rect4.centerVertically;
                    MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(UiDefaults.startArrangement, centerVertically, composer2, 48);
                    int rowKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalMap rowLocals = composer2.currentLocals();
                    Modifier rowMaterialized = ModifierMaterializer.materialize(composer2, rowModifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ProgressIndicator.set(setPolicy, composer2, rowPolicy);
                    ProgressIndicator.set(setLocals, composer2, rowLocals);
                    NodeHashes.setCompositeKeyHash(rowKeyHash, composer2, setKeyHash, composer2);
                    ProgressIndicator.set(setModifier, composer2, rowMaterialized);
                    // Weight 1 with fill makes the text column take all width left over after the
                    // toggle button.
                    Modifier weight = new LayoutWeightElement(1.0F, true);
                    MeasurePolicy textColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer2, 0);
                    int textKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalMap textLocals = composer2.currentLocals();
                    Modifier textMaterialized = ModifierMaterializer.materialize(composer2, weight);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ProgressIndicator.set(setPolicy, composer2, textColumnPolicy);
                    ProgressIndicator.set(setLocals, composer2, textLocals);
                    NodeHashes.setCompositeKeyHash(textKeyHash, composer2, setKeyHash, composer2);
                    ProgressIndicator.set(setModifier, composer2, textMaterialized);
                    String title = ActivityExtensions.string(R.string.offline_cache_articles, composer2);
                    LocalKey typographyLocal = Typographies.local;
                    // The default mask 131070 clears only bit 0, so every argument but the text
                    // uses its default; the hint's 131066 also clears bit 2 because it passes its
                    // own color.
                    Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer2.consume(typographyLocal)).title, composer2, 0, 0, 131070);
                    String hint = ActivityExtensions.string(R.string.offline_cache_hint_plain, composer2);
                    TextStyle hintStyle = ((TextStyles) composer2.consume(typographyLocal)).body;
                    Texts.text(hint, null, ((StyleState) composer2.consume(StyleReader.local)).subtleText, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer2, 0, 0,
                            131066);
                    // Closes the text column node opened above.
                    composer2.end(true);
                    if (!(Boolean) onlyCurrentState.getValue()) {
                        // Each branch uses its own group key, so switching modes replaces the
                        // group rather than reusing slots from the other branch.
                        composer2.startReplaceGroup(1899670589);
                        // true when every article is selected (or there are none)
                        boolean allSelected;
                        // Scans readStates and stops at the first false: for [true, false] the
                        // loop exits on the second element and allSelected is false, while for
                        // [true, true] or an empty list it is true.
                        check: {
                            allTrue: {
                                if (readStates == null || !readStates.isEmpty()) {
                                    ListIterator iterator = readStates.listIterator();
                                    ListIterator stateIterator;
                                    do {
                                        stateIterator = (ListIterator) iterator;
                                        if (!stateIterator.hasNext()) {
                                            break allTrue;
                                        }
                                    } while ((Boolean) stateIterator.next());
                                    allSelected = false;
                                    break check;
                                }
                            }
                            allSelected = true;
                        }
                        // Rebuilding when the list instance changes or allSelected flips keeps the
                        // remembered callback holding the current flag.
                        boolean toggleInvalid = composer2.changed(readStates) | composer2.changedBoolean(allSelected);
                        Object toggleAll = composer2.rememberedValue();
                        if (toggleInvalid || toggleAll == empty) {
                            toggleAll = new ListToggle(readStates, allSelected, (byte) 2);
                            composer2.updateRememberedValue(toggleAll);
                        }
                        // The button label is built from allSelected, so it changes as soon as the
                        // last article is checked or unchecked.
                        DownloadsCompose.textButton((Action) toggleAll, null, false, null, null, null, fi4.P(-1268039470, new ToggleAllLabel((byte) 0, allSelected), composer2),
                                composer2, 805306368, 510);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(1899957928);
                        composer2.end(false);
                    }
                    // Closes the header row node.
                    composer2.end(true);
                    List pages = this.items;
                    // The only-current switch is offered only when there is a page to cache and a
                    // non-empty page list; otherwise an empty group keeps the structure stable.
                    if (currentPage != null && !pages.isEmpty()) {
                        composer2.startReplaceGroup(-1597408816);
                        String onlyCurrentLabel = ActivityExtensions.string(R.string.offline_only_current, composer2);
                        boolean onlyCurrent = (Boolean) onlyCurrentState.getValue();
                        boolean stateChanged = composer2.changed(onlyCurrentState);
                        Object onToggle = composer2.rememberedValue();
                        if (stateChanged || onToggle == empty) {
                            // Remembered per state instance, so recompositions reuse the same
                            // toggle object unless onlyCurrentState itself changes.
                            onToggle = new StateToggle(onlyCurrentState, (byte) 8);
                            composer2.updateRememberedValue(onToggle);
                        }
                        CachePanel.switchRow(onlyCurrentLabel, onlyCurrent, (Callback2) onToggle, composer2, 0);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(-1597289652);
                        composer2.end(false);
                    }
                    String withImagesLabel = ActivityExtensions.string(R.string.offline_with_images, composer2);
                    boolean withImages = (Boolean) withImagesState.getValue();
                    boolean imagesChanged = composer2.changed(withImagesState);
                    Object onImagesToggle = composer2.rememberedValue();
                    if (imagesChanged || onImagesToggle == empty) {
                        onImagesToggle = new StateToggle(withImagesState, (byte) 7);
                        composer2.updateRememberedValue(onImagesToggle);
                    }
                    // The with-images switch is always shown, whatever mode is active.
                    CachePanel.switchRow(withImagesLabel, withImages, (Callback2) onImagesToggle, composer2, 0);
                    // The article list is composed only outside only-current mode.
                    if (!(Boolean) onlyCurrentState.getValue()) {
                        composer2.startReplaceGroup(-1436990551);
                        // Weight 1 without fill, bounded by 0 and 420, lets the list share
                        // leftover height while capping how tall it grows.
                        Modifier listModifier = SizeModifiers.heightIn(new LayoutWeightElement(1.0F, false), 0.0F, 420.0F, 1);
                        // The list content is rebuilt when any of the four inputs it captures
                        // changes instance.
                        boolean listInvalid = composer2.changedInstance(pages) | composer2.changed(readStates) | composer2.changedInstance(selectedUris) | composer2.changedInstance(pendingUris);
                        Object listContent = composer2.rememberedValue();
                        if (listInvalid || listContent == empty) {
                            listContent = new ArticleListContent(pages, readStates, selectedUris, pendingUris, (byte) 6);
                            composer2.updateRememberedValue(listContent);
                        }
                        MediaHubCompose.lazyColumn(listModifier, (Function1) listContent, p53.unwrap(composer2), 0);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(-1595632020);
                        composer2.end(false);
                    }
                    int selectedCount;
                    // Counts the true entries: [true, false, true] gives 2. If the count ever
                    // wraps past Integer.MAX_VALUE it turns negative and the overflow helper
                    // throws.
                    if (readStates == null || !readStates.isEmpty()) {
                        ListIterator iterator = readStates.listIterator();
                        selectedCount = 0;
                        while (true) {
                            ListIterator stateIterator = (ListIterator) iterator;
                            if (!stateIterator.hasNext()) {
                                break;
                            }
                            if ((Boolean) stateIterator.next() && ++selectedCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    } else {
                        selectedCount = 0;
                    }
                    boolean enabled;
                    // In only-current mode the button needs a current page; otherwise at least one
                    // article must be selected. With selectedCount 0 and the mode off, it is
                    // disabled.
                    if (((Boolean) onlyCurrentState.getValue()).booleanValue() ? currentPage != null : selectedCount > 0) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }
                    Modifier buttonModifier = Paddings.paddingAll(Sizes.fillMaxWidth(modifier, 1.0F), 16.0F);
                    // The start action captures six inputs, and a change in any of them rebuilds
                    // it so it never acts on stale state.
                    boolean startInvalid = composer2.changed(onlyCurrentState) | composer2.changedInstance(currentPage) | composer2.changedInstance(pages) | composer2.changed(readStates) | composer2.changedInstance(actionDispatcher) | composer2.changed(withImagesState);
                    Object onStart = composer2.rememberedValue();
                    if (startInvalid || onStart == empty) {
                        onStart = new CacheStartAction(currentPage, pages, actionDispatcher, onlyCurrentState, readStates, withImagesState, (byte) 1);
                        composer2.updateRememberedValue(onStart);
                    }
                    // The label receives the selected count and the mode state, so it can reflect
                    // either the count or the current page.
                    ButtonApi.button((Action) onStart, buttonModifier, enabled, null, null, null, null, null, fi4.P(-511259130, new StartButtonLabel(selectedCount, onlyCurrentState), composer2), composer2,
                            805306416, 504);
                    // Closes the outer column node opened at the top of this branch.
                    composer2.end(true);
                } else {
                    // When skipped, the composer jumps past this group and keeps the UI emitted
                    // earlier.
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            // Tag 1 (the image viewer's bar) moved to ImageViewerBar.java.
        }
        // Tags other than 0 fall through here and compose nothing.
        return unit;
    }
}
