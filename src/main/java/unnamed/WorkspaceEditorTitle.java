package unnamed;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The workspace editor's title: workspace_new for a new workspace, workspace_edit for a stored
 * one. Moved from ActionDialogComposable (its default mode; that merged file stays out of the
 * build), with its names renamed in place (i43.n = Function2.invoke, Composer2 = Composer, q28.a =
 * Unit.INSTANCE, ActivityExtensions.M = ActivityExtensions.string, ko7.b = Texts.text, N =
 * shouldExecute, Q = skipToGroupEnd).
 */
public final class WorkspaceEditorTitle implements Function2<Object, Object, Object> {
   public final boolean isEdit;

   public WorkspaceEditorTitle(boolean isEdit) {
      this.isEdit = isEdit;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      boolean isEdit = this.isEdit;
      Composer composer;
      int changed;
      int textId;
            composer = p53.wrap(composerArg);
            changed = (Integer)changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               if (isEdit) {
                  textId = R.string.workspace_new;
               } else {
                  textId = R.string.workspace_edit;
               }

               Texts.text(ActivityExtensions.string(textId, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
      return unit;
   }
}
