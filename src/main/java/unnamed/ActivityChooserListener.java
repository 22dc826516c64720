/*
 * Routes the clicks, long clicks, list item clicks and popup dismissals of one ActivityChooserView
 * back to that view, reading its fields i0, l0 and m0 directly. Each click handler compares the
 * clicked view with the chooser's m0 or l0; any other view gets IllegalArgumentException, and
 * onDismiss does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActivityChooserView;

public final class ActivityChooserListener implements AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener, PopupWindow.OnDismissListener {
   public final ActivityChooserView view;

   public ActivityChooserListener(ActivityChooserView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      ActivityChooserView chooser = this.view;
      p5 adapter = chooser.i0;
      // A click on m0 calls the chooser's a() first and then ends by throwing; a click on l0
      // always ends in IllegalStateException with the setDataModel message.
      if (clicked == chooser.m0) {
         chooser.a();
         adapter.getClass();
         throw null;
      }
      if (clicked == chooser.l0) {
         adapter.getClass();
         throw new IllegalStateException("No data model. Did you call #setDataModel?");
      }
      throw new IllegalArgumentException();
   }

   @Override
   public final void onDismiss() {
   }

   @Override
   public final void onItemClick(AdapterView parent, View item, int position, long id) {
      ((p5) parent.getAdapter()).getClass();
      ActivityChooserView chooser = this.view;
      // The parent's adapter must be a p5 or the cast fails; after that, the chooser's a() runs
      // and the method ends by throwing.
      chooser.a();
      chooser.i0.getClass();
      throw null;
   }

   @Override
   public final boolean onLongClick(View clicked) {
      ActivityChooserView chooser = this.view;
      if (clicked == chooser.m0) {
         chooser.i0.getClass();
         throw null;
      }
      throw new IllegalArgumentException();
   }
}
