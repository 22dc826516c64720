/*
 * Draws the vault screen as a two-argument Compose lambda whose kind byte picks the branch. Kind 0
 * wraps the content in AppTheme with the activity's theme settings and supplies a new kind-1
 * instance as that content. Kind 1 reads lock, loading and unlocking state plus stored preferences
 * from the activity. It remembers one callback object per activity action and passes them all to
 * VaultScreen.vaultScreen. Both branches skip their work when the composer reports that nothing
 * changed.
 */
package unnamed;

import android.app.KeyguardManager;
import android.os.Build;

import androidx.compose.runtime.MutableState;

import com.zenveria.app.vault.VaultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VaultScreenLambda implements Function2 {
    /**
     * 0 selects the themed wrapper; every other value selects the screen body.
     */
    public final byte kind;
    public final VaultActivity activity;

    public VaultScreenLambda(VaultActivity vaultActivity, byte kind) {
        this.kind = kind;
        this.activity = vaultActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        VaultActivity vaultActivity = this.activity;
        switch (b) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                int stable = VaultActivity.$stable;
                // shouldRun gets the low bit of the change mask and whether its two low bits
                // differ from 2. When it returns false, skipGroup keeps the previous output
                // instead of rebuilding.
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    // The nested kind-1 instance is the themed content, so the screen body is
                    // always composed inside AppTheme.
                    AppTheme.apply(vaultActivity.getThemeSettings(), false, false, fi4.P(-1085595937, new VaultScreenLambda(vaultActivity, (byte) 1), composer), composer, 3072);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                int stable = VaultActivity.$stable;
                // Same skip test as the wrapper: nothing below runs when the composer reports no
                // change.
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    // Reading lockState, isUnlocking and isLoading through MutableState ties this
                    // composition to them, so a change in any of them recomposes the screen.
                    VaultMode vaultMode = (VaultMode) ((MutableState) vaultActivity.lockState).getValue();
                    ProfileRepository repository = vaultActivity.getRepository();
                    PreferenceRepository preferenceRepository = vaultActivity.getPreferenceRepository();
                    boolean offerRecoverySetup = false;
                    // Biometric unlock counts as available only when the device has a secure lock
                    // screen and the vault preference "biometric" is on. Without a secure lock
                    // screen the flag is ignored here, though biometricEnabled still reports it.
                    boolean biometricAvailable = vaultActivity.getSystemService(KeyguardManager.class).isDeviceSecure() ? vaultActivity.getSharedPreferences("vault", 0).getBoolean("biometric", false) : false;
                    boolean deviceSecure = vaultActivity.getSystemService(KeyguardManager.class).isDeviceSecure();
                    VaultUnlockState unlockState = VaultUnlockState.INSTANCE;
                    // The raw stored flag, independent of device security, passed separately so
                    // the screen can tell "enabled" from "usable".
                    boolean biometricEnabled = vaultActivity.getSharedPreferences("vault", 0).getBoolean("biometric", false);
                    // Each callback below is remembered. It is rebuilt only when composer.changed
                    // reports a different activity or its slot is still empty, so recompositions
                    // reuse the same objects.
                    boolean finishChanged = composer.changed(vaultActivity);
                    // Remembered slots are read in call order. Adding, removing or reordering
                    // these blocks changes which stored value each one reads back.
                    Object finishRef = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (finishChanged || finishRef == empty) {
                        // A no-argument reference to the activity's finish, handed to the screen
                        // as its close action.
                        NoArgFunctionReference reference = new NoArgFunctionReference(0, vaultActivity, VaultActivity.class, "finish", "finish()V", 0, (byte) 5);
                        composer.updateRememberedValue(reference);
                        finishRef = reference;
                    }
                    kotlin.Function onFinish = (kotlin.Function) finishRef;
                    vaultActivity.getResumeCount();
                    // recoveryOnly is true only when the vault preferences hold no pin_hash while
                    // the recovery preferences hold a password_hash. For example, no PIN plus a
                    // recovery password gives true, while any stored PIN gives false.
                    boolean recoveryOnly = (vaultActivity.getSharedPreferences("vault", 0).contains("pin_hash") || !vaultActivity.getSharedPreferences("recovery", 0).contains("password_hash")) ? false : true;
                    // Recovery setup is offered only when no unlock is in progress, the platform
                    // is API 30 or higher, and no recovery password_hash is stored. Otherwise it
                    // stays false.
                    if (!((Boolean) ((MutableState) vaultActivity.isUnlocking).getValue()).booleanValue() && Build.VERSION.SDK_INT >= 30) {
                        vaultActivity.getResumeCount();
                        if (!vaultActivity.getSharedPreferences("recovery", 0).contains("password_hash")) {
                            offerRecoverySetup = true;
                        }
                    }
                    vaultActivity.getResumeCount();
                    // Read again after the offer check, so the screen gets whether a recovery
                    // password exists regardless of API level or unlocking.
                    boolean hasRecoveryPassword = vaultActivity.getSharedPreferences("recovery", 0).contains("password_hash");
                    vaultActivity.getResumeCount();
                    // Checked through VaultKeys with the activity as context, separate from the
                    // preference-based recovery checks above.
                    boolean hasRecoveryBackup = VaultKeys.hasRecoveryBackup(vaultActivity);
                    boolean loading = ((Boolean) ((MutableState) vaultActivity.isLoading).getValue()).booleanValue();
                    boolean setUpChanged = composer.changed(vaultActivity);
                    Object setUpRef = composer.rememberedValue();
                    if (setUpChanged || setUpRef == empty) {
                        // A one-argument reference to setUpWithRecoveryPassword, which takes a
                        // char array; the screen calls it with the entered password.
                        OneArgFunctionReference reference = new OneArgFunctionReference(1, vaultActivity, VaultActivity.class, "setUpWithRecoveryPassword", "setUpWithRecoveryPassword([C)V", 0, (byte) 2);
                        composer.updateRememberedValue(reference);
                        setUpRef = reference;
                    }
                    kotlin.Function onSetUpRecovery = (kotlin.Function) setUpRef;
                    Object waitRef = composer.rememberedValue();
                    // Bound to the VaultUnlockState singleton rather than the activity, so this
                    // slot is filled once and never consults composer.changed.
                    if (waitRef == empty) {
                        waitRef = new NoArgFunctionReference(0, unlockState, VaultUnlockState.class, "waitMillis", "waitMillis()J", 0, (byte) 7);
                        composer.updateRememberedValue(waitRef);
                    }
                    kotlin.Function waitMillis = (kotlin.Function) waitRef;
                    boolean clearChanged = composer.changed(vaultActivity);
                    Object clearRef = composer.rememberedValue();
                    if (clearChanged || clearRef == empty) {
                        NoArgFunctionReference reference = new NoArgFunctionReference(0, vaultActivity, VaultActivity.class, "clearAll", "clearAll()V", 0, (byte) 8);
                        composer.updateRememberedValue(reference);
                        clearRef = reference;
                    }
                    kotlin.Function onClearAll = (kotlin.Function) clearRef;
                    boolean openChanged = composer.changed(vaultActivity);
                    Object openRef = composer.rememberedValue();
                    if (openChanged || openRef == empty) {
                        // References to open and moveOut take a vault item, letting the screen act
                        // on the item the user chose.
                        OneArgFunctionReference reference = new OneArgFunctionReference(1, vaultActivity, VaultActivity.class, "open", "open(Lcom/zenveria/app/vault/VaultItem;)V", 0, (byte) 3);
                        composer.updateRememberedValue(reference);
                        openRef = reference;
                    }
                    kotlin.Function onOpen = (kotlin.Function) openRef;
                    boolean moveOutChanged = composer.changed(vaultActivity);
                    Object moveOutRef = composer.rememberedValue();
                    if (moveOutChanged || moveOutRef == empty) {
                        OneArgFunctionReference reference = new OneArgFunctionReference(1, vaultActivity, VaultActivity.class, "moveOut", "moveOut(Lcom/zenveria/app/vault/VaultItem;)V", 0, (byte) 1);
                        composer.updateRememberedValue(reference);
                        moveOutRef = reference;
                    }
                    kotlin.Function onMoveOut = (kotlin.Function) moveOutRef;
                    boolean addFilesChanged = composer.changed(vaultActivity);
                    Object addFilesRef = composer.rememberedValue();
                    if (addFilesChanged || addFilesRef == empty) {
                        // A no-argument reference to addFiles, used by the screen's add action.
                        NoArgFunctionReference reference = new NoArgFunctionReference(0, vaultActivity, VaultActivity.class, "addFiles", "addFiles()V", 0, (byte) 6);
                        composer.updateRememberedValue(reference);
                        addFilesRef = reference;
                    }
                    kotlin.Function onAddFiles = (kotlin.Function) addFilesRef;
                    // The remembered references are cast to the Action and Callback2 types that
                    // vaultScreen takes; an object of another type fails the cast with
                    // ClassCastException.
                    Action finishAction = (Action) onFinish;
                    boolean handler1Changed = composer.changed(vaultActivity);
                    Object handler1Ref = composer.rememberedValue();
                    if (handler1Changed || handler1Ref == empty) {
                        // VaultActionHandler and VaultActions instances share the activity and
                        // differ only in their kind byte. Each slot's byte decides which behaviour
                        // reaches the vaultScreen parameter it is passed to.
                        handler1Ref = new VaultActionHandler(vaultActivity, (byte) 1);
                        composer.updateRememberedValue(handler1Ref);
                    }
                    Callback2 handler1 = (Callback2) handler1Ref;
                    boolean coroutineChanged = composer.changed(vaultActivity);
                    Object coroutineRef = composer.rememberedValue();
                    if (coroutineChanged || coroutineRef == empty) {
                        // A Function2 bound to the activity, with null as its second constructor
                        // argument, passed to the screen as its suspendable work.
                        coroutineRef = new BrowserCoroutine(vaultActivity, null, (byte) 28);
                        composer.updateRememberedValue(coroutineRef);
                    }
                    Function2 coroutine = (Function2) coroutineRef;
                    // The unlock wait function is given to the screen as a plain Action.
                    Action waitAction = (Action) waitMillis;
                    boolean actions5Changed = composer.changed(vaultActivity);
                    Object actions5Ref = composer.rememberedValue();
                    if (actions5Changed || actions5Ref == empty) {
                        actions5Ref = new VaultActions(vaultActivity, (byte) 5);
                        composer.updateRememberedValue(actions5Ref);
                    }
                    Action actions5 = (Action) actions5Ref;
                    boolean handler2Changed = composer.changed(vaultActivity);
                    Object handler2Ref = composer.rememberedValue();
                    if (handler2Changed || handler2Ref == empty) {
                        handler2Ref = new VaultActionHandler(vaultActivity, (byte) 2);
                        composer.updateRememberedValue(handler2Ref);
                    }
                    Callback2 handler2 = (Callback2) handler2Ref;
                    Action clearAction = (Action) onClearAll;
                    Callback2 openCallback = (Callback2) onOpen;
                    Callback2 moveOutCallback = (Callback2) onMoveOut;
                    boolean handler0Changed = composer.changed(vaultActivity);
                    Object handler0Ref = composer.rememberedValue();
                    if (handler0Changed || handler0Ref == empty) {
                        handler0Ref = new VaultActionHandler(vaultActivity, (byte) 0);
                        composer.updateRememberedValue(handler0Ref);
                    }
                    Callback2 handler0 = (Callback2) handler0Ref;
                    Action addFilesAction = (Action) onAddFiles;
                    boolean actions0Changed = composer.changed(vaultActivity);
                    Object actions0Ref = composer.rememberedValue();
                    if (actions0Changed || actions0Ref == empty) {
                        actions0Ref = new VaultActions(vaultActivity, (byte) 0);
                        composer.updateRememberedValue(actions0Ref);
                    }
                    Action actions0 = (Action) actions0Ref;
                    boolean actions1Changed = composer.changed(vaultActivity);
                    Object actions1Ref = composer.rememberedValue();
                    if (actions1Changed || actions1Ref == empty) {
                        actions1Ref = new VaultActions(vaultActivity, (byte) 1);
                        composer.updateRememberedValue(actions1Ref);
                    }
                    Action actions1 = (Action) actions1Ref;
                    Callback2 setUpCallback = (Callback2) onSetUpRecovery;
                    boolean actions2Changed = composer.changed(vaultActivity);
                    Object actions2Ref = composer.rememberedValue();
                    if (actions2Changed || actions2Ref == empty) {
                        actions2Ref = new VaultActions(vaultActivity, (byte) 2);
                        composer.updateRememberedValue(actions2Ref);
                    }
                    Action actions2 = (Action) actions2Ref;
                    boolean actions3Changed = composer.changed(vaultActivity);
                    Object actions3Ref = composer.rememberedValue();
                    if (actions3Changed || actions3Ref == empty) {
                        actions3Ref = new VaultActions(vaultActivity, (byte) 3);
                        composer.updateRememberedValue(actions3Ref);
                    }
                    // Arguments are positional, and many share a type such as boolean or Action.
                    // Swapping two of them compiles but sends the wrong state or callback to the
                    // screen.
                    VaultScreen.vaultScreen(vaultMode, repository, preferenceRepository, biometricAvailable, deviceSecure, biometricEnabled, finishAction, handler1, coroutine, waitAction, actions5, handler2, clearAction, openCallback, moveOutCallback, handler0, addFilesAction, actions0, recoveryOnly, offerRecoverySetup, hasRecoveryPassword, loading, actions1, setUpCallback, actions2, (Action) actions3Ref, hasRecoveryBackup, composer, 64);
                } else {
                    // Keeps the previously composed screen when nothing relevant changed.
                    composer.skipGroup();
                }
                return unit;
            }
        }
    }
}
