/*
 * Runs one of several small background jobs as a coroutine body, with the byte kind choosing the
 * job and target holding the object it reads or changes. invoke builds a fresh instance through
 * create, which copies kind and target onto the new continuation, and then calls invokeSuspend on
 * it with Unit as the resume value. invokeSuspend switches on kind and does the work directly
 * without suspending. The jobs read an allow-list table, build an HTTP engine, parse default
 * bookmarks, trim a journal cache, delete files, build a reader-mode script, and close or release
 * resources. Results are returned as lists, Booleans, strings, built objects or Unit.
 */
package unnamed;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.AtomicFile;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.global.R;
import com.zenveria.app.media.cast.CastActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.json.JSONObject;

// Shared coroutine body for many background tasks; kind picks the task, target is the object it works on.
// Kinds 3, 10, 12, 15 and 16 moved to BrowserDataCleanup, kind 13 to FilterListRead,
// kind 21 to ArchiveFiles.loadEntries, kind 18 to NetworkLookupLambda, kind 7 to LicenseRead, kind 26 to ProxyNodesRead.
public final class SettingsLoader extends SuspendLambda implements Function2 {
    /**
     * Fixed at construction, and picks the branch in create, invoke and invokeSuspend, so a copy
     * made by create runs the same job as its source.
     */
    public final byte kind;
    /**
     * Cast to the type that the chosen branch expects; a target of the wrong type fails with
     * ClassCastException when that branch runs.
     */
    public final Object target;

    /**
     * Fixes kind to 8, the close-a-closeable job, and is the constructor that create's case 8
     * uses.
     */
    public SettingsLoader(Continuation continuation, ClosableHolder closableHolder) {
        super(2, continuation);
        this.kind = 8;
        this.target = closableHolder;
    }

    /**
     * General constructor that stores any kind byte with its target.
     */
    public SettingsLoader(Object target, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.target = target;
    }

