package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.reflect.KProperty;

/**
 * The downloads repository (tabProvider), kept by the application: the `download` table of the
 * database helper fileProvider yields, opened on first use. DownloadRecord (SuspendTask case 18)
 * inserts into it.
 */
public final class DownloadRepository {
    /** The delegated properties' metadata the first commit reads before the lazy database. */
    public static final KProperty[] PROPERTIES = new KProperty[0];

    public final Context context;
    public final DownloadDatabase files;

    public DownloadRepository(Context context, DownloadDatabase files) {
        this.context = context;
        this.files = files;
    }

    public SQLiteDatabase getDatabase() {
        return files.getWritableDatabase();
    }
}
