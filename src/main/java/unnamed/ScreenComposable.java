/*
 * Packs several composable bodies into one Function2 and picks among them with a kind byte fixed
 * at construction. Each constructor stores its arguments in five untyped slots, and invoke casts
 * the slots back to the types the chosen branch needs. Kinds 2, 3, 4 and 6 can skip their work
 * based on the incoming changed flags, and 3, 4 and 6 emit a layout node around their children.
 * Kinds 5, 8 and 9 forward the slots to another composable. Every handled kind returns
 * Unit.INSTANCE.
 */
package unnamed;

import com.zenveria.app.global.R;
import com.zenveria.app.recovery.RecoveryActivity;

import java.util.List;
import java.util.Set;

public final class ScreenComposable implements Function2 {
    /**
     * Set only by constructors; kinds 4 and 9 can come only from the two constructors that take
     * kind as a parameter.
     */
    public final byte kind;
    /**
     * The slot types differ per kind and are checked only by the casts in invoke, so a wrongly
     * typed argument fails with ClassCastException at invocation, not at construction.
     */
    public final Object captured4;
    public final Object captured1;
    public final Object captured2;
    public final Object captured0;
    public final Object captured3;

    // The WebContext constructor (kind 13) moved to ScriptItemRestart.

    public ScreenComposable(TextStyle modifier, MutableState2 state, SlotContent slotContent, ActionContentSlot contentSlot, Action action) {
        // Slots are not filled in parameter order: the action goes into captured0, matching what
        // case 6 reads back.
        this.kind = 6;
        this.captured1 = modifier;
        this.captured2 = state;
        this.captured3 = slotContent;
        this.captured4 = contentSlot;
        this.captured0 = action;
    }

    public ScreenComposable(DialogState dialogState, Action firstAction, Action secondAction, List list, MutableState2 state) {
        // The first action goes into captured0, the list into captured2 and the state into
        // captured4, as case 2 reads them.
        this.kind = 2;
        this.captured1 = dialogState;
        this.captured0 = firstAction;
        this.captured3 = secondAction;
        this.captured2 = list;
        this.captured4 = state;
    }

    public ScreenComposable(DialogState dialogState, Action action, List list, MutableState2 firstState, MutableState2 secondState) {
        // Case 3 reads this layout: action in captured0, list in captured2, and the two states in
        // captured3 and captured4.
        this.kind = 3;
        this.captured1 = dialogState;
        this.captured0 = action;
        this.captured2 = list;
        this.captured3 = firstState;
        this.captured4 = secondState;
    }

    public ScreenComposable(RecoveryActivity activity, String firstText, String secondText, String thirdText, SuspendProducer producer, int flags) {
        // The four values go into slots 0 to 4 in parameter order, and case 8 passes them back in
        // the same order.
        this.kind = 8;
        this.captured0 = activity;
        this.captured1 = firstText;
        this.captured2 = secondText;
        this.captured3 = thirdText;
        this.captured4 = producer;
    }

    public ScreenComposable(List list, ListLayout layout, String text, ActionDispatcher2 dispatcher, Set set, int flags) {
        // The list goes into captured2 and the layout into captured0, and case 5 puts them back
        // into selectionList's parameter order.
        this.kind = 5;
        this.captured2 = list;
        this.captured0 = layout;
        this.captured1 = text;
        this.captured3 = dispatcher;
        this.captured4 = set;
    }

    public ScreenComposable(Object first, Object second, Callback2 firstCallback, Callback2 secondCallback, Object third, byte kind) {
        // Mapping: first to captured1, second to captured2, firstCallback to captured0,
        // secondCallback to captured3, third to captured4; the caller must choose a kind whose
        // branch expects these types in those slots.
        this.kind = kind;
        this.captured1 = first;
        this.captured2 = second;
        this.captured0 = firstCallback;
        this.captured3 = secondCallback;
        this.captured4 = third;
    }

