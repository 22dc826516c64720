package unnamed;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The user-script editor's title: userscripts_new for a new script, userscripts_edit for an
 * installed one. Moved from ActionDialogComposable (mode 2; that merged file stays out of the
 * build), with its names renamed in place (i43.n = Function2.invoke, Composer2 = Composer, q28.a =
 * Unit.INSTANCE, ActivityExtensions.M = ActivityExtensions.string, ko7.b = Texts.text, N = shouldExecute, Q =
 * skipToGroupEnd).
 */
public final class ScriptEditorTitle implements Function2<Object, Object, Object> {
   public final boolean isEdit;

   public ScriptEditorTitle(boolean isEdit) {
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
            // Here isEdit true shows userscripts_new and false shows userscripts_edit.
            textId = R.string.userscripts_new;
         } else {
            textId = R.string.userscripts_edit;
         }

         Texts.text(ActivityExtensions.string(textId, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }
      return unit;
   }
}
