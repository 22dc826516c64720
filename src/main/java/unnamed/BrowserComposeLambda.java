package unnamed;

import android.widget.FrameLayout;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.zenveria.app.global.R;

import java.util.Iterator;
import java.util.List;

/**
 * Holds the captured values of one composable lambda body, chosen by caseId in invoke; each case
 * reads the six slots as different types, so a slot's meaning depends on the case.
 */
public final class BrowserComposeLambda implements ScreenContent
{
    public final byte caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Builds case 2; the slot order here must match the casts at the top of case 2 in invoke.
     */
    public BrowserComposeLambda(final BrowserConfig config, final fn1 callbacks, final Throttle throttle, final ActionDispatcher2 dispatcher, final RetryCounter counter, final Browser browser) {
        this.caseId = 2;
        this.first = config;
        this.second = callbacks;
        this.third = throttle;
        this.fourth = dispatcher;
        this.fifth = counter;
        this.sixth = browser;
    }
    
    /**
     * Builds case 1; slots are filled out of order, and each must match the cast that case 1
     * applies to it.
     */
    public BrowserComposeLambda(final ActionState actionState, final StateListener listener, final ListState primaryState, final ListState secondaryState, final StateRef state, final PageStateHolder pageState) {
        this.caseId = 1;
        this.third = actionState;
        this.first = listener;
        this.second = primaryState;
        this.fourth = secondaryState;
        this.sixth = state;
        this.fifth = pageState;
    }
    
    /**
     * Argument order is first, second, fourth, sixth, third, fifth, not slot order, so callers
     * must pass values in that sequence.
     */
    public BrowserComposeLambda(final Object first, final Object second, final Object fourth, final Object sixth, final Object third, final Object fifth, final byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.sixth = sixth;
        this.third = third;
        this.fifth = fifth;
    }
    
