/*
 * A two-argument composable callback that renders PageComposables.SearchBar with the captured
 * state, handler, modifier and enabled flag. The constructor used fixes kind, and n switches on
 * it. Kind 0 may skip the call, while kind 1 always makes it with a computed flag value.
 */
package unnamed;

import java.util.List;

public final class SelectionToolbarContent implements i43 {

  /**
   * Set only by the constructors: 0 by the four-argument one and 1 by the five-argument one.
   */
  public final byte kind;
  public final PageState state;
  public final ActionDispatcher2 handler;
  public final Throttle modifier;
  public final boolean enabled;

  public SelectionToolbarContent(PageState state, ActionDispatcher2 handler, Throttle modifier, boolean enabled) {
    this.kind = 0;
    this.state = state;
    this.handler = handler;
    this.modifier = modifier;
    this.enabled = enabled;
  }

  @Override
  public final Object n(Object obj, Object obj2) {
    byte kind = this.kind;
    q28 unit = q28.a;
    switch (kind) {
      case 0:
        {
          p53 $composer = (p53) obj;
          int changed = (Integer) obj2;
          // N gets bit 0 of changed and whether the low two bits differ from 2. When N returns
          // false, Q runs and SearchBar is not called. For example, changed 2 gives N(0, false).
          if ($composer.N(changed & 1, (changed & 3) != 2)) {
            List list = ActionDispatcher2.retryDelays;
            PageComposables.SearchBar(state, handler, modifier, enabled, $composer, 64);
          } else {
            $composer.Q();
          }
          return unit;
        }
      default:
        {
          p53 $composer = (p53) obj;
          ((Integer) obj2).getClass();
          // obj2 is only null-checked through getClass. The flag value passed on always comes from
          // mz2.f0(65), not from the caller.
          int i = mz2.f0(65);
          PageComposables.SearchBar(state, handler, modifier, enabled, $composer, i);
          return unit;
        }
    }
  }

  /**
   * The trailing int only tells this constructor apart from the other one, and this one sets kind
   * 1.
   */
  public SelectionToolbarContent(PageState state, ActionDispatcher2 handler, Throttle modifier, boolean enabled, int i) {
    this.kind = 1;
    this.state = state;
    this.handler = handler;
    this.modifier = modifier;
    this.enabled = enabled;
  }
}
