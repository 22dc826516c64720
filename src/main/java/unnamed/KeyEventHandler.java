/*
 * Forwards pre-key and key events to two optional callbacks, wrapping each KeyEvent in a new
 * KeyInput; a missing callback means the event is not handled.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHandler extends ActionBase implements KeyInputNode {
   public Callback2 preKeyHandler;
   public Callback2 keyHandler;

   @Override
   public final boolean onPreKeyEvent(KeyEvent keyEvent) {
      boolean handled;
      Callback2 handler = this.preKeyHandler;
      if (handler != null) {
         KeyInput input = new KeyInput(keyEvent);
         // The callback must return a non-null Boolean: null fails on unboxing and another type on
         // the cast.
         handled = (Boolean)handler.invoke(input);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean onKeyEvent(KeyEvent keyEvent) {
      boolean handled;
      Callback2 handler = this.keyHandler;
      if (handler != null) {
         KeyInput input = new KeyInput(keyEvent);
         handled = (Boolean)handler.invoke(input);
      } else {
         handled = false;
      }

      return handled;
   }
}
