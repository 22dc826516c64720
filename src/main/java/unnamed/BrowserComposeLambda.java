/*
 * Holds a case number plus six captured objects and, when invoked as composable content, renders
 * the body that the case selects. Case 1 lays out a zoom-aware list driven by three pointer
 * handlers, with a tappable progress indicator near the bottom. Case 3 emits toolbar icon buttons
 * and a box holding a menu button and a dropdown. Every other case fills a menu with items. Each
 * branch first checks the change bits and skips to the group end when no work is needed.
 * Remembered values are read back in call order, so the sequence of remember sites inside a branch
 * must stay fixed.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.zenveria.app.global.R;

import java.util.Iterator;
import java.util.List;

public final class BrowserComposeLambda implements ScreenContent
{
    /**
     * Chooses the branch taken in invoke; the six object fields mean different things in each
     * branch and are cast there.
     */
    public final byte caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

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
     * Stores the case 1 values in the slots that branch casts them from, which is why listener
     * lands in first and actionState in third.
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
     * Parameters arrive in the order first, second, fourth, sixth, third, fifth, so callers must
     * follow that order rather than the field numbering.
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
     * Receives the scope, the composer and the change bitmask; every branch returns the shared
     * unit instance.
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
        switch (caseId) {
            // Case 0 (the browser screen's body) is moved to BrowserScreenLambda.java.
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
                // When bits 0x6 are clear the caller did not report whether clickState changed, so
                // the composer is asked: it adds 4 if changed and 2 if not, e.g. flags 0 become 2
                // for an unchanged state.
                if ((changed & 0x6) == 0x0) {
                    changed |= (!composer.changed(clickState) ? 2 : changedFlag);
                }
                // The second argument is false only when bits 0x13 equal 0x12, so flags 0x12 allow
                // skipping while 0x14 or 0x16 make the body run.
                if (composer.shouldExecute(changed & 0x1, (changed & 0x13) != 0x12)) {
                    final float width = Sizes.width(constraints);
                    // Doubles the item width above 1.4 zoom and caps it at 2560: width 1440 at
                    // zoom 1.5 gives 2880, clamped to 2560, while at zoom 1.2 it stays 1440.
                    final int factor = (primaryState.zoom() > 1.4f) ? 2 : 1;
                    int scaledWidth = Sizes.width(constraints) * factor;
                    if (scaledWidth > 2560) {
                        scaledWidth = 2560;
                    }
                    final WeightElement fill = SizeModifiers.fillMax;
                    Object firstHandler;
                    // Created once and reused, since nothing it captures is change-checked here.
                    if ((firstHandler = composer.rememberedValue()) == empty) {
                        firstHandler = new PointerHandler(primaryState, secondaryState, (byte)1);
                        composer.updateRememberedValue(firstHandler);
                    }
                    final tv4 firstInput = PointerInput.pointerInput(fill, unit, (PointerInputEventHandler)firstHandler);
                    final boolean widthChanged = composer.changedFloat(width);
                    Object secondHandler = composer.rememberedValue();
                    // Rebuilt whenever the float width differs from the previous composition, so
                    // the handler holds the current width.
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
                    // The non-short-circuit | makes both checks run every time, so each records
                    // its value even when the first already reports a change.
                    final boolean itemsChanged = composer.changedInstance(listener) | composer.changedInt(scaledWidth);
                    Object itemContent = composer.rememberedValue();
                    // Item content is rebuilt when either the listener instance or the scaled
                    // width changes.
                    if (itemsChanged || itemContent == empty) {
                        itemContent = new ListItemLambda(listener, scaledWidth, (byte)1);
                        composer.updateRememberedValue(itemContent);
                    }
                    // The list receives the modifier chain carrying all three handlers, plus
                    // 8-unit padding and 8-unit spacing.
                    bx2.list(listModifier, actionState, contentPadding, spacing, null, null, false, null, (Callback2)itemContent, composer, 24960, 488);
                    final c70 bottomAlignment = Rect4.bottomAlignment;
                    final Alignment2 aligned = new Alignment2(bottomAlignment);
                    base.then(aligned);
                    // Bottom padding of 24 keeps the indicator off the lower edge.
                    final tv4 indicatorModifier = BrowserAction.paddingEdges(aligned, 0.0f, 0.0f, 0.0f, 24.0f, 7);
                    Object onClick;
                    if ((onClick = composer.rememberedValue()) == empty) {
                        onClick = new StateLambda(state, (byte)16);
                        composer.updateRememberedValue(onClick);
                    }
                    // The indicator is clickable through a remembered lambda over state, and its
                    // color is the style's overlay color at 0.8 alpha.
                    ProgressIndicator.render(d.clickable(indicatorModifier, false, null, (Disposable)onClick, 15), CornerShapes.rounded(), FloatSpec.withAlpha(0.8f, ((StyleState)composer.consume(StyleReader.local)).overlayColor), 0L, 0.0f, 0.0f, ComposableLambdas.remember(-578001543, new LambdaState(listener, pageState, (byte)21), composer), composer, 12582912, 120);
                }
                else {
                    // Nothing needs work, so the composer reuses what was recorded for this group.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 2 (the expanded search: site header and suggestions) is moved to BrowserScreenLambda.java.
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
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    // Distinct replace-group keys keep the slots of the two branches apart; the
                    // empty group in the else branch still records a group, so the calls after it
                    // keep the same structure.
                    if (document instanceof DocumentContentState) {
                        composer.startReplaceGroup(959990228);
                        // Whether the content is a FlaggedContent is passed into the first
                        // button's icon lambda.
                        final boolean flagged = ((DocumentContentState)document).content instanceof FlaggedContent;
                        ju3.iconButton(firstAction, null, false, null, null, ComposableLambdas.remember(377056325, new ActionState2((byte)1, flagged), composer), composer, 1572864, 62);
                        ju3.iconButton(secondAction, null, false, null, null, Holder.secondActionIcon, composer, 1572864, 62);
                        composer.end(false);
                    }
                    else {
                        composer.startReplaceGroup(960607190);
                        composer.end(false);
                    }
                    // Shown whatever the document type.
                    ju3.iconButton(thirdAction, null, false, null, null, Holder.thirdActionIcon, composer, 1572864, 62);
                    final vi4 boxPolicy = ElementHidingPageSerializer.boxPolicy(Rect4.boxAlignment, false);
                    // Key hash, current locals and the materialized modifier are gathered before
                    // the node starts, then written into it below.
                    final int boxHash = Long.hashCode(composer.compositeKeyHash);
                    final im5 boxLocals = composer.currentLocals();
                    final tv4 boxModifier = Closeables.materialize(composer, base);
                    Ui.instance.getClass();
                    composer.startReusableNode();
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    // Measure policy, locals, key hash and modifier are applied in this order to
                    // the node just opened.
                    ComposeDefaults.set(Rect4.setMeasurePolicy, composer, boxPolicy);
                    ComposeDefaults.set(Rect4.setLocals, composer, boxLocals);
                    final Integer boxHashValue = boxHash;
                    ComposeDefaults.set(Rect4.setKeyHash, composer, boxHashValue);
                    ComposeDefaults.update(composer);
                    ComposeDefaults.set(Rect4.setModifier, composer, boxModifier);
                    Object openMenu;
                    // The open and dismiss lambdas both wrap menuState and are created once, since
                    // menuState is not change-checked.
                    if ((openMenu = composer.rememberedValue()) == empty) {
                        openMenu = new StateLambda(menuState, (byte)12);
                        composer.updateRememberedValue(openMenu);
                    }
                    ju3.iconButton((Disposable)openMenu, null, false, null, null, Holder.menuIcon, composer, 1572870, 62);
                    // menuState's value is cast to boolean here, so it must hold a Boolean.
                    final boolean expanded = (boolean)menuState.getValue();
                    Object dismissMenu;
                    if ((dismissMenu = composer.rememberedValue()) == empty) {
                        dismissMenu = new StateLambda(menuState, (byte)13);
                        composer.updateRememberedValue(dismissMenu);
                    }
                    // The dropdown content captures menuAction and menuState.
                    qi.dropdownMenu(expanded, (Disposable)dismissMenu, null, 0L, null, null, null, 0L, 0.0f, ComposableLambdas.remember(402358455, new ScreenContentLambda(menuAction, menuState, (byte)10), composer), composer, 48, 2044);
                    // Closes the box node opened by startReusableNode.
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
                    // Each action item is rebuilt when its action changes; menuState is passed
                    // along but not change-checked.
                    final boolean firstChanged = composer.changed(firstAction);
                    Object onFirst = composer.rememberedValue();
                    if (firstChanged || onFirst == empty) {
                        onFirst = new ActionState3(firstAction, menuState, (byte)2);
                        composer.updateRememberedValue(onFirst);
                    }
                    qi.menuItem(actionItem, (Disposable)onFirst, null, null, null, false, null, null, composer, 6, 508);
                    final StyleState2 toggleItem = StyleKeys.toggleItem;
                    Object onToggle;
                    if ((onToggle = composer.rememberedValue()) == empty) {
                        // The toggle item captures menuState and toggleState and is created only
                        // once.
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
                    // The fourth item appears only for a non-null, non-empty list; null or empty
                    // entries emit an empty group with its own key instead.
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
