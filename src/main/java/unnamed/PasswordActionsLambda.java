/*
 * A composable callback with two variants chosen by constructor. Kind 0 forwards its six captured
 * values to ju3.L with a fixed flag value. Kind 1 lays out a recovery-password column for
 * RecoveryActivity: a warning text, an optional current-password field, then new-password and
 * confirm fields. Each field is bound to an r05 holder through a remembered change callback. The
 * generic Object fields hold different types per kind and are cast back in n.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import com.zenveria.app.global.R;
import com.zenveria.app.recovery.RecoveryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasswordActionsLambda implements i43 {

  public final byte kind;

  public final boolean showCurrentPassword;
  /**
   * For kind 1 this holds the RecoveryActivity, and for kind 0 the s33 action. The other Object
   * fields likewise change meaning with kind, as the casts in n show.
   */
  public final Object owner;
  public final Object currentPassword;
  public final Object newPassword;
  public final Object confirmPassword;
  public final Object hintState;

  public PasswordActionsLambda(boolean showCurrentPassword, RecoveryActivity recoveryActivity, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24) {
    this.kind = 1;
    this.showCurrentPassword = showCurrentPassword;
    owner = recoveryActivity;
    currentPassword = mutableState2;
    newPassword = mutableState22;
    confirmPassword = mutableState23;
    hintState = mutableState24;
  }

  public PasswordActionsLambda(s33 action, Modifier modifier, boolean z, IconButtonColors jaHpState, MutableInteractionSource jaYjState, Function2 jaWeState, int i) {
    super();
    this.kind = 0;
    owner = action;
    currentPassword = modifier;
    showCurrentPassword = z;
    newPassword = jaHpState;
    confirmPassword = jaYjState;
    hintState = jaWeState;
  }

  @Override
  public final Object n(Object obj, Object obj2) {
    byte kind = this.kind;
    Object currentPassword = this.currentPassword;
    Object confirmPassword = this.confirmPassword;
    Object hintState = this.hintState;
    Object newPassword = this.newPassword;
    Object owner = this.owner;
    Object unit = Unit.INSTANCE;

    switch (kind) {
      case 0:
        {
          s33 action = (s33) owner;
          Modifier modifier = (Modifier) currentPassword;
          IconButtonColors jaHpState = (IconButtonColors) newPassword;
          MutableInteractionSource jaYjState = (MutableInteractionSource) confirmPassword;
          Function2 jaWeState = (Function2) hintState;
          p53 composer = (p53) obj;
          ((Integer) obj2).getClass();
          // obj2 is only null-checked. ju3.L always receives mz2.f0(1572913) as its flags,
          // whatever the incoming value.
          int changed = mz2.f0(1572913);
          ju3.L(action, modifier, showCurrentPassword, jaHpState, jaYjState, jaWeState, composer, changed);
          return unit;
        }

      default:
        {
          RecoveryActivity activity2 = (RecoveryActivity) owner;
          MutableState currentPasswordState = (MutableState) currentPassword;
          MutableState newPasswordState = (MutableState) newPassword;
          MutableState confirmPasswordState = (MutableState) confirmPassword;
          State hint = (MutableState) hintState;
          p53 composer0 = (p53) obj;
          int $dirty = (Integer) obj2;
          int i2 = RecoveryActivity.DEFAULT_PAGE;
          // This is the same skip test as elsewhere: the low bit of $dirty, and whether its two
          // low bits differ from 2. If N returns false, the whole form is skipped through Q.
          if (composer0.N($dirty & 1, ($dirty & 3) != 2)) {
            // The column's layout policy is built from a yt created with 8.0F and ze2.t0, and 6 is
            // passed as the flag argument.
            MeasurePolicy columnLayout = oc1.a(new yt(8.0F, true, new InlineFunctions((byte) 5)), ze2.t0, composer0, 6);
            int compositeKeyHash = Long.hashCode(composer0.T);
            CompositionLocalMap state = composer0.l();

            Modifier $composer0 = kq8.L(composer0, qv4.X);
            hg1.i.getClass();
            composer0.Z();

            // When S is true, k is called with s14.X0; otherwise i0 runs. Either way, this happens
            // after Z and before the node's values are set.
            if (composer0.S) {
              composer0.k(s14.X0);
            } else {
              composer0.i0();
            }
            // Layout policy, local state, key hash and modifier are set in this order. The hash is
            // boxed to Integer first, and n03.H runs between the key hash and the modifier, so the
            // sequence should be kept.
            n03.J(ze2.L0, composer0, columnLayout);
            n03.J(ze2.K0, composer0, state);
            Integer keyHash = compositeKeyHash;
            n03.J(ze2.M0, composer0, keyHash);
            n03.H(composer0);
            n03.J(ze2.J0, composer0, $composer0);

            String $this$recoveryPasswordWarning = fx2.M(R.string.recovery_password_warning, composer0);
            // The style passed to ko7.b is the k field of the e18.a value read from the composer.
            TextStyle logo = ((c18) composer0.j(e18.a)).k;

            // The warning is drawn in color w taken from gc1.a. The other arguments are zero, null
            // or false, with 131066 as the final argument.
            ko7.b($this$recoveryPasswordWarning, null, ((ec1) composer0.j(gc1.a)).w, 0L, null, 0L, null, 0L, 0,
                false, 0, 0, logo, composer0, 0, 0, 131066
            );

            boolean z = showCurrentPassword;
            Object a1 = mg1.a;
            // Both branches open a group with W under different keys and close it with p(false),
            // so the group calls stay paired whether or not the current-password field is shown.
            if (z) {
              composer0.W(-808518113);
              String value = (String) currentPasswordState.getValue();
              String s = fx2.M(R.string.recovery_current_password, composer0);
              String value2 = (String) ((State) activity2.currentPasswordSupportText).getValue();
              // A new f9 is built only when f reports that currentPasswordState changed or when K
              // returns the mg1.a sentinel. Otherwise the instance stored earlier is reused.
              boolean changed = composer0.f(currentPasswordState);
              Object onChange = composer0.K();
              if (changed || onChange == a1) {
                // Each field gives f9 its own state holder and byte tag: 24 here, then 25 and 26
                // for the new and confirm fields.
                onChange = new f9(currentPasswordState, (byte) 24);
                composer0.f0(onChange);
              }
              activity2.PasswordField(value, s, value2, (u33) onChange, composer0, 0);
              composer0.p(false);
            } else {
              composer0.W(-808370119);
              composer0.p(false);
            }

            // For the new-password field, the supporting text is the fixed hint string, not a
            // state value.
            String value3 = (String) newPasswordState.getValue();
            String s2 = fx2.M(R.string.recovery_password, composer0);
            String s3 = fx2.M(R.string.recovery_password_hint, composer0);
            boolean changed2 = composer0.f(newPasswordState);
            Object onChange2 = composer0.K();
            if (changed2 || onChange2 == a1) {
              onChange2 = new f9(newPasswordState, (byte) 25);
              composer0.f0(onChange2);
            }
            activity2.PasswordField(value3, s2, s3, (u33) onChange2, composer0, 0);

            String value4 = (String) confirmPasswordState.getValue();
            String s4 = fx2.M(R.string.recovery_password_again, composer0);
            // The confirm field's supporting text comes from the hint state. The current field's
            // text comes from activity2.currentPasswordSupportText instead.
            String value5 = (String) hint.getValue();
            boolean changed3 = composer0.f(confirmPasswordState);
            Object onChange3 = composer0.K();
            if (changed3 || onChange3 == a1) {
              onChange3 = new f9(confirmPasswordState, (byte) 26);
              composer0.f0(onChange3);
            }
            activity2.PasswordField(value4, s4, value5, (u33) onChange3, composer0, 0);

            // p(true) closes the node group opened by Z, unlike the p(false) calls that close the
            // W groups.
            composer0.p(true);
          } else {
            composer0.Q();
          }
          return unit;
        }
    }
  }
}