    /**
     * Always returns the shared unit instance, except in case 2, which returns null when an item
     * is null or of an unknown type.
     */
    @Override
    public final Object invoke(final Object receiver, final Object composerObject, final Object flags) {
        final byte caseId = this.caseId;
        final NodeFactory nodeFactory = s14.nodeFactory;
        final tv4 base = ColorPalette.base;
        final q28 unit = q28.instance;
        final ComposerEmpty empty = ComposerCompanion.empty;
        final Object fifth = this.fifth;
        final Object third = this.third;
        final Object sixth = this.sixth;
        final Object fourth = this.fourth;
        final Object second = this.second;
        final Object first = this.first;
        // Any caseId above 3 falls through to the default branch.
        switch (caseId) {
            case 0: {
                final int sameFlag = 2;
                final BrowserConfig config = (BrowserConfig)first;
                final FilterStore filterStore = (FilterStore)second;
                final ActionDispatcher2 dispatcher = (ActionDispatcher2)fourth;
                final Browser browser = (Browser)sixth;
                final ActionState actionState = (ActionState)third;
                final FrameLayout layout = (FrameLayout)fifth;
                final DimensionProvider dimensions = (DimensionProvider)receiver;
                final Composer2 composer = (Composer2)composerObject;
                int changed = (int)flags;
                dimensions.getClass();
                // If the caller left the receiver's change bits empty, records 4 when dimensions
                // changed and 2 when unchanged.
                if ((changed & 0x6) == 0x0) {
                    changed |= (composer.changed(dimensions) ? 4 : sameFlag);
                }
                // The body is skipped only when changed & 0x13 equals 0x12; any other combination
                // recomposes.
                if (composer.shouldExecute(changed & 0x1, (changed & 0x13) != 0x12)) {
                    TopBarLayout.render(config, filterStore, composer, 0);
                    final StateRef mode = config.windowMode;
                    final WeightElement fill = SizeModifiers.fillMax;
                    final tv4 padded = BrowserAction.padding(fill, dimensions);
                    final c70 boxAlignment = Rect4.boxAlignment;
                    final vi4 boxPolicy = ElementHidingPageSerializer.boxPolicy(boxAlignment, false);
                    final int hashCode = Long.hashCode(composer.compositeKeyHash);
                    final im5 locals = composer.currentLocals();
                    final tv4 boxModifier = Closeables.materialize(composer, padded);
                    Ui.instance.getClass();
                    // Opens the outer box node; it is closed by the final end(true) after
                    // yq0.render.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    ComposeDefaults.set(Rect4.setMeasurePolicy, composer, boxPolicy);
                    ComposeDefaults.set(Rect4.setLocals, composer, locals);
                    final Integer value = hashCode;
                    ComposeDefaults.set(Rect4.setKeyHash, composer, value);
                    ComposeDefaults.update(composer);
                    ComposeDefaults.set(Rect4.setModifier, composer, boxModifier);
                    final VerticalArrangement arrangement = TopBarLayout.verticalArrangement;
                    final HorizontalAlignment columnAlignment = Rect4.columnAlignment;
                    final AllowListEntry columnPolicy = Composables.columnPolicy(arrangement, columnAlignment, composer, 0);
                    final int columnHash = Long.hashCode(composer.compositeKeyHash);
                    final im5 columnLocals = composer.currentLocals();
                    final tv4 columnModifier = Closeables.materialize(composer, fill);
                    // Opens the column node, closed by the end(true) just before yq0.render.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    ComposeDefaults.set(Rect4.setMeasurePolicy, composer, columnPolicy);
                    ComposeDefaults.set(Rect4.setLocals, composer, columnLocals);
                    CompositeKeys.update(columnHash, composer, Rect4.setKeyHash, composer);
                    ComposeDefaults.set(Rect4.setModifier, composer, columnModifier);
                    final List actions = ActionDispatcher2.actions;
                    Checks.render(64, config, dispatcher, composer);
                    Object sizeValue;
                    // Remembered without keys, so the 98 size is created once and reused on every
                    // later pass.
                    if ((sizeValue = composer.rememberedValue()) == empty) {
                        sizeValue = new DimensionValue(98.0f);
                        composer.updateRememberedValue(sizeValue);
                    }
                    final float barSize = ((DimensionValue)sizeValue).value;
                    // The pixel value is remembered inside this group without keys, so it is
                    // converted from the density only on first composition.
                    composer.startReplaceGroup(-1047821173);
                    final DensityHolder density = (DensityHolder)composer.consume(LocalProviders.density);
                    Object pixels;
                    if ((pixels = composer.rememberedValue()) == empty) {
                        pixels = density.roundToPx(barSize);
                        composer.updateRememberedValue(pixels);
                    }
                    final int barPixels = ((Number)pixels).intValue();
                    composer.end(false);
                    ku3.render(64, config, dispatcher, composer);
                    // Each window-mode branch has its own group key and its own remembered
                    // counter, so the two branches keep separate counter state.
                    if ((WindowMode)((ObservableState)mode).getValue() == WindowMode.FIXED) {
                        composer.startReplaceGroup(1877572198);
                        Object counterState;
                        if ((counterState = composer.rememberedValue()) == empty) {
                            counterState = androidx.compose.runtime.e.b(0);
                            composer.updateRememberedValue(counterState);
                        }
                        Caption.render(barSize, (RetryCounter)counterState, config, dispatcher, browser, actionState, composer, 36918);
                        Holder.render(64, config, dispatcher, composer);
                        final boolean layoutChanged = composer.changedInstance(layout);
                        Object viewFactory = composer.rememberedValue();
                        // The view factory is rebuilt whenever a different layout instance is
                        // passed, so the host never keeps a stale layout.
                        if (layoutChanged || viewFactory == empty) {
                            viewFactory = new Modifier2(layout, (byte)3);
                            composer.updateRememberedValue(viewFactory);
                        }
                        ViewHost.render((Callback2)viewFactory, Modifier3.background(Bindings.paddingFor(0.0f, dimensions, composer, 1).then(fill), ((StyleState)composer.consume(StyleReader.local)).backgroundColor, FormatUtils.rectangle).then(new Padding(1.0f, false)), null, composer, 0, 4);
                        composer.end(false);
                    }
                    else {
                        composer.startReplaceGroup(1878471570);
                        Object counterState;
                        if ((counterState = composer.rememberedValue()) == empty) {
                            counterState = androidx.compose.runtime.e.b(0);
                            composer.updateRememberedValue(counterState);
                        }
                        final RetryCounter counter = (RetryCounter)counterState;
                        // The toolbar is shown only in SHOW mode; other non-FIXED modes still lay
                        // out this branch with the toolbar hidden.
                        StyleKeys.toolbar((WindowMode)((ObservableState)mode).getValue() == WindowMode.SHOW, counter, barPixels, composer, 48);
                        final Padding weight = new Padding(1.0f, false);
                        final vi4 innerBoxPolicy = ElementHidingPageSerializer.boxPolicy(boxAlignment, false);
                        final int innerBoxHash = Long.hashCode(composer.compositeKeyHash);
                        final im5 innerBoxLocals = composer.currentLocals();
                        final tv4 innerBoxModifier = Closeables.materialize(composer, weight);
                        // Opens the inner box node, closed by the first of the three ends below.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        ComposeDefaults.set(Rect4.setMeasurePolicy, composer, innerBoxPolicy);
                        ComposeDefaults.set(Rect4.setLocals, composer, innerBoxLocals);
                        CompositeKeys.update(innerBoxHash, composer, Rect4.setKeyHash, composer);
                        ComposeDefaults.set(Rect4.setModifier, composer, innerBoxModifier);
                        // Moves the receiver's change bits (bits 1 to 3) into bits 13 to 15; for
                        // example, changed 4 gives 0x4000 | 0xC30 = 0x4C30.
                        StyleKeys.viewContainer(layout, barSize, barPixels, counter, dimensions, composer, (changed << 12 & 0xE000) | 0xC30);
                        final AllowListEntry innerColumnPolicy = Composables.columnPolicy(arrangement, columnAlignment, composer, 0);
                        final int innerColumnHash = Long.hashCode(composer.compositeKeyHash);
                        final im5 innerColumnLocals = composer.currentLocals();
                        final tv4 innerColumnModifier = Closeables.materialize(composer, base);
                        // Opens the inner column node, closed by the second end below.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        ComposeDefaults.set(Rect4.setMeasurePolicy, composer, innerColumnPolicy);
                        ComposeDefaults.set(Rect4.setLocals, composer, innerColumnLocals);
                        CompositeKeys.update(innerColumnHash, composer, Rect4.setKeyHash, composer);
                        ComposeDefaults.set(Rect4.setModifier, composer, innerColumnModifier);
                        Caption.render(barSize, counter, config, dispatcher, browser, actionState, composer, 36918);
                        Holder.render(64, config, dispatcher, composer);
                        // Closes the inner column, then the inner box, then the replace group;
                        // changing this order breaks the nesting.
                        composer.end(true);
                        composer.end(true);
                        composer.end(false);
                    }
                    Closeables.render(64, config, dispatcher, composer);
                    composer.end(true);
                    yq0.render(config, dispatcher, 16.0f, composer, 3590);
                    composer.end(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                final int changedFlag = 4;
                final ActionState actionState = (ActionState)third;
                final StateListener listener = (StateListener)first;
                final ListState primaryState = (ListState)second;
                final ListState secondaryState = (ListState)fourth;
                final StateRef state = (StateRef)sixth;
                final PageStateHolder pageState = (PageStateHolder)fifth;
                final ClickState clickState = (ClickState)receiver;
                final Composer2 composer = (Composer2)composerObject;
                int changed = (int)flags;
                clickState.getClass();
                final long constraints = clickState.constraints;
                // If the caller left the receiver's change bits empty, records 4 when the click
                // state changed and 2 when unchanged.
                if ((changed & 0x6) == 0x0) {
                    changed |= (!composer.changed(clickState) ? 2 : changedFlag);
                }
                if (composer.shouldExecute(changed & 0x1, (changed & 0x13) != 0x12)) {
                    final float width = Sizes.width(constraints);
                    // Doubles the item width when zoom is above 1.4 and caps it at 2560; for
                    // example, width 1440 at zoom 1.5 gives 2880, which becomes 2560, and width
                    // 1000 at zoom 1.0 stays 1000.
                    final int factor = (primaryState.zoom() > 1.4f) ? 2 : 1;
                    int scaledWidth = Sizes.width(constraints) * factor;
                    if (scaledWidth > 2560) {
                        scaledWidth = 2560;
                    }
                    final WeightElement fill = SizeModifiers.fillMax;
                    Object firstHandler;
                    // Remembered without keys, so this handler keeps the two list states it
                    // captured on first composition.
                    if ((firstHandler = composer.rememberedValue()) == empty) {
                        firstHandler = new PointerHandler(primaryState, secondaryState, (byte)1);
                        composer.updateRememberedValue(firstHandler);
                    }
                    final tv4 firstInput = PointerInput.pointerInput(fill, unit, (PointerInputEventHandler)firstHandler);
                    final boolean widthChanged = composer.changedFloat(width);
                    Object secondHandler = composer.rememberedValue();
                    // Rebuilt when the measured width changes, so the handler always sees the
                    // current width.
                    if (widthChanged || secondHandler == empty) {
                        secondHandler = new PointerHandler2(primaryState, secondaryState, width);
                        composer.updateRememberedValue(secondHandler);
                    }
                    final tv4 secondInput = PointerInput.pointerInput(firstInput, unit, (PointerInputEventHandler)secondHandler);
                    Object callback;
                    if ((callback = composer.rememberedValue()) == empty) {
                        callback = new PointerHandler3(primaryState, secondaryState, (byte)0);
                        composer.updateRememberedValue(callback);
                    }
                    final tv4 listModifier = Modifiers.withCallback(secondInput, (Callback2)callback);
                    final tf5 contentPadding = new tf5(8.0f, 8.0f, 8.0f, 8.0f);
                    final yt spacing = new yt(8.0f, true, new ContinuationError((byte)5));
                    // Uses | rather than ||, so both change checks run on every pass and neither
                    // is skipped.
                    final boolean itemsChanged = composer.changedInstance(listener) | composer.changedInt(scaledWidth);
                    Object itemContent = composer.rememberedValue();
                    // Item content is recreated when the listener or the scaled width changes, so
                    // items are laid out at the current width.
                    if (itemsChanged || itemContent == empty) {
                        itemContent = new ListItemLambda(listener, scaledWidth, (byte)1);
                        composer.updateRememberedValue(itemContent);
                    }
                    bx2.list(listModifier, actionState, contentPadding, spacing, null, null, false, null, (Callback2)itemContent, composer, 24960, 488);
                    final c70 bottomAlignment = Rect4.bottomAlignment;
                    final Alignment2 aligned = new Alignment2(bottomAlignment);
                    base.then(aligned);
                    final tv4 indicatorModifier = BrowserAction.paddingEdges(aligned, 0.0f, 0.0f, 0.0f, 24.0f, 7);
                    Object onClick;
                    if ((onClick = composer.rememberedValue()) == empty) {
                        onClick = new StateLambda(state, (byte)16);
                        composer.updateRememberedValue(onClick);
                    }
                    ProgressIndicator.render(d.clickable(indicatorModifier, false, null, (Disposable)onClick, 15), CornerShapes.rounded(), FloatSpec.withAlpha(0.8f, ((StyleState)composer.consume(StyleReader.local)).overlayColor), 0L, 0.0f, 0.0f, ComposableLambdas.remember(-578001543, new LambdaState(listener, pageState, (byte)21), composer), composer, 12582912, 120);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                final BrowserConfig config = (BrowserConfig)first;
                final fn1 callbacks = (fn1)second;
                final Throttle throttle = (Throttle)third;
                final ActionDispatcher2 dispatcher = (ActionDispatcher2)fourth;
                final RetryCounter counter = (RetryCounter)fifth;
                final Browser browser = (Browser)sixth;
                final ScreenComposer screen = (ScreenComposer)receiver;
                final Composer2 composer = (Composer2)composerObject;
                final int changed = (int)flags;
                screen.getClass();
                // No receiver change bits are tested here; only bits 0x11 decide whether the body
                // is skipped.
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    final Iterator iterator = config.tabs().iterator();
                    Object found;
                    // Finds the first selected tab; found stays null when no tab is selected or
                    // the list is empty.
                    while (true) {
                        final boolean hasNext = iterator.hasNext();
                        found = null;
                        if (!hasNext) {
                            break;
                        }
                        final Object next = iterator.next();
                        if (!((TabEntry)next).selected) {
                            continue;
                        }
                        found = next;
                        break;
                    }
                    final TabEntry selectedTab = (TabEntry)found;
                    if (selectedTab != null) {
                        final String tabUrl = selectedTab.url;
                        // The header is shown only when the address bar value equals the selected
                        // tab's URL and that URL starts with an http or https scheme.
                        if (ku3.equal((String)((ObservableState)config.address).getValue(), tabUrl) && (StringMatchUtils.startsWith(tabUrl, "https://", false) || StringMatchUtils.startsWith(tabUrl, "http://", false))) {
                            composer.startReplaceGroup(930414320);
                            final String title = selectedTab.title;
                            final String url = selectedTab.url;
                            // The same three inputs key both actions, so both are rebuilt together
                            // whenever any of them changes.
                            final boolean firstChanged = composer.changedInstance(callbacks) | composer.changed(throttle) | composer.changedInstance(dispatcher);
                            Object firstAction = composer.rememberedValue();
                            if (firstChanged || firstAction == empty) {
                                firstAction = new ActionLambda(callbacks, throttle, dispatcher, (byte)0);
                                composer.updateRememberedValue(firstAction);
                            }
                            final Disposable onFirst = (Disposable)firstAction;
                            final boolean secondChanged = composer.changedInstance(callbacks) | composer.changed(throttle) | composer.changedInstance(dispatcher);
                            Object secondAction = composer.rememberedValue();
                            if (secondChanged || secondAction == empty) {
                                secondAction = new ActionLambda(callbacks, throttle, dispatcher, (byte)3);
                                composer.updateRememberedValue(secondAction);
                            }
                            final Disposable onSecond = (Disposable)secondAction;
                            Object launch;
                            if ((launch = composer.rememberedValue()) == empty) {
                                launch = new LaunchRunnable(counter, (byte)0);
                                composer.updateRememberedValue(launch);
                            }
                            PageComposables.header(title, url, onFirst, onSecond, (Disposable)launch, composer, 24576);
                            FormatUtils.divider(null, 0.0f, ((StyleState)composer.consume(StyleReader.local)).dividerColor, composer, 0, 3);
                            composer.end(false);
                        }
                        else {
                            // Both branches that show no header use the same group key, so
                            // switching between them keeps the group structure unchanged.
                            composer.startReplaceGroup(931370515);
                            composer.end(false);
                        }
                    }
                    else {
                        composer.startReplaceGroup(931370515);
                        composer.end(false);
                    }
                    Object suggestions;
                    // The merged suggestion flow is built once and remembered without keys, so it
                    // stays bound to the browser passed on first composition.
                    if ((suggestions = composer.rememberedValue()) == empty) {
                        final SharedFlowHolder flowHolder = (SharedFlowHolder)browser.sharedFlow;
                        final FlowAdapter adapter = new FlowAdapter(flowHolder, (byte)6);
                        final FlowWrapper wrapper = new FlowWrapper(adapter, (byte)8);
                        // Capacity 1 with DROP_OLDEST keeps only the newest emission when
                        // collectors fall behind.
                        final FlowLike buffered = BrowserAction.buffer(wrapper, 1, gq0.DROP_OLDEST);
                        final Pipeline firstStage = new Pipeline(buffered, browser, (byte)0);
                        final Pipeline2 firstGuard = new Pipeline2(2, null, (byte)4);
                        final GuardedFlowCollector firstCollector = new GuardedFlowCollector(firstGuard, firstStage);
                        final Pipeline secondStage = new Pipeline(buffered, browser, (byte)1);
                        final Pipeline2 secondGuard = new Pipeline2(2, null, (byte)2);
                        final GuardedFlowCollector secondCollector = new GuardedFlowCollector(secondGuard, secondStage);
                        final Pipeline thirdStage = new Pipeline(buffered, browser, (byte)2);
                        final Pipeline2 thirdGuard = new Pipeline2(2, null, (byte)5);
                        final GuardedFlowCollector thirdCollector = new GuardedFlowCollector(thirdGuard, thirdStage);
                        final Pipeline fourthStage = new Pipeline(buffered, browser, (byte)3);
                        final Pipeline2 fourthGuard = new Pipeline2(2, null, (byte)3);
                        // The stages are merged in the array's order, not by stage index.
                        final FlowLike[] flows = { secondCollector, new GuardedFlowCollector(fourthGuard, fourthStage), firstCollector, thirdCollector };
                        final FlowWrapper merged = new FlowWrapper(flows, (byte)9);
                        composer.updateRememberedValue(merged);
                        suggestions = merged;
                    }
                    // Until the merged flow emits, the empty list is used, so no rows are drawn.
                    for (final LabelProvider item : (Iterable<LabelProvider>)bx2.collect((FlowLike)suggestions, EmptyLists.empty, composer, 48, 2).getValue()) {
                        final tv4 rowWidth = SizeModifiers.fillWidth(base, 1.0f);
                        // Each row's click handler is keyed on its own item, so rows never share a
                        // stale handler.
                        final boolean clickChanged = composer.changedInstance(dispatcher) | composer.changedInstance(item) | composer.changedInstance(callbacks) | composer.changed(throttle);
                        Object onClick = composer.rememberedValue();
                        if (clickChanged || onClick == empty) {
                            onClick = new MultiTaskLambda(dispatcher, item, callbacks, throttle, (byte)4);
                            composer.updateRememberedValue(onClick);
                        }
                        final tv4 clickable = d.clickable(rowWidth, false, null, (Disposable)onClick, 15);
                        final vi4 boxPolicy = ElementHidingPageSerializer.boxPolicy(Rect4.boxAlignment, false);
                        final int boxHash = Long.hashCode(composer.compositeKeyHash);
                        final im5 boxLocals = composer.currentLocals();
                        final tv4 boxModifier = Closeables.materialize(composer, clickable);
                        Ui.instance.getClass();
                        // Opens the row's box node, closed by the last end(true) of this loop
                        // iteration.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        ComposeDefaults.set(Rect4.setMeasurePolicy, composer, boxPolicy);
                        ComposeDefaults.set(Rect4.setLocals, composer, boxLocals);
                        final Integer boxHashValue = boxHash;
                        ComposeDefaults.set(Rect4.setKeyHash, composer, boxHashValue);
                        ComposeDefaults.update(composer);
                        ComposeDefaults.set(Rect4.setModifier, composer, boxModifier);
                        final tv4 rowPadding = BrowserAction.paddingSymmetric(base, 16.0f, 8.0f);
                        final b70 rowAlignment = Rect4.rowAlignment;
                        final RowSpec rowPolicy = rb6.rowPolicy(TopBarLayout.horizontalArrangement, rowAlignment, composer, 48);
                        final int rowHash = Long.hashCode(composer.compositeKeyHash);
                        final im5 rowLocals = composer.currentLocals();
                        final tv4 rowModifier = Closeables.materialize(composer, rowPadding);
                        // Opens the row node, closed by the second-to-last end(true) of this loop
                        // iteration.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        ComposeDefaults.set(Rect4.setMeasurePolicy, composer, rowPolicy);
                        ComposeDefaults.set(Rect4.setLocals, composer, rowLocals);
                        CompositeKeys.update(rowHash, composer, Rect4.setKeyHash, composer);
                        ComposeDefaults.set(Rect4.setModifier, composer, rowModifier);
                        // A null item is treated as impossible and ends the whole lambda with null
                        // instead of drawing the rest.
                        if (item == null) {
                            UnreachableKt.unreachable();
                            return null;
                        }
                        int iconRes;
                        if (item instanceof BookmarkItem) {
                            iconRes = R.drawable.ic_bookmark;
                        }
                        else if (item instanceof HistoryOptionsDialog) {
                            iconRes = R.drawable.ic_history;
                        }
                        else if (item instanceof SearchItem) {
                            iconRes = R.drawable.ic_search;
                        }
                        else {
                            // Only the four listed item types have an icon; any other type also
                            // ends the lambda with null.
                            if (!(item instanceof WebpageItem)) {
                                UnreachableKt.unreachable();
                                return null;
                            }
                            iconRes = R.drawable.ic_webpage;
                        }
                        final tv4 iconSize = SizeModifiers.size(base, 24.0f);
                        CaptionComposables.icon(ActivityExtensions.painter(iconRes, 0, composer), "test", iconSize, 0L, composer, 440, 8);
                        final tv4 textColumn = SizeModifiers.fillWidth(BrowserAction.paddingEdges(base, 16.0f, 0.0f, 0.0f, 0.0f, 14), 1.0f).then(new Padding(1.0f, false));
                        final AllowListEntry columnPolicy = Composables.columnPolicy(TopBarLayout.verticalArrangement, Rect4.columnAlignment, composer, 0);
                        final int columnHash = Long.hashCode(composer.compositeKeyHash);
                        final im5 columnLocals = composer.currentLocals();
                        final tv4 columnModifier = Closeables.materialize(composer, textColumn);
                        // Opens the text column node, closed by the end(true) right after the URL
                        // text.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        ComposeDefaults.set(Rect4.setMeasurePolicy, composer, columnPolicy);
                        ComposeDefaults.set(Rect4.setLocals, composer, columnLocals);
                        CompositeKeys.update(columnHash, composer, Rect4.setKeyHash, composer);
                        ComposeDefaults.set(Rect4.setModifier, composer, columnModifier);
                        TextLineKt.text(item.label(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, ((c18)composer.consume(e18.local)).body, composer, 0, 24960, 110590);
                        String shownUrl;
                        if (StringMatchUtils.startsWith(item.url(), "https://", false)) {
                            final String fullUrl = item.url();
                            shownUrl = StringSplitUtils.substringAfter(fullUrl, "https://", fullUrl);
                        }
                        else {
                            shownUrl = item.url();
                        }
                        TextLineKt.text(shownUrl, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662);
                        composer.end(true);
                        final boolean buttonChanged = composer.changedInstance(dispatcher) | composer.changedInstance(item);
                        Object onButton = composer.rememberedValue();
                        if (buttonChanged || onButton == empty) {
                            onButton = new ItemLambda(dispatcher, item, (byte)16);
                            composer.updateRememberedValue(onButton);
                        }
                        ju3.iconButton((Disposable)onButton, null, false, null, null, ComposableLambdas.trailingIcon, composer, 1572864, 62);
                        composer.end(true);
                        composer.end(true);
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                final DocumentState document = (DocumentState)first;
                final Disposable firstAction = (Disposable)second;
                final Disposable secondAction = (Disposable)fourth;
                final Disposable thirdAction = (Disposable)sixth;
                final StateRef menuState = (StateRef)third;
                final Disposable menuAction = (Disposable)fifth;
                final TabBox tabBox = (TabBox)receiver;
                final Composer2 composer = (Composer2)composerObject;
                final int changed = (int)flags;
                tabBox.getClass();
                // As in case 2, only bits 0x11 decide whether the body is skipped.
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    // The two document buttons appear only for a document content state; the first
                    // button's icon reflects whether the content is flagged.
                    if (document instanceof DocumentContentState) {
                        composer.startReplaceGroup(959990228);
                        final boolean flagged = ((DocumentContentState)document).content instanceof FlaggedContent;
                        ju3.iconButton(firstAction, null, false, null, null, ComposableLambdas.remember(377056325, new ActionState2((byte)1, flagged), composer), composer, 1572864, 62);
                        ju3.iconButton(secondAction, null, false, null, null, Holder.secondActionIcon, composer, 1572864, 62);
                        composer.end(false);
                    }
                    else {
                        composer.startReplaceGroup(960607190);
                        composer.end(false);
                    }
                    ju3.iconButton(thirdAction, null, false, null, null, Holder.thirdActionIcon, composer, 1572864, 62);
                    final vi4 boxPolicy = ElementHidingPageSerializer.boxPolicy(Rect4.boxAlignment, false);
                    final int boxHash = Long.hashCode(composer.compositeKeyHash);
                    final im5 boxLocals = composer.currentLocals();
                    final tv4 boxModifier = Closeables.materialize(composer, base);
                    Ui.instance.getClass();
                    // The menu button and its dropdown share this box node, closed by the
                    // end(true) after the dropdown.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    ComposeDefaults.set(Rect4.setMeasurePolicy, composer, boxPolicy);
                    ComposeDefaults.set(Rect4.setLocals, composer, boxLocals);
                    final Integer boxHashValue = boxHash;
                    ComposeDefaults.set(Rect4.setKeyHash, composer, boxHashValue);
                    ComposeDefaults.update(composer);
                    ComposeDefaults.set(Rect4.setModifier, composer, boxModifier);
                    Object openMenu;
                    // Open and dismiss handlers are remembered without keys, so both stay bound to
                    // the menu state captured on first composition.
                    if ((openMenu = composer.rememberedValue()) == empty) {
                        openMenu = new StateLambda(menuState, (byte)12);
                        composer.updateRememberedValue(openMenu);
                    }
                    ju3.iconButton((Disposable)openMenu, null, false, null, null, Holder.menuIcon, composer, 1572870, 62);
                    // Read on every pass, so the dropdown follows the current value of the menu
                    // state.
                    final boolean expanded = (boolean)menuState.getValue();
                    Object dismissMenu;
                    if ((dismissMenu = composer.rememberedValue()) == empty) {
                        dismissMenu = new StateLambda(menuState, (byte)13);
                        composer.updateRememberedValue(dismissMenu);
                    }
                    qi.dropdownMenu(expanded, (Disposable)dismissMenu, null, 0L, null, null, null, 0L, 0.0f, ComposableLambdas.remember(402358455, new ScreenContentLambda(menuAction, menuState, (byte)10), composer), composer, 48, 2044);
                    composer.end(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                final Disposable firstAction = (Disposable)first;
                final Disposable secondAction = (Disposable)second;
                final List entries = (List)fourth;
                final Disposable listAction = (Disposable)sixth;
                final StateRef menuState = (StateRef)third;
                final StateRef toggleState = (StateRef)fifth;
                final ScreenComposer screen = (ScreenComposer)receiver;
                final Composer2 composer = (Composer2)composerObject;
                final int changed = (int)flags;
                screen.getClass();
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    final StyleState2 actionItem = StyleKeys.actionItem;
                    final boolean firstChanged = composer.changed(firstAction);
                    Object onFirst = composer.rememberedValue();
                    // Rebuilt when the first action changes; the menu state it captures is not
                    // part of the key.
                    if (firstChanged || onFirst == empty) {
                        onFirst = new ActionState3(firstAction, menuState, (byte)2);
                        composer.updateRememberedValue(onFirst);
                    }
                    qi.menuItem(actionItem, (Disposable)onFirst, null, null, null, false, null, null, composer, 6, 508);
                    final StyleState2 toggleItem = StyleKeys.toggleItem;
                    Object onToggle;
                    // Remembered without keys, so the toggle keeps the two states captured on
                    // first composition.
                    if ((onToggle = composer.rememberedValue()) == empty) {
                        onToggle = new Toggle(menuState, toggleState, (byte)0);
                        composer.updateRememberedValue(onToggle);
                    }
                    qi.menuItem(toggleItem, (Disposable)onToggle, null, null, null, false, null, null, composer, 54, 508);
                    final StyleState2 secondActionItem = StyleKeys.secondActionItem;
                    final boolean secondChanged = composer.changed(secondAction);
                    Object onSecond = composer.rememberedValue();
                    if (secondChanged || onSecond == empty) {
                        onSecond = new ActionState3(secondAction, menuState, (byte)3);
                        composer.updateRememberedValue(onSecond);
                    }
                    qi.menuItem(secondActionItem, (Disposable)onSecond, null, null, null, false, null, null, composer, 6, 508);
                    // The list item is added only for a non-null, non-empty entry list; otherwise
                    // an empty group with a different key takes its place.
                    if (entries != null && !entries.isEmpty()) {
                        composer.startReplaceGroup(-1762213455);
                        final StyleState2 listItem = StyleKeys.listItem;
                        final boolean listChanged = composer.changed(listAction);
                        Object onList = composer.rememberedValue();
                        if (listChanged || onList == empty) {
                            onList = new ActionState3(listAction, menuState, (byte)4);
                            composer.updateRememberedValue(onList);
                        }
                        qi.menuItem(listItem, (Disposable)onList, null, null, null, false, null, null, composer, 6, 508);
                        composer.end(false);
                    }
                    else {
                        composer.startReplaceGroup(-1761810796);
                        composer.end(false);
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
