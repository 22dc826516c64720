/*
 * Renders the recovery screen with Jetpack Compose from one class whose byte mode picks which
 * piece n draws: single action buttons, the status and restore cards, the top-bar frame, and the
 * body chosen by the current RecoveryState. Pieces nest by constructing new instances in other
 * modes and passing them through fi4.P: mode 4 hands over mode 7, mode 6 hands over mode 9, and
 * mode 7 hands modes 12 and 13 to its turn-off dialog. All instances share one RecoveryActivity,
 * reading its state holders and passing it into the RecoveryAction and RecoveryActivityAction
 * objects the buttons receive.
 */
package unnamed;

import android.os.Build;
import android.text.format.DateUtils;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.zenveria.app.global.R;
import com.zenveria.app.recovery.RecoveryActivity;

// Each mode renders a different part of the recovery screen.
public final class RecoveryScreenContent implements i43 {
    /**
     * Selects the case in n: values 0 to 12 each have their own case, and any other value, such as
     * the 13 that mode 7 creates, falls to the default dismiss button.
     */
    public final byte mode;
    /**
     * The activity every case reads state from and hands to the actions it builds and to the
     * nested instances it creates.
     */
    public final RecoveryActivity activity;

    public RecoveryScreenContent(RecoveryActivity recoveryActivity, byte mode) {
        this.mode = mode;
        this.activity = recoveryActivity;
    }

