package unnamed;

/**
 * Back or forward in the selected tab's history (the edge swipe).
 */
public final class NavigateEvent {
    public final NavDirection direction;

    public NavigateEvent(NavDirection direction) {
        this.direction = direction;
    }
}
