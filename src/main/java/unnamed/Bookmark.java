package unnamed;

/**
 * One row of the bookmark store (BookmarkDao): address, title, position in its folder and the
 * folder's path ("" at the top level, nested folders joined with "/"), as the HTML import
 * (TaggedHolder) and the store's update (BackgroundTask2 case 2) build and read it.
 */
public final class Bookmark {
    public final String url;
    public final String title;
    public final int position;
    public final String folder;

    public Bookmark(String url, String title, int position, String folder) {
        this.url = url;
        this.title = title;
        this.position = position;
        this.folder = folder;
    }
}
