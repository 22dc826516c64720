/*
 * A browser event value carrying a tab id and a close-tab event. Equality, hashing and text all
 * use both fields.
 */
package unnamed;

public final class CloseBrowserEvent implements BrowserEvent {

  public final int tabId;
  public final TabCloseMode closeTabEvent;

  public CloseBrowserEvent(int i, TabCloseMode closeTabAction) {
    tabId = i;
    closeTabEvent = closeTabAction;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CloseBrowserEvent)) {
      return false;
    }

    CloseBrowserEvent obj2 = (CloseBrowserEvent) obj;

    // closeTabEvent is compared by reference, not with equals.
    return tabId == obj2.tabId && closeTabEvent == obj2.closeTabEvent;
  }

  @Override
  public final int hashCode() {

    // Uses the usual 31-multiplier combination. For example, tabId 2 yields 62 plus the event's
    // hash.
    int i = Integer.hashCode(tabId) * 31;
    return closeTabEvent.hashCode() + i;
  }

  @Override
  public final String toString() {
    return "CloseBrowser(id=" + tabId + ", closeTabEvent=" + closeTabEvent + ")";
  }
}
