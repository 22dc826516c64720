/*
 * Passes each key event given to h straight to the handler's l and returns its boolean result.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder implements ez3 {
    public final KeyHandler handler;

    public KeyEventForwarder(KeyHandler keyHandler) {
        this.handler = keyHandler;
    }

    @Override
    public final boolean h(KeyEvent keyEvent) {
        return this.handler.l(keyEvent);
    }
}
