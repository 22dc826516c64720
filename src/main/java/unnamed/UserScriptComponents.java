package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Composable screens for user scripts. Every method has the same shape: it opens a restart group,
 * folds per-argument change bits into flags, skips when nothing changed, and registers a restart
 * block that calls the method again with the same arguments. In the build: Section, the script
 * editor (ScriptSwitch) and the update page (UpdateStatus); the other pages are moved to
 * ScriptListPage and ScriptDetailsPage. Compose names are renamed in place as there (Composer2 =
 * Composer, Disposable = Function0, Callback2 = Function1, MutableValue = MutableState,
 * ComposableLambdas.lambda = composableLambda, ComposeSupport.scaffold = NodeUpdater.scaffold,
 * Lerp.rememberSaved = Saveables.rememberSaveable, RoundedShape = Shape, ShapeFactory.rounded =
 * ComposeCalls.rounded, StyleKeys.sectionIcon = UserScriptContents.back, UpdateState =
 * ScriptUpdateState, a restart block = its lambda); the lambda bodies the tree lacks are in
 * UserScriptPages.kt, the editor's field is ToolbarContent case 0 (ScriptEditorField).
 */
public abstract class UserScriptComponents {
    /**
     * One rounded shape of 12 is shared by the card's border, its clip and its surface in
     * ScriptHeader, so all three outlines match.
     */
    public static final Shape SectionSpacing = ComposeCalls.rounded(12.0F);

    public static final void Section(Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(496304467);
        // Each argument owns three bits of flags: the higher value when the composer sees it
        // changed, the lower when not. Bit 0 is passed to shouldExecute beside the skip test.
        int flags = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        // The body can be skipped only when onClick is reported unchanged. Example: changed = 0
        // and an unchanged callback give flags = 2, and (flags & 3) == 2.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // flags & 0xe hands this method's onClick bits to the button's first argument slot, so
            // the button can skip too.
            Buttons.iconButton(onClick, null, false, null, null, UserScriptContents.back, composer, flags & 0xe | 0x180000, 62);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        // The scope is null when nothing can restart this group. Otherwise the block replays the
        // call with the caller's original changed bits, not the computed flags.
        if (scope != null) {
            scope.updateScope((restarted, ignored) -> {
                Section(onClick, p53.wrap(restarted), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    // InfoRow is moved to ScriptDetailsPage.java.

    // EmptyScripts is moved to ScriptListPage.java.

    // ScriptDetails is moved to ScriptDetailsPage.java.

    // ScriptHeader is moved to ScriptListPage.java.

    // ScriptTabs is moved to ScriptListPage.java.

    public static final void ScriptSwitch(boolean isEnabled, String title, PreferenceRepository toggleEnabled, Function0 exportScript, Function1 onDeleteRequest, Composer composer, int changed) {
        // getClass throws NullPointerException on a null argument. These checks run before the
        // restart group opens, so a null never leaves a group unclosed.
        title.getClass();
        exportScript.getClass();
        onDeleteRequest.getClass();
        composer.startRestartGroup(237747998);
        int flags = changed | (composer.changed(isEnabled) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changed(toggleEnabled) ? 256 : 128)
                | (composer.changedInstance(exportScript) ? 2048 : 1024) | (composer.changedInstance(onDeleteRequest) ? 16384 : 8192);
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            Object[] inputs = new Object[0];
            // The saved text state is recreated whenever the title changes
            int titleChanged = (flags & 0x70) != 32 ? 0 : 1;
            Object remembered = composer.rememberedValue();
            if (titleChanged != 0 || remembered == ComposerCompanion.empty) {
                remembered = new TextStateLambda(title, (byte) 2);
                composer.updateRememberedValue(remembered);
            }
            MutableState textState = (MutableState) Saveables.rememberSaveable(inputs, (Function0) remembered, composer, 0);
            NodeUpdater.scaffold(null, ComposableLambdas.composableLambda(926435546, new EditorContent(toggleEnabled, isEnabled, exportScript, onDeleteRequest, textState), composer), null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.composableLambda(-760935441, new ScriptEditorField(textState), composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restarted, ignored) -> {
                ScriptSwitch(isEnabled, title, toggleEnabled, exportScript, onDeleteRequest, p53.wrap(restarted), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void UpdateStatus(ScriptUpdateState status, PreferenceRepository onUpdateClick, Function0 onClose, Function1 onDismiss, Composer composer, int changed) {
        onClose.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1778768733);
        int flags = changed | (composer.changed(status) ? 4 : 2) | (composer.changed(onUpdateClick) ? 32 : 16) | (composer.changedInstance(onClose) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        // With four arguments the mask is 0x493, and 1170 = 2+16+128+1024 means all four are
        // unchanged.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            // installedVersion stays null unless status is an UpdateAvailable whose installed
            // script and its metadata are both present.
            boolean available = status instanceof UpdateAvailable;
            String installedVersion = null;
            UpdateAvailable update;
            if (available) {
                update = (UpdateAvailable) status;
            } else {
                update = null;
            }
            if (update != null) {
                ScriptMatch installed = update.installed;
                if (installed != null) {
                    ScriptMetadata installedMeta = installed.metadata;
                    if (installedMeta != null) {
                        installedVersion = installedMeta.version;
                    }
                }
            }
            boolean newer;
            // newer is true only when the fetched version compares strictly greater than the
            // installed one. Equal versions, or no installed version, give false. update is always
            // non-null when installedVersion is.
            if (installedVersion != null) {
                VersionComparator comparator = ScriptMetadata.versionComparator;
                if (VersionComparator.compare(update.fetched.metadata.version, installedVersion) > 0) {
                    newer = true;
                } else {
                    newer = false;
                }
            } else {
                newer = false;
            }
            NodeUpdater.scaffold(null, ComposableLambdas.composableLambda(-1063816345, new UpdateTopBar(onUpdateClick, update, newer, onClose), composer), null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.composableLambda(128678322, new UpdateBody(status, installedVersion, newer, onDismiss, onClose), composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restarted, ignored) -> {
                UpdateStatus(status, onUpdateClick, onClose, onDismiss, p53.wrap(restarted), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    // ScriptPage is moved to ScriptListPage.java.

    public static final void setBooleanState(MutableState state, boolean value) {
        state.setValue(value);
    }
}
