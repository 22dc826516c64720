/*
 * Runs one of three bookmark lookups as a Kotlin coroutine body, chosen by variant. invoke asks
 * create for a fresh instance carrying the same variant, DAO and key, then runs invokeSuspend on
 * that copy with Unit and returns its result. invokeSuspend never suspends: it queries through the
 * DAO, turns rows into values with BookmarkDao.fromCursor, and closes each cursor in a finally
 * block, so the cursor is released even when row conversion throws.
 */
package unnamed;

import android.database.Cursor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class BookmarkQuery extends SuspendLambda implements Function2<CoroutineScope, Continuation<Object>, Object> {
    /**
     * Selects the query in both create and invokeSuspend; create copies it unchanged, so a copy
     * always runs the same query as the instance it came from.
     */
    public final byte variant;

    public final BookmarkDao database;
    /**
     * Passed to queryBookmark as the lookup key for variants 0 and 2, and used as the folder
     * filter for variant 1.
     */
    public final String folder;

    // variant 0 - find(key), returns the bookmark or null
    // variant 1 - listInFolder(folder)
    // variant 2 - exists(key)
    public BookmarkQuery(BookmarkDao database, String folder, Continuation completion, byte state) {
        super(2, completion);
        this.variant = state;
        this.database = database;
        this.folder = folder;
    }

    /**
     * Fixes variant to 1; create uses this form for the folder listing.
     */
    public BookmarkQuery(String folder, BookmarkDao database, Continuation completion) {
        super(2, completion);
        this.variant = 1;
        this.folder = folder;
        this.database = database;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<Object> p2) {
        byte state = variant;
        Unit unit = Unit.INSTANCE;
        // Every branch does the same thing: build a copy through create and run its body at once,
        // returning whatever that body produces.
        switch (state) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                return ((BookmarkQuery) this.create(scope, completion)).invokeSuspend(unit);
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                return ((BookmarkQuery) this.create(scope, completion)).invokeSuspend(unit);
            }
            default: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                return ((BookmarkQuery) this.create(scope, completion)).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        byte state = variant;
        String fold = folder;
        BookmarkDao dao = database;
        switch (state) {
            case 0:
                return new BookmarkQuery(dao, fold, completion, (byte) 0);

            case 1:
                return new BookmarkQuery(fold, dao, completion);
            default:
                return new BookmarkQuery(dao, fold, completion, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        // Rethrows if arg holds a failed Result; on a first run from invoke it is Unit.
        ResultKt.throwOnFailure(arg);
        switch (variant) {
            case 0: {
                String fold = folder;
                BookmarkDao dao = database;
                KProperty[] props = BookmarkDao.delegatedProperties;
                Cursor cursor = dao.queryBookmark(fold);
                try {
                    // Only the first row counts; a cursor with no rows yields null.
                    return cursor.moveToFirst() ? BookmarkDao.fromCursor(cursor) : null;
                } finally {
                    cursor.close();
                }
            }

            case 1: {
                // A null folder is replaced by the empty string, so it matches only rows whose
                // folder is stored as empty text, not rows whose folder is NULL.
                String fold = folder == null ? "" : folder;
                BookmarkDao dao = database;
                KProperty[] props = BookmarkDao.delegatedProperties;
                // Sorts by position first; ties fall back to title compared case-insensitively,
                // then to url.
                Cursor cursor = dao.getDatabase().query(
                        "bookmark",
                        null,
                        "folder=?",
                        new String[]{fold},
                        null,
                        null,
                        "position ASC, title COLLATE NOCASE ASC, url ASC"
                );
                try {
                    ArrayList bookmarks = new ArrayList();
                    // moveToNext starts before the first row, so every row is read and a query
                    // with no matches gives an empty list.
                    while (cursor.moveToNext()) {
                        bookmarks.add(BookmarkDao.fromCursor(cursor));
                    }
                    return bookmarks;
                } finally {
                    cursor.close();
                }
            }
            default: {
                String fold = folder;
                BookmarkDao dao = database;
                KProperty[] props = BookmarkDao.delegatedProperties;
                Cursor cursor = dao.queryBookmark(fold);
                try {
                    // Yields true when queryBookmark returns at least one row for the key, boxed
                    // as the coroutine result.
                    return cursor.moveToFirst();
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
