/*
 * Renders one of two composable bodies, chosen by the mode byte fixed at construction. Mode 0
 * passes isEdit to ju3.G, and mode 1 draws a text line with a download icon whose label depends on
 * isEdit. n casts its untyped composer and changed arguments itself and returns q28.a on every
 * path.
 */
package unnamed;

import com.zenveria.app.global.R;

public final class ActionDialogComposable implements i43 {
   public final byte mode;
   public final boolean isEdit;

   /**
    * The int argument is not stored, and this constructor always yields mode 0.
    */
   public ActionDialogComposable(boolean isEdit, int flags) {
      this.mode = 0;
      this.isEdit = isEdit;
   }

   @Override
   public final Object n(Object composerArg, Object changedArg) {
      byte mode = this.mode;
      q28 unit = q28.a;
      boolean isEdit = this.isEdit;
      Composer2 composer;
      int changed;
      int textId;
      switch(mode) {
         case 0:
            composer = (Composer2)composerArg;
            ((Integer)changedArg).getClass();
            ju3.G(mz2.f0(1), composer, isEdit);
            break;
         case 1:
            composer = (Composer2)composerArg;
            changed = (Integer)changedArg;
            // N gets the low changed bit and whether the low two bits differ from 2; for changed =
            // 2 that is (0, false), and a false result skips the body and calls Q instead.
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               // true picks archive_extract_all, false picks viewer_save; the icon is
               // ic_menu_download either way.
               if (isEdit) {
                  textId = R.string.archive_extract_all;
               } else {
                  textId = R.string.viewer_save;
               }

               CaptionComposables.TextLine(ActivityExtensions.G(R.drawable.ic_menu_download, 0, composer), ActivityExtensions.M(textId, composer), null, 0L, composer, 8, 12);
            } else {
               composer.Q();
            }
            break;
         // Case 2 moved to ScriptEditorTitle.
         // Cases 3 and 4 moved to VaultResetText.
         // Default moved to WorkspaceEditorTitle.
      }

      return unit;
   }

   /**
    * Any byte is accepted, but only modes 0 and 1 match a case in n.
    */
   public ActionDialogComposable(byte mode, boolean isEdit) {
      this.mode = mode;
      this.isEdit = isEdit;
   }
}
