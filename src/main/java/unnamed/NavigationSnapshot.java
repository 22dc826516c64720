package unnamed;

/**
 * One navigation as NavigationTracker sees it: its URL and when it started. The four-argument
 * constructor is the shape with Kotlin's default mask; the title is not kept.
 */
public final class NavigationSnapshot {
    public final String url;
    public final long time;

    public NavigationSnapshot(String url, String title, long time) {
        this.url = url;
        this.time = time;
    }

    public NavigationSnapshot(String url, String title, long time, int mask) {
        this(url, title, time);
    }
}