    public ScreenComposable(Object first, Object second, Object third, Object fourth, Object fifth, int flags, byte kind) {
        // Uses the same slot mapping, so kind 4 needs (DialogState, HeaderModel, Action, Action,
        // Action) and kind 9 needs (PanelState, SlotContent, TextStyle, SurfaceShape,
        // PanelColors), in that argument order.
        this.kind = kind;
        this.captured1 = first;
        this.captured2 = second;
        this.captured0 = third;
        this.captured3 = fourth;
        this.captured4 = fifth;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds other than 2 to 6, 8 and 9, including 7 and 10, fall to the default branch and
        // throw.
        switch (this.kind) {
            // Forwarding cases only check that obj2 is a non-null Integer, so a null or wrong type
            // throws. They ignore its value and pass fixed flags on through updateChangedFlags.
            // Case 0 moved to SiteInfoRowRestart.
            // Case 1 moved to DownloadDialogBody.
            case 2: {
                Composer2 composer = (Composer2) obj;
                int changed = (Integer) obj2;
                // The low two bits of changed decide the second argument: 2 and 6 give (0, false),
                // 3 gives (1, true), and 0 gives (0, true).
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    DialogState dialogState = (DialogState) this.captured1;
                    Action firstAction = (Action) this.captured0;
                    Action secondAction = (Action) this.captured3;
                    List list = (List) this.captured2;
                    MutableState2 state = (MutableState2) this.captured4;
                    // attach runs before the dialog so both are emitted in this order within the
                    // current group.
                    TimeoutKt.attach(false, dialogState, composer, 6);
                    // The first action is wrapped in ActionContent and the second action, list and
                    // state in ActionListContent, each as a keyed composable lambda; the trailing
                    // 3462 and 242 are the same in all three dialog branches.
                    AlertDialogs.dialog(ListUtils.dialogTitle, null, ComposableLambdas.lambda(1374801498, new ActionContent(firstAction, (byte) 5), composer), ComposableLambdas.lambda(-1192045245, new ActionListContent(secondAction, list, state, (byte) 5), composer), 0.0f, null, null, composer, 3462, 242);
                } else {
                    // When execution is refused, the whole group is skipped and none of the slots
                    // are read.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer2 composer = (Composer2) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    DialogState dialogState = (DialogState) this.captured1;
                    Action action = (Action) this.captured0;
                    List list = (List) this.captured2;
                    MutableState2 firstState = (MutableState2) this.captured3;
                    MutableState2 secondState = (MutableState2) this.captured4;
                    // Layout inputs are computed before the node starts and are then applied to it
                    // by the setters below.
                    ColumnPolicy policy = ComposeUtils.columnPolicy(Arrangements.top, Rect4.start, composer, 0);
                    // Long.hashCode folds the 64-bit key to an int as (int)(h ^ (h >>> 32)), so a
                    // high half of 1 and a low half of 2 give 3.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap locals = composer.currentLocals();
                    TextStyle nodeModifier = Closeables.materialize(composer, ColorPalette.INSTANCE);
                    UiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    // While inserting, a new layout node is created; otherwise the node from the
                    // previous composition is reused.
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    // The setters must come after createNode or useNode so they target the current
                    // node; applyKeyHash follows the key hash setter.
                    NodeUpdater.set(Rect4.setPolicy, composer, policy);
                    NodeUpdater.set(Rect4.setLocals, composer, locals);
                    NodeUpdater.set(Rect4.setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.applyKeyHash(composer);
                    NodeUpdater.set(Rect4.setModifier, composer, nodeModifier);
                    // Unlike case 2, attach and the dialog are emitted inside the column node
                    // opened above.
                    TimeoutKt.attach(false, dialogState, composer, 6);
                    AlertDialogs.dialog(ComposableLambdas.defaultTitle, null, ComposableLambdas.lambda(-1183969186, new ActionContent(action, (byte) 11), composer), ComposableLambdas.lambda(-1499560825, new ListStatesContent(list, firstState, secondState, (byte) 3), composer), 0.0f, null, null, composer, 3462, 242);
                    // Closes the reusable node started above; every startReusableNode here needs
                    // this matching end.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer2 composer = (Composer2) obj;
                int changed = (Integer) obj2;
                // Follows case 3's node sequence, but the title comes from the header and the last
                // lambda pairs the second and third actions.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    DialogState dialogState = (DialogState) this.captured1;
                    HeaderModel header = (HeaderModel) this.captured2;
                    Action firstAction = (Action) this.captured0;
                    Action secondAction = (Action) this.captured3;
                    Action thirdAction = (Action) this.captured4;
                    ColumnPolicy policy = ComposeUtils.columnPolicy(Arrangements.top, Rect4.start, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap locals = composer.currentLocals();
                    TextStyle nodeModifier = Closeables.materialize(composer, ColorPalette.INSTANCE);
                    UiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(Rect4.setPolicy, composer, policy);
                    NodeUpdater.set(Rect4.setLocals, composer, locals);
                    NodeUpdater.set(Rect4.setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.applyKeyHash(composer);
                    NodeUpdater.set(Rect4.setModifier, composer, nodeModifier);
                    TimeoutKt.attach(false, dialogState, composer, 6);
                    // The title is a lambda over HeaderContent built from the captured header, not
                    // a fixed title as in cases 2 and 3.
                    AlertDialogs.dialog(ComposableLambdas.lambda(-590396277, new HeaderContent(header, (byte) 0), composer), null, ComposableLambdas.lambda(378877385, new ActionContent(firstAction, (byte) 10), composer), ComposableLambdas.lambda(2140666816, new ActionPairContent(secondAction, thirdAction, (byte) 12), composer), 0.0f, null, null, composer, 3462, 242);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer2 composer = (Composer2) obj;
                ((Integer) obj2).getClass();
                List list = (List) this.captured2;
                ListLayout layout = (ListLayout) this.captured0;
                String text = (String) this.captured1;
                ActionDispatcher2 dispatcher = (ActionDispatcher2) this.captured3;
                Set set = (Set) this.captured4;
                // The slots are passed back in selectionList's parameter order, undoing the
                // reordering done by the kind 5 constructor.
                SelectionListComposables.selectionList(list, layout, text, dispatcher, set, composer, ColorUtils.updateChangedFlags(4097));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer2 composer = (Composer2) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextStyle modifier = (TextStyle) this.captured1;
                    MutableState2 state = (MutableState2) this.captured2;
                    SlotContent slotContent = (SlotContent) this.captured3;
                    ActionContentSlot contentSlot = (ActionContentSlot) this.captured4;
                    Action action = (Action) this.captured0;
                    // rememberedValue returns this EMPTY sentinel until a value has been stored at
                    // this position.
                    ComposerEmpty empty = ComposerCompanion.EMPTY;
                    Object callback = composer.rememberedValue();
                    // The StateCallback is built once, from the state held on first composition,
                    // and the same instance is reused on later recompositions.
                    if (callback == empty) {
                        callback = new StateCallback(state, (byte) 22);
                        composer.updateRememberedValue(callback);
                    }
                    // The remembered callback is attached to the captured modifier, and the result
                    // is materialized for the node below.
                    TextStyle callbackModifier = Intrinsics.withCallback(modifier, (SuspendProducer) callback);
                    LayoutPolicy policy = BoxPolicies.boxPolicy(Rect4.topStart, true);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap locals = composer.currentLocals();
                    TextStyle nodeModifier = Closeables.materialize(composer, callbackModifier);
                    UiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(Rect4.setPolicy, composer, policy);
                    NodeUpdater.set(Rect4.setLocals, composer, locals);
                    NodeUpdater.set(Rect4.setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.applyKeyHash(composer);
                    NodeUpdater.set(Rect4.setModifier, composer, nodeModifier);
                    // Children are emitted in this order inside the box: slotContent with flags 0,
                    // then contentSlot with the action and flags 6.
                    slotContent.invoke(composer, 0);
                    contentSlot.invoke(action, composer, 6);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // The activity's u receives the three captured strings, the producer and the
                // composer, with flags 1 run through updateChangedFlags.
                Composer2 composer = (Composer2) obj;
                ((Integer) obj2).getClass();
                ((RecoveryActivity) this.captured0).u((String) this.captured1, (String) this.captured2, (String) this.captured3, (SuspendProducer) this.captured4, composer, ColorUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer2 composer = (Composer2) obj;
                ((Integer) obj2).getClass();
                // The slots are read as 1, 2, 0, 3, 4, which returns the generic constructor's
                // first through fifth arguments to panel in their original order.
                PanelComposables.panel((PanelState) this.captured1, (SlotContent) this.captured2, (TextStyle) this.captured0, (SurfaceShape) this.captured3, (PanelColors) this.captured4, composer, ColorUtils.updateChangedFlags(3121));
                return Unit.INSTANCE;
            }
            // Case 11 moved to TabGroupCardRestart.
            // Case 12 moved to ScriptItemRestart.
            // Default branch (kind 13, the script details) moved to ScriptItemRestart.
            default:
                // Reached for any kind without a branch above; the message includes the kind
                // value.
                throw new IllegalStateException("Unsupported kind " + this.kind);
        }
    }
}
