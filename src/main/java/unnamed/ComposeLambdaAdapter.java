/*
 * Packs two captured objects and a variant byte into one two-argument callback, so one class can
 * serve as many small lambdas. invoke reads the variant, casts first, second, a0 and a1 to the
 * types that branch expects, and forwards them to one composable or helper, returning
 * UnitResult.INSTANCE. Most branches take a0 as the Composer2 and pass a fixed flag value through
 * ColorUtils.updateChangedFlags. The scroll branches instead keep a running float in a FloatRef,
 * and the toolbar branches open a selection menu. The variant given at construction must match the
 * captured objects' types, or the casts in invoke throw.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zenveria.app.global.R;
import com.zenveria.app.media.player.MediaHubActivity;
import com.zenveria.app.recovery.RecoveryActivity;

import java.util.List;

public final class ComposeLambdaAdapter implements BiCallback {
    /**
     * Chooses the branch of invoke; it is fixed when the object is built.
     */
    public final byte variant;
    public final Object first;
    public final Object second;

    public ComposeLambdaAdapter(Object obj, Object obj2, byte b) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Stores the arguments in swapped order: leadingPosition becomes first and the list becomes
     * second, so invoke sees the list as its second captured object.
     */
    public ComposeLambdaAdapter(List heightBounds, Object leadingPosition, byte b) {
        this.variant = b;
        this.first = leadingPosition;
        this.second = heightBounds;
    }

    public ComposeLambdaAdapter(Object obj, Object obj2, int i, byte b) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object a0, Object a1) {
        byte b = this.variant;
        EmptyValue empty = ComposerCompanion.EMPTY;
        ColorPalette modifierRoot = ColorPalette.DEFAULT;
        NodeFactory nodeFactory = UiNode.CONSTRUCTOR;
        UnitResult unit = UnitResult.INSTANCE;
        // Each branch casts these two locals, so their meaning depends entirely on the variant.
        Object obj = this.second;
        Object obj3 = this.first;
        switch (b) {
            // Case 0 moved to PanelRestartLambda
            case 1:
                {
                    SheetModel model = (SheetModel) obj3;
                    ComposableContent content = (ComposableContent) obj;
                    Composer2 $composer = (Composer2) a0;
                    // The view receives the captured model and content in that order, plus the
                    // composer from the call.
                    SheetViews.SheetContent(model, content, $composer, ColorUtils.updateChangedFlags(65));
                    return unit;
                }
            case 2:
                {
                    ObservingNode node = (ObservingNode) obj3;
                    ObservedBlock block = (ObservedBlock) obj;
                    NodeScope scope = (NodeScope) a0;
                    NodeDirection direction = (NodeDirection) a1;
                    UiNode layoutNode = node.layoutNode;
                    // Read observation is set up only while the layout node is attached. Otherwise
                    // scope and direction are left untouched and pendingUpdate is set instead.
                    if (layoutNode.isAttached()) {
                        node.scope = scope;
                        node.direction = direction;
                        // The owner is looked up from the layout node, so this step relies on the
                        // attached check above.
                        SnapshotObserverHolder observerHolder = ((OwnerView) NodeOwners.requireOwner(layoutNode)).snapshotObserver;
                        CommitCallback onCommit = ObservingNode.ON_COMMIT;
                        ((ReadObserver) observerHolder.observer).observeReads(node, onCommit, block);
                        // On the attached path the flag always ends false, and on the detached
                        // path always true, whatever it held before.
                        node.pendingUpdate = false;
                    } else {
                        node.pendingUpdate = true;
                    }
                    return unit;
                }
            // Case 3 moved to OfflineAutoSites.java.
            case 4:
                {
                    FloatRef state = (FloatRef) obj3;
                    ScrollableHolder physicsAnim = (ScrollableHolder) obj;
                    float velocity = (Float) a0;
                    // The FloatRef holds the total applied so far. Only the gap between a0 and
                    // that total is requested, and the total grows by what scrollBy returns.
                    // Example: total 10, a0 25, diff 15. If scrollBy returns 15 the total becomes
                    // 25; if it returns 5 the total becomes 15, and the next call asks again for
                    // the rest.
                    float diff = velocity - state.value;
                    float next = ((ScrollTarget) physicsAnim.scrollable).scrollBy(diff);
                    state.value += next;
                    return unit;
                }
            // Case 5 moved to RestorePasswordField.
            case 6:
                {
                    RecoveryActivity $this$Surface2 = (RecoveryActivity) obj3;
                    Callback2 onDismiss2 = (Callback2) obj;
                    Composer2 $composer3 = (Composer2) a0;
                    $this$Surface2.ConfirmDialog(onDismiss2, $composer3, ColorUtils.updateChangedFlags(1));
                    return unit;
                }
            // Case 7 moved to RecoveryPasswordSubmit.
            case 8:
                {
                    FloatRef state2 = (FloatRef) obj3;
                    ScrollTarget physicsAnim2 = (ScrollTarget) obj;
                    float velocity2 = (Float) a0;
                    float current = state2.value;
                    // Same arithmetic as variant 4, written in one line. Example: current 10, a0
                    // 25. scrollBy(15) returning 15 stores 25.
                    state2.value = physicsAnim2.scrollBy(velocity2 - current) + current;
                    return unit;
                }
            case 9:
                {
                    BindingState bindingState = (BindingState) obj3;
                    Action action2 = (Action) obj;
                    Composer2 $composer4 = (Composer2) a0;
                    Bindings.BindingRow(bindingState, action2, $composer4, ColorUtils.updateChangedFlags(1));
                    return unit;
                }
            case 10:
                {
                    FormatterState content = (FormatterState) obj3;
                    Callback2 visibilityState = (Callback2) obj;
                    Composer2 $composer5 = (Composer2) a0;
                    FloatFormatter.FormatterView(content, visibilityState, $composer5, ColorUtils.updateChangedFlags(1));
                    return unit;
                }
            case 11:
                {
                    String str = (String) obj3;
                    ComposableContent action3 = (ComposableContent) obj;
                    Composer2 $composer6 = (Composer2) a0;
                    Checks.CheckContent(str, action3, $composer6, ColorUtils.updateChangedFlags(65));
                    return unit;
                }
            case 12:
                {
                    UiModifier modifier4 = (UiModifier) obj3;
                    ComposeLambdaWrapper2 wrapper = (ComposeLambdaWrapper2) obj;
                    Composer2 $composer7 = (Composer2) a0;
                    ColorUtils.ColorContent(modifier4, wrapper, $composer7, ColorUtils.updateChangedFlags(49));
                    return unit;
                }
            case 14:
                {
                    LerpTarget destination = (LerpTarget) obj3;
                    ComposableContent action4 = (ComposableContent) obj;
                    Composer2 $composer9 = (Composer2) a0;
                    Lerp.LerpContent(destination, action4, $composer9, ColorUtils.updateChangedFlags(73));
                    return unit;
                }
            // Case 15 moved to TabCardContent.
            case 16:
                {
                    PolicyKind holder = (PolicyKind) obj3;
                    Drawable drawable = (Drawable) obj;
                    Composer2 $composer11 = (Composer2) a0;
                    holder.drawIcon(drawable, $composer11, ColorUtils.updateChangedFlags(49));
                    return unit;
                }
            case 17:
                {
                    BrowserActions actions = (BrowserActions) obj3;
                    ComposeLambdaWrapper2 content2 = (ComposeLambdaWrapper2) obj;
                    Composer2 $composer12 = (Composer2) a0;
                    actions.ActionsContent(content2, $composer12, ColorUtils.updateChangedFlags(7));
                    return unit;
                }
            case 18:
                {
                    DurationProvider provider = (DurationProvider) obj3;
                    ScopeHandle scope = (ScopeHandle) obj;
                    ToolbarScope toolbar = (ToolbarScope) a0;
                    Context context = (Context) a1;
                    boolean enabled = provider.isEnabled();
                    TextItem item = provider.currentText();
                    // A missing current text item gives the menu a null text instead of failing.
                    String selectedText = item != null ? item.text : null;
                    Selection2 selected2 = provider.selection;
                    Selection2 selected3 = null;
                    // Without a selection, null is passed to the menu. Otherwise the packed value
                    // is split and converted.
                    if (selected2 != null) {
                        long selection3 = selected2.packedValue;
                        DpConverter localDensity = provider.density;
                        // The high 32 bits and the low 32 bits of the packed selection are each
                        // converted through toDp, then packed again into one long for a new
                        // Selection2.
                        long displaySize = ColorUtils.packSize(localDensity.toDp((int) (selection3 >> 32)), localDensity.toDp((int) (selection3 & 4294967295L)));
                        selected3 = new Selection2(displaySize);
                    }
                    // TaskDispatcher2 with variant 11 captures provider, scope and context, so the
                    // menu's action can reach them later.
                    SelectionMenus.show(toolbar, context, enabled, selectedText, selected3, provider.extraActions, new TaskDispatcher2(provider, scope, context, (byte) 11));
                    return unit;
                }
            case 19:
                {
                    FieldState spaceManager = (FieldState) obj3;
                    ScopeHandle onSpaceCreate = (ScopeHandle) obj;
                    ToolbarScope toolbar2 = (ToolbarScope) a0;
                    Context context2 = (Context) a1;
                    boolean enabled2 = spaceManager.isEnabled();
                    FieldValueHolder valueHolder = spaceManager.valueHolder;
                    // currentValue() is read twice, once for the text and once for the selection.
                    // The selection goes to the menu unconverted, unlike the density conversion in
                    // variant 18.
                    CharSequence spaceName = valueHolder.currentValue().text;
                    long selectedUid = valueHolder.currentValue().selection;
                    // Variant 14 of TaskDispatcher2 ties the menu action to this field state,
                    // scope and context.
                    SelectionMenus.show(toolbar2, context2, enabled2, spaceName, new Selection2(selectedUid), spaceManager.extraActions, new TaskDispatcher2(spaceManager, onSpaceCreate, context2, (byte) 14));
                    return unit;
                }
            // Cases 20, 21 moved to ScriptPartsRestart.
            case 22:
                {
                    FormatSettings settings = (FormatSettings) obj3;
                    ComposableContent onFormatChange = (ComposableContent) obj;
                    Composer2 $composer17 = (Composer2) a0;
                    FormatSettingsViews.FormatSettingsContent(settings, onFormatChange, $composer17, ColorUtils.updateChangedFlags(73));
                    return unit;
                }
            case 23:
                {
                    VaultMode mode = (VaultMode) obj3;
                    Action onChange = (Action) obj;
                    Composer2 $composer18 = (Composer2) a0;
                    int $changed5 = (Integer) a1;
                    // Both tests come from the changed flags in a1. Example: a1 = 2 gives 0 and
                    // false; a1 = 1 gives 1 and true. When shouldExecute refuses, the whole group
                    // is skipped.
                    if ($composer18.shouldExecute($changed5 & 1, ($changed5 & 3) != 2)) {
                        // Each branch opens and closes its own group with a distinct key, so start
                        // and end calls stay paired whichever branch runs. Only OPEN shows the
                        // action button.
                        if (mode == VaultMode.OPEN) {
                            $composer18.startReplaceGroup(1864733726);
                            ComposableLambdas.ActionButton(onChange, null, false, null, 0L, 0L, null, $composer18, 54);
                            $composer18.endGroup(false);
                        } else {
                            $composer18.startReplaceGroup(1865035480);
                            $composer18.endGroup(false);
                        }
                    } else {
                        $composer18.skipToGroupEnd();
                    }
                    return unit;
                }
            case 24:
                {
                    VaultFile file = (VaultFile) obj3;
                    ProfileRepository settings2 = (ProfileRepository) obj;
                    Composer2 $composer19 = (Composer2) a0;
                    VaultUiHelpers.VaultFileContent(file, settings2, $composer19, ColorUtils.updateChangedFlags(65));
                    return unit;
                }
            default:
                {
                    // Every variant not listed above, 13 for example, lands here, and both
                    // captured objects are cast to String for the label pair.
                    String name = (String) obj3;
                    String reference = (String) obj;
                    Composer2 $composer20 = (Composer2) a0;
                    LabelViews.LabelPair(name, reference, $composer20, ColorUtils.updateChangedFlags(1));
                    return unit;
                }
        }
    }
}
