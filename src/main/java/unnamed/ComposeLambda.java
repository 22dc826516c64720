/*
 * Bundles several composable bodies behind one Function2 whose invoke dispatches on the byte id
 * and reads its inputs from four untyped slots. A constructor fills the slots and fixes the id,
 * and invoke casts each slot to the type its case expects. Two cases build a layout node inline,
 * following the same order: start defaults, create or reuse the node, set the measure policy,
 * locals, key hash and modifier, emit children, end the group. The other cases forward the slots
 * to a single composable with a fixed changed-flags value. Callbacks are cached in the composer's
 * remembered slots and rebuilt only when the slot is empty or a checked input changed.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.format.Formatter;
import android.widget.FrameLayout;

import com.zenveria.app.browser.BrowserActivity;
import com.zenveria.app.global.R;
import com.zenveria.app.media.library.LocalMediaActivity;
import com.zenveria.app.media.player.MediaHubActivity;
import com.zenveria.app.viewer.image.ImageViewerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Several composable lambdas share this class; the id picks the body that invoke runs.
public final class ComposeLambda implements Function2 {
    /**
     * Selects the case in invoke. It must match how the slots were filled, because each case casts
     * the slots to its own types and a mismatch throws ClassCastException on the first invoke.
     */
    public final byte id;
    /**
     * The four slots are untyped on purpose so that one class can serve every case; what each
     * holds depends on id, so read the matching case before reusing a slot.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes id 6 and stores the action in the second slot and the modifier in the first, which is
     * the order case 6 reads them back in.
     */
    public ComposeLambda(Action action, Modifier modifier, Content content, Label label, int flags) {
        id = 6;
        second = action;
        first = modifier;
        third = content;
        fourth = label;
    }

    // composeMediaHub (case 10) moved to MediaHubCard

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Slot values and shared constants are read into locals once so each case can cast them
        // without repeated field reads.
        byte which = id;
        // Only the two inline-layout cases (0 and 3) use this factory, and only when the composer
        // is inserting a new node.
        NodeFactory nodeFactory = Locals.NODE_FACTORY;
        // The remembered-value checks compare against this sentinel to detect a slot that has
        // never been written, which is how a callback gets created on the first pass.
        SentinelValue empty = ComposerSentinel.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = second;
        Object firstValue = first;
        switch (which) {
            case 0:
                {
                    Modifier modifier = (Modifier) firstValue;
                    MutableState state = (MutableState) secondValue;
                    ComposeLambdaWrapper2 content = (ComposeLambdaWrapper2) thirdValue;
                    ContentBlock block = (ContentBlock) fourthValue;
                    Composer2 composer = (Composer2) composerArg;
                    int changed = (Integer) changedArg;
                    // The composer is given bit 0 of changed and whether the low two bits differ
                    // from 2; for example changed = 2 passes 0 and false. When it returns false
                    // the whole body is skipped through skipToGroupEnd.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Created only when the slot is still the empty sentinel and not keyed on
                        // state, so later passes keep the first instance even if a different state
                        // object arrives.
                        Object callback = composer.rememberedValue();
                        if (callback == empty) {
                            callback = new StateLambda(state, (byte) 3);
                            composer.updateRememberedValue(callback);
                        }
                        Modifier boxModifier = ComposableGroup.applyCallback(modifier, (Callback2) callback);
                        // The box measure policy aligns children to the top start; it is built
                        // before the node so it can be written into the node in the set sequence
                        // below.
                        QuadraticBezier boxPolicy = PainterLoader.load(Rect4.ALIGN_TOP_START, true);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionContext locals = composer.currentLocals();
                        Modifier materialized = Closeables.materialize(composer, boxModifier);
                        ComposerKeys.COMPANION.getClass();
                        composer.startDefaults();
                        // A node is created while inserting and reused otherwise; the following
                        // set calls then run on whichever node is current.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(Rect4.SET_MEASURE_POLICY, composer, boxPolicy);
                        Updater.set(Rect4.SET_LOCALS, composer, locals);
                        Integer hash = keyHash;
                        Updater.set(Rect4.SET_KEY_HASH, composer, hash);
                        // Runs after the key hash and before the modifier, matching the order case
                        // 3 uses for its column node.
                        Updater.init(composer);
                        Updater.set(Rect4.SET_MODIFIER, composer, materialized);
                        // The wrapped content is emitted first, so the block rendered below is
                        // placed after it inside the same box node.
                        content.invoke(composer, 0);
                        Object onResult = composer.rememberedValue();
                        if (onResult == empty) {
                            onResult = new ResultLambda(state, (byte) 4);
                            composer.updateRememberedValue(onResult);
                        }
                        block.render((Action) onResult, composer, 6);
                        // Closes the node group opened by startDefaults; skipping it would leave
                        // the composer's group nesting unbalanced.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Integer layerIndex = (Integer) firstValue;
                    FlowCollectorHolder collector = (FlowCollectorHolder) thirdValue;
                    LayerState layerState = (LayerState) fourthValue;
                    MutableState state = (MutableState) secondValue;
                    Composer2 composer = (Composer2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The menu item is enabled only when a layer index was supplied; a null
                        // index still renders the item, just disabled.
                        boolean enabled = layerIndex != null;
                        // Non-short-circuit | makes each changed check run on every pass, so the
                        // composer sees the same sequence of checks whether or not an earlier one
                        // reported a change.
                        boolean anyChanged = composer.changed(layerIndex) | composer.changedInstance(collector)
                                | composer.changed(layerState);
                        Object onClick = composer.rememberedValue();
                        // The click lambda captures the index, state, collector and layer state,
                        // so it is rebuilt when any of the three checked inputs changes or when
                        // the slot is still empty.
                        if (anyChanged || onClick == empty) {
                            MultiTaskLambda lambda = new MultiTaskLambda(layerIndex, state, collector, layerState, (byte) 7);
                            composer.updateRememberedValue(lambda);
                            onClick = lambda;
                        }
                        MenuItems.menuItemWithIcon((Action) onClick, null, enabled, null, null, null,
                                MenuContent.layeredContent, composer, 805306368, 506);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    ArchivePasswordState passwordState = (ArchivePasswordState) firstValue;
                    FocusHandle focus = (FocusHandle) thirdValue;
                    MutableState password = (MutableState) secondValue;
                    Action onSubmit = (Action) fourthValue;
                    Composer2 composer = (Composer2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Alignment columnPolicy = Alignments.columnMeasurePolicy(Layouts.TOP, Rect4.ALIGN_START, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionContext locals = composer.currentLocals();
                        ColorPalette base = ColorPalette.DEFAULT;
                        Modifier materialized = Closeables.materialize(composer, base);
                        ComposerKeys.COMPANION.getClass();
                        composer.startDefaults();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(Rect4.SET_MEASURE_POLICY, composer, columnPolicy);
                        Updater.set(Rect4.SET_LOCALS, composer, locals);
                        Integer hash = keyHash;
                        Updater.set(Rect4.SET_KEY_HASH, composer, hash);
                        Updater.init(composer);
                        Updater.set(Rect4.SET_MODIFIER, composer, materialized);
                        // The two branches open replace groups with different keys, so toggling
                        // wrongPassword swaps the group instead of reusing the old slots; the
                        // empty else group keeps the group structure present in both states.
                        if (passwordState.wrongPassword) {
                            composer.startReplaceGroup(-1232959903);
                            Modifier errorModifier = BrowserAction.paddingEach(base, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                            // The error message is drawn in the error color of the color scheme
                            // read from the composer's locals, below which the field sits with the
                            // padding built just above.
                            TextComposables.text(StringResources.stringResource(R.string.archive_password_wrong, composer),
                                    errorModifier, ((ColorScheme) composer.consume(LocalColorScheme.KEY)).error, 0L, null,
                                    0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262136);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1232711407);
                            composer.endGroup(false);
                        }
                        // Attaching the focus handle to the field's modifier lets the caller move
                        // focus into the password field.
                        Modifier fieldModifier = MenuContent.focusRequester(base, focus);
                        String value = (String) password.getValue();
                        FieldColors fieldColors = new FieldColors();
                        KeyboardOptions keyboardOptions = new KeyboardOptions(7, 7, 115);
                        // The done action captures both the submit action and the password state,
                        // so it is rebuilt when either changes; | again keeps both checks running
                        // every pass.
                        boolean submitChanged = composer.changed(password) | composer.changed(onSubmit);
                        Object onDone = composer.rememberedValue();
                        if (submitChanged || onDone == empty) {
                            onDone = new LambdaDispatcher(onSubmit, password, (byte) 9);
                            composer.updateRememberedValue(onDone);
                        }
                        Callback2 doneCallback = (Callback2) onDone;
                        TextFieldConfig keyboardActions = new TextFieldConfig(doneCallback, null, null, null, 62);
                        boolean passwordChanged = composer.changed(password);
                        Object onValueChange = composer.rememberedValue();
                        // The value-change callback is keyed only on the password state, since
                        // that is all it captures.
                        if (passwordChanged || onValueChange == empty) {
                            onValueChange = new StateLambda(password, (byte) 10);
                            composer.updateRememberedValue(onValueChange);
                        }
                        PasswordTextField.field(value, (Callback2) onValueChange, fieldModifier, false, false, null, null,
                                null, null, null, null, null, false, fieldColors, keyboardOptions, keyboardActions, true, 0,
                                0, null, null, composer, 0, 12779520, 8142840);
                        // Closes the column node opened above; it must follow the text field so
                        // the field is a child of the column.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Case 4 moved to DownloadRow.java.
            // Case 5 moved to ImageViewerContent.
            case 6:
                {
                    Action action = (Action) secondValue;
                    Modifier modifier = (Modifier) firstValue;
                    Content content = (Content) thirdValue;
                    Label label = (Label) fourthValue;
                    Composer2 composer = (Composer2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Forwards the four slots unchanged in the order the id-6 constructor stored
                    // them.
                    Updater.render(action, modifier, content, label, composer, CompletionState.updateChangedFlags(1));
                    return unit;
                }
            case 7:
                {
                    PreferenceRepository preferences = (PreferenceRepository) firstValue;
                    ProfileSelection selection = (ProfileSelection) secondValue;
                    Callback2 onSelected = (Callback2) thirdValue;
                    Action onAction = (Action) fourthValue;
                    Composer2 composer = (Composer2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Same forwarding shape as case 6, with preferences, selection and both
                    // callbacks passed along under a different fixed flags value.
                    SettingsCard.screen(preferences, selection, onSelected, onAction, composer,
                            CompletionState.updateChangedFlags(65));
                    return unit;
                }
            // Case 8 moved to RowRestartLambda
            // Case 9 moved to MediaHubCard
            // Case 10 moved to MediaHubCard
            case 11:
                {
                    EntryModel entry = (EntryModel) firstValue;
                    Action action = (Action) secondValue;
                    Action action2 = (Action) thirdValue;
                    Action action3 = (Action) fourthValue;
                    Composer2 composer = (Composer2) composerArg;
                    ((Integer) changedArg).getClass();
                    SettingsCard.row(entry, action, action2, action3, composer, CompletionState.updateChangedFlags(1));
                    return unit;
                }
            case 12:
                {
                    List list = (List) firstValue;
                    String text = (String) secondValue;
                    ActionDispatcher2 dispatcher = (ActionDispatcher2) thirdValue;
                    Set set = (Set) fourthValue;
                    Composer2 composer = (Composer2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Passes the list, text, dispatcher and set straight through; like the other
                    // forwarding cases, it ignores the incoming changed value.
                    SettingsSection.items(list, text, dispatcher, set, composer, CompletionState.updateChangedFlags(513));
                    return unit;
                }
            case 13:
                {
                    Action action = (Action) firstValue;
                    Action action2 = (Action) secondValue;
                    Action action3 = (Action) thirdValue;
                    Action action4 = (Action) fourthValue;
                    Composer2 composer = (Composer2) composerArg;
                    ((Integer) changedArg).getClass();
                    VaultBlobRow.dialog(action, action2, action3, action4, composer, CompletionState.updateChangedFlags(1));
                    return unit;
                }
            // Case 14 moved to TabGroupHeaderRestart.
            // Case 15 moved to ScriptUpdateRestart.
            case 16:
                {
                    PanelModel panelModel = (PanelModel) firstValue;
                    Callback2 callback = (Callback2) secondValue;
                    Callback2 callback2 = (Callback2) thirdValue;
                    Callback2 callback3 = (Callback2) fourthValue;
                    Composer2 composer = (Composer2) composerArg;
                    ((Integer) changedArg).getClass();
                    ComposeDefaults.panel(panelModel, callback, callback2, callback3, composer,
                            CompletionState.updateChangedFlags(9));
                    return unit;
                }
            // Every id without its own case ends up here, so such an instance must hold three
            // strings and a Callback2 or the casts below fail.
            default:
                {
                    String text = (String) firstValue;
                    String text2 = (String) secondValue;
                    String text3 = (String) thirdValue;
                    Callback2 callback = (Callback2) fourthValue;
                    Composer2 composer = (Composer2) composerArg;
                    ((Integer) changedArg).getClass();
                    SettingsItems.textRow(text, text2, text3, callback, composer, CompletionState.updateChangedFlags(1));
                    return unit;
                }
        }
    }

    /**
     * General constructor that stores the slots exactly as given; the caller is responsible for
     * choosing an id whose case matches the slot types.
     */
    public ComposeLambda(byte id, int flags, Object first, Object second, Object third, Object fourth) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes id 2 and stores the inputs in the slot positions case 2 reads: index first, state
     * second, collector third, layer state fourth.
     */
    public ComposeLambda(Integer layerIndex, FlowCollectorHolder collector, LayerState layerState, MutableState state) {
        id = 2;
        first = layerIndex;
        third = collector;
        fourth = layerState;
        second = state;
    }

    /**
     * Puts the MutableState in the second slot, as cases 0, 2 and 3 expect, while the other two
     * inputs go to the first and third slots.
     */
    public ComposeLambda(Object first, Object third, MutableState state, Object fourth, byte id) {
        this.id = id;
        this.first = first;
        this.third = third;
        second = state;
        this.fourth = fourth;
    }

    /**
     * Same as the general constructor but takes the id last; the slot order is identical.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, byte id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
