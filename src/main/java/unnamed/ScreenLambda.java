/*
 * Renders one of several screen bodies from a single render entry point. The kind byte set at
 * construction picks a switch branch, and that branch casts the four captured objects and the
 * three render arguments to the types it expects. Every branch drives the passed Composer2
 * directly: it caches objects in remembered slots against the ComposerCompanion.EMPTY sentinel and
 * opens and closes groups and layout nodes in matched pairs. Most branches first ask shouldExecute
 * whether to draw, and call skipToGroupEnd when it returns false. Bodies include a prefetch
 * effect, a browser layout with a progress bar, rename and text-input dialogs, a search row, a
 * labelled section, a selection gesture modifier and an insert/update/delete button row. Every
 * branch returns Unit except the selection branch, which returns a Modifier.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.zenveria.app.global.R;

import java.util.List;

/* Composable body shared by several screens; the kind byte selects which body runs. */
public final class ScreenLambda implements ComposeFunction3 {
    /**
     * Selects the switch branch in render. Values 0 to 5 and 7 each have their own branch, and any
     * other value, including 6, falls to the default branch that draws the insert/update/delete
     * button row.
     */
    public final byte kind;
    /**
     * The four captures have no fixed type; each branch casts them in its own order. A capture set
     * that does not match its kind therefore fails with a ClassCastException on the first render,
     * not at construction.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;

    /**
     * Builds the labelled-section variant. Kind is fixed to 4, so render reads the captures as
     * label provider, label holder, content and action in this order.
     */
    public ScreenLambda(ComposeFunction2 labelProvider, LabelHolder label, ComposeFunction3 content, Action action) {
        this.kind = (byte) 4;
        this.firstCapture = labelProvider;
        this.secondCapture = label;
        this.thirdCapture = content;
        this.fourthCapture = action;
    }