    /**
     * Renders the part of the recovery screen picked by mode. composerArg must be a p53 and
     * changedArg an Integer. The call always returns Unit.
     */
    @Override
    public final Object n(Object composerArg, Object changedArg) {
        Function0 nodeFactory = s14.X0;
        Modifier modifier = qv4.X;
        // Every remember step below compares composer.K()'s result with this value. A new action
        // is built and given to composer.f0 when K returns it or composer.h reports true;
        // otherwise the object K returned is reused.
        Object empty = mg1.a;
        Object unit = Unit.INSTANCE;
        switch (this.mode) {
            // Modes 0, 1, 2, 5, 12 and the default share one shape: a single ju3.Z button whose
            // action comes from the remember step. Only the action class, its byte and the label
            // differ; here they are RecoveryAction 4 and okLabel.
            case 0: {
                p53 composer = (p53) composerArg;
                int intValue = (Integer) changedArg;
                int flags = RecoveryActivity.DEFAULT_PAGE;
                // composer.N receives changedArg's low bit and whether its two low bits differ
                // from 2. For changedArg 2 that is (0, false), and for 3 it is (1, true). When N
                // returns false the body is skipped and only composer.Q runs.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.h(this.activity);
                    Object remembered = composer.K();
                    if (changed || remembered == empty) {
                        remembered = new RecoveryAction(this.activity, (byte) 4);
                        composer.f0(remembered);
                    }
                    // The third argument is the literal false here, where the case-10 buttons pass
                    // !isRestoring(), so these buttons do not follow the restoring flag.
                    ju3.Z((Action) remembered, null, false, null, null, null, RecoveryComposables.okLabel, composer, 805306368, 510);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Same button shape with RecoveryAction 6 and retryLabel.
            case 1: {
                p53 composer = (p53) composerArg;
                int intValue = (Integer) changedArg;
                int flags = RecoveryActivity.DEFAULT_PAGE;
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.h(this.activity);
                    Object remembered = composer.K();
                    if (changed || remembered == empty) {
                        remembered = new RecoveryAction(this.activity, (byte) 6);
                        composer.f0(remembered);
                    }
                    ju3.Z((Action) remembered, null, false, null, null, null, RecoveryComposables.retryLabel, composer, 805306368, 510);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Same button shape with RecoveryAction 5 and cancelLabel.
            case 2: {
                p53 composer = (p53) composerArg;
                int intValue = (Integer) changedArg;
                int flags = RecoveryActivity.DEFAULT_PAGE;
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.h(this.activity);
                    Object remembered = composer.K();
                    if (changed || remembered == empty) {
                        remembered = new RecoveryAction(this.activity, (byte) 5);
                        composer.f0(remembered);
                    }
                    ju3.Z((Action) remembered, null, false, null, null, null, RecoveryComposables.cancelLabel, composer, 805306368, 510);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // changedArg is only unboxed as a check, so a null throws NullPointerException and a
            // non-Integer throws ClassCastException. ContentScreen then runs with mz2.f0(1),
            // without the composer.N skip check the other cases use.
            case 3: {
                p53 composer = (p53) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecoveryActivity.DEFAULT_PAGE;
                this.activity.ContentScreen(mz2.f0(1), composer);
                return unit;
            }
            // Passes the activity's themeMode to yp7.a, together with a new mode-7 instance
            // wrapped by fi4.P under key -812113646, so the state-driven body reaches the screen
            // through this case.
            case 4: {
                p53 composer = (p53) composerArg;
                int intValue = (Integer) changedArg;
                int flags = RecoveryActivity.DEFAULT_PAGE;
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    yp7.a(this.activity.themeMode(), false, false, fi4.P(-812113646, new RecoveryScreenContent(this.activity, (byte) 7), composer), composer, 3072);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Same button shape with RecoveryAction 3 and doneLabel.
            case 5: {
                p53 composer = (p53) composerArg;
                int intValue = (Integer) changedArg;
                int flags = RecoveryActivity.DEFAULT_PAGE;
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.h(this.activity);
                    Object remembered = composer.K();
                    if (changed || remembered == empty) {
                        remembered = new RecoveryAction(this.activity, (byte) 3);
                        composer.f0(remembered);
                    }
                    ju3.Z((Action) remembered, null, false, null, null, null, RecoveryComposables.doneLabel, composer, 805306368, 510);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 6: {
                p53 composer = (p53) composerArg;
                int intValue = (Integer) changedArg;
                int flags = RecoveryActivity.DEFAULT_PAGE;
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    // Opens a layout node by the fixed sequence also used in modes 10 and 11. It
                    // builds the policy, reads composer.T's hash, composer.l() and the
                    // materialized modifier, and calls composer.Z. It then calls k(nodeFactory)
                    // when composer.S is true or i0 otherwise, and sets policy, locals, hash and
                    // modifier. composer.p(true) closes the node, so any added child must be
                    // placed before that call.
                    MeasurePolicy columnPolicy = oc1.a(l20.e_2, ze2.t0, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    CompositionLocalMap locals = composer.l();
                    Modifier materialized = kq8.L(composer, modifier);
                    hg1.i.getClass();
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    n03.J(ze2.L0, composer, columnPolicy);
                    n03.J(ze2.K0, composer, locals);
                    Integer integer = hashCode;
                    n03.J(ze2.M0, composer, integer);
                    n03.H(composer);
                    n03.J(ze2.J0, composer, materialized);
                    k53.i(false, this.activity.backCallback(), composer, 6);
                    // The top bar gets topBarTitle and, as its third argument, a mode-9 instance
                    // wrapped by fi4.P under key 1334794631, which draws the close icon button.
                    fq.b(RecoveryComposables.topBarTitle, null, fi4.P(1334794631, new RecoveryScreenContent(this.activity, (byte) 9), composer), null, 0.0F, null, null, composer, 390, 250);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Draws ScreenScaffold(0) first, then picks a body from the RecoveryState held in
            // selectedFolder. Every branch, including the empty one for null, pairs composer.W
            // carrying its own key with a closing composer.p(false); a new branch must keep the
            // same pairing.
            case 7: {
                p53 composer = (p53) composerArg;
                int intValue = (Integer) changedArg;
                int flags = RecoveryActivity.DEFAULT_PAGE;
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    this.activity.ScreenScaffold(0, composer);
                    RecoveryState value = (RecoveryState) ((State) this.activity.selectedFolder).getValue();
                    // LockedState and SetupState share the password form. ku3.H is asked about
                    // each singleton in turn, and RestoreKey, the only non-singleton, is tested
                    // last with instanceof.
                    if (ku3.H(value, LockedState.INSTANCE) || ku3.H(value, SetupState.INSTANCE)) {
                        composer.W(1242838595);
                        // hasPassword is true when the private preferences file "recovery" (mode 0
                        // is Context.MODE_PRIVATE) holds a "password_hash" key. It is read again
                        // from SharedPreferences on every pass through this branch.
                        boolean hasPassword = this.activity.getSharedPreferences("recovery", 0).contains("password_hash");
                        RecoveryActivity recoveryActivity = this.activity;
                        // The non-short-circuit | makes both composer.h calls run every time, so
                        // the submit object is rebuilt when either the activity or the state value
                        // is reported changed.
                        boolean changed = composer.h(recoveryActivity) | composer.h(value);
                        Object remembered = composer.K();
                        if (changed || remembered == empty) {
                            remembered = new RecoveryPasswordSubmit(recoveryActivity, value);
                            composer.f0(remembered);
                        }
                        recoveryActivity.PasswordForm(0, (i43) remembered, composer, hasPassword);
                        composer.p(false);
                    } else if (ku3.H(value, TurnOffConfirmState.INSTANCE)) {
                        composer.W(1242848877);
                        boolean changed = composer.h(this.activity);
                        Object remembered = composer.K();
                        if (changed || remembered == empty) {
                            remembered = new RecoveryAction(this.activity, (byte) 9);
                            composer.f0(remembered);
                        }
                        // The dialog's first argument is the remembered RecoveryAction 9. Its
                        // second wraps mode 12, the confirm turn-off button. Its fourth wraps mode
                        // 13, which falls to the default dismiss button.
                        DialogsAndScroll.alertDialog((Action) remembered, fi4.P(1329622617, new RecoveryScreenContent(this.activity, (byte) 12), composer), null, fi4.P(665630299, new RecoveryScreenContent(this.activity, (byte) 13), composer), null, RecoveryComposables.turnOffDialogTitle, RecoveryComposables.turnOffDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1772592, 0, 16276);
                        composer.p(false);
                    } else if (ku3.H(value, UnlockedState.INSTANCE)) {
                        composer.W(1242867079);
                        this.activity.ContentScreen(0, composer);
                        composer.p(false);
                    } else if (value instanceof RestoreKey) {
                        composer.W(1242869189);
                        RecoveryActivity recoveryActivity = this.activity;
                        boolean changed = composer.h(recoveryActivity) | composer.h(value);
                        Object remembered = composer.K();
                        if (changed || remembered == empty) {
                            remembered = new RestorePasswordAction(recoveryActivity, (RestoreKey) value);
                            composer.f0(remembered);
                        }
                        recoveryActivity.ConfirmDialog((u33) remembered, composer, 0);
                        composer.p(false);
                    } else {
                        // A null value ends in an empty W/p group and draws nothing beyond the
                        // scaffold. Any other non-null state not matched above throws whatever
                        // o57.e returns.
                        if (value != null) {
                            throw o57.e(1242836628, composer, false);
                        }
                        composer.W(1242872694);
                        composer.p(false);
                    }
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Like mode 3 but calls ScreenScaffold. changedArg is unboxed only so that a null or a
            // non-Integer fails at once.
            case 8: {
                p53 composer = (p53) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecoveryActivity.DEFAULT_PAGE;
                this.activity.ScreenScaffold(mz2.f0(1), composer);
                return unit;
            }
            case 9: {
                p53 composer = (p53) composerArg;
                int intValue = (Integer) changedArg;
                int flags = RecoveryActivity.DEFAULT_PAGE;
                // Icon button through ju3.N with closeIcon, whose action is RecoveryActivityAction
                // 22, remembered the same way as the text buttons.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    RecoveryActivity recoveryActivity = this.activity;
                    boolean changed = composer.h(recoveryActivity);
                    Object remembered = composer.K();
                    if (changed || remembered == empty) {
                        RecoveryActivityAction finishTask = new RecoveryActivityAction(recoveryActivity, (byte) 22);
                        composer.f0(finishTask);
                        remembered = finishTask;
                    }
                    ju3.N((Action) remembered, null, false, null, null, RecoveryComposables.closeIcon, composer, 1572864, 62);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 10: {
                // Status card: a padded column holding a row with an icon and the status text,
                // then the summary and folder texts, and on API 30 or later the action buttons.
                RecoveryActivity recoveryActivity = this.activity;
                MutableState restoringState = recoveryActivity.isRestoringState;
                MutableState lastBackupState = recoveryActivity.lastBackupTime;
                p53 composer = (p53) composerArg;
                int intValue = (Integer) changedArg;
                int flags = RecoveryActivity.DEFAULT_PAGE;
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    Modifier padded = cj5.H(modifier, 20.0F);
                    MeasurePolicy columnPolicy = oc1.a(l20.e_2, ze2.t0, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    CompositionLocalMap locals = composer.l();
                    Modifier materialized = kq8.L(composer, padded);
                    hg1.i.getClass();
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    Function2 setMeasurePolicy = ze2.L0;
                    n03.J(setMeasurePolicy, composer, columnPolicy);
                    Function2 setLocals = ze2.K0;
                    n03.J(setLocals, composer, locals);
                    Integer integer = hashCode;
                    Function2 setHash = ze2.M0;
                    n03.J(setHash, composer, integer);
                    n03.H(composer);
                    Function2 setModifier = ze2.J0;
                    n03.J(setModifier, composer, materialized);
                    Alignment.Vertical verticalAlignment = ze2.r0;
                    // The row nests inside the column. It opens with the same Z, then k-or-i0
                    // sequence, and is closed by composer.p(true) right after the status text,
                    // before the column continues with the summary and folder texts.
                    MeasurePolicy rowPolicy = rb6.a(l20.c, verticalAlignment, composer, 48);
                    int rowHash = Long.hashCode(composer.T);
                    CompositionLocalMap rowLocals = composer.l();
                    Modifier rowModifier = kq8.L(composer, modifier);
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    n03.J(setMeasurePolicy, composer, rowPolicy);
                    n03.J(setLocals, composer, rowLocals);
                    // me1.v takes the row hash together with setHash, in the place where the outer
                    // column called n03.J with setHash and then n03.H.
                    me1.v(rowHash, composer, setHash, composer);
                    n03.J(setModifier, composer, rowModifier);
                    Painter icon = fx2.G(R.drawable.ic_restore, 0, composer);
                    LocalKey colorSchemeLocal = gc1.a;
                    // Field a of the color scheme read through gc1.a tints the icon; the folder
                    // text further down uses field s of the same scheme.
                    long iconColor = ((ec1) composer.j(colorSchemeLocal)).a;
                    fk3.c(icon, null, ct6.k(modifier, 28.0F), iconColor, composer, 440, 0);
                    c03.e(composer, ct6.k(modifier, 12.0F));
                    int sdkInt = Build.VERSION.SDK_INT;
                    String s;
                    // Below API 30 the status line is recovery_unsupported and no buttons follow.
                    // From API 30, isRestoringState chooses between recovery_status_on, which
                    // carries the last backup time, and the plain recovery_title.
                    if (sdkInt >= 30) {
                        if ((Boolean) ((State) restoringState).getValue()) {
                            composer.W(1223875025);
                            String lastBackup;
                            // lastBackupTime in milliseconds picks the phrase: 0 or less gives
                            // recovery_never, and less than 60000 ms before now gives just now.
                            // Older values go to DateUtils.getRelativeTimeSpanString. A time 30000
                            // ms ago yields just now, and 7200000 ms ago yields a relative phrase
                            // such as 2 hours ago. A time later than now also gives just now,
                            // because the difference is negative.
                            if (((Number) ((State) lastBackupState).getValue()).longValue() <= 0L) {
                                lastBackup = qm1.j(composer, 1223880714, R.string.recovery_never, composer, false);
                            } else if (System.currentTimeMillis() - ((Number) ((State) lastBackupState).getValue()).longValue() < 60000L) {
                                lastBackup = qm1.j(composer, 1223885714, R.string.media_history_just_now, composer, false);
                            } else {
                                // The W/p pair here is empty and closes before the DateUtils call,
                                // so that call runs outside any group of its own.
                                composer.W(1223890413);
                                composer.p(false);
                                lastBackup = DateUtils.getRelativeTimeSpanString(((Number) ((State) lastBackupState).getValue()).longValue()).toString();
                            }
                            // The chosen phrase fills the placeholder of recovery_status_on
                            // through fx2.N. composer.p(false) then closes the group opened by
                            // W(1223875025).
                            s = fx2.N(R.string.recovery_status_on, new Object[]{lastBackup}, composer);
                            composer.p(false);
                        } else {
                            s = qm1.j(composer, 1223894794, R.string.recovery_title, composer, false);
                        }
                    } else {
                        s = qm1.j(composer, 1223871440, R.string.recovery_unsupported, composer, false);
                    }
                    LocalKey typographyLocal = e18.a;
                    ko7.b(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((c18) composer.j(typographyLocal)).h, composer, 0, 0, 131070);
                    composer.p(true);
                    c03.e(composer, ct6.e(modifier, 12.0F));
                    ko7.b(fx2.M(R.string.recovery_summary, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((c18) composer.j(typographyLocal)).k, composer, 0, 0, 131070);
                    c03.e(composer, ct6.e(modifier, 8.0F));
                    String folderText = fx2.M(R.string.recovery_folder, composer);
                    TextStyle folderStyle = ((c18) composer.j(typographyLocal)).l;
                    ko7.b(folderText, null, ((ec1) composer.j(colorSchemeLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, folderStyle, composer, 0, 0, 131066);
                    // The sdkInt check repeats here so the buttons follow the same API 30 cutoff
                    // as the status text. Below it, the else branch opens and closes an empty
                    // group.
                    if (sdkInt >= 30) {
                        composer.W(1132057949);
                        c03.e(composer, ct6.e(modifier, 16.0F));
                        // When isRestoringState holds true, the back-up-now and change-password
                        // buttons share a row built with yt(8.0F, ...), and the turn-off button
                        // follows below it. Otherwise a single full-width turn-on button is shown.
                        // In both layouts the enabled argument comes from a separate read,
                        // !isRestoring(), not from isRestoringState.
                        if ((Boolean) ((State) restoringState).getValue()) {
                            composer.W(1132140967);
                            MeasurePolicy buttonRowPolicy = rb6.a(new yt(8.0F, true, new InlineFunctions((byte) 5)), ze2.q0, composer, 6);
                            int buttonRowHash = Long.hashCode(composer.T);
                            CompositionLocalMap buttonRowLocals = composer.l();
                            Modifier buttonRowModifier = kq8.L(composer, modifier);
                            composer.Z();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            n03.J(setMeasurePolicy, composer, buttonRowPolicy);
                            n03.J(setLocals, composer, buttonRowLocals);
                            me1.v(buttonRowHash, composer, setHash, composer);
                            n03.J(setModifier, composer, buttonRowModifier);
                            boolean changed = composer.h(recoveryActivity);
                            Object remembered = composer.K();
                            if (changed || remembered == empty) {
                                remembered = new RecoveryActivityAction(recoveryActivity, (byte) 23);
                                composer.f0(remembered);
                            }
                            ju3.H((Action) remembered, null, !recoveryActivity.isRestoring(), null, null, null, null, null, RecoveryComposables.backUpNowLabel, composer, 805306368, 506);
                            boolean changed2 = composer.h(recoveryActivity);
                            Object remembered2 = composer.K();
                            if (changed2 || remembered2 == empty) {
                                remembered2 = new RecoveryAction(recoveryActivity, (byte) 7);
                                composer.f0(remembered2);
                            }
                            ju3.P((Action) remembered2, null, !recoveryActivity.isRestoring(), null, null, null, null, RecoveryComposables.changePasswordLabel, composer, 805306368, 506);
                            // composer.p(true) closes the button row, so the turn-off button is
                            // placed after the row, directly inside the column.
                            composer.p(true);
                            boolean changed3 = composer.h(recoveryActivity);
                            Object remembered3 = composer.K();
                            if (changed3 || remembered3 == empty) {
                                remembered3 = new RecoveryAction(recoveryActivity, (byte) 8);
                                composer.f0(remembered3);
                            }
                            ju3.Z((Action) remembered3, null, !recoveryActivity.isRestoring(), null, null, null, RecoveryComposables.turnOffLabel, composer, 805306368, 506);
                            composer.p(false);
                        } else {
                            composer.W(1132982617);
                            boolean enabled = !recoveryActivity.isRestoring();
                            Modifier fillWidth = ct6.d(modifier, 1.0F);
                            boolean changed = composer.h(recoveryActivity);
                            Object remembered = composer.K();
                            if (changed || remembered == empty) {
                                remembered = new RecoveryAction(recoveryActivity, (byte) 10);
                                composer.f0(remembered);
                            }
                            ju3.H((Action) remembered, fillWidth, enabled, null, null, null, null, null, RecoveryComposables.turnOnLabel, composer, 805306416, 504);
                            composer.p(false);
                        }
                        composer.p(false);
                    } else {
                        composer.W(1133470619);
                        composer.p(false);
                    }
                    // Closes the outer column opened at the start of this case; the row and the
                    // button row have already been closed.
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Restore card: a padded column with the recovery_restore title, its summary, and a
            // full-width pick-folder button. The button's action is RecoveryActivityAction 24, and
            // its enabled argument is !isRestoring().
            case 11: {
                p53 composer = (p53) composerArg;
                int intValue = (Integer) changedArg;
                int flags = RecoveryActivity.DEFAULT_PAGE;
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    Modifier padded = cj5.H(modifier, 20.0F);
                    MeasurePolicy columnPolicy = oc1.a(l20.e_2, ze2.t0, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    CompositionLocalMap locals = composer.l();
                    Modifier materialized = kq8.L(composer, padded);
                    hg1.i.getClass();
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    n03.J(ze2.L0, composer, columnPolicy);
                    n03.J(ze2.K0, composer, locals);
                    Integer integer = hashCode;
                    n03.J(ze2.M0, composer, integer);
                    n03.H(composer);
                    n03.J(ze2.J0, composer, materialized);
                    String title = fx2.M(R.string.recovery_restore, composer);
                    LocalKey typographyLocal = e18.a;
                    ko7.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((c18) composer.j(typographyLocal)).h, composer, 0, 0, 131070);
                    c03.e(composer, ct6.e(modifier, 8.0F));
                    ko7.b(fx2.M(R.string.recovery_restore_summary, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((c18) composer.j(typographyLocal)).k, composer, 0, 0, 131070);
                    c03.e(composer, ct6.e(modifier, 16.0F));
                    RecoveryActivity recoveryActivity = this.activity;
                    boolean changed = composer.h(recoveryActivity);
                    Object remembered = composer.K();
                    if (changed || remembered == empty) {
                        remembered = new RecoveryActivityAction(recoveryActivity, (byte) 24);
                        composer.f0(remembered);
                    }
                    Action pickFolder = (Action) remembered;
                    boolean enabled = !recoveryActivity.isRestoring();
                    Modifier fillWidth = ct6.d(modifier, 1.0F);
                    ju3.P(pickFolder, fillWidth, enabled, null, null, null, null, RecoveryComposables.pickFolderLabel, composer, 805306416, 504);
                    // Closes the column, with the pick-folder button as its last child.
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Confirm button for mode 7's turn-off dialog: RecoveryActivityAction 25 with
            // confirmTurnOffLabel.
            case 12: {
                p53 composer = (p53) composerArg;
                int intValue = (Integer) changedArg;
                int flags = RecoveryActivity.DEFAULT_PAGE;
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    RecoveryActivity recoveryActivity = this.activity;
                    boolean changed = composer.h(recoveryActivity);
                    Object remembered = composer.K();
                    if (changed || remembered == empty) {
                        remembered = new RecoveryActivityAction(recoveryActivity, (byte) 25);
                        composer.f0(remembered);
                    }
                    ju3.Z((Action) remembered, null, false, null, null, null, RecoveryComposables.confirmTurnOffLabel, composer, 805306368, 510);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Reached by mode 13 from the turn-off dialog and by any mode value not listed above:
            // RecoveryAction 2 with dismissLabel.
            default: {
                p53 composer = (p53) composerArg;
                int intValue = (Integer) changedArg;
                int flags = RecoveryActivity.DEFAULT_PAGE;
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.h(this.activity);
                    Object remembered = composer.K();
                    if (changed || remembered == empty) {
                        remembered = new RecoveryAction(this.activity, (byte) 2);
                        composer.f0(remembered);
                    }
                    ju3.Z((Action) remembered, null, false, null, null, null, RecoveryComposables.dismissLabel, composer, 805306368, 510);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }

    /**
     * Builds the same instance as the two-argument constructor; the int argument is not stored.
     */
    public RecoveryScreenContent(RecoveryActivity recoveryActivity, int ignored, byte mode) {
        this.mode = mode;
        this.activity = recoveryActivity;
    }
}
