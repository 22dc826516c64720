/*
 * Implements the one-method callback u33.b; a byte kind, fixed at construction, chooses what b
 * does, and up to three captured values are stored in first, second and third and cast to that
 * kind's types when b runs. The kinds do unrelated jobs: they build text context menus, register
 * keys, complete matching requests, write a workspace backup as a zip archive, apply keyboard
 * editing commands to a prepared text state, and fill metadata builders from script headers and
 * HTTP responses. Others rewrite updates or forward a chosen suggestion as a copied editor state.
 * b copies the three fields into locals, switches on kind, and returns a computed value or q28.a
 * as a plain completion marker. Every throwable raised inside b goes through sneakyThrow, so
 * checked exceptions, such as I/O errors from the backup branch, leave b unwrapped and undeclared.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Base64;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * One callback class whose behavior in b is chosen by `kind`. The three fields hold that kind's
 * captured values and are cast to different types per kind. Kind 18 (setPassword, the workspace
 * editor's new lock) is moved to WorkspacePasswordAction.
 */
public final class TaskDispatcher2 implements u33 {

    /**
     * Chooses the branch taken in b and never changes after construction. A value without its own
     * case, such as 7 or 18, falls into the default branch, which treats the argument as a
     * suggestion index.
     */
    public final byte kind;

    /**
     * First captured value; its runtime type depends on kind, for example the settings List for
     * kind 0, the workspace id String for kind 5 and the text manager for kind 14, so a mismatched
     * constructor call fails only when b casts it.
     */
    public final Object first;

    /**
     * Second captured value, cast per kind. For example, kind 2 uses it as the key being
     * registered and kind 10 as the key input that receives edits.
     */
    public final Object second;

    /**
     * Third captured value, cast per kind. For example, it is the Context for the menu kinds 11
     * and 14 and the raw response bytes for kind 16.
     */
    public final Object third;

    /**
     * Always builds a kind-6 instance: hostHolder goes to first, okHttpFactory to second and
     * bridge to third, and the extra argument is not kept. Kind 6 reads only first and third.
     */
    public TaskDispatcher2(HostHolder hostHolder, OkHttpFactory okHttpFactory, Extra extra, Bridge bridge) {
        this.kind = 6;
        this.first = hostHolder;
        this.second = okHttpFactory;
        this.third = bridge;
    }

