package unnamed;

import androidx.compose.runtime.MutableState;

import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity;

import kotlin.Unit;

/**
 * The workspace editor's lock row (case 10 of ContinuationLambda, moved here; that file stays out
 * of the build): the lock type chosen, or null for none.
 */
public final class WorkspaceLockAction implements Callback2 {
   public final Object first;
   public final Object second;

   public WorkspaceLockAction(WorkspaceEditActivity activity, EditorStateData state) {
      this.first = activity;
      this.second = state;
   }

   @Override
   public final Object invoke(Object value) {
            LockType data = (LockType)value;
            WorkspaceEditActivity activity = (WorkspaceEditActivity)this.first;
            EditorStateData state = (EditorStateData)this.second;
            // None removes the lock. A type opens the field editor for it (errorMessage is the
            // activity's active field editor), which stores the new lock once it is entered.
            if (data == null) {
               ((MutableState) activity.selectedFingerprint)
                    .setValue(state.withLock(null));
            } else {
               ((MutableState) activity.errorMessage).setValue(data);
            }
            return Unit.INSTANCE;
   }
}
