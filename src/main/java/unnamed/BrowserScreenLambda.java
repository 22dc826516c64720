package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import android.widget.FrameLayout;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.zenveria.app.global.R;

import java.util.Iterator;
import java.util.List;

/**
 * The browser screen's body (case 0) and the expanded search's content (case 2: the site header
 * and the suggestions), moved from BrowserComposeLambda (cases 0 and 2; that merged file stays out
 * of the build, its other cases belong to other screens). Names the moved lines used for library
 * types and other merged classes are renamed in place (Composer = Composer, Modifier = Modifier,
 * SearchState = SearchState, BrowserPresenter = BrowserPresenter, SuggestionsModel = SuggestionsModel,
 * SearchBarState = SearchBarState, ...).
 *
 * Holds the captured values of one composable lambda body, chosen by caseId in invoke; each case
 * reads the six slots as different types, so a slot's meaning depends on the case.
 */
public final class BrowserScreenLambda implements Function3<Object, Object, Object, Object>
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
    public BrowserScreenLambda(final SearchState config, final CoroutineScope callbacks, final SearchBarState throttle, final BrowserPresenter dispatcher, final MutableIntState counter, final SuggestionsModel browser) {
        this.caseId = 2;
        this.first = config;
        this.second = callbacks;
        this.third = throttle;
        this.fourth = dispatcher;
        this.fifth = counter;
        this.sixth = browser;
    }
    
    /**
     * Argument order is first, second, fourth, sixth, third, fifth, not slot order, so callers
     * must pass values in that sequence.
     */
    public BrowserScreenLambda(final Object first, final Object second, final Object fourth, final Object sixth, final Object third, final Object fifth, final byte caseId) {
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
        final Function0 nodeFactory = NodeFactories.layoutNode;
        final Modifier base = Modifier.Companion;
        final Unit unit = Unit.INSTANCE;
        final Object empty = ComposerCompanion.empty;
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
                final SearchState config = (SearchState)first;
                final PreferenceRepository filterStore = (PreferenceRepository)second;
                final BrowserPresenter dispatcher = (BrowserPresenter)fourth;
                final SuggestionsModel browser = (SuggestionsModel)sixth;
                final Object actionState = (Object)third;
                final FrameLayout layout = (FrameLayout)fifth;
                final PaddingValues dimensions = (PaddingValues)receiver;
                final Composer composer = (Composer)composerObject;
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
                    final State mode = config.windowMode;
                    final Modifier fill = Sizes.fillMax;
                    final Modifier padded = Paddings.padding(fill, dimensions);
                    final Alignment boxAlignment = Rect4.topStart;
                    final MeasurePolicy boxPolicy = Boxes.measurePolicy(boxAlignment, false);
                    final int hashCode = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocalMap locals = composer.currentLocals();
                    final Modifier boxModifier = Closeables.materialize(composer, padded);
                    UiNodeInfo.companion.getClass();
                    // Opens the outer box node; it is closed by the final end(true) after
                    // yq0.render.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    ProgressIndicator.set(Rect4.setMeasurePolicy, composer, boxPolicy);
                    ProgressIndicator.set(Rect4.setLocalMap, composer, locals);
                    final Integer value = hashCode;
                    ProgressIndicator.set(Rect4.setCompositeHash, composer, value);
                    ProgressIndicator.updateKeyHash(composer);
                    ProgressIndicator.set(Rect4.setModifier, composer, boxModifier);
                    final Arrangement.Vertical arrangement = LayoutHelpers.columnTop;
                    final Alignment.Horizontal columnAlignment = Rect4.start;
                    final MeasurePolicy columnPolicy = Columns.measurePolicy(arrangement, columnAlignment, composer, 0);
                    final int columnHash = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocalMap columnLocals = composer.currentLocals();
                    final Modifier columnModifier = Closeables.materialize(composer, fill);
                    // Opens the column node, closed by the end(true) just before yq0.render.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    ProgressIndicator.set(Rect4.setMeasurePolicy, composer, columnPolicy);
                    ProgressIndicator.set(Rect4.setLocalMap, composer, columnLocals);
                    NodeUpdates.applyKeyHash(columnHash, composer, Rect4.setCompositeHash, composer);
                    ProgressIndicator.set(Rect4.setModifier, composer, columnModifier);
                    final List actions = BrowserPresenter.DEFAULT_ACTIONS;
                    ScreenRows.top(64, config, dispatcher, composer);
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
                    ScreenRows.bar(64, config, dispatcher, composer);
                    // Each window-mode branch has its own group key and its own remembered
                    // counter, so the two branches keep separate counter state.
                    if ((WindowMode)((State)mode).getValue() == WindowMode.FIXED) {
                        composer.startReplaceGroup(1877572198);
                        Object counterState;
                        if ((counterState = composer.rememberedValue()) == empty) {
                            counterState = androidx.compose.runtime.e.b(0);
                            composer.updateRememberedValue(counterState);
                        }
                        Caption.render(barSize, (MutableIntState)counterState, config, dispatcher, browser, actionState, composer, 36918);
                        Holder.render(64, config, dispatcher, composer);
                        final boolean layoutChanged = composer.changedInstance(layout);
                        Object viewFactory = composer.rememberedValue();
                        // The view factory is rebuilt whenever a different layout instance is
                        // passed, so the host never keeps a stale layout.
                        if (layoutChanged || viewFactory == empty) {
                            viewFactory = new Modifier2(layout, (byte)3);
                            composer.updateRememberedValue(viewFactory);
                        }
                        ViewHost.render((Function1)viewFactory, ComposeCalls.background(Paddings.paddingFor(0.0f, dimensions, composer, 1).then(fill), ((StyleState)composer.consume(StyleReader.local)).backgroundColor, ShapeDefaults.rectangle).then(new LayoutWeightElement(1.0f, false)), null, composer, 0, 4);
                        composer.end(false);
                    }
                    else {
                        composer.startReplaceGroup(1878471570);
                        Object counterState;
                        if ((counterState = composer.rememberedValue()) == empty) {
                            counterState = androidx.compose.runtime.e.b(0);
                            composer.updateRememberedValue(counterState);
                        }
                        final MutableIntState counter = (MutableIntState)counterState;
                        // The toolbar is shown only in SHOW mode; other non-FIXED modes still lay
                        // out this branch with the toolbar hidden.
                        ToolbarScroll.toolbar((WindowMode)((State)mode).getValue() == WindowMode.SHOW, counter, barPixels, composer, 48);
                        final LayoutWeightElement weight = new LayoutWeightElement(1.0f, false);
                        final MeasurePolicy innerBoxPolicy = Boxes.measurePolicy(boxAlignment, false);
                        final int innerBoxHash = Long.hashCode(composer.compoundKeyHash);
                        final CompositionLocalMap innerBoxLocals = composer.currentLocals();
                        final Modifier innerBoxModifier = Closeables.materialize(composer, weight);
                        // Opens the inner box node, closed by the first of the three ends below.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        ProgressIndicator.set(Rect4.setMeasurePolicy, composer, innerBoxPolicy);
                        ProgressIndicator.set(Rect4.setLocalMap, composer, innerBoxLocals);
                        NodeUpdates.applyKeyHash(innerBoxHash, composer, Rect4.setCompositeHash, composer);
                        ProgressIndicator.set(Rect4.setModifier, composer, innerBoxModifier);
                        // Moves the receiver's change bits (bits 1 to 3) into bits 13 to 15; for
                        // example, changed 4 gives 0x4000 | 0xC30 = 0x4C30.
                        ToolbarScroll.viewContainer(layout, barSize, barPixels, counter, dimensions, composer, (changed << 12 & 0xE000) | 0xC30);
                        final MeasurePolicy innerColumnPolicy = Columns.measurePolicy(arrangement, columnAlignment, composer, 0);
                        final int innerColumnHash = Long.hashCode(composer.compoundKeyHash);
                        final CompositionLocalMap innerColumnLocals = composer.currentLocals();
                        final Modifier innerColumnModifier = Closeables.materialize(composer, base);
                        // Opens the inner column node, closed by the second end below.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        ProgressIndicator.set(Rect4.setMeasurePolicy, composer, innerColumnPolicy);
                        ProgressIndicator.set(Rect4.setLocalMap, composer, innerColumnLocals);
                        NodeUpdates.applyKeyHash(innerColumnHash, composer, Rect4.setCompositeHash, composer);
                        ProgressIndicator.set(Rect4.setModifier, composer, innerColumnModifier);
                        Caption.render(barSize, counter, config, dispatcher, browser, actionState, composer, 36918);
                        Holder.render(64, config, dispatcher, composer);
                        // Closes the inner column, then the inner box, then the replace group;
                        // changing this order breaks the nesting.
                        composer.end(true);
                        composer.end(true);
                        composer.end(false);
                    }
                    ScreenRows.bottom(64, config, dispatcher, composer);
                    composer.end(true);
                    yq0.render(config, dispatcher, 16.0f, composer, 3590);
                    composer.end(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                final SearchState config = (SearchState)first;
                final CoroutineScope callbacks = (CoroutineScope)second;
                final SearchBarState throttle = (SearchBarState)third;
                final BrowserPresenter dispatcher = (BrowserPresenter)fourth;
                final MutableIntState counter = (MutableIntState)fifth;
                final SuggestionsModel browser = (SuggestionsModel)sixth;
                final ColumnScope screen = (ColumnScope)receiver;
                final Composer composer = (Composer)composerObject;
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
                        if (Equality.areEqual((String)((State)config.address).getValue(), tabUrl) && (StringsKt.startsWith(tabUrl, "https://", false) || StringsKt.startsWith(tabUrl, "http://", false))) {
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
                            final Function0 onFirst = (Function0)firstAction;
                            final boolean secondChanged = composer.changedInstance(callbacks) | composer.changed(throttle) | composer.changedInstance(dispatcher);
                            Object secondAction = composer.rememberedValue();
                            if (secondChanged || secondAction == empty) {
                                secondAction = new ActionLambda(callbacks, throttle, dispatcher, (byte)3);
                                composer.updateRememberedValue(secondAction);
                            }
                            final Function0 onSecond = (Function0)secondAction;
                            Object launch;
                            if ((launch = composer.rememberedValue()) == empty) {
                                launch = new LaunchRunnable(counter, (byte)0);
                                composer.updateRememberedValue(launch);
                            }
                            PageComposables.SiteInfoRow(title, url, onFirst, onSecond, (Function0)launch, composer, 24576);
                            Dividers.divider(null, 0.0f, ((StyleState)composer.consume(StyleReader.local)).dividerColor, composer, 0, 3);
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
                        final MutableSharedFlow flowHolder = (MutableSharedFlow)browser.sharedFlow;
                        final FlowAdapter adapter = new FlowAdapter(flowHolder, (byte)6);
                        final FlowWrapper wrapper = new FlowWrapper(adapter, (byte)8);
                        // Capacity 1 with DROP_OLDEST keeps only the newest emission when
                        // collectors fall behind.
                        final Flow buffered = FlowKt.buffer(wrapper, 1, BufferOverflow.DROP_OLDEST);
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
                        final Flow[] flows = { secondCollector, new GuardedFlowCollector(fourthGuard, fourthStage), firstCollector, thirdCollector };
                        final FlowWrapper merged = new FlowWrapper(flows, (byte)9);
                        composer.updateRememberedValue(merged);
                        suggestions = merged;
                    }
                    // Until the merged flow emits, the empty list is used, so no rows are drawn.
                    for (final LabelProvider item : (Iterable<LabelProvider>)bx2.collect((Flow)suggestions, CollectionsKt.emptyList(), composer, 48, 2).getValue()) {
                        final Modifier rowWidth = Sizes.fillMaxWidth(base, 1.0f);
                        // Each row's click handler is keyed on its own item, so rows never share a
                        // stale handler.
                        final boolean clickChanged = composer.changedInstance(dispatcher) | composer.changedInstance(item) | composer.changedInstance(callbacks) | composer.changed(throttle);
                        Object onClick = composer.rememberedValue();
                        if (clickChanged || onClick == empty) {
                            onClick = new SuggestionClick(dispatcher, item, callbacks, throttle, (byte)4);
                            composer.updateRememberedValue(onClick);
                        }
                        final Modifier clickable = ComposeDefaults.clickable(rowWidth, false, null, (Function0)onClick, 15);
                        final MeasurePolicy boxPolicy = Boxes.measurePolicy(Rect4.topStart, false);
                        final int boxHash = Long.hashCode(composer.compoundKeyHash);
                        final CompositionLocalMap boxLocals = composer.currentLocals();
                        final Modifier boxModifier = Closeables.materialize(composer, clickable);
                        UiNodeInfo.companion.getClass();
                        // Opens the row's box node, closed by the last end(true) of this loop
                        // iteration.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        ProgressIndicator.set(Rect4.setMeasurePolicy, composer, boxPolicy);
                        ProgressIndicator.set(Rect4.setLocalMap, composer, boxLocals);
                        final Integer boxHashValue = boxHash;
                        ProgressIndicator.set(Rect4.setCompositeHash, composer, boxHashValue);
                        ProgressIndicator.updateKeyHash(composer);
                        ProgressIndicator.set(Rect4.setModifier, composer, boxModifier);
                        final Modifier rowPadding = Paddings.paddingSymmetric(base, 16.0f, 8.0f);
                        final Alignment.Vertical rowAlignment = Rect4.centerVertically;
                        final MeasurePolicy rowPolicy = Rows.measurePolicy(LayoutHelpers.rowStart, rowAlignment, composer, 48);
                        final int rowHash = Long.hashCode(composer.compoundKeyHash);
                        final CompositionLocalMap rowLocals = composer.currentLocals();
                        final Modifier rowModifier = Closeables.materialize(composer, rowPadding);
                        // Opens the row node, closed by the second-to-last end(true) of this loop
                        // iteration.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        ProgressIndicator.set(Rect4.setMeasurePolicy, composer, rowPolicy);
                        ProgressIndicator.set(Rect4.setLocalMap, composer, rowLocals);
                        NodeUpdates.applyKeyHash(rowHash, composer, Rect4.setCompositeHash, composer);
                        ProgressIndicator.set(Rect4.setModifier, composer, rowModifier);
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
                        final Modifier iconSize = Sizes.size(base, 24.0f);
                        fk3.c(ActivityExtensions.painter(iconRes, 0, composer), "test", iconSize, 0L, composer, 440, 8);
                        final Modifier textColumn = Sizes.fillMaxWidth(Paddings.paddingWithMask(base, 16.0f, 0.0f, 0.0f, 0.0f, 14), 1.0f).then(new LayoutWeightElement(1.0f, false));
                        final MeasurePolicy columnPolicy = Columns.measurePolicy(LayoutHelpers.columnTop, Rect4.start, composer, 0);
                        final int columnHash = Long.hashCode(composer.compoundKeyHash);
                        final CompositionLocalMap columnLocals = composer.currentLocals();
                        final Modifier columnModifier = Closeables.materialize(composer, textColumn);
                        // Opens the text column node, closed by the end(true) right after the URL
                        // text.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        ProgressIndicator.set(Rect4.setMeasurePolicy, composer, columnPolicy);
                        ProgressIndicator.set(Rect4.setLocalMap, composer, columnLocals);
                        NodeUpdates.applyKeyHash(columnHash, composer, Rect4.setCompositeHash, composer);
                        ProgressIndicator.set(Rect4.setModifier, composer, columnModifier);
                        Texts.text(item.label(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, ((TextStyles)composer.consume(Typographies.local)).body, composer, 0, 24960, 110590);
                        String shownUrl;
                        if (StringsKt.startsWith(item.url(), "https://", false)) {
                            final String fullUrl = item.url();
                            shownUrl = StringsKt.substringAfter(fullUrl, "https://", fullUrl);
                        }
                        else {
                            shownUrl = item.url();
                        }
                        Texts.text(shownUrl, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662);
                        composer.end(true);
                        final boolean buttonChanged = composer.changedInstance(dispatcher) | composer.changedInstance(item);
                        Object onButton = composer.rememberedValue();
                        if (buttonChanged || onButton == empty) {
                            onButton = new ItemLambda(dispatcher, item, (byte)16);
                            composer.updateRememberedValue(onButton);
                        }
                        Buttons.iconButton((Function0)onButton, null, false, null, null, ComposableLambdas.trailingIcon, composer, 1572864, 62);
                        composer.end(true);
                        composer.end(true);
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                throw new IllegalArgumentException("BrowserScreenLambda case " + caseId);
        }
    }
}