    /**
     * Returns a new instance bound to the given continuation; the obj argument is not used. Kinds
     * with no case here reach default, which casts target to ResourceHolder and stores kind 29, so
     * for example kind 23 becomes a kind-29 instance.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                return new SettingsLoader((AllowListStore) target, continuation, (byte) 0);
            case 1:
                return new SettingsLoader((SuggestionSource) target, continuation, (byte) 1);
            case 2:
                return new SettingsLoader((SessionCleaner) target, continuation, (byte) 2);
            case 4:
                return new SettingsLoader((BookmarkImporter) target, continuation, (byte) 4);
            case 5:
                return new SettingsLoader((SessionStateCallback) target, continuation, (byte) 5);
            case 6:
                return new SettingsLoader((CastActivity) target, continuation, (byte) 6);
            // Case 7 moved to LicenseRead
            case 8:
                return new SettingsLoader(continuation, (ClosableHolder) target);
            case 9:
                return new SettingsLoader((JournalCache) target, continuation, (byte) 9);
            case 11:
                return new SettingsLoader((FileHolder) target, continuation, (byte) 11);
            // Case 14 moved to DefaultAppsSettingsOpen
            case 17:
                return new SettingsLoader((AppBridge) target, continuation, (byte) 17);
            // Case 19 moved to MacroRead (run by MacroRepository.getAll).
            // Case 20 moved to ClipboardTextRead
            case 22:
                return new SettingsLoader((PageArchiver) target, continuation, (byte) 22);
            // Case 24 moved to PasswordsRead (run by PasswordRepository.load).
            case 25:
                return new SettingsLoader((ProxyController) target, continuation, (byte) 25);
            // Case 26 moved to ProxyNodesRead
            case 27:
                return new SettingsLoader((ValueHolder) target, continuation, (byte) 27);
            case 28:
                return new SettingsLoader((ReaderModeModel) target, continuation, (byte) 28);
            default:
                return new SettingsLoader((ResourceHolder) target, continuation, (byte) 29);
        }
    }

    /**
     * The first argument is cast to the scope type and passed to create, where it is dropped. Some
     * branches return whatever invokeSuspend produced, while the others (2, 5, 6, 8, 27, default)
     * discard it and return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                return ((SettingsLoader) create((Continuation) obj2, coroutineScope)).invokeSuspend(unit);
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                return ((SettingsLoader) create((Continuation) obj2, coroutineScope2)).invokeSuspend(unit);
            case 2:
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                ((SettingsLoader) create((Continuation) obj2, coroutineScope3)).invokeSuspend(unit);
                return unit;
            case 4:
                CoroutineScope coroutineScope5 = (CoroutineScope) obj;
                return ((SettingsLoader) create((Continuation) obj2, coroutineScope5)).invokeSuspend(unit);
            case 5:
                CoroutineScope coroutineScope6 = (CoroutineScope) obj;
                ((SettingsLoader) create((Continuation) obj2, coroutineScope6)).invokeSuspend(unit);
                return unit;
            case 6:
                CoroutineScope coroutineScope7 = (CoroutineScope) obj;
                ((SettingsLoader) create((Continuation) obj2, coroutineScope7)).invokeSuspend(unit);
                return unit;
            // Case 7 moved to LicenseRead
            case 8:
                CoroutineScope coroutineScope9 = (CoroutineScope) obj;
                ((SettingsLoader) create((Continuation) obj2, coroutineScope9)).invokeSuspend(unit);
                return unit;
            case 9:
                CoroutineScope coroutineScope10 = (CoroutineScope) obj;
                return ((SettingsLoader) create((Continuation) obj2, coroutineScope10)).invokeSuspend(unit);
            case 11:
                CoroutineScope coroutineScope12 = (CoroutineScope) obj;
                return ((SettingsLoader) create((Continuation) obj2, coroutineScope12)).invokeSuspend(unit);
            // Case 14 moved to DefaultAppsSettingsOpen
            case 17:
                CoroutineScope coroutineScope18 = (CoroutineScope) obj;
                return ((SettingsLoader) create((Continuation) obj2, coroutineScope18)).invokeSuspend(unit);
            case 19:
                CoroutineScope coroutineScope20 = (CoroutineScope) obj;
                return ((SettingsLoader) create((Continuation) obj2, coroutineScope20)).invokeSuspend(unit);
            // Case 20 moved to ClipboardTextRead
            case 22:
                CoroutineScope coroutineScope23 = (CoroutineScope) obj;
                return ((SettingsLoader) create((Continuation) obj2, coroutineScope23)).invokeSuspend(unit);
            case 23:
                CoroutineScope coroutineScope24 = (CoroutineScope) obj;
                return ((SettingsLoader) create((Continuation) obj2, coroutineScope24)).invokeSuspend(unit);
            case 24:
                CoroutineScope coroutineScope25 = (CoroutineScope) obj;
                return ((SettingsLoader) create((Continuation) obj2, coroutineScope25)).invokeSuspend(unit);
            case 25:
                CoroutineScope coroutineScope26 = (CoroutineScope) obj;
                return ((SettingsLoader) create((Continuation) obj2, coroutineScope26)).invokeSuspend(unit);
            // Case 26 moved to ProxyNodesRead
            case 27:
                // For kind 27 the first argument is a Unit value rather than a CoroutineScope.
                Unit value = (Unit) obj;
                ((SettingsLoader) create((Continuation) obj2, value)).invokeSuspend(unit);
                return unit;
            case 28:
                CoroutineScope coroutineScope28 = (CoroutineScope) obj;
                return ((SettingsLoader) create((Continuation) obj2, coroutineScope28)).invokeSuspend(unit);
            default:
                CoroutineScope coroutineScope29 = (CoroutineScope) obj;
                ((SettingsLoader) create((Continuation) obj2, coroutineScope29)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Each branch first calls throwOnFailure so a failed resume value is rethrown before any work
     * starts. No branch calls a suspending function, so the result is produced on the first call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    AllowListStore allowListStore = (AllowListStore) this.target;
                    KProperty[] kPropertyArr = AllowListStore.$$delegatedProperties;
                    // Reads every column of allowList, newest created first; column 1 must hold
                    // the text value and column 2 a long, so a change to the table's column order
                    // breaks this.
                    Cursor cursor = allowListStore.getDatabase().query("allowList", null, null, null, null, null, "created DESC");
                    // Throws NullPointerException at once if the query returned no cursor.
                    cursor.getClass();
                    ArrayList arrayList;
                    // An exception while reading closes the cursor through closeFinally and is
                    // then rethrown; on success the cursor is closed below. An empty table gives
                    // an empty list.
                    try {
                        arrayList = new ArrayList();
                        while (cursor.moveToNext()) {
                            String string = cursor.getString(1);
                            // A null text column throws NullPointerException here instead of
                            // adding an entry with a null value.
                            string.getClass();
                            arrayList.add(new AllowListEntry(string, cursor.getLong(2)));
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(cursor, th);
                        }
                    }
                    cursor.close();
                    return arrayList;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    // The builder's fields must all be set before it is passed to HttpEngine,
                    // because the engine is built from the builder's state at that point.
                    OkHttpClientBuilder okHttpClientBuilder = new OkHttpClientBuilder();
                    HttpProtocol httpProtocol = HttpProtocol.INSTANCE;
                    httpProtocol.getClass();
                    // Choosing a protocol other than the current one drops the builder's
                    // connection pool; when the protocol already matches, the pool is kept.
                    if (httpProtocol != okHttpClientBuilder.protocol) {
                        okHttpClientBuilder.connectionPool = null;
                    }
                    okHttpClientBuilder.protocol = httpProtocol;
                    SuggestionSource suggestionSource = (SuggestionSource) this.target;
                    // read for its side effect of initialising TimeoutUtils
                    TimeZone timeZone = TimeoutUtils.UTC;
                    // Ties the suggestion source into the client through an adapter tagged 7.
                    okHttpClientBuilder.sourceAdapter = new SourceAdapter(suggestionSource, (byte) 7);
                    return new HttpEngine(okHttpClientBuilder);
                case 2:
                    ResultKt.throwOnFailure(obj);
                    ((SessionCleaner) this.target).clean();
                    return Unit.INSTANCE;
                case 4:
                    BookmarkImporter bookmarkImporter = (BookmarkImporter) this.target;
                    ResultKt.throwOnFailure(obj);
                    ArrayList arrayList3 = new ArrayList();
                    try {
                        // Reads the bundled default-bookmarks raw resource as UTF-8 text, one line
                        // at a time, through an 8192-character buffer.
                        InputStream openRawResource = ((BrowserApp) bookmarkImporter.browserApp).getResources().openRawResource(R.raw.default_bookmarks);
                        try {
                            openRawResource.getClass();
                            InputStreamReader inputStreamReader = new InputStreamReader(openRawResource, Charsets.UTF_8);
                            Stream lines = new BufferedReader(inputStreamReader, 8192).lines();
                            // Each line goes to a collector that may add entries to arrayList3, so
                            // the returned list holds whatever the lines produced.
                            lines.forEach(new LineConsumer(new BookmarkCollector(arrayList3, bookmarkImporter, (byte) 13), (byte) 0));
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(openRawResource, th);
                            }
                        }
                        // The resource is closed here on success; on an exception it is closed by
                        // closeFinally.
                        openRawResource.close();
                    } catch (IOException e) {
                        ((Logger2) bookmarkImporter.logger).error("BookmarkExporter", "Error reading the bookmarks file", e);
                    }
                    // After a logged IOException the list is still returned, holding any entries
                    // gathered before the failure or none.
                    return arrayList3;
                case 5:
                    ResultKt.throwOnFailure(obj);
                    ((SessionStateCallback) this.target).setEnabled(true);
                    return Unit.INSTANCE;
                // Case 6 (the cast search's no-Wi-Fi message) moved to CastSearch.noWifi.
                // Case 7 moved to LicenseRead
                case 8:
                    // The holder may have no closeable, in which case nothing is closed and the
                    // job still returns Unit.
                    ResultKt.throwOnFailure(obj);
                    ResourceHandle resourceHandle = ((ClosableHolder) this.target).closeable;
                    if (resourceHandle != null) {
                        resourceHandle.close();
                    }
                    return Unit.INSTANCE;
                case 9:
                    ResultKt.throwOnFailure(obj);
                    JournalCache journalCache = (JournalCache) this.target;
                    // All cache checks and changes happen under journalCacheLock, so no other
                    // holder of that lock sees a half-rebuilt index.
                    synchronized (journalCache.journalCacheLock) {
                        // An uninitialised or closed cache is left untouched.
                        if (!journalCache.initialized || journalCache.closed) {
                            return Unit.INSTANCE;
                        }
                        try {
                            // the callee does not declare IOException
                            if (false) {
                                throw (IOException) null;
                            }
                            // A failed rebuild only sets rebuildFailed; the trim check below still
                            // runs.
                            journalCache.rebuildIndex();
                        } catch (IOException e2) {
                            journalCache.rebuildFailed = true;
                        }
                        try {
                            // the callee does not declare IOException
                            if (false) {
                                throw (IOException) null;
                            }
                            // The trim runs at 2000 entries or more, so 1999 entries skip it and
                            // 2000 trims.
                            if (journalCache.entryCount >= 2000) {
                                journalCache.trimToSize();
                            }
                        } catch (IOException e3) {
                            // After a failed trim, later writes go to a DownloadSink over a new
                            // in-memory SinkBuffer instead of the previous sink.
                            journalCache.trimFailed = true;
                            SinkBuffer sinkBuffer = new SinkBuffer();
                            journalCache.sink = new DownloadSink(sinkBuffer);
                        }
                    }
                    return Unit.INSTANCE;
                case 11:
                    ResultKt.throwOnFailure(obj);
                    // Returns FALSE when the file could not be deleted, for example when it does
                    // not exist.
                    return Boolean.valueOf(((FileHolder) this.target).file.delete());
                // Case 14 moved to DefaultAppsSettingsOpen
                case 17:
                    ResultKt.throwOnFailure(obj);
                    // Deletes home/wallpaper.jpg under the application's private files directory
                    // and reports whether it is gone.
                    return Boolean.valueOf(new File(((Application) ((AppBridge) this.target).first).getFilesDir(), "home/wallpaper.jpg").delete());
                // Case 19 moved to MacroRead (run by MacroRepository.getAll).
                // Case 20 moved to ClipboardTextRead
                case 22:
                    ResultKt.throwOnFailure(obj);
                    // Returns the saver's snapshot unchanged.
                    return ((PageArchiver) this.target).saver.snapshot();
                // Case 24 moved to PasswordsRead (run by PasswordRepository.load).
                case 25:
                    ResultKt.throwOnFailure(obj);
                    ProxyController proxyController = (ProxyController) this.target;
                    // The new proxy is both stored on the controller and returned, so callers and
                    // the controller hold the same object.
                    return proxyController.currentProxy = ProxyFactory.create(proxyController.host, proxyController.port);
                // Case 26 moved to ProxyNodesRead.
                case 27:
                    ResultKt.throwOnFailure(obj);
                    ((ValueHolder) this.target).value = null;
                    return Unit.INSTANCE;
                case 28:
                    ReaderModeModel readerModeModel = (ReaderModeModel) this.target;
                    ResultKt.throwOnFailure(obj);
                    String str5;
                    try {
                        // Loads the Readability script from the app's assets as UTF-8 text.
                        InputStream open2 = readerModeModel.context.getAssets().open("reader/Readability.js");
                        open2.getClass();
                        InputStreamReader inputStreamReader2 = new InputStreamReader(open2, Charsets.UTF_8);
                        BufferedReader bufferedReader2 = new BufferedReader(inputStreamReader2, 8192);
                        try {
                            // readText consumes the reader to its end; the reader is closed below
                            // on success, or by closeFinally if reading throws.
                            str5 = TextStreamsKt.readText(bufferedReader2);
                        } catch (Throwable th4) {
                            try {
                                throw th4;
                            } finally {
                                CloseableKt.closeFinally(bufferedReader2, th4);
                            }
                        }
                        bufferedReader2.close();
                    } catch (IOException e16) {
                        readerModeModel.logger.error("ReaderModeModel", "Unable to load Readability", e16);
                        // When the asset cannot be read, an empty script is used. The wrapper then
                        // refers to an undefined Readability, so its own catch makes the page
                        // script return null.
                        str5 = "";
                    }
                    // Wraps the script in an immediately invoked function that parses a clone of
                    // the document, leaving the page itself unchanged. It returns the article as a
                    // JSON string, or null when parsing finds nothing or throws. trimIndent
                    // removes the shared leading indentation and the blank first and last lines.
                    return StringsKt__IndentKt.trimIndent("\n        (function () {\n            try {\n                " + str5 + "\n                var article = new Readability(document.cloneNode(true)).parse();\n                return article ? JSON.stringify(article) : null;\n            } catch (e) {\n                return null;\n            }\n        })();\n        ");
                default:
                    ResultKt.throwOnFailure(obj);
                    ResourceHolder resourceHolder = (ResourceHolder) this.target;
                    // Does nothing when the holder or its callback is null; otherwise the callback
                    // gets the holder itself.
                    if (resourceHolder != null) {
                        ResourceCallback callback = resourceHolder.callback;
                        if (callback != null) {
                            callback.onRelease(resourceHolder);
                        }
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable th6) {
            // Any throwable, checked or not, leaves unchanged and without wrapping.
            throw rethrow(th6);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // accepts that the branch ends.
        throw (T) thrown;
    }
}
