/*
 * Holds one receiver and a byte selector, and on dispatch casts the receiver to the type that the
 * selector's branch expects, then does one small job with it. The jobs include reading state,
 * searching a document tree, listing class-path roots, invalidating a node, draining listener
 * maps, posting work and creating a camera handler thread. A selector without its own case,
 * including the 29 set by the scheduler constructor, lands in the default branch. Any throwable
 * raised inside is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.provider.DocumentsContract;
import android.view.inputmethod.BaseInputConnection;

import com.zenveria.app.scan.QrScanActivity;
import com.zenveria.app.settings.activity.SettingsActivity;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;

public final class TaskDispatcher implements Action {
    /**
     * Chooses the branch that dispatch runs; it is final, so one instance always does the same
     * job.
     */
    public final byte kind;
    /**
     * Receiver for that branch; if its type does not match the branch's cast, dispatch fails with
     * ClassCastException.
     */
    public final Object payload;

    /**
     * Fixes the selector at 29, which no case matches, so dispatch treats the scheduler as the
     * default branch's Scheduler.
     */
    public TaskDispatcher(Owner owner, Scheduler scheduler) {
        this.kind = 29;
        this.payload = scheduler;
    }

    public TaskDispatcher(Object receiver, byte kind) {
        this.kind = kind;
        this.payload = receiver;
    }

    @Override
    public Object dispatch() {
        try {
            switch (kind) {
                case 0: {
                    SearchState searchState = (SearchState) payload;
                    Suggestion suggestion = (Suggestion) ((MutableState) searchState.queryRef).getValue();
                    // The ternary maps an invalid suggestion to null, so this is true only when
                    // the query holds a valid suggestion and the selection state is non-null.
                    return (suggestion != null && suggestion.isValid() ? suggestion : null) != null
                            && (PackedOffset) ((MutableState) searchState.selectionRef).getValue() != null;
                }
                // Case 1 moved to QrImagePickAction.
                case 2: {
                    // Search up to three directory levels below the tree root for "recovery.json".
                    Uri treeUri = (Uri) ((ModeHolder) payload).treeUri;
                    // The tree URI names a whole tree; its root document id is turned into a
                    // document URI so the root can be listed like any other directory.
                    String treeDocId = DocumentsContract.getTreeDocumentId(treeUri);
                    Uri rootDocumentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, treeDocId);
                    VaultEntry rootEntry = new VaultEntry(rootDocumentUri, "", true);
                    List<VaultEntry> currentLevel = ArrayHelpers.listOf(rootEntry);
                    ModeHolder resolver = (ModeHolder) payload;
                    // Breadth first: each level checks every directory's children for the file and
                    // returns the directory holding it, not the file; otherwise only directory
                    // children form the next level. For root/a/b/recovery.json, level 0 lists root
                    // and finds a, level 1 lists a and finds b, and level 2 lists b and returns b.
                    for (int depth = 0; depth < 3; depth++) {
                        for (VaultEntry parent : currentLevel) {
                            List<VaultEntry> children = resolver.listChildDocuments(parent);
                            for (VaultEntry child : children) {
                                if (child.name.equals("recovery.json")) return parent;
                            }
                        }
                        List<VaultEntry> nextLevel = new ArrayList<>();
                        for (VaultEntry parent : currentLevel) {
                            List<VaultEntry> children = resolver.listChildDocuments(parent);
                            List<VaultEntry> subdirs = new ArrayList<>();
                            for (VaultEntry child : children) if (child.isDirectory) subdirs.add(child);
                            nextLevel.addAll(subdirs);
                        }
                        currentLevel = nextLevel;
                    }
                    return null;
                }
                case 3: {
                    PositionedTask positionedTask = (PositionedTask) payload;
                    positionedTask.pending = null;
                    // The trace section wraps only execute, and the finally block ends it even if
                    // execute throws, keeping begin and end paired on this thread.
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        positionedTask.execute();
                        return q28.a;
                    } finally {
                        Trace.endSection();
                    }
                }
                case 4: {
                    ClassPathScanner classPathScanner = (ClassPathScanner) payload;
                    // Directory roots come from the loader's resources for the empty name; only
                    // file: URLs become entries, and the others are skipped.
                    Enumeration<URL> rootResources = classPathScanner.classLoader.getResources("");
                    ArrayList<URL> rootUrls = Collections.list(rootResources);
                    ArrayList<CountryEntry> fileEntries = new ArrayList<>();
                    for (URL url : rootUrls) {
                        CountryEntry entry = null;
                        if ("file".equals(url.getProtocol())) {
                            SourceKind rootPath = FlagHolder.of(new File(url.toURI()));
                            entry = new CountryEntry(classPathScanner.resolver, rootPath);
                        }
                        if (entry != null) fileEntries.add(entry);
                    }
                    List<CountryEntry> files = fileEntries;
                    Enumeration<URL> manifestResources = classPathScanner.classLoader.getResources("META-INF/MANIFEST.MF");
                    ArrayList<URL> manifestUrls = Collections.list(manifestResources);
                    ArrayList<CountryEntry> jarEntries = new ArrayList<>();
                    for (URL url : manifestUrls) {
                        CountryEntry entry = null;
                        String urlString = url.toString();
                        int index;
                        // For jar:file:/x/app.jar!/META-INF/MANIFEST.MF, the search for "!" starts
                        // at index 6 and substring(4, index) drops "jar:", leaving file:/x/app.jar
                        // for URI.create and File. URLs not in that form are skipped.
                        if (StringPredicates.startsWith(urlString, "jar:file:", false)
                                && (index = ScriptTemplates.indexOf(urlString, 6, "!")) != -1) {
                            String filePath = urlString.substring(4, index);
                            SourceKind archivePath = FlagHolder.of(new File(URI.create(filePath)));
                            RecordSource source = Checks.create(archivePath, classPathScanner.resolver, new FilterOptions((byte) 8));
                            SourceKind defaultSource = ClassPathScanner.DEFAULT_SOURCE;
                            entry = new CountryEntry(source, defaultSource);
                        }
                        if (entry != null) jarEntries.add(entry);
                    }
                    List<CountryEntry> entries = jarEntries;
                    return CollectionUtil.merge(files, entries);
                }
                case 5: {
                    ValueTask dependency = (ValueTask) payload;
                    ValueNode node = dependency.node;
                    Object cached = dependency.value;
                    // A null cached value means the dependency was not initialized; Checks2.fail
                    // receives the message, and null is returned if that call returns.
                    if (cached != null) return node.compute(dependency, cached);
                    else Checks2.fail("Value should be initialized");
                    return null;
                }
                case 6: {
                    Consumer consumer = ((BundleHolder) payload).callback;
                    if (consumer != null) {
                        // The consumer fills an empty bundle built from a zero-length array; a
                        // bundle that is still empty returns null, the same as a missing callback.
                        CountryEntry[] array = new CountryEntry[0];
                        Bundle bundle = Dispatchers.bundleOf(Arrays.copyOf(array, array.length));
                        consumer.fill(bundle);
                        return !bundle.isEmpty() ? bundle : null;
                    }
                    return null;
                }
                case 7:
                    return FlowAdapter.asFlow((FlowSource) payload);
                case 8: {
                    ExecutorHost host = (Loadable) payload;
                    // Only posts the runnable to the host's executor and returns at once, without
                    // waiting for it to run.
                    host.getExecutor().post(new RunnableFrom4(host, (byte) 0));
                    return q28.a;
                }
                case 9: {
                    ConnectionState server = (ConnectionState) payload;
                    // Both the resolved bounds and a Frame copying its four edges are stored; when
                    // resolve yields null, both fields become null.
                    Bounds bounds = (Bounds) DocumentTreeContract.resolve(server, Defaults.DEFAULT);
                    server.resolved = bounds;
                    Frame frame = bounds != null ? new Frame(bounds.left, bounds.top, bounds.right, bounds.bottom) : null;
                    server.cursor = frame;
                    return q28.a;
                }
                case 10:
                    return (Settings) ((MutableState) ((SettingsHolder) payload).state).getValue();
                case 11:
                    // Any non-zero offset, negative included, reads as Expanded; only exactly 0.0f
                    // gives Collapsed.
                    return (((Number) ((Throttle) payload).state.offsetRef.getValue()).floatValue() != 0.0f) ? SheetValue.Expanded : SheetValue.Collapsed;
                case 12:
                    return payload;
                case 13: {
                    Pending pending = (Pending) payload;
                    Object overridableControllerField = pending.key;
                    return Bindings.resolve(pending, overridableControllerField);
                }
                // Cases 14, 15 moved to SettingsPageActions.
                case 16: {
                    OffsetTask task = (OffsetTask) payload;
                    EntryPool stateRef = task.stateRef;
                    // The holder's current value is returned only when the stored packed offset
                    // differs from that constant and is not unspecified; otherwise the result is
                    // null.
                    if (((Offset) ((MutableState) stateRef).getValue()).packed != 9205357640488583168L
                            && !Offset.isUnspecified(((Offset) ((MutableState) stateRef).getValue()).packed)) {
                        return task.holder.current;
                    }
                    return null;
                }
                case 17:
                    return ((DownloadQueue) payload).items;
                case 18: {
                    FlagTask activeFlag = (FlagTask) payload;
                    // The nested action runs only while the flag reads false, and a null action is
                    // skipped; its return value is dropped.
                    if (!((Boolean) ((MutableState) activeFlag.flag).getValue())) {
                        Action action = activeFlag.action;
                        if (action != null) action.dispatch();
                    }
                    return q28.a;
                }
                case 19: {
                    ProducerGroup listeners = (ProducerGroup) payload;
                    // The whole pass repeats, so the loop ends only once hasPending reports false
                    // after a pass.
                    do {
                        synchronized (listeners.lock) {
                            // The lock keeps other threads out, but Java locks are reentrant, so
                            // the dispatching flag is what stops a consumer on this thread from
                            // starting a nested pass; the finally block resets it even when a
                            // consumer throws.
                            if (!listeners.dispatching) {
                                listeners.dispatching = true;
                                try {
                                    Pool entries = listeners.entries;
                                    Object[] slots = entries.slots;
                                    int count = entries.size;
                                    for (int index = 0; index < count; index++) {
                                        ProducerEntry item = (ProducerEntry) slots[index];
                                        MapData values = item.map;
                                        Callback2 consumer = item.producer;
                                        Object[] objectArray = values.keys;
                                        long[] arr = values.controls;
                                        // Each long packs eight one-byte slot markers, and limit
                                        // is the index of the last group walked.
                                        int limit = arr.length - 2;
                                        if (limit >= 0) {
                                            int group = 0;
                                            // Walk the packed control words and visit every occupied slot.
                                            while (true) {
                                                long word = arr[group];
                                                // Per byte, this bit test is set when the high bit
                                                // is set and the low bit is clear; a group in which
                                                // every byte matches holds no occupied slot and is
                                                // skipped.
                                                if (((~word << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                                    // This is 8 for every group before limit and 7 for
                                                    // the group at limit: with three control words,
                                                    // limit is 1, group 0 visits slots 0 to 7, group 1
                                                    // visits slots 8 to 14, and then the walk stops.
                                                    int slotCount = 8 - (~(group - limit) >>> 31);
                                                    for (int slot = 0; slot < slotCount; slot++) {
                                                        // A marker below 128 has its high bit clear, marking
                                                        // an occupied slot whose key sits at group times
                                                        // eight plus slot; shifting right moves the next
                                                        // marker into the low byte.
                                                        if ((word & 0xffL) < 128L) {
                                                            consumer.accept(objectArray[(group << 3) + slot]);
                                                        }
                                                        word >>= 8;
                                                    }
                                                    if (slotCount != 8) break;
                                                }
                                                if (group == limit) break;
                                                group++;
                                            }
                                        }
                                        // Each map is cleared after its keys are delivered, so a
                                        // later pass does not deliver them again.
                                        values.clear();
                                    }
                                } finally {
                                    listeners.dispatching = false;
                                }
                            }
                        }
                    } while (listeners.hasPending());
                    return q28.a;
                }
                case 21: {
                    Session session = ((SessionSupplier) payload).get();
                    SessionManager manager = session.manager;
                    TableSlot current = (TableSlot) manager.current();
                    // Work is done only when the session's generation differs from the size of the
                    // pool in the manager's current slot; the generation itself is not changed
                    // here.
                    if (session.generation != ((Pool) current.value).size) {
                        Object[] array = session.table.values;
                        long[] arr = session.table.controls;
                        int limit = arr.length - 2;
                        if (limit >= 0) {
                            int group = 0;
                            // Mark every occupied slot of the packed table as dirty.
                            while (true) {
                                long word = arr[group];
                                // This is the same group walk as the listener drain above: each
                                // occupied slot, found by a marker byte below 128, gets its entry
                                // flagged dirty.
                                if (((~word << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                    int slotCount = 8 - (~(group - limit) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            ((Entry) array[(group << 3) + slot]).dirty = true;
                                        }
                                        word >>= 8;
                                    }
                                    if (slotCount != 8) break;
                                }
                                if (group == limit) break;
                                group++;
                            }
                        }
                        // With a pending value, the manager is updated only when its lifecycle is
                        // not running; without one, updateState runs only when the manager is not
                        // ready.
                        if (manager.pending != null) {
                            if (!manager.lifecycle.running) {
                                SessionManager.update(manager, false, 7);
                            }
                        } else if (!manager.isReady()) {
                            SessionManager.updateState(manager, false, 7);
                        }
                    }
                    return q28.a;
                }
                case 22: {
                    Screen screen = (Screen) payload;
                    // The cached value is dropped before draw, layout and semantics invalidation
                    // are requested, so any read during invalidation finds null.
                    screen.cachedValue = null;
                    DrawInvalidator.invalidate(screen);
                    LayoutInvalidator.invalidate(screen);
                    SemanticsInvalidator.invalidate(screen);
                    return Boolean.TRUE;
                }
                case 23: {
                    RemoteAction launchRemoteAction = (RemoteAction) payload;
                    PendingIntent actionIntent = launchRemoteAction.getActionIntent();
                    Checks.launch(actionIntent);
                    return q28.a;
                }
                case 24: {
                    ActionBase actionBase = (ActionImpl) payload;
                    // A disabled action is not invoked and yields Empties.EMPTY.
                    return actionBase.enabled ? Actions.invoke(actionBase) : Empties.EMPTY;
                }
                case 25: {
                    final WebViewHost webViewHost = (WebViewHost) payload;
                    // Width, height, scale and the current packed offset are combined into one
                    // long, which is wrapped as a ScrollOffset.
                    long packedSize = Bindings.measure(webViewHost.width, webViewHost.height, webViewHost.scale, ((PackedOffset) ((MutableState) webViewHost.offsetRef).getValue()).packed);
                    return new ScrollOffset(packedSize);
                }
                case 26: {
                    final ConnectionHost host = (ConnectionHost) payload;
                    // false is BaseInputConnection's fullEditor flag, so the connection does not
                    // act as a full text editor.
                    return new BaseInputConnection(host.view, false);
                }
                case 27: {
                    long now = ((Clock) payload).now();
                    return new Instant(now);
                }
                case 28: {
                    Panel panel = (Panel) payload;
                    // Uses the same clearing and invalidation order as the screen case.
                    panel.cachedValue = null;
                    DrawInvalidator.invalidate(panel);
                    LayoutInvalidator.invalidate(panel);
                    SemanticsInvalidator.invalidate(panel);
                    return Boolean.TRUE;
                }
                default: {
                    Scheduler scheduler = (Scheduler) payload;
                    // The thread must be started before getLooper, which returns null for a thread
                    // that is not alive and otherwise waits until the looper is ready.
                    HandlerThread cameraThread = new HandlerThread("CXCP-Camera-H", -3);
                    cameraThread.start();
                    // A ThreadStarter holding the same thread is handed to the scheduler at
                    // Priority.THREAD, while the returned handler is bound to that thread's
                    // looper.
                    scheduler.submit(Priority.THREAD, new ThreadStarter(cameraThread, (byte) 0));
                    return new Handler(cameraThread.getLooper());
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, errors and unchecked exceptions included, is rethrown as the same
            // object; the throw keyword only ends the path, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable leaves unchanged with its
        // own type and stack trace; at the call site, T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
