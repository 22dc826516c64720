package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.zenveria.app.global.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The user-script list page: UserScriptComponents.ScriptPage, ScriptHeader, EmptyScripts and
 * ScriptTabs (the add-by-address dialog), moved here unchanged but for their Compose names, renamed
 * in place as in ScriptDetailsPage (Composer2 = Composer, Disposable = Function0, Callback2 =
 * Function1, TwoArgCallback = Function2, MutableValue = MutableState, ComposableLambdas.lambda(key,
 * body) = the body's content, ScriptPage's PreferenceRepository = Function0, Lerp.rememberSaved =
 * Saveables.rememberSaveable, FlowUtilsKt.dialog = UserScriptCompose.dialog). The dialogs' field,
 * confirm and dismiss that the tree holds are SettingsItemsContent 14 (AddressField), ComposeContentLambda
 * 22 (ScriptDeleteConfirm) and SettingsItemsContent 13 (ScriptDialogDismiss); the lambda bodies the
 * tree lacks are in ScriptListParts.kt.
 */
public final class ScriptListPage {
    private ScriptListPage() {
    }

    /** One rounded shape of 12 is shared by the card's border, its clip and its surface in ScriptHeader. */
    public static final Shape SectionSpacing = ComposeCalls.rounded(12.0F);

    public static final void EmptyScripts(Function0 onPrimaryClick, Function0 onSecondaryClick, Composer composer, int changed) {
        composer.startRestartGroup(1574505029);
        // onPrimaryClick uses bits 1-3 and onSecondaryClick uses bits 4-6.
        int flags = changed | (composer.changedInstance(onPrimaryClick) ? 4 : 2) | (composer.changedInstance(onSecondaryClick) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            Modifier padded = Paddings.paddingAll(UserScriptCalls.fillMaxSize(Modifier.Companion), 32.0F);
            MeasurePolicy policy = Columns.measurePolicy(Arrangement.INSTANCE.getCenter(), UiConstants.centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier modifier = Closeables.materialize(composer, padded);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(composer, policy, UiConstants.setMeasurePolicy);
            ComposeCalls.set(composer, locals, UiConstants.setLocals);
            NodeUpdates.applyKeyHash(keyHash, composer, UiConstants.setKeyHash, composer);
            ComposeCalls.set(composer, modifier, UiConstants.setModifier);
            Modifier root = Modifier.Companion;
            Modifier iconModifier = Sizes.size(root, 40.0F);
            ComposeCalls.icon(ActivityExtensions.painter(R.drawable.ic_menu_script, 0, composer), null, iconModifier,
                    ((UserScriptCalls.Colors) composer.consume(UserScriptCalls.colors)).content, p53.unwrap(composer), 0);
            Modifier textModifier = Paddings.paddingSides(root, 0.0F, 16.0F, 0.0F, 0.0F, 13);
            String message = ActivityExtensions.string(R.string.userscripts_empty, composer);
            Texts.text(message, textModifier, ((UserScriptCalls.Colors) composer.consume(UserScriptCalls.colors)).mutedContent, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((UserScriptCalls.TypeScale) composer.consume(UserScriptCalls.typeScale)).bodyStyle, composer, 48, 0, 130040);
            UserScriptCalls.button(onPrimaryClick, Paddings.paddingSides(root, 0.0F, 16.0F, 0.0F, 0.0F, 13), false, null, null, null, null, null,
                    UserScriptCalls.label(ActivityExtensions.string(R.string.userscripts_import, composer)), composer, flags & 0xe | 0x30000030, 508);
            // flags >> 3 moves onSecondaryClick's bits (4-6) down into the text button's first slot.
            UserScriptCompose.textButton(onSecondaryClick, UserScriptCalls.label(ActivityExtensions.string(R.string.userscripts_update_all, composer)), p53.unwrap(composer), 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restarted, ignored) -> {
                EmptyScripts(onPrimaryClick, onSecondaryClick, p53.wrap(restarted), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void ScriptHeader(ScriptMatch state, Function1 onToggleChange, Function0 onClick, Function0 onPrimaryAction, Function0 onSecondaryAction, Composer composer, int changed) {
        composer.startRestartGroup(-106133756);
        int flags = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onToggleChange) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128)
                | (composer.changedInstance(onPrimaryAction) ? 2048 : 1024) | (composer.changedInstance(onSecondaryAction) ? 16384 : 8192);
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            // The expanded flag is created only while the slot is still empty, then kept across
            // recompositions of this card.
            Object remembered = composer.rememberedValue();
            if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState expanded = (MutableState) remembered;
            ScriptMetadata metadata = state.metadata;
            Modifier modifier = Sizes.fillMaxWidth(Modifier.Companion, 1.0F);
            long outline = ((UserScriptCalls.Colors) composer.consume(UserScriptCalls.colors)).outline;
            Shape shape = ScriptListPage.SectionSpacing;
            // The border is drawn on the full-width modifier, then clipped to the same shape, then
            // wrapped by clickable. border, clip and surface all use SectionSpacing.
            Surfaces.surface(UserScriptCompose.clickable(UserScriptCompose.clip(UserScriptCompose.border(modifier, 1.0F, outline, shape), shape), onClick), shape,
                    ((UserScriptCalls.Colors) composer.consume(UserScriptCalls.colors)).surface, 0L, 0.0F, 1.0F,
                    new ScriptCardContent(state, onToggleChange, metadata, expanded, onClick, onPrimaryAction, onSecondaryAction).content, composer, 12779568, 88);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restarted, ignored) -> {
                ScriptHeader(state, onToggleChange, onClick, onPrimaryAction, onSecondaryAction, p53.wrap(restarted), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void ScriptTabs(Function0 onDismiss, Function1 onTabSelected, Composer composer, int changed) {
        composer.startRestartGroup(-1038389468);
        // Only onTabSelected's bits (16/32) are folded in here. onDismiss's bits come only from
        // the caller's changed value.
        int flags = changed | (composer.changedInstance(onTabSelected) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            // The dialog body and its confirm content share this one inputState, so both see the
            // same value.
            Object[] inputs = new Object[0];
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerCompanion.empty) {
                remembered = new RememberedStateLambda((byte) 28);
                composer.updateRememberedValue(remembered);
            }
            MutableState inputState = (MutableState) Saveables.rememberSaveable(inputs, (Function0) remembered, composer, 48);
            UserScriptCompose.dialog(onDismiss, new AddressConfirm(onTabSelected, inputState).content, new DismissButton(onDismiss).content,
                    ActivityExtensions.string(R.string.userscripts_add_address, composer), (Function2) new AddressField(inputState), p53.unwrap(composer), 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restarted, ignored) -> {
                ScriptTabs(onDismiss, onTabSelected, p53.wrap(restarted), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void ScriptPage(List scripts, Function0 onToggleChange, Function0 onBack, Function2 onDetailChange, Function1 onManifestChange, Function1 onDraftChange,
            Function1 onDetailRevert, Function0 onPrimaryAction, Function1 callback, Function0 onSecondaryAction, Function0 onFirstMenuAction, Function0 onSecondMenuAction, Composer composer,
            int changed) {
        // Every callback is checked for null before the group opens. scripts and onToggleChange
        // are not checked.
        onBack.getClass();
        onDetailChange.getClass();
        onManifestChange.getClass();
        onDraftChange.getClass();
        onDetailRevert.getClass();
        onPrimaryAction.getClass();
        callback.getClass();
        onSecondaryAction.getClass();
        onFirstMenuAction.getClass();
        onSecondMenuAction.getClass();
        composer.startRestartGroup(513960430);
        // Ten arguments fill bits 1-30 of flags. The last two go into extraFlags with the same 2/4
        // and 16/32 scheme.
        int flags = changed | (composer.changed(scripts) ? 4 : 2) | (composer.changed(onToggleChange) ? 32 : 16) | (composer.changedInstance(onBack) ? 256 : 128)
                | (composer.changedInstance(onDetailChange) ? 2048 : 1024) | (composer.changedInstance(onManifestChange) ? 16384 : 8192)
                | (composer.changedInstance(onDraftChange) ? 131072 : 65536) | (composer.changedInstance(onDetailRevert) ? 1048576 : 524288)
                | (composer.changedInstance(onPrimaryAction) ? 8388608 : 4194304) | (composer.changedInstance(callback) ? 67108864 : 33554432)
                | (composer.changedInstance(onSecondaryAction) ? 536870912 : 268435456);
        int extraFlags = (composer.changedInstance(onFirstMenuAction) ? 4 : 2) | (!composer.changedInstance(onSecondMenuAction) ? 16 : 32);
        // The body runs if any of the twelve arguments may have changed. 306783378 is 0x12492492,
        // the lower bit of every argument in the first word.
        if (composer.shouldExecute(flags & 1, (flags & 0x12492493) != 306783378 || (extraFlags & 0x13) != 18)) {
            // Three pieces of screen state are each created once. They hold the script picked for
            // the details dialog (starting as null), whether the input dialog shows, and whether
            // the menu is open.
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState selectedScript = (MutableState) remembered;
            Object rememberedInput = composer.rememberedValue();
            if (rememberedInput == empty) {
                rememberedInput = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedInput);
            }
            MutableState showInput = (MutableState) rememberedInput;
            Object rememberedMenu = composer.rememberedValue();
            if (rememberedMenu == empty) {
                rememberedMenu = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedMenu);
            }
            MutableState menuExpanded = (MutableState) rememberedMenu;
            UserScriptCompose.scaffold(new ScriptListTopBar(onToggleChange, onBack, onSecondaryAction, menuExpanded, onPrimaryAction, onSecondMenuAction, scripts, onFirstMenuAction, showInput).content,
                    new ScriptListBody(scripts, onSecondaryAction, onPrimaryAction, onDetailChange, onManifestChange, onDraftChange, selectedScript).content, p53.unwrap(composer), 0);
            ScriptMatch value = (ScriptMatch) selectedScript.getValue();
            // The details dialog exists only while a script is selected. Its dismiss lambda
            // captures only selectedScript, so it is built once and reused.
            if (value == null) {
                composer.startReplaceGroup(-158715504);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-158715503);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ClearState(selectedScript, null);
                    composer.updateRememberedValue(dismiss);
                }
                UserScriptCompose.dialog((Function0) dismiss, (Function2) new ScriptDeleteConfirm(onDetailRevert, value, selectedScript), (Function2) new ScriptDialogDismiss(selectedScript),
                        ActivityExtensions.string(R.string.userscripts_delete, composer), new ScriptDialogText(value).content, p53.unwrap(composer), 0);
                composer.endGroup(false);
            }
            if ((Boolean) showInput.getValue()) {
                composer.startReplaceGroup(-158037564);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ClearState(showInput, Boolean.FALSE);
                    composer.updateRememberedValue(dismiss);
                }
                Function0 onInputDismiss = (Function0) dismiss;
                // 0xe000000 selects callback's bits (25-27). When callback changed, the submit
                // handler is rebuilt so it does not keep calling the earlier callback.
                int callbackChanged = (flags & 0xe000000) != 67108864 ? 0 : 1;
                Object submit = composer.rememberedValue();
                if (callbackChanged != 0 || submit == empty) {
                    submit = new ManifestInputHandler(callback, showInput);
                    composer.updateRememberedValue(submit);
                }
                ScriptTabs(onInputDismiss, (Function1) submit, composer, 6);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-157837676);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restarted, ignored) -> {
                ScriptPage(scripts, onToggleChange, onBack, onDetailChange, onManifestChange, onDraftChange, onDetailRevert, onPrimaryAction, callback, onSecondaryAction, onFirstMenuAction,
                        onSecondMenuAction, p53.wrap(restarted), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
