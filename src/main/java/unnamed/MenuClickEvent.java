/*
 * A browser event wrapping one MenuSelection. Equality compares the selection by reference, and
 * hashing and text use it alone.
 */
package unnamed;

public final class MenuClickEvent implements BrowserEvent {

  public final MenuSelection menuSelection;

  public MenuClickEvent(MenuSelection jt4) {
    menuSelection = jt4;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof MenuClickEvent)) {
      return false;
    }

    MenuClickEvent menuClickEvent = (MenuClickEvent) obj;
    return menuSelection == menuClickEvent.menuSelection;
  }

  @Override
  public final int hashCode() {
    // Throws NullPointerException if menuSelection is null.
    return menuSelection.hashCode();
  }

  @Override
  public final String toString() {
    return "MenuClick(menuSelection=" + menuSelection + ")";
  }
}
