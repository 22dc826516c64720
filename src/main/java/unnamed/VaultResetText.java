package unnamed;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The vault's reset dialog on the unlock screen: its text (mode 3) and its title (mode 4), each
 * for a PIN or, with isEdit, the recovery password. Moved from ActionDialogComposable (modes 3 and
 * 4; that merged file stays out of the build), with its names renamed in place (i43.n =
 * Function2.invoke, Composer2 = Composer, q28.a = Unit.INSTANCE, ActivityExtensions.M =
 * ActivityExtensions.string, ko7.b = Texts.text, N = shouldExecute, Q = skipToGroupEnd).
 */
public final class VaultResetText implements Function2<Object, Object, Object> {
   public final byte mode;
   public final boolean isEdit;

   public VaultResetText(byte mode, boolean isEdit) {
      this.mode = mode;
      this.isEdit = isEdit;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      boolean isEdit = this.isEdit;
      Composer composer;
      int changed;
      int textId;
      switch(mode) {
         case 3:
            composer = p53.wrap(composerArg);
            changed = (Integer)changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               if (isEdit) {
                  textId = R.string.vault_forgot_password_message;
               } else {
                  textId = R.string.vault_forgot_message;
               }

               Texts.text(ActivityExtensions.string(textId, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         default:
            composer = p53.wrap(composerArg);
            changed = (Integer)changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               if (isEdit) {
                  textId = R.string.vault_forgot_password;
               } else {
                  textId = R.string.vault_forgot_pin;
               }

               Texts.text(ActivityExtensions.string(textId, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
      }

      return unit;
   }
}