    /**
     * General constructor. The caller chooses kind and must pass values whose runtime types match
     * the casts in that kind's branch; otherwise b throws a ClassCastException, which the outer
     * catch passes on unchanged.
     */
    public TaskDispatcher2(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Fills the text context menu with cut, copy, paste, select all and autofill entries.
    private final Object buildContextMenu(Object arg) {
        // The fields are read as the text manager, the scope that every TextCallback is given, and
        // the Context that supplies the localized item labels.
        hn7 manager = (hn7) first;
        fn1 scope = (fn1) second;
        Context context = (Context) third;
        si7 menuScope = (si7) arg;
        // menuScope.a() is called once before any item is added and once after the last, so every
        // menu.a call falls between the two calls.
        menuScope.a();
        c05 menu = menuScope.a;
        dj7 autofillCut = dj7.Autofill;
        // Cut depends on yo7.d applied to the selection value i0: the item is offered only when
        // yo7.d is false and manager.m() is true.
        boolean collapsed = yo7.d(manager.a.d().i0);
        int disabled = 0;
        int canCut = !collapsed && manager.m() ? 1 : 0;
        // Each menu action is a ManagerAction whose byte picks the operation: 0 is placed on the
        // cut item, 1 on copy and 2 on paste. Each is wrapped in a TextCallback with scope and
        // byte 1 so the item can run it.
        ManagerAction cutAction = new ManagerAction(manager, null, (byte) 0);
        TextCallback cutCallback = new TextCallback(scope, cutAction, (byte) 1);
        Resources resources = context.getResources();
        kp7 mode;
        // mode is set to kp7.None here and reused for the copy, paste and autofill items; only the
        // select-all item passes kp7.Selection.
        MenuItemAction cutItem = new MenuItemAction(cutCallback, null, manager, mode = kp7.None);
        // The item object is always built, but only menu.a makes it visible; it is keyed by ox.E
        // and uses the platform cut string and the cut drawable attribute.
        if (canCut != 0) {
            Object key = ox.E;
            String string = resources.getString(android.R.string.cut);
            menu.a(new cj7(key, string, android.R.attr.actionModeCutDrawable, cutItem));
        }
        dj7 autofillCopy = dj7.Autofill;
        boolean copyCollapsed = yo7.d(manager.a.d().i0);
        ManagerAction copyAction = new ManagerAction(manager, null, (byte) 1);
        TextCallback copyCallback = new TextCallback(scope, copyAction, (byte) 1);
        Resources copyResources = context.getResources();
        MenuItemAction copyItem = new MenuItemAction(copyCallback, null, manager, mode);
        // Copy tests only the yo7.d result and not manager.m(), so it still appears when cut is
        // hidden because m() is false.
        if (!copyCollapsed) {
            Object key = ox.F;
            String string = copyResources.getString(android.R.string.copy);
            menu.a(new cj7(key, string, android.R.attr.actionModeCopyDrawable, copyItem));
        }
        dj7 autofillPaste = dj7.Autofill;
        int canPaste;
        // Paste is enabled only when manager.m() and manager.y.X are both true. When X is false,
        // the clipboard branch runs but always leaves canPaste at 0, whatever the clipboard
        // returns.
        if (manager.m()) {
            if (manager.y.X) {
                canPaste = 1;
            } else {
                s33 clipboard = manager.m;
                if (clipboard != null && clipboard.a() != null) {
                    zy4.d();
                }
                canPaste = 0;
            }
        } else {
            canPaste = 0;
        }
        ManagerAction pasteAction = new ManagerAction(manager, null, (byte) 2);
        TextCallback pasteCallback = new TextCallback(scope, pasteAction, (byte) 1);
        Resources pasteResources = context.getResources();
        MenuItemAction pasteItem = new MenuItemAction(pasteCallback, null, manager, mode);
        if (canPaste != 0) {
            Object key = ox.G;
            String string = pasteResources.getString(android.R.string.paste);
            menu.a(new cj7(key, string, android.R.attr.actionModePasteDrawable, pasteItem));
        }
        dj7 autofillSelectAll = dj7.Autofill;
        ay7 textState = manager.a;
        // Select all is hidden when yo7.e on the selection already equals the text length. For
        // example, with a 10-character text, 10 hides the item and 4 shows it.
        int canSelectAll = yo7.e(textState.d().i0) != textState.d().Z.length() ? 1 : 0;
        // Select all gets two commands: byte 8 as the main action and byte 7 as the second
        // MenuItemAction argument, where the other items pass null.
        ManagerCommand selectAllCancel = new ManagerCommand(manager, (byte) 7);
        ManagerCommand selectAllCommand = new ManagerCommand(manager, (byte) 8);
        Resources selectAllResources = context.getResources();
        MenuItemAction selectAllItem = new MenuItemAction(selectAllCommand, selectAllCancel, manager, kp7.Selection);
        if (canSelectAll != 0) {
            Object key = ox.H;
            String string = selectAllResources.getString(android.R.string.selectAll);
            menu.a(new cj7(key, string, android.R.attr.actionModeSelectAllDrawable, selectAllItem));
        }
        // The autofill entry exists only on API 26 and above, and only when manager.m() holds and
        // yo7.d is true, the opposite of cut's selection test. Its key, label resource and
        // drawable all come from the dj7.Autofill constant.
        if (Build.VERSION.SDK_INT >= 26) {
            dj7 autofill = dj7.Autofill;
            int canAutofill = manager.m() && yo7.d(manager.a.d().i0) ? 1 : disabled;
            ManagerCommand autofillCommand = new ManagerCommand(manager, (byte) 9);
            Resources autofillResources = context.getResources();
            MenuItemAction autofillItem = new MenuItemAction(autofillCommand, null, manager, mode);
            if (canAutofill != 0) {
                Object key = autofill.X;
                String string = autofillResources.getString(autofill.Y);
                int drawable = autofill.Z;
                menu.a(new cj7(key, string, drawable, autofillItem));
            }
        }
        menuScope.a();
        return q28.a;
    }

    /**
     * Entry point. Most branches return q28.a. Kind 1 returns the executed call's result, kind 2 a
     * RemovalAction for a new key, kind 8 the mapped range and kind 17 the rewritten update. Kind
     * 10 returns null for an ordinal it does not handle. The surrounding catch covers every
     * branch.
     */
    @Override
    public final Object b(Object obj) {
        try {
            byte type = kind;
            // Scratch slot shared by several branches: kind 2 returns it, and the undo and redo
            // ordinals of kind 10 park a snapshot in it before it is overwritten with unit.
            Object result = null;
            q28 unit = q28.a;
            Object secondValue = second;
            Object thirdValue = third;
            Object firstValue = first;
            switch (type) {
                case 0:
                    {
                        // Feeds a lazy list with one item per setting. The key comes from an
                        // ItemCallback over a byte-18 CompletionPairCallback, the content type
                        // from ItemTypeCallback, and the body from ItemContent, which also holds
                        // the snapshot state list and the set.
                        List settings = (List) firstValue;
                        SnapshotStateList snapshotStateList = (SnapshotStateList) secondValue;
                        Set set = (Set) thirdValue;
                        e54 lazyListScope = (e54) obj;
                        CompletionPairCallback keyCallback = new CompletionPairCallback((byte) 18);
                        // The size is read once; a later change to settings does not change the
                        // item count passed to e.
                        int size = settings.size();
                        ItemCallback itemCallback = new ItemCallback(keyCallback, settings, (byte) 18);
                        ItemTypeCallback itemTypeCallback = new ItemTypeCallback(settings, (byte) 10);
                        ItemContent itemContent = new ItemContent(settings, snapshotStateList, set, (byte) 2);
                        // e receives the count and the three per-index callbacks, with the content
                        // wrapped in a we1 along with a fixed integer and true.
                        lazyListScope.e(size, itemCallback, itemTypeCallback, new we1(2039820996, true, itemContent));
                        return unit;
                    }
                case 1:
                    {
                        // Builds request parameters from the download request in second, the
                        // String in third and the Long argument, then runs a new HttpCall on the
                        // engine in first and returns what execute gives. Its errors pass through
                        // the outer catch.
                        HttpEngine httpEngine = (HttpEngine) firstValue;
                        RequestParams requestParams = DownloadParams.create((DownloadRequest) secondValue,
                                (String) thirdValue, (Long) obj);
                        return new HttpCall(httpEngine, requestParams).execute();
                    }
                case 2:
                    {
                        // Registers secondValue as a key in holder. When registry.b reports it
                        // absent, the key is removed from holder.X and mapped to entry in the
                        // registry, and a RemovalAction for the same holder, key and entry is
                        // returned for the caller to keep.
                        xc6 holder = (xc6) firstValue;
                        bd6 entry = (bd6) thirdValue;
                        l05 registry = holder.Y;
                        // A key that registry.b already reports leads to zy4.m with the
                        // repeated-key message instead, and result stays null.
                        if (!registry.b(secondValue)) {
                            holder.X.remove(secondValue);
                            registry.m(secondValue, entry);
                            result = new RemovalAction(holder, secondValue, entry, (byte) 3);
                        } else {
                            zy4.m("Key ", secondValue, " was used multiple times ");
                        }
                        return result;
                    }
                case 3:
                    {
                        // Runs once per pending Completion. If checker accepts the completion's
                        // responseKey with item, that completion is completed and matchFound.X is
                        // set to true.
                        Checker checker = (Checker) firstValue;
                        ResponseFactory2 item = (ResponseFactory2) secondValue;
                        c66 matchFound = (c66) thirdValue;
                        Completion completion = (Completion) obj;
                        if (checker.apply(completion.responseKey, item)) {
                            completion.complete();
                            // The shared flag is only ever set here, never cleared, so after a
                            // pass over several completions it shows whether at least one matched.
                            matchFound.X = true;
                        }
                        return unit;
                    }
                case 4:
                    {
                        // Failure handler: the cause is first passed to job.b, then the owner's
                        // channel is told via d(cause, false). Only after that are the remaining
                        // elements drained.
                        rm1 job = (rm1) firstValue;
                        bn5 owner = (bn5) secondValue;
                        CompletionPairCallback handler = (CompletionPairCallback) thirdValue;
                        Throwable cause = (Throwable) obj;
                        job.b(cause);
                        pq0 channel = (pq0) owner.i0;
                        channel.d(cause, false);
                        // Drains until c51.a over channel.m() yields null; each element is passed
                        // to handler with the same cause. The loop has no other exit, so a source
                        // that never yields null keeps it running.
                        while (true) {
                            Object element = c51.a(channel.m());
                            if (element == null) {
                                return unit;
                            }
                            handler.handle(element, cause);
                        }
                    }
                case 5:
                    {
                        // Writes the workspace backup archive.
                        String workspaceId = (String) firstValue;
                        // secondValue is the parent folder that holds app_webview, databases,
                        // files, spaces and shared_prefs. dataDir is passed to every addDirectory
                        // call along with the zip prefix.
                        File filesDir = (File) secondValue;
                        File dataDir = (File) thirdValue;
                        OutputStream outputStream = (OutputStream) obj;
                        BackupUtils backupUtils = BackupUtils.INSTANCE;
                        // Wraps the caller's stream. Closing the zip at the end also closes
                        // outputStream, so the caller cannot write to it after this branch
                        // returns.
                        ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);
                        try {
                            // The first entry is meta/app-version, holding the literal digits
                            // shown, encoded with the charset c61.a.
                            zipOutputStream.putNextEntry(new ZipEntry("meta/app-version"));
                            byte[] bytes = "10214".getBytes(c61.a);
                            zipOutputStream.write(bytes);
                            zipOutputStream.closeEntry();
                            // The id that ku3.H matches against "main" archives the unscoped
                            // webview, databases and files folders. Any other id archives folders
                            // named after it: for id work, spaces/work goes to data/ and
                            // files/spaces/work goes to files/.
                            if (ku3.H(workspaceId, "main")) {
                                // Each addDirectory call copies one folder under a zip prefix,
                                // relative to dataDir, with a filter callback whose byte chooses
                                // its rule. Bytes 0 and 1 serve this branch and 2 to 4 the other.
                                BackupUtils.addDirectory(zipOutputStream, new File(filesDir, "app_webview"), "webview/",
                                        dataDir, new ArgCallback((byte) 0));
                                BackupUtils.addDirectory(zipOutputStream, new File(filesDir, "databases"),
                                        "data/databases/", dataDir, new ArgCallback((byte) 1));
                                // The files folder uses FilesDirFilter, which receives the folder
                                // itself, rather than an ArgCallback, so its filtering can depend
                                // on that path.
                                File file = new File(filesDir, "files");
                                BackupUtils.addDirectory(zipOutputStream, file, "files/", dataDir,
                                        new FilesDirFilter(file, (byte) 2));
                            } else {
                                // Only the webview folder name passes the id through
                                // CurrentWorkspaceId.sanitize; the two spaces paths append the raw
                                // id.
                                BackupUtils.addDirectory(zipOutputStream,
                                        new File(filesDir, "app_webview_".concat(CurrentWorkspaceId.sanitize(workspaceId))),
                                        "webview/", dataDir, new ArgCallback((byte) 2));
                                BackupUtils.addDirectory(zipOutputStream, new File(filesDir, "spaces/".concat(workspaceId)),
                                        "data/", dataDir, new ArgCallback((byte) 3));
                                BackupUtils.addDirectory(zipOutputStream,
                                        new File(filesDir, "files/spaces/".concat(workspaceId)), "files/", dataDir,
                                        new ArgCallback((byte) 4));
                            }
                            // Preference files are chosen by WorkspacePrefsFilter for this id.
                            // listFiles returns null when shared_prefs is missing or cannot be
                            // read, and then no prefs entries are written.
                            File[] listFiles = new File(filesDir, "shared_prefs")
                                    .listFiles(new WorkspacePrefsFilter(workspaceId, (byte) 0));
                            if (listFiles != null) {
                                for (File file2 : listFiles) {
                                    // Preferences are stored flat under prefs/ by file name, so
                                    // two matching files with the same name would produce
                                    // duplicate entry names.
                                    zipOutputStream.putNextEntry(new ZipEntry("prefs/" + file2.getName()));
                                    // Each file is copied in 8192-byte buffers by of4.u. On
                                    // failure, kq8.s receives the input stream and the error
                                    // before the error is rethrown, so the loop stops at the first
                                    // failing file.
                                    FileInputStream fileInputStream = new FileInputStream(file2);
                                    try {
                                        of4.u(fileInputStream, zipOutputStream, 8192);
                                    } catch (Throwable th) {
                                        try {
                                            throw th;
                                        } catch (Throwable th2) {
                                            kq8.s(fileInputStream, th);
                                            throw th2;
                                        }
                                    }
                                    // The input is closed before closeEntry, so at most one
                                    // preference file is open at a time.
                                    fileInputStream.close();
                                    zipOutputStream.closeEntry();
                                }
                            }
                        } catch (Throwable th3) {
                            // Any error while building the archive, including one from the inner
                            // loop, hands the zip stream and the error to kq8.s and is then
                            // rethrown. No partial-success result is returned.
                            try {
                                throw th3;
                            } catch (Throwable th4) {
                                kq8.s(zipOutputStream, th3);
                                throw th4;
                            }
                        }
                        // Reached only when every entry succeeded: closing finishes the zip's
                        // central directory and closes the caller's stream as well.
                        zipOutputStream.close();
                        return unit;
                    }
                case 6:
                    {
                        // Handles a Throwable delivered to this callback. Only a CodedException
                        // whose code is 3 gets past the check.
                        HostHolder hostHolder = (HostHolder) firstValue;
                        Bridge bridge = (Bridge) thirdValue;
                        Throwable error = (Throwable) obj;
                        if (!(error instanceof CodedException) || ((CodedException) error).code != 3) {
                            throw null;
                        }
                        // Launches a DownloadCoroutine with hostHolder and bridge on the host's
                        // scope through xb0.C; this branch returns unit without waiting for it.
                        xb0.C(hostHolder.host.scope, null, null, new DownloadCoroutine(hostHolder, bridge, null, null), 3);
                        return unit;
                    }
                // Case 7 moved to TabListContent.
                case 8:
                    {
                        // Maps one annotated range at a time. active.X, set by the previous call,
                        // decides whether this range may take the applied style.
                        c66 active = (c66) firstValue;
                        ep original = (ep) secondValue;
                        fz6 applied = (fz6) thirdValue;
                        ep range = (ep) obj;
                        ep updated;
                        if (active.X) {
                            Object item = range.a;
                            int end = range.c;
                            int start = range.b;
                            // The style is replaced only for an fz6 item whose start and end both
                            // equal original's. Applied is used when present, otherwise a default
                            // fz6; any other range passes through unchanged.
                            if (item instanceof fz6 && start == original.b && end == original.c) {
                                updated = new ep(start, end,
                                        applied == null
                                        ? new fz6(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                        null, 65535) : applied);
                            } else {
                                updated = range;
                            }
                        } else {
                            updated = range;
                        }
                        // The flag is updated after mapping, so it governs the next call. If X
                        // starts false and the calls see original and then a styled range with
                        // original's bounds, the first passes unchanged and sets X to true, and
                        // the second gets applied.
                        active.X = original.equals(range);
                        return updated;
                    }
                case 9:
                    {
                        // Applies a command list: session.q returns the new value, which goes
                        // first to the listener stored in listenerRef.X, if any, and then to
                        // callback.
                        zy1 session = (zy1) firstValue;
                        u33 callback = (u33) secondValue;
                        g66 listenerRef = (g66) thirdValue;
                        List commands = (List) obj;
                        // The listener is read before q runs, so a listener set during q is not
                        // notified for this value.
                        go7 listener = (go7) listenerRef.X;
                        tn7 value = session.q(commands);
                        if (listener != null) {
                            listener.a(null, value);
                        }
                        callback.b(value);
                        return unit;
                    }
                case 10:
                    {
                        // Applies one keyboard command, chosen by command.ordinal(), to the
                        // prepared state bm7, whose g.Y is the text and whose f is a packed
                        // selection. keyInput receives edits and holds the undo history, and
                        // handled.X is written only by ordinals 44 and 45.
                        yy3 command = (yy3) firstValue;
                        fl7 keyInput = (fl7) secondValue;
                        c66 handled = (c66) thirdValue;
                        bm7 prepared = (bm7) obj;
                        // Ordinals 27 to 42 each call p() after a move. 29 and 30 act like 10 and
                        // 11, 31 and 32 like 13 and 14, 33 and 34 like 15 and 16, 35 like 3 and 36
                        // like 2. 37 to 40 act like 4 to 7, and 41 and 42 like 8 and 9. 27 and 28
                        // call i() and m() without checks.
                        switch (command.ordinal()) {
                            case 0:
                                // Most moves first clear e.a and then do nothing when the text is
                                // empty.
                                prepared.e.a = null;
                                if (prepared.g.Y.length() > 0) {
                                    // When yo7.d(f) is true, i() performs the move. Otherwise the
                                    // caret collapses to a single offset taken from f: yo7.g's
                                    // result when f() is true, yo7.f's otherwise.
                                    if (yo7.d(prepared.f)) {
                                        prepared.i();
                                        break;
                                    }
                                    boolean flag = prepared.f();
                                    long range = prepared.f;
                                    if (flag) {
                                        int offset = yo7.g(range);
                                        prepared.q(offset, offset);
                                        break;
                                    }
                                    int offset = yo7.f(range);
                                    prepared.q(offset, offset);
                                }
                                break;
                            // Mirrors ordinal 0: m() handles the yo7.d case, and the roles of
                            // yo7.f and yo7.g are swapped.
                            case 1:
                                prepared.e.a = null;
                                if (prepared.g.Y.length() > 0) {
                                    if (yo7.d(prepared.f)) {
                                        prepared.m();
                                        break;
                                    }
                                    boolean flag = prepared.f();
                                    long range = prepared.f;
                                    if (flag) {
                                        int offset = yo7.f(range);
                                        prepared.q(offset, offset);
                                        break;
                                    }
                                    int offset = yo7.g(range);
                                    prepared.q(offset, offset);
                                }
                                break;
                            case 2:
                                {
                                    // Ordinals 2 and 3 collapse to the Number from d() or e(),
                                    // chosen by f(): ordinal 2 takes d() when f() is true and
                                    // ordinal 3 takes e(). A null Number leaves the selection as
                                    // it is.
                                    xo7 holder = prepared.e;
                                    holder.a = null;
                                    fp text = prepared.g;
                                    String string = text.Y;
                                    String string1 = text.Y;
                                    if (string.length() > 0) {
                                        if (prepared.f()) {
                                            holder.a = null;
                                            if (string1.length() > 0) {
                                                Number number = prepared.d();
                                                if (number != null) {
                                                    int intValue = number.intValue();
                                                    prepared.q(intValue, intValue);
                                                }
                                            }
                                            break;
                                        }
                                        holder.a = null;
                                        if (string1.length() > 0) {
                                            Number number = prepared.e();
                                            if (number != null) {
                                                int intValue = number.intValue();
                                                prepared.q(intValue, intValue);
                                            }
                                        }
                                    }
                                    break;
                                }
                            case 3:
                                {
                                    xo7 holder = prepared.e;
                                    holder.a = null;
                                    fp text = prepared.g;
                                    String string = text.Y;
                                    String string1 = text.Y;
                                    if (string.length() > 0) {
                                        if (prepared.f()) {
                                            holder.a = null;
                                            if (string1.length() > 0) {
                                                Number number = prepared.e();
                                                if (number != null) {
                                                    int intValue = number.intValue();
                                                    prepared.q(intValue, intValue);
                                                }
                                            }
                                            break;
                                        }
                                        holder.a = null;
                                        if (string1.length() > 0) {
                                            Number number = prepared.d();
                                            if (number != null) {
                                                int intValue = number.intValue();
                                                prepared.q(intValue, intValue);
                                            }
                                        }
                                    }
                                    break;
                                }
                            // Ordinals 4 to 7 call j, l, o and n directly, without clearing e.a
                            // and without the empty-text check.
                            case 4:
                                prepared.j();
                                break;
                            case 5:
                                prepared.l();
                                break;
                            case 6:
                                prepared.o();
                                break;
                            case 7:
                                prepared.n();
                                break;
                            case 8:
                                // Ordinals 8 and 9 choose between o() and n() by f(), in opposite
                                // orders, and act only on non-empty text.
                                prepared.e.a = null;
                                if (prepared.g.Y.length() > 0) {
                                    if (prepared.f()) {
                                        prepared.o();
                                        break;
                                    }
                                    prepared.n();
                                }
                                break;
                            case 9:
                                prepared.e.a = null;
                                if (prepared.g.Y.length() > 0) {
                                    if (prepared.f()) {
                                        prepared.n();
                                        break;
                                    }
                                    prepared.o();
                                }
                                break;
                            // Ordinals 10 and 11 get a new offset from g over prepared.c, passing
                            // -1 or 1, and collapse the caret there. Empty text or a null c leaves
                            // it.
                            case 10:
                                if (prepared.g.Y.length() > 0) {
                                    no7 words = prepared.c;
                                    if (words != null) {
                                        int offset = prepared.g(words, -1);
                                        prepared.q(offset, offset);
                                    }
                                }
                                break;
                            case 11:
                                if (prepared.g.Y.length() > 0) {
                                    no7 words = prepared.c;
                                    if (words != null) {
                                        int offset = prepared.g(words, 1);
                                        prepared.q(offset, offset);
                                    }
                                }
                                break;
                            // Ordinals 12 and 48 are accepted without any change and still end
                            // with unit, unlike ordinals that have no case.
                            case 12:
                            case 48:
                                break;
                            case 13:
                                if (prepared.g.Y.length() > 0) {
                                    // Ordinals 13 and 14 work like 10 and 11 but go through h over
                                    // prepared.i; a null i skips the move.
                                    oo7 lines = prepared.i;
                                    if (lines != null) {
                                        int offset = prepared.h(lines, -1);
                                        prepared.q(offset, offset);
                                    }
                                }
                                break;
                            case 14:
                                if (prepared.g.Y.length() > 0) {
                                    oo7 lines = prepared.i;
                                    if (lines != null) {
                                        int offset = prepared.h(lines, 1);
                                        prepared.q(offset, offset);
                                    }
                                }
                                break;
                            // Ordinal 15 moves the caret to offset 0, and 16 moves it to the text
                            // length; for a 5-character text, 16 calls q(5, 5).
                            case 15:
                                prepared.e.a = null;
                                if (prepared.g.Y.length() > 0) {
                                    prepared.q(0, 0);
                                }
                                break;
                            case 16:
                                {
                                    prepared.e.a = null;
                                    fp text = prepared.g;
                                    if (text.Y.length() > 0) {
                                        int length = text.Y.length();
                                        prepared.q(length, length);
                                    }
                                    break;
                                }
                            // Ordinals 17 to 19 only call keyInput.b (a(false), o() and c()) and
                            // leave prepared untouched.
                            case 17:
                                {
                                    keyInput.b.a(false);
                                    break;
                                }
                            case 18:
                                keyInput.b.o();
                                break;
                            case 19:
                                keyInput.b.c();
                                break;
                            case 20:
                                {
                                    // Ordinals 20 to 25 ask prepared.a for an edit list, passing
                                    // an ArgCallback whose byte equals the ordinal. A null list
                                    // means there is no edit, and keyInput.a is not called.
                                    List edits = prepared.a(new ArgCallback((byte) 20));
                                    if (edits != null) {
                                        keyInput.a(edits);
                                    }
                                    break;
                                }
                            case 21:
                                {
                                    List edits = prepared.a(new ArgCallback((byte) 21));
                                    if (edits != null) {
                                        keyInput.a(edits);
                                    }
                                    break;
                                }
                            case 22:
                                {
                                    List edits = prepared.a(new ArgCallback((byte) 22));
                                    if (edits != null) {
                                        keyInput.a(edits);
                                    }
                                    break;
                                }
                            case 23:
                                {
                                    List edits = prepared.a(new ArgCallback((byte) 23));
                                    if (edits != null) {
                                        keyInput.a(edits);
                                    }
                                    break;
                                }
                            case 24:
                                {
                                    List edits = prepared.a(new ArgCallback((byte) 24));
                                    if (edits != null) {
                                        keyInput.a(edits);
                                    }
                                    break;
                                }
                            case 25:
                                {
                                    List edits = prepared.a(new ArgCallback((byte) 25));
                                    if (edits != null) {
                                        keyInput.a(edits);
                                    }
                                    break;
                                }
                            case 26:
                                {
                                    // Selects the whole text with q(0, length), for example 0 to
                                    // 12 for 12 characters; empty text is left alone.
                                    prepared.e.a = null;
                                    fp text = prepared.g;
                                    if (text.Y.length() > 0) {
                                        prepared.q(0, text.Y.length());
                                    }
                                    break;
                                }
                            case 27:
                                // p() follows the move in every ordinal from 27 through 42 and in
                                // no other ordinal of this switch.
                                prepared.i();
                                prepared.p();
                                break;
                            case 28:
                                prepared.m();
                                prepared.p();
                                break;
                            case 29:
                                if (prepared.g.Y.length() > 0) {
                                    no7 words = prepared.c;
                                    if (words != null) {
                                        int offset = prepared.g(words, -1);
                                        prepared.q(offset, offset);
                                    }
                                }
                                prepared.p();
                                break;
                            case 30:
                                if (prepared.g.Y.length() > 0) {
                                    no7 words = prepared.c;
                                    if (words != null) {
                                        int offset = prepared.g(words, 1);
                                        prepared.q(offset, offset);
                                    }
                                }
                                prepared.p();
                                break;
                            case 31:
                                if (prepared.g.Y.length() > 0) {
                                    oo7 lines = prepared.i;
                                    if (lines != null) {
                                        int offset = prepared.h(lines, -1);
                                        prepared.q(offset, offset);
                                    }
                                }
                                prepared.p();
                                break;
                            case 32:
                                if (prepared.g.Y.length() > 0) {
                                    oo7 lines = prepared.i;
                                    if (lines != null) {
                                        int offset = prepared.h(lines, 1);
                                        prepared.q(offset, offset);
                                    }
                                }
                                prepared.p();
                                break;
                            case 33:
                                prepared.e.a = null;
                                if (prepared.g.Y.length() > 0) {
                                    prepared.q(0, 0);
                                }
                                prepared.p();
                                break;
                            case 34:
                                {
                                    prepared.e.a = null;
                                    fp text = prepared.g;
                                    if (text.Y.length() > 0) {
                                        int length = text.Y.length();
                                        prepared.q(length, length);
                                    }
                                    prepared.p();
                                    break;
                                }
                            case 35:
                                {
                                    xo7 holder = prepared.e;
                                    holder.a = null;
                                    fp text = prepared.g;
                                    String string = text.Y;
                                    String string1 = text.Y;
                                    if (string.length() > 0) {
                                        if (prepared.f()) {
                                            holder.a = null;
                                            if (string1.length() > 0) {
                                                Number number = prepared.e();
                                                if (number != null) {
                                                    int intValue = number.intValue();
                                                    prepared.q(intValue, intValue);
                                                }
                                            }
                                        } else {
                                            holder.a = null;
                                            if (string1.length() > 0) {
                                                Number number = prepared.d();
                                                if (number != null) {
                                                    int intValue = number.intValue();
                                                    prepared.q(intValue, intValue);
                                                }
                                            }
                                        }
                                    }
                                    prepared.p();
                                    break;
                                }
                            case 36:
                                {
                                    xo7 holder = prepared.e;
                                    holder.a = null;
                                    fp text = prepared.g;
                                    String string = text.Y;
                                    String string1 = text.Y;
                                    if (string.length() > 0) {
                                        if (prepared.f()) {
                                            holder.a = null;
                                            if (string1.length() > 0) {
                                                Number number = prepared.d();
                                                if (number != null) {
                                                    int intValue = number.intValue();
                                                    prepared.q(intValue, intValue);
                                                }
                                            }
                                        } else {
                                            holder.a = null;
                                            if (string1.length() > 0) {
                                                Number number = prepared.e();
                                                if (number != null) {
                                                    int intValue = number.intValue();
                                                    prepared.q(intValue, intValue);
                                                }
                                            }
                                        }
                                    }
                                    prepared.p();
                                    break;
                                }
                            case 37:
                                prepared.j();
                                prepared.p();
                                break;
                            case 38:
                                prepared.l();
                                prepared.p();
                                break;
                            case 39:
                                prepared.o();
                                prepared.p();
                                break;
                            case 40:
                                prepared.n();
                                prepared.p();
                                break;
                            case 41:
                                prepared.e.a = null;
                                if (prepared.g.Y.length() > 0) {
                                    if (prepared.f()) {
                                        prepared.o();
                                    } else {
                                        prepared.n();
                                    }
                                }
                                prepared.p();
                                break;
                            case 42:
                                prepared.e.a = null;
                                if (prepared.g.Y.length() > 0) {
                                    if (prepared.f()) {
                                        prepared.n();
                                    } else {
                                        prepared.o();
                                    }
                                }
                                prepared.p();
                                break;
                            case 43:
                                prepared.e.a = null;
                                if (prepared.g.Y.length() > 0) {
                                    // Collapses the caret to the int in the low 32 bits of f: for
                                    // f equal to 0x0000000300000007 that is 7, giving q(7, 7).
                                    // This ordinal does not call p().
                                    long packed = prepared.f;
                                    int base = yo7.c;
                                    int end = (int) (packed & 0xffffffffL);
                                    prepared.q(end, end);
                                }
                                break;
                            case 44:
                                {
                                    // When keyInput.e is false, a single edit that inserts a
                                    // newline is sent through keyInput.a. Otherwise handled.X
                                    // takes the result of layout.Y.r.b at the cursor keyInput.k.
                                    if (!keyInput.e) {
                                        keyInput.a(cv.B(new ld1("\n", 1)));
                                        break;
                                    }
                                    xl1 layout = keyInput.a.x;
                                    int cursor = keyInput.k;
                                    handled.X = layout.Y.r.b(cursor);
                                    break;
                                }
                            case 45:
                                // Like 44 with a tab when e is false; when e is true the tab is
                                // not inserted and handled.X is set to false.
                                if (!keyInput.e) {
                                    keyInput.a(cv.B(new ld1("\t", 1)));
                                    break;
                                }
                                handled.X = false;
                                break;
                            case 46:
                                {
                                    // Undo first passes a fresh snapshot of h, g and f to
                                    // history.a. It then pops only if the undo head has a
                                    // successor, so the last remaining node is never removed.
                                    keyInput.h.a(tn7.a(prepared.h, prepared.g, prepared.f, 4));
                                    l28 history = keyInput.h;
                                    jd6 undoHead = history.a;
                                    if (undoHead != null) {
                                        jd6 next = (jd6) undoHead.Y;
                                        if (next != null) {
                                            // The head moves to the redo stack as a new jd6 node,
                                            // c drops by the popped snapshot's text length, and
                                            // the successor's snapshot becomes result. For S1
                                            // below S2, S2 goes to redo and S1 is published.
                                            history.a = next;
                                            history.c -= ((tn7) undoHead.Z).a.Y.length();
                                            tn7 snapshot = (tn7) undoHead.Z;
                                            jd6 redoHead = history.b;
                                            history.b = new jd6((byte) 11, redoHead, snapshot, false);
                                            result = (tn7) next.Z;
                                        }
                                    }
                                    if (result != null) {
                                        // Only a real pop publishes a state through keyInput.j.b;
                                        // with fewer than two undo nodes nothing is sent.
                                        keyInput.j.b(result);
                                    }
                                    break;
                                }
                            case 47:
                                {
                                    l28 history = keyInput.h;
                                    jd6 redoHead = history.b;
                                    // Redo moves the redo head back onto the undo stack and raises
                                    // c by its text length, the inverse of the undo step's change;
                                    // with an empty redo stack nothing happens.
                                    if (redoHead != null) {
                                        history.b = (jd6) redoHead.Y;
                                        tn7 snapshot = (tn7) redoHead.Z;
                                        jd6 undoHead = history.a;
                                        history.a = new jd6((byte) 11, undoHead, snapshot, false);
                                        int length = history.c;
                                        history.c = snapshot.a.Y.length() + length;
                                        result = (tn7) redoHead.Z;
                                    }
                                    if (result != null) {
                                        keyInput.j.b(result);
                                    }
                                    break;
                                }
                            // An ordinal without a case calls mc1.c() and returns null instead of
                            // unit.
                            default:
                                mc1.c();
                                return result;
                        }
                        // Every handled ordinal ends here with unit, so the snapshot that 46 or 47
                        // placed in result is never returned.
                        result = unit;
                        return result;
                    }
                case 11:
                    {
                        // Builds the same five-entry menu from an om7 state. Actions run through a
                        // SwitchLambda with byte 26 around a TextCallback with byte 0, and the
                        // selection is read from l().b.
                        om7 state = (om7) firstValue;
                        fn1 scope = (fn1) secondValue;
                        Context context = (Context) thirdValue;
                        si7 menuScope = (si7) obj;
                        menuScope.a();
                        c05 menu = menuScope.a;
                        dj7 autofillCut = dj7.Autofill;
                        // Cut needs a selection that yo7.d rejects, h() true, f not an nk5, and
                        // the field h set. Copy drops the h() requirement.
                        int canCut = !yo7.d(state.l().b) && state.h() && !(state.f instanceof nk5) && state.h != null
                                ? 1 : 0;
                        SelectionSource cutSource = new SelectionSource(state, null, (byte) 1);
                        TextCallback cutCallback = new TextCallback(scope, cutSource, (byte) 0);
                        Resources resources = context.getResources();
                        SwitchLambda cutAction = new SwitchLambda(cutCallback, null, (byte) 26);
                        if (canCut != 0) {
                            Object key = ox.E;
                            String string = resources.getString(android.R.string.cut);
                            menu.a(new cj7(key, string, android.R.attr.actionModeCutDrawable, cutAction));
                        }
                        dj7 autofillCopy = dj7.Autofill;
                        int canCopy = !yo7.d(state.l().b) && !(state.f instanceof nk5) && state.h != null ? 1 : 0;
                        SelectionSource copySource = new SelectionSource(state, null, (byte) 2);
                        TextCallback copyCallback = new TextCallback(scope, copySource, (byte) 0);
                        Resources resources2 = context.getResources();
                        SwitchLambda copyAction = new SwitchLambda(copyCallback, null, (byte) 26);
                        if (canCopy != 0) {
                            Object key = ox.F;
                            String string = resources2.getString(android.R.string.copy);
                            menu.a(new cj7(key, string, android.R.attr.actionModeCopyDrawable, copyAction));
                        }
                        dj7 autofillPaste = dj7.Autofill;
                        // Paste needs h(), the Boolean held in state.x and a non-null field h.
                        // Unlike cut and copy, it does not check for nk5.
                        int canPaste = state.h() && ((Boolean) ((pw6) state.x).getValue()).booleanValue()
                                && state.h != null ? 1 : 0;
                        SelectionSource pasteSource = new SelectionSource(state, null, (byte) 3);
                        TextCallback pasteCallback = new TextCallback(scope, pasteSource, (byte) 0);
                        Resources resources3 = context.getResources();
                        SwitchLambda pasteAction = new SwitchLambda(pasteCallback, null, (byte) 26);
                        if (canPaste != 0) {
                            Object key = ox.G;
                            String string = resources3.getString(android.R.string.paste);
                            menu.a(new cj7(key, string, android.R.attr.actionModePasteDrawable, pasteAction));
                        }
                        dj7 autofillSelectAll = dj7.Autofill;
                        // Uses the same select-all test as the other menu: hidden when yo7.e on
                        // l().b equals the length of l().a.Y.
                        int canSelectAll = yo7.e(state.l().b) != state.l().a.Y.length() ? 1 : 0;
                        // For select all, CaretSource byte 1 is the action and byte 0 the second
                        // SwitchLambda argument; byte 2 drives the autofill action.
                        CaretSource caretSource = new CaretSource(state, (byte) 0);
                        CaretSource caretSource2 = new CaretSource(state, (byte) 1);
                        Resources resources4 = context.getResources();
                        SwitchLambda selectAllAction = new SwitchLambda(caretSource2, caretSource, (byte) 26);
                        if (canSelectAll != 0) {
                            Object key = ox.H;
                            String string = resources4.getString(android.R.string.selectAll);
                            menu.a(new cj7(key, string, android.R.attr.actionModeSelectAllDrawable, selectAllAction));
                        }
                        if (Build.VERSION.SDK_INT >= 26) {
                            dj7 autofill = dj7.Autofill;
                            // Autofill needs API 26 or above, h() true and yo7.d true on the
                            // selection, the opposite of the copy test.
                            int canAutofill = state.h() && yo7.d(state.l().b) ? 1 : 0;
                            CaretSource caretSource3 = new CaretSource(state, (byte) 2);
                            Resources resources5 = context.getResources();
                            SwitchLambda autofillAction = new SwitchLambda(caretSource3, null, (byte) 26);
                            if (canAutofill != 0) {
                                Object key = autofill.X;
                                String string = resources5.getString(autofill.Y);
                                int drawable = autofill.Z;
                                menu.a(new cj7(key, string, drawable, autofillAction));
                            }
                        }
                        menuScope.a();
                        return unit;
                    }
                case 12:
                    {
                        // Starts a cursor drag. The start offset is stored from qj6.a of
                        // manager.k().c(), the accumulated distance is reset to 0, and v(true) is
                        // called.
                        f66 startOffset = (f66) firstValue;
                        hn7 manager = (hn7) secondValue;
                        f66 dragDistance = (f66) thirdValue;
                        startOffset.X = qj6.a(manager.k().c());
                        dragDistance.X = 0L;
                        manager.v(true);
                        a14 coordinates = manager.q();
                        // coordinates.d(0L) gives the position, or the fixed constant when q() is
                        // null. It is stored in manager.n before A(Cursor, start) runs, so A sees
                        // the new position.
                        long position = coordinates != null ? coordinates.d(0L) : 9205357640488583168L;
                        r05 positionState = manager.n;
                        z95 offset = new z95(position);
                        ((pw6) positionState).setValue(offset);
                        manager.A(ta3.Cursor, startOffset.X);
                        return unit;
                    }
                case 13:
                    {
                        // Handles a tap at an offset. task.a() always runs first, but the rest
                        // runs only when manager.i and manager.h are both true.
                        vu6 task = (vu6) firstValue;
                        hn7 manager = (hn7) secondValue;
                        hk7 listener = (hk7) thirdValue;
                        z95 offset = (z95) obj;
                        task.a();
                        boolean pending = manager.i;
                        po7 mapping = manager.b;
                        if (pending && manager.h) {
                            listener.a();
                            // w(true) is called only when there is text; then the mode is reset to
                            // None and u receives dy2.w of the mapping and the tap offset passed
                            // through mapping.a.
                            if (manager.a.d().Z.length() > 0) {
                                manager.w(true);
                            }
                            manager.x(kp7.None);
                            manager.u(dy2.w(mapping, mapping.a(offset.a)));
                        }
                        return unit;
                    }
                case 14:
                    return buildContextMenu(obj);
                case 15:
                    {
                        // Fills a metadata builder from a parsed script header. name falls back to
                        // an empty string when names has no entry for the key used, and run-at
                        // comes from runAt.value.
                        ScriptMetadata metadata = (ScriptMetadata) firstValue;
                        ScriptMatch metadataNode = (ScriptMatch) thirdValue;
                        MetadataBuilder builder = (MetadataBuilder) obj;
                        String name = (String) metadata.names.get("");
                        MetadataFields.putString(builder, "name", name != null ? name : "");
                        MetadataFields.putString(builder, "namespace", metadata.namespace);
                        MetadataFields.putString(builder, "version", metadata.version);
                        MetadataFields.putString(builder, "description", ScriptMetadata.describe(metadata));
                        MetadataFields.putString(builder, "author", metadata.author);
                        MetadataFields.putString(builder, "homepage", metadata.homepage);
                        MetadataFields.putString(builder, "icon", metadata.icon);
                        MetadataFields.putString(builder, "run-at", metadata.runAt.value);
                        ArrayList matches = metadata.matches;
                        // The four pattern lists are each joined by ScriptHost.joinPatterns and
                        // stored under matches, includes, excludes and grant.
                        builder.put(ScriptHost.joinPatterns(matches), "matches");
                        builder.put(ScriptHost.joinPatterns(metadata.includes), "includes");
                        builder.put(ScriptHost.joinPatterns(metadata.excludes), "excludes");
                        builder.put(ScriptHost.joinPatterns(metadata.grants), "grant");
                        ArrayList resources = new ArrayList<>();
                        // Each resource entry gets a fresh LinkedHashMap that me1.i fills under
                        // name and then url, so insertion order is kept. The map is wrapped in
                        // sx3, and the whole list in rw3.
                        for (ResourceEntry resourceEntry : (List<ResourceEntry>) metadataNode.metadata.entries) {
                            LinkedHashMap map = new LinkedHashMap<>();
                            bx3 previousName = (bx3) me1.i(resourceEntry.name, map, "name");
                            bx3 previousUrl = (bx3) me1.i(resourceEntry.url, map, "url");
                            resources.add(new sx3(map));
                        }
                        builder.put(new rw3(resources), "resources");
                        return unit;
                    }
                case 16:
                    {
                        // Fills a builder from a finished response: status, statusText, and the
                        // request's url as finalUrl. The headers are joined by lb1.y0, which
                        // formats each header with a PipelineStep of byte 17.
                        HttpResponse response = (HttpResponse) firstValue;
                        ResponseOptions options = (ResponseOptions) secondValue;
                        byte[] rawBytes = (byte[]) thirdValue;
                        MetadataBuilder builder = (MetadataBuilder) obj;
                        MetadataFields.putInt(builder, "status", response.status);
                        MetadataFields.putString(builder, "statusText", response.statusText);
                        MetadataFields.putString(builder, "finalUrl", response.request.info.url);
                        MetadataFields.putString(builder, "responseHeaders",
                                lb1.y0(response.headers, "", null, null, new PipelineStep((byte) 17), 30));
                        // The body goes under exactly one key: base64, encoded with flag 2, which
                        // is Base64.NO_WRAP and gives no line breaks, or text, converted by
                        // t47.e0.
                        if (options.base64) {
                            MetadataFields.putString(builder, "base64", Base64.encodeToString(rawBytes, 2));
                        } else {
                            MetadataFields.putString(builder, "text", t47.e0(rawBytes));
                        }
                        return unit;
                    }
                case 17:
                    {
                        // Points one update at the right change set: a SkipUpdate becomes a
                        // SkipUpdate of restored. Any other update type is returned unchanged.
                        ChangeSet restored = (ChangeSet) firstValue;
                        ChangeSet marked = (ChangeSet) secondValue;
                        ChangeSet unmarked = (ChangeSet) thirdValue;
                        Update update = (Update) obj;
                        if (update instanceof SkipUpdate) {
                            update = new SkipUpdate(restored);
                        } else if (update instanceof ApplyUpdate) {
                            UpdateArgs updateArgs = ((ApplyUpdate) update).args;
                            // An ApplyUpdate keeps its args but takes marked when args.marker is a
                            // Marker and unmarked otherwise.
                            update = updateArgs.marker instanceof Marker ? new ApplyUpdate(marked, updateArgs)
                                    : new ApplyUpdate(unmarked, updateArgs);
                        }
                        return update;
                    }
                default:
                    {
                        // Reached for any kind without its own case. obj must be an Integer index
                        // within suggestions, or get throws IndexOutOfBoundsException.
                        List suggestions = (List) firstValue;
                        u33 onItemClick = (u33) secondValue;
                        EditorStateData state = (EditorStateData) thirdValue;
                        pi5 entry = (pi5) suggestions.get((Integer) obj);
                        String code = (String) entry.X;
                        String name = (String) entry.Y;
                        // The picked entry's X and Y become the code and name of a NODE edit
                        // command, placed in a copy of state that copy$default builds; onItemClick
                        // receives that copy, not the original.
                        onItemClick.b(EditorStateData.copy$default(state, null, null,
                                new EditCommandNode(EditType.NODE, code, name, 14), 0, null, null, null, null, false,
                                false, false, false, null, 32759));
                        return unit;
                    }
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable without wrapping it; the generic cast lets checked
            // exceptions escape b, which declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so thrown passes through unchecked; the method
        // never returns normally.
        throw (T) thrown;
    }
}
