package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenveria.app.BrowserApp;

/**
 * The database of the download list (fileProvider), read by DownloadRepository: one table,
 * `download` (title, url, location, size), as DownloadRecord (SuspendTask case 18) writes it.
 */
public final class DownloadDatabase extends SQLiteOpenHelper {
    public final BrowserApp app;
    public final CoroutineDispatchers dispatchers;

    public DownloadDatabase(BrowserApp app, CoroutineDispatchers dispatchers) {
        super(app, "downloads.db", null, 1);
        this.app = app;
        this.dispatchers = dispatchers;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE download (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT, location TEXT, size TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
