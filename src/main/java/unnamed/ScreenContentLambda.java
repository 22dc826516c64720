/*
 * Implements a three-argument function whose meaning is picked by a byte tag, with two captured
 * objects and three call arguments that change type from tag to tag. Most tags emit Compose UI
 * through the composer. They compute change bits for their scope argument, then either run or skip
 * the group. They keep callback objects in remembered slots so recompositions reuse them, and they
 * open and close groups in matched pairs. Other tags do plain work: picking a settle velocity
 * after a fling, putting a typeface span on a text range, and passing a cancellation on to a
 * callback. Any tag without its own case falls to the default, which reads both captures as
 * strings.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.zenveria.app.browser.BrowserActivity;
import com.zenveria.app.global.R;
import com.zenveria.app.media.library.LocalMediaActivity;
import com.zenveria.app.transfer.TransferActivity;
import com.zenveria.app.update.UpdateActivity;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class ScreenContentLambda implements ComposeFunction3 {
    /**
     * Selects the branch in invoke. A value with no case reaches the default branch, which casts
     * both captures to String, so a tag paired with the wrong captures fails there with a
     * ClassCastException.
     */
    public final byte switchId;
    /**
     * Its type depends on switchId, for example a ContentConfig for tag 0, a File for tag 2 and a
     * Spannable for tag 17; each case casts it on entry.
     */
    public final Object firstCapture;
    public final Object secondCapture;

    /**
     * Stores the callback in secondCapture and the object in firstCapture, the reverse of the
     * parameter order. The field layout ends up the same as with the other constructor, so cases
     * read captures the same way whichever constructor built the instance.
     */
    public ScreenContentLambda(Callback2 callback, Object obj, byte b) {
        this.switchId = b;
        this.secondCapture = callback;
        this.firstCapture = obj;
    }

    public ScreenContentLambda(Object obj, Object obj2, byte b) {
        this.switchId = b;
        this.firstCapture = obj;
        this.secondCapture = obj2;
    }

    /**
     * Body of tag 16. It reads the panel state. For loaded content it emits the optional header,
     * banner, notice and footer, then a vertically scrolling box of the items. For the empty
     * singleton it shows empty content, and for any other content it throws.
     */
    private Object renderPanel(Object arg0, Object arg1, Object arg2) {
        PanelController controller = (PanelController) this.firstCapture;
        StateSource uiState = (ValueState) this.secondCapture;
        ScreenContent cl = (ScreenContent) arg0;
        Composer2 c = (Composer2) arg1;
        int flags = (Integer) arg2;
        cl.getClass();
        // Bits 1 and 2 (mask 6) carry the change state of cl. When both are zero the caller left
        // it undetermined, so it is computed here: 4 means changed and 2 means unchanged. For
        // example, flags 0 with a changed cl gives i = 4.
        int i = (flags & 6) == 0 ? flags | (c.changed(cl) ? 4 : 2) : flags;
        // The second argument is false only when i masked with 0x13 equals 18, which is the case
        // that lets the composer skip. For example, i = 18 gives false, and i = 4 gives 4 != 18,
        // which is true and forces execution.
        if (c.shouldExecute(i & 1, (i & 0x13) != 18)) {
            PanelContent content = ((PanelUiState) uiState.getValue()).content;
            if (content instanceof PanelContentLoaded) {
                c.startGroup(-1599218536);
                PanelContentLoaded loaded = (PanelContentLoaded) content;
                PanelHeader header = loaded.header;
                ComposerEmpty empty = ComposerCompanion.EMPTY;
                // Each optional section opens a keyed group when present and an empty keyed group
                // when absent. The group sequence therefore keeps the same shape whichever
                // sections exist.
                if (header != null) {
                    c.startGroup(-1599322324);
                    PanelHeader header1 = loaded.header;
                    boolean h = c.changedInstance(controller);
                    Object obj = c.rememberedValue();
                    // A new click lambda is built only when the controller instance changed or the
                    // slot is still empty. Otherwise the remembered one is reused, so the header
                    // receives the same callback object across recompositions.
                    if (h || obj == empty) {
                        obj = new PanelActionLambda(controller, (byte) 5);
                        c.updateRememberedValue(obj);
                    }
                    Action onClick = (Action) obj;
                    // The second remembered slot follows the same rule. The two callbacks take
                    // consecutive slots, so their read order must stay paired with these writes.
                    boolean h1 = c.changedInstance(controller);
                    Object obj2 = c.rememberedValue();
                    if (h1 || obj2 == empty) {
                        obj2 = new PanelCallbackLambda(controller, (byte) 4);
                        c.updateRememberedValue(obj2);
                    }
                    // Passes only cl's change bits (mask 0xe), combined with 0x40, as the flags
                    // for the header call.
                    HeaderComposables.header(cl, header1, onClick, (Callback2) obj2, c, i & 0xe | 0x40);
                    c.endGroup(false);
                } else {
                    c.startGroup(-1598689986);
                    c.endGroup(false);
                }
                if (loaded.banner != null) {
                    c.startGroup(-1598613230);
                    PanelBanner banner = loaded.banner;
                    boolean h = c.changedInstance(controller);
                    Object obj = c.rememberedValue();
                    if (h || obj == empty) {
                        obj = new PanelActionLambda(controller, (byte) 0);
                        c.updateRememberedValue(obj);
                    }
                    Action onClick = (Action) obj;
                    boolean h1 = c.changedInstance(controller);
                    Object obj2 = c.rememberedValue();
                    if (h1 || obj2 == empty) {
                        obj2 = new PanelCallbackLambda(controller, (byte) 0);
                        c.updateRememberedValue(obj2);
                    }
                    FormComposables.banner(cl, banner, onClick, (Callback2) obj2, c, i & 0xe);
                    c.endGroup(false);
                } else {
                    c.startGroup(-1598048162);
                    c.endGroup(false);
                }
                if (loaded.notice != null) {
                    c.startGroup(-1597973049);
                    PanelNotice notice = loaded.notice;
                    boolean h = c.changedInstance(controller);
                    Object obj = c.rememberedValue();
                    if (h || obj == empty) {
                        obj = new PanelActionLambda(controller, (byte) 1);
                        c.updateRememberedValue(obj);
                    }
                    Action onClick = (Action) obj;
                    boolean h1 = c.changedInstance(controller);
                    Object obj2 = c.rememberedValue();
                    if (h1 || obj2 == empty) {
                        obj2 = new PanelCallbackLambda(controller, (byte) 1);
                        c.updateRememberedValue(obj2);
                    }
                    NoticeComposables.notice(cl, notice, onClick, (Callback2) obj2, c, i & 0xe);
                    c.endGroup(false);
                } else {
                    c.startGroup(-1597335906);
                    c.endGroup(false);
                }
                if (loaded.footer != null) {
                    c.startGroup(-1597188501);
                    boolean h = c.changedInstance(controller);
                    Object obj = c.rememberedValue();
                    if (h || obj == empty) {
                        obj = new PanelActionLambda(controller, (byte) 2);
                        c.updateRememberedValue(obj);
                    }
                    // The footer action is remembered like the others. The footer body is a
                    // composable lambda that captures the whole content and the controller, not
                    // just the footer field.
                    FooterComposables.footer((Action) obj, null, null,
                            ComposableLambdas.composableLambda(-1656530510, new PanelFooterLambda(content, controller, (byte) 0), c),
                            c, 3072, 6);
                    c.endGroup(false);
                } else {
                    c.startGroup(-1594371810);
                    c.endGroup(false);
                }
                // cl's padding is applied before the vertical scroll. The scroll state is
                // remembered, so the scroll position survives recomposition.
                UiModifier modifier = ScrollModifiers.verticalScroll(Paddings.paddingValues(ColorPalette.MODIFIER, cl),
                        ScrollModifiers.rememberScrollState(c), true);
                MeasurePolicyHolder policy = BoxMeasurePolicies.rememberBoxMeasurePolicy(LayoutDefaults.ARRANGE_TOP, Rect4.START, c, 0);
                int compositeKeyHash = Long.hashCode(c.compoundKeyHash);
                LocalValues localMap = c.currentCompositionLocalScope();
                UiModifier materialized = CloseUtils.rememberModifier(c, modifier);
                NodeHolder.node.getClass();
                // Emits the layout node. While the composer is inserting it creates a new node;
                // otherwise it reuses the existing one. The setters below then apply the policy,
                // locals, key hash and modifier to that node.
                c.startNode();
                if (c.inserting) {
                    c.createNode(ComposeNodeFactory.CONSTRUCTOR);
                } else {
                    c.useNode();
                }
                ProgressIndicator.set(Rect4.SET_MEASURE_POLICY, c, policy);
                ProgressIndicator.set(Rect4.SET_LOCALS, c, localMap);
                Integer keyHash = compositeKeyHash;
                ProgressIndicator.set(Rect4.SET_KEY_HASH, c, keyHash);
                ProgressIndicator.end(c);
                ProgressIndicator.set(Rect4.SET_MODIFIER, c, materialized);
                c.startGroup(1041730279);
                // The index counts every item, and the per-item callbacks capture it so the
                // controller can tell which position was clicked or edited.
                Iterator iterator = loaded.items.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // The index can only be negative after int overflow, past Integer.MAX_VALUE
                    // items. The helper throws, and the throw null only satisfies the compiler.
                    if (index < 0) {
                        CollectionHelpers.throwIndexOverflow();
                        throw null;
                    }
                    PanelItem item = (PanelItem) next;
                    if (item != null) {
                        if (item instanceof PanelClickItem) {
                            c.startGroup(-492243095);
                            PanelClickItem clickItem = (PanelClickItem) item;
                            // Keys on both the controller and the index. If an item's slot is
                            // reused at a different position, the lambda is rebuilt with the new
                            // index rather than keeping the old one.
                            boolean z = c.changedInstance(controller) | c.changedInt(index);
                            Object obj = c.rememberedValue();
                            if (z || obj == empty) {
                                obj = new PanelItemClickLambda(controller, index, (byte) 2);
                                c.updateRememberedValue(obj);
                            }
                            ItemComposables.clickItem(clickItem, (Action) obj, c, 0);
                            c.endGroup(false);
                            index = nextIndex;
                            continue;
                        }
                        if (item instanceof PanelInputItem) {
                            c.startGroup(-492236629);
                            PanelInputItem inputItem = (PanelInputItem) item;
                            boolean z = c.changedInstance(controller) | c.changedInt(index);
                            Object obj = c.rememberedValue();
                            if (z || obj == empty) {
                                // Input items get a two-argument callback, again bound to the
                                // controller and the index.
                                obj = new PanelItemCallbackLambda(controller, index, (byte) 6);
                                c.updateRememberedValue(obj);
                            }
                            ScreenComposables.inputItem(inputItem, (Callback2) obj, c, 0);
                            c.endGroup(false);
                            index = nextIndex;
                            continue;
                        }
                    }
                    // Reached by null items and by items that are neither click nor input items;
                    // both abort composition with an exception instead of being skipped.
                    throw HashCombiner.unexpectedGroup(-492245128, c, false);
                }
                // Closes, in order, the item group, the layout node (the true argument) and the
                // loaded-content group opened at the start of this branch.
                c.endGroup(false);
                c.endGroup(true);
                c.endGroup(false);
            } else {
                // Non-loaded content must be exactly the empty singleton; any other content type
                // throws.
                if (!content.equals(PanelContentEmpty.INSTANCE)) {
                    throw HashCombiner.unexpectedGroup(779693719, c, false);
                }
                c.startGroup(779879616);
                MiscComposables.emptyContent(cl, c, i & 0xe);
                c.endGroup(false);
            }
        } else {
            // Skipping keeps the previous output of this group when nothing it depends on changed.
            c.skipCurrentGroup();
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (this.switchId) {
            case 0: {
                // Tag 0: shows a lazy list when data has loaded and a centred progress spinner
                // while loading.
                ContentConfig cd = (ContentConfig) this.firstCapture;
                Callback2 cb = (Callback2) this.secondCapture;
                ScreenContent cl = (ScreenContent) arg0;
                Composer2 c = (Composer2) arg1;
                int i = (Integer) arg2;
                cl.getClass();
                if ((i & 6) == 0) {
                    i |= c.changed(cl) ? 4 : 2;
                }
                if (c.shouldExecute(i & 1, (i & 0x13) != 18)) {
                    // Collects the config's data flow as state, so each new emission recomposes
                    // this scope.
                    ValueState state = LazyLists.collectAsState(cd.dataFlow, c, 0);
                    LoadState loadState = (LoadState) state.getValue();
                    if (loadState instanceof LoadedState) {
                        c.startGroup(1595506863);
                        UiModifier size = Paddings.paddingValues(ColorPalette.MODIFIER, cl).then(SizeModifiers.FILL_SIZE);
                        // The item lambda is rebuilt when either the state object or the callback
                        // changes. It receives the state itself, not its current value, so it
                        // reads the latest data when it runs.
                        boolean z2 = c.changed(state) | c.changed(cb);
                        Object obj = c.rememberedValue();
                        if (z2 || obj == ComposerCompanion.EMPTY) {
                            obj = new LoadedLambda(state, cb);
                            c.updateRememberedValue(obj);
                        }
                        LazyLists.lazyColumn(size, null, null, null, null, null, false, null, (Callback2) obj, c, 0, 510);
                        c.endGroup(false);
                    } else {
                        // Only the loading singleton is accepted here; any other load state
                        // throws.
                        if (!SharedUtils.areEqual(loadState, LoadingState.INSTANCE)) {
                            throw HashCombiner.unexpectedGroup(1595505442, c, false);
                        }
                        c.startGroup(1595651318);
                        UiModifier size = Paddings.paddingValues(ColorPalette.MODIFIER, cl).then(SizeModifiers.FILL_SIZE);
                        // A centred box policy. Its node is built and filled in the same order as
                        // in renderPanel and then closed with endGroup(true).
                        MeasurePolicyHolder policy = BoxMeasurePolicies.rememberBoxMeasurePolicy(LayoutDefaults.ARRANGE_CENTER, Rect4.CENTER_HORIZONTALLY, c, 54);
                        int compositeKeyHash = Long.hashCode(c.compoundKeyHash);
                        LocalValues localMap = c.currentCompositionLocalScope();
                        UiModifier modifier = CloseUtils.rememberModifier(c, size);
                        NodeHolder.node.getClass();
                        c.startNode();
                        if (c.inserting) {
                            c.createNode(ComposeNodeFactory.CONSTRUCTOR);
                        } else {
                            c.useNode();
                        }
                        ProgressIndicator.set(Rect4.SET_MEASURE_POLICY, c, policy);
                        ProgressIndicator.set(Rect4.SET_LOCALS, c, localMap);
                        Integer keyHash = compositeKeyHash;
                        ProgressIndicator.set(Rect4.SET_KEY_HASH, c, keyHash);
                        ProgressIndicator.end(c);
                        ProgressIndicator.set(Rect4.SET_MODIFIER, c, modifier);
                        ProgressBars.circularProgress(null, 0L, 0.0f, 0L, 0, 0.0f, c, 0, 63);
                        c.endGroup(true);
                        c.endGroup(false);
                    }
                } else {
                    c.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            // Case 1 moved to LocalMediaLists
            case 2: {
                // Tag 2: a share dialog for a file. It fills the padded space and wires three
                // callbacks.
                Callback2 cb = (Callback2) this.secondCapture;
                File ef = (File) this.firstCapture;
                ScreenContent cl = (ScreenContent) arg0;
                Composer2 c = (Composer2) arg1;
                int i = (Integer) arg2;
                cl.getClass();
                if ((i & 6) == 0) {
                    i |= c.changed(cl) ? 4 : 2;
                }
                if (c.shouldExecute(i & 1, (i & 0x13) != 18)) {
                    UiModifier modifier = Paddings.paddingValues(ColorPalette.MODIFIER, cl).then(SizeModifiers.FILL_SIZE);
                    boolean z2 = c.changed(cb);
                    Object obj = c.rememberedValue();
                    ComposerEmpty composerEmpty2 = ComposerCompanion.EMPTY;
                    // The dismiss handler wraps cb and is rebuilt only when cb changes.
                    if (z2 || obj == composerEmpty2) {
                        obj = new ExportCallback(cb, (byte) 2);
                        c.updateRememberedValue(obj);
                    }
                    Callback2 onDismiss = (Callback2) obj;
                    Object obj3 = c.rememberedValue();
                    // Has no key, so it is built once on first composition and then reused for the
                    // life of this slot.
                    if (obj3 == composerEmpty2) {
                        obj3 = new ThemeCallback((byte) 26);
                        c.updateRememberedValue(obj3);
                    }
                    Callback2 onShareClick = (Callback2) obj3;
                    boolean z3 = c.changedInstance(ef);
                    Object obj4 = c.rememberedValue();
                    // Keyed on the File instance, so a different file object gives a new callback
                    // bound to it.
                    if (z3 || obj4 == composerEmpty2) {
                        obj4 = new FileCallback(ef, (byte) 0);
                        c.updateRememberedValue(obj4);
                    }
                    ShareComposables.shareDialog(onDismiss, modifier, onShareClick, (Callback2) obj4, c, 3072);
                } else {
                    c.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                // Tag 3: draws the overlay on a full-size surface using the theme's surface
                // colour.
                Object state = (OverlayState) this.firstCapture;
                ActionDispatcher2 sj = (ActionDispatcher2) this.secondCapture;
                HostScope hs = (HostScope) arg0;
                Composer2 c = (Composer2) arg1;
                int i = (Integer) arg2;
                hs.getClass();
                // Uses mask 0x11 with value 16 rather than 0x13 and 18, because the scope
                // argument's change bits are not computed in this case.
                if (c.shouldExecute(i & 1, (i & 0x11) != 16)) {
                    Object obj = c.rememberedValue();
                    // The first composition stores the captured overlay. Later recompositions use
                    // the stored one, so a new captured overlay is ignored while this slot lives.
                    if (obj == ComposerCompanion.EMPTY) {
                        c.updateRememberedValue(state);
                    } else {
                        state = obj;
                    }
                    OverlayState overlay = (OverlayState) state;
                    // A null overlay emits nothing.
                    if (overlay != null) {
                        long backgroundColor = ((ColorSet) c.consume(StyleReader.LOCAL_COLORS)).surface;
                        SurfaceComposables.surface(SizeModifiers.FILL_SIZE, null, backgroundColor, 0L, 0.0f, 0.0f,
                                ComposableLambdas.composableLambda(-2143265316, new ItemLambda(overlay, sj), c), c, 12582918, 122);
                    }
                } else {
                    c.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                // Tag 4: a clickable circle of size 44 in the primary colour, with its interaction
                // state supplied by the second capture.
                Action s = (Action) this.firstCapture;
                InteractionHolder stateProvider = (InteractionHolder) this.secondCapture;
                ContentScope cs = (ContentScope) arg0;
                Composer2 c = (Composer2) arg1;
                int i = (Integer) arg2;
                cs.getClass();
                if (c.shouldExecute(i & 1, (i & 0x11) != 16)) {
                    UiModifier modifier = SizeModifiers.size(ColorPalette.MODIFIER, 44.0f);
                    long color = ((ColorSet) c.consume(StyleReader.LOCAL_COLORS)).primary;
                    SurfaceComposables.clickableSurface(s, modifier, false, ShapeHelpers.CIRCLE, color, 0L, 0.0f, 4.0f, null,
                            stateProvider, ComposeOptions.ICON_CONTENT, c, 817889328, 356);
                } else {
                    c.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            // Case 5 moved to AutomationSheet.
            // Case 6 moved to BookmarksPanel
            // Case 7 moved to SwitchingOverlay
            case 8: {
                // Tag 8: not UI. It ignores the throwable and the second argument and passes the
                // transform, the first capture and the context from arg2 on to callOnCancellation.
                Callback2 transform = (Callback2) this.secondCapture;
                Throwable error = (Throwable) arg0;
                Object content = this.firstCapture;
                CallbackUtils.callOnCancellation(transform, content, (ContextHandle) arg2);
                return UnitValue.INSTANCE;
            }
            case 9: {
                // Tag 9: fills a remembered content slot through ct and then renders it with the
                // holder.
                Callback2 ct = (Callback2) this.secondCapture;
                ContentHolder cl2 = (ContentHolder) this.firstCapture;
                ColumnContent cl = (ColumnContent) arg0;
                Composer2 c = (Composer2) arg1;
                int i = (Integer) arg2;
                if (c.shouldExecute(i & 1, (i & 0x11) != 16)) {
                    Object obj5 = c.rememberedValue();
                    if (obj5 == ComposerCompanion.EMPTY) {
                        // Created once per slot and reused afterwards.
                        obj5 = new ContentSlot();
                        c.updateRememberedValue(obj5);
                    }
                    ContentSlot content = (ContentSlot) obj5;
                    // Cleared before ct refills it, so entries from the previous composition do
                    // not pile up on top of the new ones.
                    content.entries.clear();
                    ct.invoke(content);
                    content.render(cl2, c, 0);
                } else {
                    c.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                // Tag 10: a single menu item whose click runs ClearAction over s and the scope
                // state.
                Action s = (Action) this.firstCapture;
                ValueState scopeState = (ValueState) this.secondCapture;
                ColumnContent cl = (ColumnContent) arg0;
                Composer2 c = (Composer2) arg1;
                int i2 = (Integer) arg2;
                cl.getClass();
                if (c.shouldExecute(i2 & 1, (i2 & 0x11) != 16)) {
                    LambdaContent itemContent = ResourceHolder.MENU_CONTENT;
                    boolean z3 = c.changed(s);
                    Object obj = c.rememberedValue();
                    // Only a change in s rebuilds the action; the scope state is captured when the
                    // action is built.
                    if (z3 || obj == ComposerCompanion.EMPTY) {
                        obj = new ClearAction(s, scopeState, (byte) 0);
                        c.updateRememberedValue(obj);
                    }
                    MenuComposables.item(itemContent, (Action) obj, null, null, null, false, null, null, c, 6, 508);
                } else {
                    c.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            // Case 11 moved to LocalMediaLists
            case 12: {
                // Tag 12: two icon buttons in a row, the clear action first and then the share
                // action, each with fixed content.
                Action clearAction = (Action) this.firstCapture;
                Action shareAction = (Action) this.secondCapture;
                RowContent tb = (RowContent) arg0;
                Composer2 c = (Composer2) arg1;
                int i = (Integer) arg2;
                tb.getClass();
                if (c.shouldExecute(i & 1, (i & 0x11) != 16)) {
                    ButtonComposables.iconButton(clearAction, null, false, null, null, ComposableLambdas.DISMISS_CONTENT, c, 1572864, 62);
                    ButtonComposables.iconButton(shareAction, null, false, null, null, ComposableLambdas.CONFIRM_CONTENT, c, 1572864, 62);
                } else {
                    c.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            // Case 13 moved to OfflineGroupHeader.
            case 14: {
                // Picks the velocity to settle with after a fling.
                ListState state = (ListState) this.firstCapture;
                // In tag 14, arg0 is the measured fling velocity, and arg1 and arg2 are the two
                // candidate results; the method returns one of the candidates.
                Direction layoutDirection = (Direction) this.secondCapture;
                float velocity = (Float) arg0;
                float velocity3 = (Float) arg1;
                float velocity2 = (Float) arg2;
                boolean right = ScrollMath.isScrollingForward(state, velocity);
                // For horizontal lists under a layout direction other than left-to-right, forward
                // scrolling is reversed, so the flag is inverted.
                if (state.layoutInfo().orientation != AxisOrientation.Vertical && layoutDirection != Direction.Ltr) {
                    right = !right;
                }
                int quarterSize = state.layoutInfo().itemSpan;
                float correctionFactor;
                // A zero item span would divide by zero, so the offset ratio is set to 0.
                // Otherwise the ratio is the offset in units of one span: offset 270 with span 100
                // gives 2.7.
                if (quarterSize == 0) {
                    correctionFactor = 0.0f;
                } else {
                    correctionFactor = ScrollMath.currentOffset(state) / quarterSize;
                }
                // Fractional part of the ratio, keeping its sign: 2.7 gives 0.7, and -1.3 gives
                // -0.3.
                float closeFraction = correctionFactor - (int) correctionFactor;
                DensityHolder density = state.density;
                int direction = 0;
                // Speeds below 400 dp converted to pixels count as no fling (0). Faster speeds
                // give 1 for positive velocity and 2 for negative.
                if (!(Math.abs(velocity) < density.toPx(400.0f))) {
                    if (velocity > 0.0f) {
                        direction = 1;
                    } else {
                        direction = 2;
                    }
                }
                if (direction == 0) {
                    // A slow fling more than half an item past a boundary takes arg2 when moving
                    // forward and keeps arg1 otherwise. For example, a fraction of 0.7 when moving
                    // forward returns arg2.
                    if (Math.abs(closeFraction) > 0.5f) {
                        if (right) {
                            velocity3 = velocity2;
                        }
                    } else {
                        float expectedDirection = Math.abs(correctionFactor);
                        DensityHolder density1 = state.density;
                        SnapConfig config = SnapConfigs.DEFAULT;
                        // Otherwise the whole ratio is compared with min(56 dp, pageSize / 2) /
                        // pageSize. For example, at density 1 with pageSize 300 the threshold is
                        // 56 / 300 ≈ 0.187. At or above it, arg2 is taken when not moving forward.
                        // Below it, arg2 is taken when |arg1| >= |arg2|.
                        if (expectedDirection >= Math.abs(Math.min(density1.toPx(56.0f), state.pageSize() / 2.0f) / state.pageSize()) ? !right
                                : !(Math.abs(velocity3) < Math.abs(velocity2))) {
                            velocity3 = velocity2;
                        }
                    }
                } else if (direction != 1) {
                    // Direction here can only be 2, for a fast negative fling, so arg1 is returned
                    // unchanged.
                    if (direction != 2) {
                        velocity3 = 0.0f;
                    }
                } else {
                    // A fast positive fling always returns arg2.
                    velocity3 = velocity2;
                }
                return velocity3;
            }
            case 15: {
                // Tag 15 returns a modifier. It derives a state from s, animates a colour toward
                // that state, and passes a handle on the animation target to the predicate, which
                // builds the modifier.
                Action s = (Action) this.firstCapture;
                Callback2 predicate = (Callback2) this.secondCapture;
                UiModifier m = (UiModifier) arg0;
                Composer2 c = (Composer2) arg1;
                ((Integer) arg2).getClass();
                c.startGroup(759876635);
                Object g = c.rememberedValue();
                ComposerEmpty composerEmpty6 = ComposerCompanion.EMPTY;
                // The derived state is made once and kept for the life of this group.
                if (g == composerEmpty6) {
                    g = StateFactories.derivedOf(s);
                    c.updateRememberedValue(g);
                }
                StateSource state = (StateSource) g;
                Object obj = c.rememberedValue();
                // The animatable is built once from the state's value at first composition, with a
                // colour converter and a visibility threshold. Later values reach it through the
                // effect below.
                if (obj == composerEmpty6) {
                    StateValue animate = (StateValue) state.getValue();
                    long actionState = animate.colorValue;
                    AnimationConverter converter = ColorConversions.CONVERTER;
                    long threshold = ColorConversions.VISIBILITY_THRESHOLD;
                    StateValue thresholdValue = new StateValue(threshold);
                    obj = new AnimatableHolder(animate, converter, thresholdValue, 8);
                    c.updateRememberedValue(obj);
                }
                AnimatableHolder expectedValue = (AnimatableHolder) obj;
                boolean changed = c.changedInstance(expectedValue);
                Object obj4 = c.rememberedValue();
                // Keyed on the holder instance. Since the holder is built only once, the effect
                // lambda is normally built once as well.
                if (changed || obj4 == composerEmpty6) {
                    obj4 = new EffectLambda(state, expectedValue, null, (byte) 18);
                    c.updateRememberedValue(obj4);
                }
                // Keyed on the unit value, so the effect is launched once and is not restarted by
                // recomposition.
                LayoutDefaults.launchedEffect((BiCallback) obj4, c, UnitValue.INSTANCE);
                AnimationTarget key1 = expectedValue.target;
                boolean z3 = c.changed(key1);
                Object obj5 = c.rememberedValue();
                // Rebuilt whenever the animation target changes, so the predicate sees a handle on
                // the current target.
                if (z3 || obj5 == composerEmpty6) {
                    obj5 = new ScopeHolder2(key1, (byte) 0);
                    c.updateRememberedValue(obj5);
                }
                UiModifier it = (UiModifier) predicate.invoke((Action) obj5);
                c.endGroup(false);
                return it;
            }
            case 16: {
                return renderPanel(arg0, arg1, arg2);
            }
            case 17: {
                // Tag 17: resolves a typeface for one style run and sets it as a span over
                // start..end of the Spannable.
                Spannable it = (Spannable) this.firstCapture;
                FontHolder spanStyleHolder = (FontHolder) this.secondCapture;
                SpanRange metrics = (SpanRange) arg0;
                int start = (Integer) arg1;
                int end = (Integer) arg2;
                FontFamilyRef fontFamily = metrics.family;
                WeightValue fontWeight = metrics.weight;
                // Missing attributes get defaults before lookup: NORMAL weight, style 0 and width
                // value 65535.
                WeightValue regularFontWeight = fontWeight == null ? WeightValue.NORMAL : fontWeight;
                FontStyleValue fontStyle = metrics.style;
                int italic = fontStyle != null ? fontStyle.value : 0;
                FontWidthValue fontWidth = metrics.synthesis;
                int widthClass = fontWidth != null ? fontWidth.value : 65535;
                FontEngine resolvedTypeface = (FontEngine) spanStyleHolder.engine;
                TypefaceResult findFontResult = resolvedTypeface.resolver.resolve(fontFamily, regularFontWeight, italic, widthClass);
                Typeface typeface;
                // When the result is not a direct typeface result, it is wrapped in a fallback
                // record chained to the previous one. That record is stored as the engine's latest
                // fallback, and its value is used.
                if (!(findFontResult instanceof TypefaceResult)) {
                    FallbackResult fallback = resolvedTypeface.lastFallback;
                    Object target = (resolvedTypeface.lastFallback = new FallbackResult(findFontResult, fallback)).value;
                    // getClass() throws a NullPointerException when the resolved value is null,
                    // before the cast.
                    target.getClass();
                    typeface = (Typeface) target;
                } else {
                    Object target = findFontResult.value;
                    target.getClass();
                    typeface = (Typeface) target;
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either end of the
                // range does not inherit the typeface.
                it.setSpan(new TypefaceSpanHolder(typeface, (byte) 1), start, end, 33);
                return UnitValue.INSTANCE;
            }
            case 18: {
                // Tag 18 returns a pointer-input modifier that reacts to taps through the
                // callbacks and reports interactions.
                TapCallbacks callbacks = (TapCallbacks) this.firstCapture;
                InteractionHolder interactions = (InteractionHolder) this.secondCapture;
                UiModifier modifier = (UiModifier) arg0;
                Composer2 c = (Composer2) arg1;
                ((Integer) arg2).getClass();
                c.startGroup(-102778667);
                ComposerEmpty anchor = ComposerCompanion.EMPTY;
                Object obj = c.rememberedValue();
                // The coroutine scope is created once for this group and reused, so work launched
                // from pointer events outlives a single recomposition.
                if (obj == anchor) {
                    obj = LayoutDefaults.createCoroutineScope(c);
                    c.updateRememberedValue(obj);
                }
                ScopeHandle creator = (ScopeHandle) obj;
                Object obj2 = c.rememberedValue();
                // Remembered once from a call with null; SwitchLambda and the pointer handler
                // share this state.
                if (obj2 == anchor) {
                    obj2 = androidx.compose.runtime.e.e(null);
                    c.updateRememberedValue(obj2);
                }
                ValueState cl = (ValueState) obj2;
                ValueState e = androidx.compose.runtime.e.f(callbacks, c);
                boolean z2 = c.changed(interactions);
                Object obj3 = c.rememberedValue();
                // The disposable effect is keyed on the interaction holder. Its lambda is rebuilt
                // when that holder changes.
                if (z2 || obj3 == anchor) {
                    obj3 = new SwitchLambda(cl, interactions, (byte) 25);
                    c.updateRememberedValue(obj3);
                }
                LayoutDefaults.disposableEffect(interactions, (Callback2) obj3, c);
                // The pointer handler is rebuilt if the scope instance, the interaction holder or
                // the callbacks state changes. The pointer input is keyed on the interaction
                // holder.
                boolean z3 = c.changedInstance(creator) | c.changed(interactions) | c.changed(e);
                Object obj5 = c.rememberedValue();
                if (z3 || obj5 == anchor) {
                    obj5 = new PointerHandler(creator, cl, interactions, e);
                    c.updateRememberedValue(obj5);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) obj5;
                UiModifier it = PointerModifiers.pointerInput(ColorPalette.MODIFIER, interactions, handler);
                c.endGroup(false);
                return it;
            }
            // Case 19 moved to TransferInfoCardBody.
            // Case 20 moved to UpdateButtonLabel.
            // Case 21 moved to PageUserScriptsSheet.
            // Case 22 (the web app's menu) moved to WebAppMenuContent.java.
            default: {
                // Default branch: both captures are strings, and arg0 is the slot content drawn
                // inside a start-centred box.
                String str = (String) this.firstCapture;
                String str2 = (String) this.secondCapture;
                BiCallback content = (BiCallback) arg0;
                Composer2 c = (Composer2) arg1;
                int i = (Integer) arg2;
                content.getClass();
                if ((i & 6) == 0) {
                    // Here the change bits come from the content lambda's identity
                    // (changedInstance), not from structural equality.
                    i |= c.changedInstance(content) ? 4 : 2;
                }
                if (c.shouldExecute(i & 1, (i & 0x13) != 18)) {
                    Measurer measurer = ScreenElements.boxPolicy(Rect4.CENTER_START, false);
                    int compositeKeyHash = Long.hashCode(c.compoundKeyHash);
                    LocalValues localMap = c.currentCompositionLocalScope();
                    UiModifier modifier = CloseUtils.rememberModifier(c, ColorPalette.MODIFIER);
                    NodeHolder.node.getClass();
                    c.startNode();
                    if (c.inserting) {
                        c.createNode(ComposeNodeFactory.CONSTRUCTOR);
                    } else {
                        c.useNode();
                    }
                    ProgressIndicator.set(Rect4.SET_MEASURE_POLICY, c, measurer);
                    ProgressIndicator.set(Rect4.SET_LOCALS, c, localMap);
                    Integer keyHash = compositeKeyHash;
                    ProgressIndicator.set(Rect4.SET_KEY_HASH, c, keyHash);
                    ProgressIndicator.end(c);
                    ProgressIndicator.set(Rect4.SET_MODIFIER, c, modifier);
                    // An empty first string shows the second string as secondary-coloured title
                    // text. A non-empty one shows nothing here. Both branches open a group, and
                    // the single endGroup below closes whichever was opened.
                    if (str.length() == 0) {
                        c.startGroup(-322677545);
                        FontFamilies family = ((ThemeTokens) c.consume(ComposeLocals.LOCAL_TYPOGRAPHY)).itemTitle;
                        TextComposables.text(str2, null, ((ColorSet) c.consume(StyleReader.LOCAL_COLORS)).secondaryText, 0L, null, 0L,
                                null, 0L, 2, false, 1, 0, family, c, 0, 24960, 110586);
                    } else {
                        c.startGroup(-322529551);
                    }
                    c.endGroup(false);
                    // The slot content is always drawn after the optional text, and only its own
                    // change bits (mask 0xe) are passed on.
                    VoidChecker.invokeContent(i & 0xe, content, c, true);
                } else {
                    c.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
