package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

/**
 * Case 18 of SuspendTask.java (moved here, that file stays out of the build): records a download
 * in the `download` table unless its location is already there; TRUE when a row was added. Run
 * by FileHolder.send, the download engine's store.
 */
public final class DownloadRecord extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final DownloadRepository receiver;
    public final DownloadEntry argument;

    public DownloadRecord(DownloadRepository receiver, DownloadEntry argument, Continuation completion) {
        super(2, completion);
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadRecord(this.receiver, this.argument, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> continuation) {
        return ((DownloadRecord) create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DownloadRepository repo = this.receiver;
        KProperty[] props2 = DownloadRepository.PROPERTIES;
        SQLiteDatabase db2 = repo.getDatabase();
        String[] key2 = new String[1];
        DownloadEntry entry = this.argument;
        String location = key2[0] = entry.location;
        Cursor cursor2 = db2.query("download", null, "location=?", key2, null, null, "1");
        boolean exists;
        try {
            exists = cursor2.moveToFirst();
        } catch (Throwable err2) {
            Closeables.closeFinally(cursor2, err2);
            throw err2;
        }
        cursor2.close();
        // An existing row with the same location leaves the table unchanged and
        // returns FALSE.
        if (exists) {
            return Boolean.FALSE;
        }

        SQLiteDatabase writableDb = repo.getDatabase();

        ContentValues cv = new ContentValues(4);
        cv.put("title", entry.title);
        cv.put("url", entry.url);
        cv.put("location", location);
        cv.put("size", entry.contentSize);

        long rowId = writableDb.insert("download", null, cv);
        // insert returns -1 on failure, which becomes FALSE.
        return Boolean.valueOf(rowId != -1L);
    }
}
