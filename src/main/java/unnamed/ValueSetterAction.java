/*
 * No-argument action on a WorkspaceEditActivity: mode 0 sets isLoading to true, and every other
 * mode sets errorMessage to null. Both return Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity;

import kotlin.Unit;

public final class ValueSetterAction implements s33 {
   public final byte mode;
   public final WorkspaceEditActivity activity;

   public ValueSetterAction(WorkspaceEditActivity activity, byte mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      byte selector = this.mode;
      Unit unit = Unit.INSTANCE;
      WorkspaceEditActivity localActivity = this.activity;
      switch (selector) {
         case 0:
            {
               MutableState loading = localActivity.isLoading;
               Boolean value = Boolean.TRUE;
               ((MutableState) loading).setValue(value);
               return unit;
            }
         // Covers every mode other than 0.
         default:
            ((MutableState) localActivity.errorMessage).setValue(null);
            return unit;
      }
   }
}
