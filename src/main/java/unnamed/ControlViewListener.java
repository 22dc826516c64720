/*
 * Forwards event notifications to one LegacyPlayerControlView. f tests the incoming flag set
 * against several event groups and calls the view's f, g, h, i and e methods for those that match.
 * i and j write a formatted position into the view's s0 text. j sets E0 to true and k sets it back
 * to false, so E0 stays true from a j call until the next k.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.LegacyPlayerControlView;

public final class ControlViewListener implements ValueVisitor, zq7, View.OnClickListener {
   public final LegacyPlayerControlView controlView;

   public ControlViewListener(LegacyPlayerControlView controlView) {
      this.controlView = controlView;
   }

   @Override
   public final void onClick(View view) {
      int ignored = LegacyPlayerControlView.P0;
   }

   @Override
   public final void f(vp5 events) {
      int[] playbackEvents = new int[]{4, 5};
      BasePolicy flags = events.a;
      if (flags.a(playbackEvents)) {
         int ignored = LegacyPlayerControlView.P0;
         this.controlView.f();
      }

      // Each check runs independently, so one event set can trigger several view calls, always in
      // the order f, g, h, i, e.
      if (flags.a(4, 5, 7)) {
         int ignored = LegacyPlayerControlView.P0;
         this.controlView.g();
      }

      if (flags.a.get(8)) {
         int ignored = LegacyPlayerControlView.P0;
         this.controlView.h();
      }

      if (flags.a.get(9)) {
         int ignored = LegacyPlayerControlView.P0;
         this.controlView.i();
      }

      if (flags.a(8, 9, 11, 0, 13)) {
         int ignored = LegacyPlayerControlView.P0;
         this.controlView.e();
      }

      if (flags.a(11, 0)) {
         int ignored = LegacyPlayerControlView.P0;
      }

   }

   @Override
   public final void i(long position) {
      LegacyPlayerControlView view = this.controlView;
      TextView positionView = view.s0;
      // AudioUtil.H formats position with the view's u0 and v0; with no s0 the text update is
      // skipped.
      if (positionView != null) {
         positionView.setText(AudioUtil.H(view.u0, view.v0, position));
      }

   }

   @Override
   public final void j(long position) {
      LegacyPlayerControlView view = this.controlView;
      // E0 is set even when s0 is null.
      view.E0 = true;
      TextView positionView = view.s0;
      if (positionView != null) {
         positionView.setText(AudioUtil.H(view.u0, view.v0, position));
      }

   }

   @Override
   public final void k(long position, boolean canceled) {
      LegacyPlayerControlView view = this.controlView;
      // Neither position nor canceled changes the outcome: E0 is cleared in every case.
      view.E0 = false;
   }
}
