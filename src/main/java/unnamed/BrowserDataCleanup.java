/*
 * Deletes leftover files for a BrowserTaskRunner as a two-argument suspend lambda: invoke builds a
 * fresh instance through create with the caller's continuation, and invokeSuspend runs the
 * clean-up chosen by kind. Four kinds scan the app's files directory for one export page each
 * (bookmarks, downloads, history, homepage), and one scans the cache directory for files with a
 * png extension. Each scan lists the directory once, gathers the matches into a list and then
 * deletes them, ignoring whether each delete succeeds. Nothing in invokeSuspend suspends, so a
 * call runs to completion on the caller's thread.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Cases 3, 10, 12, 15 and 16 of BrowserDataCleanup (moved here, that file stays out of the build; in
 * place of its name): the clean-ups BrowserTaskRunner runs (BrowserDataTaskContinuation): export
 * pages left in filesDir and PNG screenshots in the cache.
 */
public final class BrowserDataCleanup extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the clean-up. Only 3, 10, 12, 15 and 16 are handled, and any other value throws
     * IllegalArgumentException from create, invoke and invokeSuspend.
     */
    public final byte kind;
    /**
     * The BrowserTaskRunner whose app supplies the files and cache directories. It is cast on use,
     * so any other type fails with ClassCastException when the task runs.
     */
    public final Object target;

    public BrowserDataCleanup(Object target, Continuation continuation, byte b) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.kind = b;
        this.target = target;
    }

    // SettingsLoader's own create (continuation first), which its invoke calls.
    public final Continuation create(Continuation continuation, Object obj) {
        // The second argument is ignored. The copy shares this target and kind and takes only the
        // new continuation.
        Object target = this.target;
        switch (this.kind) {
            case 3:
                return new BrowserDataCleanup((BrowserTaskRunner) target, continuation, (byte) 3);
            case 10:
                return new BrowserDataCleanup((BrowserTaskRunner) target, continuation, (byte) 10);
            case 12:
                return new BrowserDataCleanup((BrowserTaskRunner) target, continuation, (byte) 12);
            case 15:
                return new BrowserDataCleanup((BrowserTaskRunner) target, continuation, (byte) 15);
            case 16:
                return new BrowserDataCleanup((BrowserTaskRunner) target, continuation, (byte) 16);
            default:
                throw new IllegalArgumentException("BrowserDataCleanup kind " + this.kind);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 3:
                // Casting the first argument to CoroutineScope checks its type, although no
                // clean-up uses the scope itself.
                CoroutineScope coroutineScope4 = (CoroutineScope) obj;
                // Each call starts a fresh instance, so this lambda can be invoked repeatedly
                // without reusing coroutine state.
                return ((BrowserDataCleanup) create((Continuation) obj2, coroutineScope4)).invokeSuspend(unit);
            case 10:
                CoroutineScope coroutineScope11 = (CoroutineScope) obj;
                return ((BrowserDataCleanup) create((Continuation) obj2, coroutineScope11)).invokeSuspend(unit);
            case 12:
                CoroutineScope coroutineScope13 = (CoroutineScope) obj;
                ((BrowserDataCleanup) create((Continuation) obj2, coroutineScope13)).invokeSuspend(unit);
                // Case 12 discards the result and returns Unit. Its invokeSuspend returns Unit on
                // every path anyway, so callers see the same value.
                return unit;
            case 15:
                CoroutineScope coroutineScope16 = (CoroutineScope) obj;
                return ((BrowserDataCleanup) create((Continuation) obj2, coroutineScope16)).invokeSuspend(unit);
            case 16:
                CoroutineScope coroutineScope17 = (CoroutineScope) obj;
                return ((BrowserDataCleanup) create((Continuation) obj2, coroutineScope17)).invokeSuspend(unit);
            default:
                throw new IllegalArgumentException("BrowserDataCleanup kind " + this.kind);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 3:
                // throwOnFailure rethrows the exception if the resume value is a failed Result.
                // invoke passes Unit, so a direct run goes straight to the scan.
                ResultKt.throwOnFailure(obj);
                // If the directory cannot be listed, the task returns null instead of Unit.
                // Kotlin's File.endsWith compares whole path components, so only a child named
                // exactly bookmarks.html is deleted. Results of delete are ignored.
                File[] listFiles = ((BrowserTaskRunner) this.target).app.getFilesDir().listFiles();
                if (listFiles != null) {
                    ArrayList arrayList2 = new ArrayList();
                    for (File file : listFiles) {
                        // getClass throws a NullPointerException for a null entry before the name
                        // test.
                        file.getClass();
                        if (FilesKt.endsWith(file, "bookmarks.html")) {
                            arrayList2.add(file);
                        }
                    }
                    // Deletion starts only after filtering is complete and covers only the
                    // collected matches.
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        ((File) it.next()).delete();
                    }
                    return Unit.INSTANCE;
                }
                return null;
            case 10:
                ResultKt.throwOnFailure(obj);
                // Same rule as the bookmarks cleanup, for a child named exactly
                // downloads.html. It returns null if the directory cannot be listed.
                File[] listFiles2 = ((BrowserTaskRunner) this.target).app.getFilesDir().listFiles();
                // This works the same way as case 3, so clearing downloads.html leaves the other
                // export pages in place.
                if (listFiles2 != null) {
                    ArrayList arrayList4 = new ArrayList();
                    for (File file2 : listFiles2) {
                        file2.getClass();
                        if (FilesKt.endsWith(file2, "downloads.html")) {
                            arrayList4.add(file2);
                        }
                    }
                    Iterator it2 = arrayList4.iterator();
                    while (it2.hasNext()) {
                        ((File) it2.next()).delete();
                    }
                    return Unit.INSTANCE;
                }
                return null;
            case 12:
                ResultKt.throwOnFailure(obj);
                // For example, photo.png and a.b.png match, because getExtension takes the text
                // after the last dot of the name. shot.jpeg is kept, and so is a file named just
                // png, which has no dot and therefore an empty extension.
                File[] listFiles3 = ((BrowserTaskRunner) this.target).app.getCacheDir().listFiles();
                if (listFiles3 != null) {
                    ArrayList arrayList5 = new ArrayList();
                    for (File file3 : listFiles3) {
                        file3.getClass();
                        // The extension check is case-sensitive, so a file ending in .PNG is
                        // kept. Unlike the other cleanups, this one returns Unit even when the
                        // cache directory cannot be listed.
                        if (FilesKt.getExtension(file3).equals("png")) {
                            // A directory with a png extension is matched too, and File.delete
                            // removes it only when it is empty.
                            arrayList5.add(file3);
                        }
                    }
                    Iterator it3 = arrayList5.iterator();
                    while (it3.hasNext()) {
                        ((File) it3.next()).delete();
                    }
                }
                return Unit.INSTANCE;
            case 15:
                ResultKt.throwOnFailure(obj);
                // Same rule, for a child named exactly history.html.
                File[] listFiles4 = ((BrowserTaskRunner) this.target).app.getFilesDir().listFiles();
                if (listFiles4 != null) {
                    ArrayList arrayList8 = new ArrayList();
                    for (File file5 : listFiles4) {
                        file5.getClass();
                        if (FilesKt.endsWith(file5, "history.html")) {
                            arrayList8.add(file5);
                        }
                    }
                    Iterator it6 = arrayList8.iterator();
                    while (it6.hasNext()) {
                        ((File) it6.next()).delete();
                    }
                    return Unit.INSTANCE;
                }
                // null tells the caller that the files directory could not be listed. A scan that
                // found nothing returns Unit instead.
                return null;
            case 16:
                ResultKt.throwOnFailure(obj);
                // Same rule, for a child named exactly homepage.html.
                File[] listFiles5 = ((BrowserTaskRunner) this.target).app.getFilesDir().listFiles();
                if (listFiles5 != null) {
                    ArrayList arrayList9 = new ArrayList();
                    for (File file6 : listFiles5) {
                        file6.getClass();
                        // A file called old-homepage.html does not match, because its whole last
                        // path component must equal homepage.html.
                        if (FilesKt.endsWith(file6, "homepage.html")) {
                            arrayList9.add(file6);
                        }
                    }
                    Iterator it7 = arrayList9.iterator();
                    while (it7.hasNext()) {
                        ((File) it7.next()).delete();
                    }
                    return Unit.INSTANCE;
                }
                return null;
            default:
                throw new IllegalArgumentException("BrowserDataCleanup kind " + this.kind);
        }
    }
}
