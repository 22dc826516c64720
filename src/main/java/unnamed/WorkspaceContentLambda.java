/*
 * Supplies composable content for WorkspaceEditActivity as a Function2 of composer and Integer,
 * chosen by kind. Kind 0 wraps a new kind-1 instance for the same activity in AppTheme.apply; kind
 * 1 reads the activity's MutableState fields and shows one of three screens: a lock screen, a
 * single-field editor, or the full workspace editor. Each callback is taken from composer.K() and
 * rebuilt, then stored with composer.f0, only when a composer.h check on its captured values
 * returns true or the slot holds the Composer empty value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.zenveria.app.global.R;
import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkspaceContentLambda implements Function2<Object, Object, Object> {

    public final byte kind;
    public final WorkspaceEditActivity activity;

    public WorkspaceContentLambda(WorkspaceEditActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        p53 composer = (p53)obj;
        // The second argument must be an Integer; its low two bits feed the composer.N check
        // below.
        int i = (int)(Integer)obj2;
        boolean flag = false;
        Unit unit = Unit.INSTANCE;
        WorkspaceEditActivity workspaceEditActivity = this.activity;
        switch (kind){
            case 0:{
                int stable = WorkspaceEditActivity.STABLE;
                // Content runs only when composer.N returns true for the low bit of i and the (i &
                // 3) != 2 test, otherwise composer.Q() is called; e.g. i = 2 gives (i & 3) == 2,
                // so N receives false as its second argument.
                if (composer.N(i & 1, (i & 3) != 2)) {
                    WorkspaceEditActivity workspaceEditActivity2 = workspaceEditActivity;
                    // Builds a new kind-1 lambda for the same activity, wraps it with fi4.P under
                    // a fixed key, and passes it to AppTheme.apply with the activity's theme state
                    // flow and two false flags.
                    AppTheme.apply(workspaceEditActivity2.getAppThemeStateFlow(), flag, flag, fi4.P(1351320670, new WorkspaceContentLambda(workspaceEditActivity2, (byte) 1), composer), composer, 3072);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default:{
                int stable = WorkspaceEditActivity.STABLE;
                if (composer.N(i & 1, (i & 3) != 2)) {
                    WorkspaceEditActivity workspaceEditActivity3 = workspaceEditActivity;
                    // With no selected EditorStateData nothing is emitted and the call just
                    // returns.
                    EditorStateData editorStateData = (EditorStateData) ((MutableState) workspaceEditActivity.selectedFingerprint).getValue();
                    if (editorStateData != null) {
                        SpaceLock spaceLock = editorStateData.lock;
                        LockType value = (LockType) ((MutableState) workspaceEditActivity.errorMessage).getValue();
                        boolean z = workspaceEditActivity.isNewWorkspace;
                        Object composerEmpty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // Branch order matters: the lock screen wins for an existing workspace
                        // with a lock while not loading; otherwise a non-null errorMessage value
                        // opens the field editor; otherwise the full editor shows. Each branch is
                        // enclosed by composer.W with its own constant and composer.p(false).
                        if (!z && spaceLock != null && !((Boolean)((MutableState) workspaceEditActivity.isLoading).getValue()).booleanValue()) {
                            composer.W(1539048684);
                            String title = editorStateData.name;
                            int colorIndex = editorStateData.getColorIndex();
                            boolean changed = composer.h(workspaceEditActivity3);
                            Object unlockAction = composer.K();
                            // Every action below follows this pattern: the value from composer.K()
                            // is reused unless composer.h on the captured objects returned true or
                            // the value is the empty marker, in which case a new action is built
                            // and handed to composer.f0.
                            if (changed || unlockAction == composerEmpty) {
                                unlockAction = new ValueSetterAction(workspaceEditActivity3, (byte) 0);
                                composer.f0(unlockAction);
                            }
                            s33 onUnlock = (s33) unlockAction;
                            boolean changed2 = composer.h(workspaceEditActivity3);
                            Object finishAction = composer.K();
                            if (changed2 || finishAction == composerEmpty) {
                                // finish is referenced twice, here with tag 12 for cancelling the
                                // lock screen and later with tag 9 for closing the editor; each
                                // ActivityMethodRef carries the method name, its descriptor and
                                // its own tag byte.
                                finishAction = new ActivityMethodRef(0, workspaceEditActivity3, WorkspaceEditActivity.class, "finish", "finish()V", 0, (byte) 12);
                                composer.f0(finishAction);
                            }
                            s33 onCancel = (s33) finishAction;
                            // The cancel label is resolved from R.string.action_cancel through the
                            // composer.
                            String cancelText = ActivityExtensions.string(R.string.action_cancel, composer);
                            SpaceLockCompanion companion = SpaceLock.Companion;
                            EditorScreens.lockScreen(title, colorIndex, spaceLock, onUnlock, onCancel, cancelText, composer, 0, 0);
                            composer.p(false);
                        } else if (value != null) {
                            composer.W(1539061761);
                            int colorIndex2 = editorStateData.getColorIndex();
                            // Uses | rather than ||, so composer.h on activity and state and
                            // composer.d on the LockType ordinal are all called every time.
                            boolean changed3 = composer.h(workspaceEditActivity3) | composer.h(editorStateData) | composer.d(value.ordinal());
                            Object valueAction = composer.K();
                            if (changed3 || valueAction == composerEmpty) {
                                // The password action captures activity, state and LockType, the
                                // same three values checked above.
                                valueAction = new WorkspacePasswordAction(workspaceEditActivity3, editorStateData, value);
                                composer.f0(valueAction);
                            }
                            Callback2 onValueChange = (Callback2) valueAction;
                            boolean changed4 = composer.h(workspaceEditActivity3);
                            Object dismissAction = composer.K();
                            if (changed4 || dismissAction == composerEmpty) {
                                dismissAction = new ValueSetterAction(workspaceEditActivity3, (byte) 1);
                                composer.f0(dismissAction);
                            }
                            s33 onDismiss = (s33) dismissAction;
                            EditorScreens.fieldEditorScreen(value, colorIndex2, onValueChange, onDismiss, composer, 0);
                            composer.p(false);
                        } else {
                            composer.W(1539076842);
                            boolean isNew = workspaceEditActivity.isNewWorkspace;
                            List list = (List) ((MutableState) workspaceEditActivity.headersState).getValue();
                            String str2 = (String) ((MutableState) workspaceEditActivity.nameInput).getValue();
                            String str3 = (String) ((MutableState) workspaceEditActivity.notesInput).getValue();
                            List list2 = (List) ((MutableState) workspaceEditActivity.cookiesState).getValue();
                            String str4 = (String) ((MutableState) workspaceEditActivity.proxyState).getValue();
                            boolean booleanValue = ((Boolean) ((MutableState) workspaceEditActivity.isSaving).getValue()).booleanValue();
                            // This slot has no composer.h check, so ActivityUtils.resolveDimension
                            // runs only when composer.K() returns the empty marker.
                            Object dimensionSlot = composer.K();
                            if (dimensionSlot == composerEmpty) {
                                dimensionSlot = ActivityUtils.resolveDimension(workspaceEditActivity3);
                                composer.f0(dimensionSlot);
                            }
                            int dimension = ((Number) dimensionSlot).intValue();
                            PreferenceRepository preferences = workspaceEditActivity3.getPreferenceRepository();
                            boolean changed5 = composer.h(workspaceEditActivity3);
                            Object nameAction = composer.K();
                            if (changed5 || nameAction == composerEmpty) {
                                // The three FieldChangeAction instances differ only by tag: 0
                                // becomes onNameChange, 1 onNotesChange and 2 onProxyChange.
                                nameAction = new FieldChangeAction(workspaceEditActivity3, (byte) 0);
                                composer.f0(nameAction);
                            }
                            Callback2 onNameChange = (Callback2) nameAction;
                            boolean changed6 = composer.h(workspaceEditActivity3);
                            Object notesAction = composer.K();
                            if (changed6 || notesAction == composerEmpty) {
                                notesAction = new FieldChangeAction(workspaceEditActivity3, (byte) 1);
                                composer.f0(notesAction);
                            }
                            Callback2 onNotesChange = (Callback2) notesAction;
                            boolean changed7 = composer.h(workspaceEditActivity3);
                            Object proxyAction = composer.K();
                            if (changed7 || proxyAction == composerEmpty) {
                                proxyAction = new FieldChangeAction(workspaceEditActivity3, (byte) 2);
                                composer.f0(proxyAction);
                            }
                            Callback2 onProxyChange = (Callback2) proxyAction;
                            boolean changed8 = composer.h(workspaceEditActivity3);
                            Object checkNetworkAction = composer.K();
                            if (changed8 || checkNetworkAction == composerEmpty) {
                                checkNetworkAction = new ActivityMethodRef(0, workspaceEditActivity3, WorkspaceEditActivity.class, "checkNetwork", "checkNetwork()V", 0, (byte) 13);
                                composer.f0(checkNetworkAction);
                            }
                            s33 onCheckNetwork = (s33) checkNetworkAction;
                            // The update action captures editorStateData too, so both activity and
                            // state are checked before the stored action is reused.
                            boolean changed9 = composer.h(workspaceEditActivity3) | composer.h(editorStateData);
                            Object updateAction = composer.K();
                            if (changed9 || updateAction == composerEmpty) {
                                updateAction = new WorkspaceLockAction(workspaceEditActivity3, editorStateData);
                                composer.f0(updateAction);
                            }
                            Callback2 onFingerprintUpdate = (Callback2) updateAction;
                            boolean changed10 = composer.h(workspaceEditActivity3);
                            Object closeAction = composer.K();
                            if (changed10 || closeAction == composerEmpty) {
                                closeAction = new ActivityMethodRef(0, workspaceEditActivity3, WorkspaceEditActivity.class, "finish", "finish()V", 0, (byte) 9);
                                composer.f0(closeAction);
                            }
                            s33 onFinish = (s33) closeAction;
                            boolean changed11 = composer.h(workspaceEditActivity3);
                            Object saveAction = composer.K();
                            if (changed11 || saveAction == composerEmpty) {
                                saveAction = new ActivityMethodRef(0, workspaceEditActivity3, WorkspaceEditActivity.class, "save", "save()V", 0, (byte) 10);
                                composer.f0(saveAction);
                            }
                            s33 onSave = (s33) saveAction;
                            boolean changed12 = composer.h(workspaceEditActivity3);
                            Object deleteAction = composer.K();
                            if (changed12 || deleteAction == composerEmpty) {
                                deleteAction = new ActivityMethodRef(0, workspaceEditActivity3, WorkspaceEditActivity.class, "delete", "delete()V", 0, (byte) 11);
                                composer.f0(deleteAction);
                            }
                            // Passes the state values read above, the dimension, the preference
                            // repository and eight callbacks in a fixed order; the delete action
                            // is cast inline rather than named, and the last two arguments are
                            // 100663296 combined with EditorStateData.STABLE, then 0.
                            SettingsItemsKt.editorScreen(editorStateData, isNew, list, str2, str3, list2, str4, booleanValue, dimension, preferences, onNameChange, onNotesChange, onProxyChange, onCheckNetwork, onFingerprintUpdate, onFinish, onSave, (s33) deleteAction, composer, 100663296 | EditorStateData.STABLE, 0);
                            composer.p(false);
                        }
                    }
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
