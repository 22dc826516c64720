package unnamed;

/**
 * One navigation as NavigationTracker sees it: its URL, the title it got and when it started.
 * The four-argument constructor is the shape with Kotlin's default mask (bit 2 = no title yet).
 */
public final class NavigationSnapshot {
    public final String url;
    public final String title;
    public final long time;

    public NavigationSnapshot(String url, String title, long time) {
        this.url = url;
        this.title = title;
        this.time = time;
    }

    public NavigationSnapshot(String url, String title, long time, int mask) {
        this(url, (mask & 2) != 0 ? null : title, time);
    }
}