    /**
     * Dispatches on kind. scopeArg is the receiver the branch needs: a scope, padding, row scope,
     * inner field, label scope or base modifier. composerArg is cast to Composer2 and flagsArg to
     * Integer in every branch, and several branches add change bits to the flags before calling
     * shouldExecute.
     */
    @Override
    public final Object render(Object scopeArg, Object composerArg, Object flagsArg) {
        byte selector = this.kind;
        // ColorPalette.INSTANCE serves as the empty base modifier for layouts. In the selection
        // branch it is also the value returned when no gesture is attached.
        Modifier emptyModifier = ColorPalette.INSTANCE;
        NodeFactory nodeFactory = NodeConstants.CONSTRUCTOR;
        // Unit.INSTANCE is the result of every branch except the selection branch.
        Unit unit = Unit.INSTANCE;
        // This sentinel is what rememberedValue returns for a slot that holds nothing yet. Every
        // cache below compares against it by identity to decide whether to build and store a new
        // object.
        ComposerEmpty composerEmpty = ComposerCompanion.EMPTY;
        Object fourth = this.fourthCapture;
        Object third = this.thirdCapture;
        Object second = this.secondCapture;
        Object first = this.firstCapture;
        switch (selector) {
            case 0:
                {
                    // Stays null unless the host view's tag already holds a PrefetchScheduler. It
                    // is only read in the non-test path below.
                    PrefetchScheduler scheduler = null;
                    Destination destination = (Destination) first;
                    Modifier modifier = (Modifier) second;
                    ItemHandler callback = (ItemHandler) third;
                    StateRef bookmarks = (StateRef) fourth;
                    Scope scope = (Scope) scopeArg;
                    Composer2 composer = (Composer2) composerArg;
                    ((Integer) flagsArg).getClass();
                    // The PrefetchState is built once, with a StateCallback over the bookmarks
                    // state. It is reused on later renders because nothing in this branch ever
                    // replaces the slot.
                    Object rememberedState = composer.rememberedValue();
                    if (rememberedState == composerEmpty) {
                        rememberedState = new PrefetchState(scope, new StateCallback(bookmarks, (byte) 28));
                        composer.updateRememberedValue(rememberedState);
                    }
                    PrefetchState prefetchState = (PrefetchState) rememberedState;
                    // The wrapper around a BookmarkMessenger for that same state is cached the
                    // same way, so both objects keep the identity that the effect keys compare.
                    Object rememberedWrapperValue = composer.rememberedValue();
                    if (rememberedWrapperValue == composerEmpty) {
                        rememberedWrapperValue = new RememberedWrapper(new BookmarkMessenger(prefetchState));
                        composer.updateRememberedValue(rememberedWrapperValue);
                    }
                    RememberedWrapper rememberedWrapper = (RememberedWrapper) rememberedWrapperValue;
                    // With a destination, this branch sets up a scheduler and launches the
                    // prefetch effect. Without one, it only emits an empty group under a different
                    // key, so either path leaves exactly one group at this position.
                    if (destination != null) {
                        composer.startGroup(1743490539);
                        composer.startGroup(887527095);
                        String fingerprint = Build.FINGERPRINT;
                        PrefetchScheduler prefetchScheduler;
                        // Build.FINGERPRINT equals "robolectric" under a Robolectric test run.
                        // There a NoopPrefetch is remembered instead of a scheduler tied to a real
                        // view.
                        if (fingerprint != null && fingerprint.equals("robolectric")) {
                            composer.startGroup(1345548711);
                            Object rememberedScheduler = composer.rememberedValue();
                            if (rememberedScheduler == composerEmpty) {
                                rememberedScheduler = new NoopPrefetch();
                                composer.updateRememberedValue(rememberedScheduler);
                            }
                            prefetchScheduler = (NoopPrefetch) rememberedScheduler;
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1345729441);
                            // The host View comes from the LOCAL_VIEW composition local. If it is
                            // not the view seen last time, the scheduler lookup below runs again
                            // even though the slot is already filled.
                            View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
                            boolean viewChanged = composer.changed(view);
                            Object rememberedScheduler = composer.rememberedValue();
                            if (viewChanged || rememberedScheduler == composerEmpty) {
                                // Reuse the scheduler stored on the view, or create and store one
                                Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                                // Keeping the scheduler in the view's tag lets every composition
                                // hosted by the same view share one instance. A tag of any other
                                // type is ignored and then overwritten below.
                                if (tag instanceof PrefetchScheduler) {
                                    scheduler = (PrefetchScheduler) tag;
                                }
                                // A new ViewPrefetchScheduler is made and stored only when no
                                // scheduler was found, so the next lookup on this view returns
                                // this same instance.
                                if (scheduler == null) {
                                    scheduler = new ViewPrefetchScheduler(view);
                                    view.setTag(R.id.compose_prefetch_scheduler, scheduler);
                                }
                                rememberedScheduler = scheduler;
                                composer.updateRememberedValue(rememberedScheduler);
                            }
                            prefetchScheduler = (PrefetchScheduler) rememberedScheduler;
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                        // The keys array and the change check below list the same four objects, so
                        // the effect restarts exactly when a new PrefetchEffect is built.
                        Object[] keys = {destination, prefetchState, rememberedWrapper, prefetchScheduler};
                        // Bitwise | instead of || makes every changed and changedInstance call run
                        // on each render, even after an earlier one has returned true.
                        boolean keysChanged = composer.changed(destination) | composer.changedInstance(prefetchState)
                                | composer.changedInstance(rememberedWrapper) | composer.changedInstance(prefetchScheduler);
                        Object effect = composer.rememberedValue();
                        if (keysChanged || effect == composerEmpty) {
                            effect = new PrefetchEffect(destination, prefetchState, rememberedWrapper, prefetchScheduler, (byte) 11);
                            composer.updateRememberedValue(effect);
                        }
                        // LaunchedEffect receives the four keys and the remembered PrefetchEffect
                        // as its body.
                        EffectsKt.LaunchedEffect(keys, (SuspendProducer) effect, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1744076749);
                        composer.endGroup(false);
                    }
                    int constantValue = ConstantsHolder.VALUE;
                    // Only when a destination exists is the caller's modifier extended with a
                    // ResolvedTarget for it. If then returns null, the original modifier is kept.
                    if (destination != null) {
                        Modifier targeted = modifier.then(new ResolvedTarget(destination));
                        if (targeted != null) {
                            modifier = targeted;
                        }
                    }
                    // The content lambda is rebuilt when either the prefetch state or the item
                    // callback changes. CollectEffect then receives it together with the wrapper
                    // and the possibly extended modifier.
                    boolean callbackChanged = composer.changed(prefetchState) | composer.changed(callback);
                    Object content = composer.rememberedValue();
                    if (callbackChanged || content == composerEmpty) {
                        content = new PrefetchLambda(prefetchState, callback, (byte) 26);
                        composer.updateRememberedValue(content);
                    }
                    FlowCollectorKt.CollectEffect(rememberedWrapper, modifier, (ComposeFunction2) content, composer, 8);
                    return unit;
                }
            case 1:
                {
                    BrowserAction browserAction = (BrowserAction) first;
                    QueueRef queue = (QueueRef) second;
                    SortOrder sortOrder = (SortOrder) third;
                    FrameLayout browserView = (FrameLayout) fourth;
                    // In this branch the receiver argument is the padding provider for the whole
                    // screen.
                    DimensionProvider padding = (DimensionProvider) scopeArg;
                    Composer2 composer = (Composer2) composerArg;
                    int flags = (Integer) flagsArg;
                    // getClass forces an immediate NullPointerException if the padding is null.
                    padding.getClass();
                    // If the caller left bits 2 and 4 clear, this branch records its own change
                    // bit: 4 when the padding changed, 2 when it did not.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : 2;
                    }
                    // The second argument is false only when flags & 0x13 equals 18. Example:
                    // incoming 16 with unchanged padding becomes 18, so false is passed. With
                    // changed padding it becomes 20, and 20 & 0x13 is 16, so true is passed.
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // The top bar is emitted first, outside the padded box.
                        EffectsKt.TopBar(browserAction, queue, composer, 0);
                        FillElement fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                        // The outer box fills the screen and applies the padding. It holds a
                        // column with the progress area, the hosted view and a divider, and after
                        // the column it holds the bottom bar.
                        Modifier paddedModifier = PaddingModifiers.padding(fillMaxSize, padding);
                        BoxAlignment topStart = LayoutDefaults.TOP_START;
                        Measure boxPolicy = ColorStyles.boxMeasurePolicy(topStart, false);
                        // Each node here follows the same steps: read the compound key hash and
                        // local map, materialize the modifier, and start the node. It then creates
                        // a node while inserting or reuses the existing one, and sets measure
                        // policy, local map, key hash and modifier, in that order.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier boxModifier = CloseUtils.materialize(composer, paddedModifier);
                        NodeCompanion.INSTANCE.getClass();
                        composer.startNode();
                        // inserting is true while this position is being composed for the first
                        // time, so a new node is created. On later passes the node already in
                        // place is reused.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = LayoutDefaults.SET_MEASURE_POLICY;
                        ProgressIndicator.set(setMeasurePolicy, composer, boxPolicy);
                        NodeSetter setLocalMap = LayoutDefaults.SET_LOCAL_MAP;
                        ProgressIndicator.set(setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = LayoutDefaults.SET_KEY_HASH;
                        ProgressIndicator.set(setKeyHash, composer, keyHashValue);
                        ProgressIndicator.updateKeyHash(composer);
                        NodeSetter setModifier = LayoutDefaults.SET_MODIFIER;
                        ProgressIndicator.set(setModifier, composer, boxModifier);
                        QualifierRef columnPolicy = ArraysCompose.columnMeasurePolicy(EffectsKt.ARRANGEMENT_TOP, LayoutDefaults.START, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap columnLocalMap = composer.currentCompositionLocalMap();
                        Modifier columnModifier = CloseUtils.materialize(composer, fillMaxSize);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ProgressIndicator.set(setMeasurePolicy, composer, columnPolicy);
                        ProgressIndicator.set(setLocalMap, composer, columnLocalMap);
                        // Nested nodes set the key hash through FormatUtils.setCompositeKeyHash
                        // rather than the separate set and updateKeyHash calls used for the outer
                        // node. Both paths take the same key-hash setter.
                        FormatUtils.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
                        ProgressIndicator.set(setModifier, composer, columnModifier);
                        List entries = SortOrder.ENTRIES;
                        // The header reads the browser action and the sort order.
                        Checks.header(64, browserAction, sortOrder, composer);
                        // The progress area is a box two units high that exists whether or not the
                        // bar is drawn, so the rows below it keep their place.
                        Modifier progressModifier = SizeModifiers.height(emptyModifier, 2.0F);
                        Measure progressPolicy = ColorStyles.boxMeasurePolicy(topStart, false);
                        int progressKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap progressLocalMap = composer.currentCompositionLocalMap();
                        Modifier progressBoxModifier = CloseUtils.materialize(composer, progressModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ProgressIndicator.set(setMeasurePolicy, composer, progressPolicy);
                        ProgressIndicator.set(setLocalMap, composer, progressLocalMap);
                        FormatUtils.setCompositeKeyHash(progressKeyHash, composer, setKeyHash, composer);
                        ProgressIndicator.set(setModifier, composer, progressBoxModifier);
                        // The bar is drawn only while progress is below 100. At 100 or more, an
                        // empty group with a distinct key takes its place.
                        if (browserAction.progress.getIntValue() < 100) {
                            composer.startGroup(279440576);
                            ArraysHelper.progressBar(browserAction, composer, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(279527066);
                            composer.endGroup(false);
                        }
                        // Closes the progress box node. The column stays open for the hosted view
                        // and the divider.
                        composer.endGroup(true);
                        // The LayoutListener around the FrameLayout is rebuilt only when
                        // changedInstance reports a different FrameLayout.
                        boolean viewChanged = composer.changedInstance(browserView);
                        Object viewFactory = composer.rememberedValue();
                        if (viewChanged || viewFactory == composerEmpty) {
                            viewFactory = new LayoutListener(browserView, (byte) 5);
                            composer.updateRememberedValue(viewFactory);
                        }
                        // The hosted view's modifier applies the screen padding, fills the
                        // remaining size, and takes the background colour from LOCAL_COLORS with a
                        // rectangle shape. Insets(1.0F, false) is appended last.
                        AndroidViewHost.hostView((SuspendProducer) viewFactory,
                                BackgroundModifier.background(Bindings.paddingModifier(0.0F, padding, composer, 0).then(fillMaxSize),
                                        ((StyleState) composer.consume(StyleReader.LOCAL_COLORS)).background, Shapes.RECTANGLE)
                                        .then(new Insets(1.0F, false)),
                                null, composer, 0, 4);
                        // The divider follows the hosted view inside the same column.
                        Divider.show(64, browserAction, sortOrder, composer);
                        // Closes the column; the bottom bar that follows is placed in the outer
                        // box.
                        composer.endGroup(true);
                        CloseUtils.bottomBar(64, browserAction, sortOrder, composer);
                        // Closes the outer padded box.
                        composer.endGroup(true);
                    } else {
                        // When shouldExecute returns false, this branch emits nothing new and
                        // skips to the end of its group.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    String folderName = (String) first;
                    TaskScope taskScope = (TaskScope) second;
                    DownloadQueue queue = (DownloadQueue) third;
                    SuspendProducer callback = (SuspendProducer) fourth;
                    // The row scope is only null-checked; the layout here does not use it.
                    ComposeScope2 rowScope = (ComposeScope2) scopeArg;
                    Composer2 composer = (Composer2) composerArg;
                    int flags = (Integer) flagsArg;
                    rowScope.getClass();
                    // This branch adds no change bits of its own. The second argument is false
                    // only when flags & 0x11 equals 16; for example, flags 16 gives false, while
                    // flags 17 or 0 give true.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        ColorPalette palette = ColorPalette.INSTANCE;
                        // The title row is 64 units high and centres its children vertically.
                        Modifier titleRowModifier = SizeModifiers.height(palette, 64.0F);
                        Alignment centerVertically = LayoutDefaults.CENTER_VERTICALLY;
                        Box titleRowPolicy = BoxKt.rowMeasurePolicy(EffectsKt.ARRANGEMENT_START, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier titleRowMaterialized = CloseUtils.materialize(composer, titleRowModifier);
                        NodeCompanion.INSTANCE.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = LayoutDefaults.SET_MEASURE_POLICY;
                        ProgressIndicator.set(setMeasurePolicy, composer, titleRowPolicy);
                        NodeSetter setLocalMap = LayoutDefaults.SET_LOCAL_MAP;
                        ProgressIndicator.set(setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = LayoutDefaults.SET_KEY_HASH;
                        ProgressIndicator.set(setKeyHash, composer, keyHashValue);
                        ProgressIndicator.updateKeyHash(composer);
                        NodeSetter setModifier = LayoutDefaults.SET_MODIFIER;
                        ProgressIndicator.set(setModifier, composer, titleRowMaterialized);
                        // The rename title takes the title style from the typography composition
                        // local.
                        TextKt.text(TextInputs.stringResource(R.string.title_rename_folder, composer),
                                PaddingModifiers.paddingEach(palette, 16.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, ((TextStyleHolder) composer.consume(TextStyles.LOCAL_TYPOGRAPHY)).titleStyle,
                                composer, 48, 0, 131068);
                        composer.endGroup(true);
                        // The text state starts from the current folder name, and that state, with
                        // any edits, is handed to the confirm action.
                        StyledText textState = StringConcatKt.rememberTextState(folderName, composer);
                        // The field spans the full width with padding on three sides; its label
                        // comes from RenameDialogContent.LABEL.
                        TextFieldKt.textField(textState,
                                SizeModifiers.fillMaxWidth(PaddingModifiers.paddingEach(palette, 16.0F, 0.0F, 16.0F, 16.0F, 2), 1.0F),
                                false, null, null, null, RenameDialogContent.LABEL, null, null, null, null, null, null, composer,
                                12582960, 0, 33554300);
                        // The button row fills the width and aligns its children to the end.
                        Modifier buttonRowModifier = SizeModifiers.fillMaxWidth(palette, 1.0F);
                        Box buttonRowPolicy = BoxKt.rowMeasurePolicy(EffectsKt.ARRANGEMENT_END, LayoutDefaults.TOP, composer, 6);
                        int buttonRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap buttonRowLocalMap = composer.currentCompositionLocalMap();
                        Modifier buttonRowMaterialized = CloseUtils.materialize(composer, buttonRowModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ProgressIndicator.set(setMeasurePolicy, composer, buttonRowPolicy);
                        ProgressIndicator.set(setLocalMap, composer, buttonRowLocalMap);
                        FormatUtils.setCompositeKeyHash(buttonRowKeyHash, composer, setKeyHash, composer);
                        ProgressIndicator.set(setModifier, composer, buttonRowMaterialized);
                        Modifier buttonModifier = PaddingModifiers.paddingEach(palette, 0.0F, 0.0F, 16.0F, 0.0F, 11);
                        // The confirm action is rebuilt when the scope, queue, callback or text
                        // state changes. Selector 0 sets it apart from the text-input dialog's
                        // confirm action, which is built with selector 1.
                        boolean inputsChanged = composer.changedInstance(taskScope) | composer.changed(queue)
                                | composer.changed(callback) | composer.changed(textState);
                        Object onConfirm = composer.rememberedValue();
                        if (inputsChanged || onConfirm == composerEmpty) {
                            onConfirm = new ActionCardLambda(taskScope, queue, callback, textState, (byte) 0);
                            composer.updateRememberedValue(onConfirm);
                        }
                        ButtonKt.textButton((Action) onConfirm, buttonModifier, false, null, null, null, null, null,
                                RenameDialogContent.CONFIRM_TEXT, composer, 805306416, 508);
                        // Closes the button row node.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    TaskScope taskScope = (TaskScope) first;
                    ResultRef result = (ResultRef) second;
                    SortOrder sortOrder = (SortOrder) third;
                    ValueHolder state = (StateRef) fourth;
                    // Here the receiver argument is the inner text field composable, which is
                    // placed inside the box next to the scan icon.
                    ComposeFunction2 innerField = (ComposeFunction2) scopeArg;
                    Composer2 composer = (Composer2) composerArg;
                    int flags = (Integer) flagsArg;
                    innerField.getClass();
                    if ((flags & 6) == 0) {
                        // If the caller left bits 2 and 4 clear, this branch adds 4 when
                        // changedInstance reports a new inner field and 2 otherwise.
                        flags |= composer.changedInstance(innerField) ? 4 : 2;
                    }
                    // The same 0x13 test applies as in the browser branch: exactly 18 passes
                    // false.
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        Alignment centerVertically = LayoutDefaults.CENTER_VERTICALLY;
                        Box rowPolicy = BoxKt.rowMeasurePolicy(EffectsKt.ARRANGEMENT_START, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier rowModifier = CloseUtils.materialize(composer, emptyModifier);
                        NodeCompanion.INSTANCE.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = LayoutDefaults.SET_MEASURE_POLICY;
                        ProgressIndicator.set(setMeasurePolicy, composer, rowPolicy);
                        NodeSetter setLocalMap = LayoutDefaults.SET_LOCAL_MAP;
                        ProgressIndicator.set(setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = LayoutDefaults.SET_KEY_HASH;
                        ProgressIndicator.set(setKeyHash, composer, keyHashValue);
                        ProgressIndicator.updateKeyHash(composer);
                        NodeSetter setModifier = LayoutDefaults.SET_MODIFIER;
                        ProgressIndicator.set(setModifier, composer, rowModifier);
                        // The box between the row start and the icon stacks the hint and the inner
                        // field at top-start.
                        Insets weight = new Insets(1.0F, true);
                        Measure boxPolicy = ColorStyles.boxMeasurePolicy(LayoutDefaults.TOP_START, false);
                        int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap boxLocalMap = composer.currentCompositionLocalMap();
                        Modifier boxModifier = CloseUtils.materialize(composer, weight);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ProgressIndicator.set(setMeasurePolicy, composer, boxPolicy);
                        ProgressIndicator.set(setLocalMap, composer, boxLocalMap);
                        FormatUtils.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
                        ProgressIndicator.set(setModifier, composer, boxModifier);
                        // Show the hint only while the query is empty
                        if (((SearchState) state.getValue()).text.content.length() == 0) {
                            composer.startGroup(-1182203917);
                            TextKt.text(TextInputs.stringResource(R.string.search_hint, composer), null,
                                    ((StyleState) composer.consume(StyleReader.LOCAL_COLORS)).secondary, 0L, null, 0L, null, 0L,
                                    0, false, 0, 0, null, composer, 0, 0, 262138);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1181943486);
                            composer.endGroup(false);
                        }
                        // Only bits 0xe of the flags, which carry the inner field's change state,
                        // are forwarded. For example, flags 0x14 forward 4.
                        Strings.innerTextField(flags & 0xe, innerField, composer, true);
                        // Closes the box holding hint and field; the row stays open for the icon.
                        composer.endGroup(true);
                        Modifier iconModifier = SizeModifiers.size(emptyModifier, 22.0F);
                        // The scan action is rebuilt when the scope, the result holder or the sort
                        // order changes.
                        boolean inputsChanged = composer.changedInstance(taskScope) | composer.changed(result)
                                | composer.changedInstance(sortOrder);
                        Object onScan = composer.rememberedValue();
                        if (inputsChanged || onScan == composerEmpty) {
                            onScan = new SearchLambda(taskScope, sortOrder, result);
                            composer.updateRememberedValue(onScan);
                        }
                        Modifier clickableIcon = ModifierKt.clickable(iconModifier, false, null, (Action) onScan, 15);
                        // The scan icon uses the secondary colour from LOCAL_COLORS, the same
                        // colour as the hint, and scan_title as its description.
                        CaptionComposables.icon(TextInputs.painterResource(R.drawable.ic_menu_scan, 0, composer),
                                TextInputs.stringResource(R.string.scan_title, composer), clickableIcon,
                                ((StyleState) composer.consume(StyleReader.LOCAL_COLORS)).secondary, composer, 8, 0);
                        // Closes the search row node.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    ComposeFunction2 labelProvider = (ComposeFunction2) first;
                    LabelHolder labelHolder = (LabelHolder) second;
                    ComposeFunction3 content = (ComposeFunction3) third;
                    Action action = (Action) fourth;
                    LabelScope labelScope = (LabelScope) scopeArg;
                    Composer2 composer = (Composer2) composerArg;
                    int flags = (Integer) flagsArg;
                    // If the caller left bits 2 and 4 clear, this branch adds 4 when the label
                    // scope changed and 2 otherwise.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(labelScope) ? 4 : 2;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // The provider is called with this composer and flags 0 to produce the
                        // label. A blank result is passed to Logger.fail.
                        String label = (String) labelProvider.invoke(composer, 0);
                        if (ScriptTemplates.isBlank(label)) {
                            Logger.fail("Label must not be blank");
                        }
                        // This only forces a null check on the label holder; its value is not
                        // otherwise used here.
                        labelHolder.getClass();
                        // flags << 9 & 0x1c00 moves the scope bits 0xe into positions 0x1c00 of
                        // the renderer's flags. For example, flags 4 (scope changed) becomes
                        // 0x800, and flags 2 becomes 0x400.
                        FlowCollectorKt.LABEL_RENDERER.show(label, Boolean.TRUE, labelScope, content, action, composer,
                                flags << 9 & 0x1c00);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    TextInputItem item = (TextInputItem) first;
                    TaskScope taskScope = (TaskScope) second;
                    DownloadQueue queue = (DownloadQueue) third;
                    SuspendProducer callback = (SuspendProducer) fourth;
                    ComposeScope2 rowScope = (ComposeScope2) scopeArg;
                    Composer2 composer = (Composer2) composerArg;
                    int flags = (Integer) flagsArg;
                    rowScope.getClass();
                    // The same 0x11 test applies as in the rename dialog: exactly 16 passes false.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        ColorPalette palette = ColorPalette.INSTANCE;
                        // The title row is 64 units high with 16 units of horizontal padding,
                        // fills the width, and centres its children vertically.
                        Modifier titleRowModifier = SizeModifiers.fillMaxWidth(
                                PaddingModifiers.paddingSymmetric(SizeModifiers.height(palette, 64.0F), 16.0F, 0.0F, 2), 1.0F);
                        Alignment centerVertically = LayoutDefaults.CENTER_VERTICALLY;
                        HorizontalArrangement arrangementStart = EffectsKt.ARRANGEMENT_START;
                        Box titleRowPolicy = BoxKt.rowMeasurePolicy(arrangementStart, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier titleRowMaterialized = CloseUtils.materialize(composer, titleRowModifier);
                        NodeCompanion.INSTANCE.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = LayoutDefaults.SET_MEASURE_POLICY;
                        ProgressIndicator.set(setMeasurePolicy, composer, titleRowPolicy);
                        NodeSetter setLocalMap = LayoutDefaults.SET_LOCAL_MAP;
                        ProgressIndicator.set(setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = LayoutDefaults.SET_KEY_HASH;
                        ProgressIndicator.set(setKeyHash, composer, keyHashValue);
                        ProgressIndicator.updateKeyHash(composer);
                        NodeSetter setModifier = LayoutDefaults.SET_MODIFIER;
                        ProgressIndicator.set(setModifier, composer, titleRowMaterialized);
                        String title = item.title;
                        LocalKey typography = TextStyles.LOCAL_TYPOGRAPHY;
                        TextKt.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TextStyleHolder) composer.consume(typography)).titleStyle, composer, 0, 0, 131070);
                        composer.endGroup(true);
                        String description = item.description;
                        // A missing description emits only an empty group. Otherwise a 48-unit row
                        // with the caption-styled description is emitted inside a group under the
                        // neighbouring key, so either case leaves one group here.
                        if (description == null) {
                            composer.startGroup(-100346059);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-100346058);
                            Modifier descriptionRowModifier = SizeModifiers.fillMaxWidth(
                                    PaddingModifiers.paddingSymmetric(SizeModifiers.height(palette, 48.0F), 16.0F, 0.0F, 2), 1.0F);
                            Box descriptionRowPolicy = BoxKt.rowMeasurePolicy(arrangementStart, centerVertically, composer, 48);
                            int descriptionKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalMap descriptionLocalMap = composer.currentCompositionLocalMap();
                            Modifier descriptionRowMaterialized = CloseUtils.materialize(composer, descriptionRowModifier);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ProgressIndicator.set(setMeasurePolicy, composer, descriptionRowPolicy);
                            ProgressIndicator.set(setLocalMap, composer, descriptionLocalMap);
                            FormatUtils.setCompositeKeyHash(descriptionKeyHash, composer, setKeyHash, composer);
                            ProgressIndicator.set(setModifier, composer, descriptionRowMaterialized);
                            TextKt.text(description, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((TextStyleHolder) composer.consume(typography)).captionStyle, composer, 0, 0, 131070);
                            // Closes the description row node; the next call closes its
                            // surrounding group.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        }
                        // The field starts from the item's initial value. Its label lambda is
                        // remembered under a fixed key with the item captured.
                        StyledText textState = StringConcatKt.rememberTextState(item.initialValue, composer);
                        TextFieldKt.textField(textState,
                                SizeModifiers.fillMaxWidth(PaddingModifiers.paddingSymmetric(palette, 16.0F, 0.0F, 2), 1.0F), false,
                                null, null, null, ComposableLambdas.rememberLambda(1914012212, new ItemLambda(item, (byte) 6), composer),
                                null, null, null, null, null, null, composer, 12582960, 0, 33554300);
                        // A 16-unit spacer separates the field from the button row.
                        Spacers.spacer(composer, SizeModifiers.height(palette, 16.0F));
                        Modifier buttonRowModifier = SizeModifiers.fillMaxWidth(palette, 1.0F);
                        Box buttonRowPolicy = BoxKt.rowMeasurePolicy(EffectsKt.ARRANGEMENT_END, LayoutDefaults.TOP, composer, 6);
                        int buttonRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap buttonRowLocalMap = composer.currentCompositionLocalMap();
                        Modifier buttonRowMaterialized = CloseUtils.materialize(composer, buttonRowModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ProgressIndicator.set(setMeasurePolicy, composer, buttonRowPolicy);
                        ProgressIndicator.set(setLocalMap, composer, buttonRowLocalMap);
                        FormatUtils.setCompositeKeyHash(buttonRowKeyHash, composer, setKeyHash, composer);
                        ProgressIndicator.set(setModifier, composer, buttonRowMaterialized);
                        Modifier buttonModifier = PaddingModifiers.paddingEach(palette, 0.0F, 0.0F, 16.0F, 0.0F, 11);
                        // This follows the same confirm pattern as the rename dialog, but the
                        // action is built with selector 1.
                        boolean inputsChanged = composer.changedInstance(taskScope) | composer.changed(queue)
                                | composer.changed(callback) | composer.changed(textState);
                        Object onConfirm = composer.rememberedValue();
                        if (inputsChanged || onConfirm == composerEmpty) {
                            onConfirm = new ActionCardLambda(taskScope, queue, callback, textState, (byte) 1);
                            composer.updateRememberedValue(onConfirm);
                        }
                        ButtonKt.textButton((Action) onConfirm, buttonModifier, false, null, null, null, null, null,
                                InputDialogContent.CONFIRM_TEXT, composer, 805306416, 508);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Case 6 moved to TextSizeSheetContent.
            case 7:
                {
                    StyleKeysHolder style = (StyleKeysHolder) first;
                    Selection selection = (Selection) second;
                    SearchState state = (SearchState) third;
                    TextCursor textCursor = (TextCursor) fourth;
                    // The receiver here is the base modifier that receives the gesture handler.
                    Modifier base = (Modifier) scopeArg;
                    Composer2 composer = (Composer2) composerArg;
                    ((Integer) flagsArg).getClass();
                    // This group stays open across both paths and is closed just before returning.
                    composer.startGroup(-84507373);
                    // The delegate is rebuilt whenever the LOCAL_ENABLED value changes, so the
                    // effect and the gesture below receive a delegate built from the current
                    // value.
                    boolean enabled = (Boolean) composer.consume(ThemeKeys.LOCAL_ENABLED);
                    boolean enabledChanged = composer.changed(enabled);
                    Object rememberedDelegate = composer.rememberedValue();
                    if (enabledChanged || rememberedDelegate == composerEmpty) {
                        rememberedDelegate = new ProgressDelegate(enabled);
                        composer.updateRememberedValue(rememberedDelegate);
                    }
                    ProgressDelegate progressDelegate = (ProgressDelegate) rememberedDelegate;
                    // styleFlag is 0 only when packedValue equals 16, and then no gesture is
                    // attached.
                    int styleFlag = style.packedValue == 16L ? 0 : 1;
                    // The gesture is attached only when all of these hold: the settings flag is
                    // on, the selection reports a selection, the state's range is collapsed, and
                    // styleFlag is not 0. Otherwise only an empty group is emitted.
                    if (((Settings) (SettingsProvider) composer.consume(ThemeKeys.LOCAL_SETTINGS)).isEnabled()
                            && selection.hasSelection() && Selection2.isCollapsed(state.selection) && styleFlag != 0) {
                        composer.startGroup(-707487962);
                        TextValue text = state.text;
                        long selectionRange = state.selection;
                        Selection2 range = new Selection2(selectionRange);
                        boolean delegateChanged = composer.changedInstance(progressDelegate);
                        Object rememberedEffect = composer.rememberedValue();
                        if (delegateChanged || rememberedEffect == composerEmpty) {
                            // The callback for the selection effect wraps the delegate and is
                            // rebuilt only when changedInstance reports a new delegate.
                            rememberedEffect = new StateWrapper(progressDelegate, null, (byte) 13);
                            composer.updateRememberedValue(rememberedEffect);
                        }
                        // selectionEffect receives the current text and the collapsed selection
                        // range, together with the remembered callback.
                        EffectsKt.selectionEffect(text, range, (ComposeFunction2) rememberedEffect, composer);
                        // The gesture handler captures delegate, cursor, state, selection and
                        // style, and is rebuilt when any of the five reports a change.
                        boolean inputsChanged = composer.changedInstance(progressDelegate) | composer.changedInstance(textCursor)
                                | composer.changed(state) | composer.changedInstance(selection) | composer.changed(style);
                        Object rememberedGesture = composer.rememberedValue();
                        if (inputsChanged || rememberedGesture == composerEmpty) {
                            MenuLambda menuLambda = new MenuLambda(progressDelegate, textCursor, state, selection, style, (byte) 8);
                            composer.updateRememberedValue(menuLambda);
                            rememberedGesture = menuLambda;
                        }
                        // Storing the result in emptyModifier gives two outcomes. This branch
                        // returns the base modifier with the gesture when the conditions hold, and
                        // otherwise returns the bare empty modifier instead of the base.
                        emptyModifier = ModifierKt.onGesture(base, (SuspendProducer) rememberedGesture);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-705473241);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    return emptyModifier;
                }
            default:
                {
                    // Every kind not matched above lands here and draws three icon buttons in the
                    // row scope: insert, update and delete.
                    Action insert = (Action) first;
                    Action update = (Action) second;
                    Action delete = (Action) third;
                    StateRef state = (StateRef) fourth;
                    ComposeScope2 rowScope = (ComposeScope2) scopeArg;
                    Composer2 composer = (Composer2) composerArg;
                    int flags = (Integer) flagsArg;
                    rowScope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        IconVector insertIcon = ColorKeys.INSERT_ICON;
                        // Each click wrapper is rebuilt only when its own action changes. The
                        // state is passed into the wrapper when it is built and is not part of
                        // this check.
                        boolean insertChanged = composer.changed(insert);
                        Object onInsert = composer.rememberedValue();
                        if (insertChanged || onInsert == composerEmpty) {
                            // Selectors 5, 6 and 7 set apart the three wrappers built from the
                            // same ActionLambda type for insert, update and delete.
                            onInsert = new ActionLambda(insert, state, (byte) 5);
                            composer.updateRememberedValue(onInsert);
                        }
                        // Each button takes its fixed icon vector and the remembered wrapper, with
                        // the remaining options left at their defaults.
                        Switches.iconButton(insertIcon, (Action) onInsert, null, null, null, false, null, null, composer, 6, 508);
                        IconVector updateIcon = ColorKeys.UPDATE_ICON;
                        boolean updateChanged = composer.changed(update);
                        Object onUpdate = composer.rememberedValue();
                        if (updateChanged || onUpdate == composerEmpty) {
                            onUpdate = new ActionLambda(update, state, (byte) 6);
                            composer.updateRememberedValue(onUpdate);
                        }
                        Switches.iconButton(updateIcon, (Action) onUpdate, null, null, null, false, null, null, composer, 6, 508);
                        IconVector deleteIcon = ColorKeys.DELETE_ICON;
                        boolean deleteChanged = composer.changed(delete);
                        Object onDelete = composer.rememberedValue();
                        if (deleteChanged || onDelete == composerEmpty) {
                            onDelete = new ActionLambda(delete, state, (byte) 7);
                            composer.updateRememberedValue(onDelete);
                        }
                        Switches.iconButton(deleteIcon, (Action) onDelete, null, null, null, false, null, null, composer, 6, 508);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * General constructor. The caller must pair kind with the four captures in the order that
     * kind's branch casts them, since nothing is checked here.
     */
    public ScreenLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
        this.fourthCapture = fourth;
    }
}
