/*
 * A two-argument composable callback that renders PageComposables.SearchBar with the captured
 * state, handler, modifier and enabled flag. The constructor used fixes kind, and n switches on
 * it. Kind 0 may skip the call, while kind 1 always makes it with a computed flag value.
 */
package unnamed;

import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SelectionToolbarContent implements Function2<Object, Object, Object> {

  /**
   * Set only by the constructors: 0 by the four-argument one and 1 by the five-argument one.
   */
  public final byte kind;
  public final SearchState state;
  public final BrowserPresenter handler;
  public final SearchBarState modifier;
  public final boolean enabled;

  public SelectionToolbarContent(SearchState state, BrowserPresenter handler, SearchBarState modifier, boolean enabled) {
    this.kind = 0;
    this.state = state;
    this.handler = handler;
    this.modifier = modifier;
    this.enabled = enabled;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    byte kind = this.kind;
    Unit unit = Unit.INSTANCE;
    switch (kind) {
      case 0:
        {
          Composer $composer = (Composer) obj;
          int changed = (Integer) obj2;
          // N gets bit 0 of changed and whether the low two bits differ from 2. When N returns
          // false, Q runs and SearchBar is not called. For example, changed 2 gives N(0, false).
          if ($composer.N(changed & 1, (changed & 3) != 2)) {
            List list = BrowserPresenter.DEFAULT_ACTIONS;
            PageComposables.SearchBar(state, handler, modifier, enabled, $composer, 64);
          } else {
            $composer.skipToGroupEnd();
          }
          return unit;
        }
      default:
        {
          Composer $composer = (Composer) obj;
          ((Integer) obj2).getClass();
          // obj2 is only null-checked through getClass. The flag value passed on always comes from
          // RecomposeScopeImplKt.updateChangedFlags(65), not from the caller.
          int i = RecomposeScopeImplKt.updateChangedFlags(65);
          PageComposables.SearchBar(state, handler, modifier, enabled, $composer, i);
          return unit;
        }
    }
  }

  /**
   * The trailing int only tells this constructor apart from the other one, and this one sets kind
   * 1.
   */
  public SelectionToolbarContent(SearchState state, BrowserPresenter handler, SearchBarState modifier, boolean enabled, int i) {
    this.kind = 1;
    this.state = state;
    this.handler = handler;
    this.modifier = modifier;
    this.enabled = enabled;
  }
}
