package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Case 9 of BackgroundTask2 (moved here, that file stays out of the build; StringSplitUtils.isBlank
 * and NumberBoxing.boxInt are Kotlin's isBlank and Integer.valueOf): records a visit of a page
 * (receiver the title, firstArg the history store, secondArg the address) in the history table.
 * Run by HistoryStore.record through HistoryVisitTask.
 */
public final class HistoryVisit extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    public HistoryVisit(String receiver, HistoryStore firstArg, String secondArg, Continuation completion) {
        super(2, completion);
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HistoryVisit((String) receiver, (HistoryStore) firstArg, (String) secondArg, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((HistoryVisit) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String url = (String)this.secondArg;
        HistoryStore history = (HistoryStore) this.firstArg;
        ResultKt.throwOnFailure(result);
        String title = (String) this.receiver;
        // Blank titles write nothing. An existing URL has all its rows updated;
        // otherwise one row is inserted. The query reads at most one id only to test
        // existence.
        if (!StringsKt.isBlank(title)) {
            ContentValues values = new ContentValues();
            values.put("title", title);
            long now = System.currentTimeMillis();
            values.put("time", now);
            Cursor cursor = history.database()
                    .query(false, "history", new String[]{"id"}, "url = ?", new String[]{url}, null, null,
                    null, "1");
            try {
                if (cursor.getCount() > 0) {
                    Integer.valueOf(history.database().update("history", values, "url = ?", new String[]{url}));
                } else {
                    long insertedAt = System.currentTimeMillis();
                    SQLiteDatabase db = history.database();
                    ContentValues newRow = new ContentValues();
                    newRow.put("url", url);
                    newRow.put("title", title);
                    newRow.put("time", insertedAt);
                    db.insert("history", null, newRow);
                }
            } catch (Throwable e) {
                Closeables.closeFinally(cursor, e);
                throw e;
            }
            cursor.close();
        }

        return Unit.INSTANCE;
    }
}
