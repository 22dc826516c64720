package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

/**
 * The bookmarks store (browserStateProvider). The application keeps it as a singleton; the
 * settings screen and the browser read it through the graph. One table, `bookmark` (url, title,
 * position, folder), as BookmarkQuery and BackgroundTask2 cases 2-3 query and update it.
 */
public final class BookmarkDao {

    /** The store's lazily opened database (BookmarkQuery reads this before each query). */
    public static final KProperty[] delegatedProperties = new KProperty[0];

    public final Context context;
    public final CoroutineDispatchers dispatchers;
    private SQLiteOpenHelper helper;

    public BookmarkDao(Context context, CoroutineDispatchers dispatchers) {
        this.context = context;
        this.dispatchers = dispatchers;
    }

    public synchronized SQLiteDatabase database() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, "bookmarks.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE bookmark (url TEXT NOT NULL, title TEXT, position INTEGER NOT NULL DEFAULT 0, folder TEXT NOT NULL DEFAULT '')");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public SQLiteDatabase getDatabase() {
        return database();
    }

    /** The rows stored under [url], or under its other form (with or without the closing "/"). */
    public Cursor queryBookmark(String url) {
        return database().query("bookmark", null, "url=? OR url=?", new String[]{url, alternateUrl(url)}, null, null, null);
    }

    /** Up to [limit] bookmarks whose title or address holds [text], in the folder listing's order. */
    public List<Bookmark> search(String text, int limit) {
        String pattern = "%" + text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
        Cursor cursor = database().query("bookmark", null, "title LIKE ? ESCAPE '\\' OR url LIKE ? ESCAPE '\\'",
                new String[]{pattern, pattern}, null, null, "position ASC, title COLLATE NOCASE ASC, url ASC", String.valueOf(limit));
        try {
            List<Bookmark> bookmarks = new ArrayList<>();
            while (cursor.moveToNext()) {
                bookmarks.add(fromCursor(cursor));
            }
            return bookmarks;
        } finally {
            cursor.close();
        }
    }

    /** Stores [bookmark], replacing a row with the same address. */
    public void add(Bookmark bookmark) {
        SQLiteDatabase db = database();
        db.delete("bookmark", "url=? OR url=?", new String[]{bookmark.url, alternateUrl(bookmark.url)});
        db.insert("bookmark", null, toContentValues(bookmark));
    }

    /** Every folder that holds a bookmark, by name. */
    public List<String> folders() {
        Cursor cursor = database().query(true, "bookmark", new String[]{"folder"}, "folder != ?", new String[]{""}, null, null, "folder", null);
        try {
            List<String> folders = new ArrayList<>();
            while (cursor.moveToNext()) {
                folders.add(cursor.getString(0));
            }
            return folders;
        } finally {
            cursor.close();
        }
    }

    public ContentValues toContentValues(Bookmark bookmark) {
        ContentValues values = new ContentValues(4);
        values.put("url", bookmark.url);
        values.put("title", bookmark.title);
        values.put("position", bookmark.position);
        values.put("folder", bookmark.folder == null ? "" : bookmark.folder);
        return values;
    }

    public static Bookmark fromCursor(Cursor cursor) {
        return new Bookmark(
                cursor.getString(cursor.getColumnIndexOrThrow("url")),
                cursor.getString(cursor.getColumnIndexOrThrow("title")),
                cursor.getInt(cursor.getColumnIndexOrThrow("position")),
                cursor.getString(cursor.getColumnIndexOrThrow("folder")));
    }

    /** The same address with its closing "/" dropped, or added when it has none. */
    public static String alternateUrl(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url + "/";
    }
}
