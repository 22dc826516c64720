/*
 * Shares an atomic counter that starts at 0, and appends an at element wrapping action and enabled
 * onto a modifier through x.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ModifierExtensions {

  public static final AtomicInteger idCounter = new AtomicInteger(0);

  public static final tv4 applyModifier(tv4 $receiver, boolean enabled, u33 action) {
    return $receiver.x(new at(action, enabled));
  }
}
