/*
 * Runs one of many small coroutine bodies inside a single SuspendLambda subclass, and picks the
 * body by the byte caseId that every instance carries. A caller builds a SuspendTask with a
 * receiver, an argument and a caseId. invoke then asks create for a fresh instance holding the
 * same data and runs that instance's invokeSuspend with Unit as the resumed value. invokeSuspend
 * switches on caseId and does the work inline: database and file reads, password-based AES-GCM
 * sealing and opening of sync data, editor state updates, wallpaper scaling and saving, job
 * hand-off through an AtomicReference, and lifecycle registration. Any throwable from a body
 * escapes unwrapped through rethrowUnchecked.
 */
package unnamed;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.MediaStore;
import android.util.AtomicFile;
import android.util.Base64;
import android.util.Size;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.download.engine.DownloadService;
import com.zenveria.app.media.cast.CastActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import sun.misc.Unsafe;

// Case 17 moved to DownloadNotify, case 18 to DownloadRecord, case 19 to FilterListWrite, case 20 to FilterListFileDelete, case 21 to PlaylistResolve, cases 12 and 13 to CastConnect, case 24 to ProxyPing.
public final class SuspendTask extends SuspendLambda implements Function2 {
    /**
     * Selects the body in invoke, create and invokeSuspend alike, so one value must mean the same
     * work in all three switches.
     */
    public final byte caseId;
    /**
     * Not final because several create branches (13, 15, 16, 17, 23, 26) fill it after
     * construction with the value passed to create, usually the coroutine scope or the current
     * store state.
     */
    public Object receiver;
    /**
     * The per-case input, such as a URL, a key, a file or a Uri; each body casts it to the type
     * its branch expects.
     */
    public final Object argument;

    /**
     * Stores both inputs directly. This is the general form used by most create branches.
     */
    public SuspendTask(Object receiver, Object argument, Continuation completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Leaves receiver null. The create branches that use it assign receiver straight afterwards
     * from create's value parameter.
     */
    public SuspendTask(Object argument, Continuation completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.argument = argument;
    }

    /**
     * Java overload resolution picks this constructor over the (Object, Object) one whenever the
     * first argument is statically a String. In case 4, the first String therefore lands in
     * argument as the plain text and the second in receiver as the password.
     */
    public SuspendTask(String argument, Object receiver, Continuation completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.argument = argument;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseId) {
            case 0:
                return ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 1:
                ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 6:
                ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                return ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 10:
                ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                return ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 12:
                ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                return ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 16:
                // Here p1 is a store state rather than a scope; create stores it as receiver, and
                // case 16 compares its revision.
                return ((SuspendTask) create((Continuation) p2, (DataStoreState) p1)).invokeSuspend(Unit.INSTANCE);
            case 17:
                ((SuspendTask) create((Continuation) p2, (List) p1)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                return ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 19:
                ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            // Case 20 moved to FilterListFileDelete.
            case 21:
                return ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 22:
                ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                return ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 24:
                ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                return ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (this.caseId) {
            case 0:
                return new SuspendTask((AllowListStore) this.receiver, (String) this.argument, completion, (byte) 0);
            case 1:
                return new SuspendTask((Store) this.receiver, (Key) this.argument, completion, (byte) 1);
            case 2:
                return new SuspendTask((ListenerHub) this.receiver, (Key) this.argument, completion, (byte) 2);
            case 3:
                return new SuspendTask((PageArchive) this.receiver, (File) this.argument, completion, (byte) 3);
            case 4:
                return new SuspendTask((String) this.argument, (String) this.receiver, completion, (byte) 4);
            case 5:
                return new SuspendTask((SyncFile) this.receiver, (String) this.argument, completion, (byte) 5);
            case 6:
                return new SuspendTask((Browser) this.receiver, (MutableState2) this.argument, completion, (byte) 6);
            case 7:
                return new SuspendTask((RetryCounter) this.receiver, (MutableState2) this.argument, completion, (byte) 7);
            case 8:
                return new SuspendTask((SessionStateCallback) this.receiver, (Canceller) this.argument, completion, (byte) 8);
            case 9:
                return new SuspendTask((Resolver) this.receiver, (String) this.argument, completion, (byte) 9);
            case 10:
                return new SuspendTask((CastActivity) this.receiver, (List) this.argument, completion, (byte) 10);
            case 11:
                return new SuspendTask((CastActivity) this.receiver, (ArrayList) this.argument, completion, (byte) 11);
            case 12:
                return new SuspendTask((Callback2) this.receiver, (CastDevice) this.argument, completion, (byte) 12);
            case 13: {
                // The CastDevice stays as argument, and the value handed to create becomes
                // receiver.
                SuspendTask task = new SuspendTask((CastDevice) this.argument, completion, (byte) 13);
                task.receiver = value;
                return task;
            }
            case 14:
                return new SuspendTask((Context) this.receiver, (Uri) this.argument, completion, (byte) 14);
            case 15: {
                SuspendTask task = new SuspendTask((ProgressDelegate) this.argument, completion, (byte) 15);
                task.receiver = value;
                return task;
            }
            case 16: {
                SuspendTask task = new SuspendTask((DataStoreState) this.argument, completion, (byte) 16);
                task.receiver = value;
                return task;
            }
            case 17: {
                SuspendTask task = new SuspendTask((DownloadService) this.argument, completion, (byte) 17);
                task.receiver = value;
                return task;
            }
            case 18:
                return new SuspendTask((DownloadRepository) this.receiver, (DownloadEntry) this.argument, completion, (byte) 18);
            case 19:
                return new SuspendTask((FilterListRepository) this.receiver, (FilterLists) this.argument, completion, (byte) 19);
            // Case 20 moved to FilterListFileDelete.
            case 21:
                return new SuspendTask((String) this.argument, (BookmarkMessenger) this.receiver, completion, (byte) 21);
            case 22:
                return new SuspendTask((AppBridge) this.receiver, (Uri) this.argument, completion, (byte) 22);
            case 23: {
                SuspendTask task = new SuspendTask((Action) this.argument, completion, (byte) 23);
                task.receiver = value;
                return task;
            }
            case 24:
                return new SuspendTask((StateOwner) this.receiver, (PingTarget) this.argument, completion, (byte) 24);
            case 26: {
                SuspendTask task = new SuspendTask((LifecycleHolder) this.argument, completion, (byte) 26);
                task.receiver = value;
                return task;
            }
            case 27:
                return new SuspendTask((LimitChecker) this.receiver, (List) this.argument, completion, (byte) 27);
            // Case 28 moved to MacroWrite (run by MacroRepository.save).
            default:
                // Any caseId without its own branch is rebuilt with caseId 29, holding a Context
                // receiver and a MediaItem argument.
                return new SuspendTask((Context) this.receiver, (MediaItem) this.argument, completion, (byte) 29);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.caseId) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    AllowListStore store = (AllowListStore) this.receiver;
                    KProperty[] properties = AllowListStore.PROPERTIES;
                    // Looks up the newest allowList row for the URL. The "created DESC" ordering
                    // with limit "1" means only the most recent match is returned, or null when
                    // none exists.
                    Cursor cursor = store.getDatabase()
                            .query("allowList", null, "url=?", new String[]{(String) this.argument}, null, null,
                                    "created DESC", "1");
                    AllowListEntry entry;
                    if (cursor.moveToFirst()) {
                        try {
                            // The projection is null, so all columns come back in table order, and
                            // the code reads indexes 1 and 2 as url and created.
                            String url = cursor.getString(1);
                            long created = cursor.getLong(2);
                            entry = new AllowListEntry(url, created);
                        } catch (Throwable e) {
                            // Closes the cursor on a read failure before rethrowing, so the cursor
                            // is closed on every path through this branch.
                            Closeables.closeFinally(cursor, e);
                            throw e;
                        }
                        cursor.close();
                    } else {
                        cursor.close();
                        entry = null;
                    }
                    return entry;
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    Store store1 = (Store) this.receiver;
                    // Drops the entry for the key's id from the store; the result is always Unit.
                    store1.remove(((Key) this.argument).id);
                    return Unit.INSTANCE;
                }
                case 2: {
                    ResultKt.throwOnFailure(result);
                    Iterator iterator = ((ListenerHub) this.receiver).listeners.iterator();
                    // Acts as an explicit null check: it throws before the loop if the listener
                    // collection's iterator is null.
                    iterator.getClass();
                    while (iterator.hasNext()) {
                        ((Observer) iterator.next()).remove(((Key) this.argument).id);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    ResultKt.throwOnFailure(result);
                    try {
                        // lets javac accept the checked catch below
                        if (false) {
                            throw (IOException) null;
                        }
                        PageArchive archive = (PageArchive) this.receiver;
                        String text = FileUtils.readText((File) this.argument);
                        PageEnvelope.Companion companion = PageEnvelope.Companion;
                        // Reads the whole file as text and decodes it as a PageEnvelope with the
                        // archive's own Json instance. A read error or malformed content makes the
                        // branch return null instead of throwing.
                        return ((PageEnvelope) archive.json.decodeFromString((KSerializer) companion.serializer(), text)).pages;
                    } catch (IOException e) {
                        return null;
                    } catch (SerializationException e) {
                        return null;
                    }
                }
                case 4: {
                    ResultKt.throwOnFailure(result);
                    Json json = SyncCodec.json;
                    String text = (String) this.argument;
                    Charset charset2 = StandardCharsets.UTF_8;
                    // The plaintext is sealed as UTF-8 bytes, and the finished JSON envelope is
                    // encoded the same way.
                    byte[] bytes = text.getBytes(charset2);
                    bytes.getClass();
                    String password = (String) this.receiver;
                    // A fresh 16-byte salt and a fresh 12-byte GCM IV come from the shared
                    // SecureRandom, so two sealings of the same text under the same password
                    // differ.
                    byte[] salt = new byte[16];
                    SecureRandom random = SyncCodec.random;
                    random.nextBytes(salt);
                    byte[] iv = new byte[12];
                    random.nextBytes(iv);
                    // Flag 2 is Base64.NO_WRAP, which keeps each encoded value on one line inside
                    // the JSON.
                    String saltText = Base64.encodeToString(salt, 2);
                    String ivText = Base64.encodeToString(iv, 2);
                    // The envelope is built first with empty data because its header fields feed
                    // the associated data below. Case 5 rebuilds the same header with empty data
                    // to check it.
                    SyncEnvelope envelope = new SyncEnvelope("zenveria-sync", 1, "PBKDF2WithHmacSHA256", 310000,
                            saltText, "AES/GCM/NoPadding", ivText, "");
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // Derives the AES key from the password and salt with 310000 iterations, the
                    // count also written into the envelope.
                    byte[] key = KeyDerivation.deriveKey(password.toCharArray(), salt, 310000);
                    // Mode 1 is Cipher.ENCRYPT_MODE, and the 128-bit tag length matches what case
                    // 5 expects.
                    cipher.init(1, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
                    // Binds the header to the ciphertext: changing format, version, kdf,
                    // iterations, salt, cipher or iv makes decryption fail its tag check.
                    cipher.updateAAD(SyncCodec.associatedData(envelope));
                    // For AES/GCM the output is the ciphertext with the 16-byte tag appended, so
                    // it is 16 bytes longer than the input.
                    byte[] sealed = cipher.doFinal(bytes);
                    KSerializer serializer = (KSerializer) SyncEnvelope.Companion.serializer();
                    String sealedText = Base64.encodeToString(sealed, 2);
                    // Returns the envelope with the Base64 ciphertext in its data field,
                    // serialized to JSON and then to UTF-8 bytes.
                    return json.encodeToString(serializer, SyncEnvelope.withData(envelope, sealedText)).getBytes(charset2);
                }
                case 5: {
                    ResultKt.throwOnFailure(result);
                    Json json = SyncCodec.json;
                    byte[] data = ((SyncFile) this.receiver).bytes;
                    String password = (String) this.argument;
                    SyncEnvelope envelope;
                    try {
                        // Both a JSON decoding failure and an IllegalArgumentException during
                        // decoding are reported as the same "Not a sync file" error.
                        envelope = (SyncEnvelope) SyncCodec.json.decodeFromString(
                                (KSerializer) SyncEnvelope.Companion.serializer(), StringPredicates.decodeUtf8(data));
                    } catch (SerializationException e) {
                        throw new SyncFormatException("Not a sync file", e);
                    } catch (IllegalArgumentException e) {
                        throw new SyncFormatException("Not a sync file", e);
                    }
                    String format = envelope.format;
                    int iterations = envelope.iterations;
                    int version = envelope.version;
                    // Accepts only the exact format, version 1, and the same kdf and cipher names
                    // that case 4 writes, with iterations from 100000 to 10000000 inclusive. For
                    // example, 310000 passes and 50000 is rejected. The message names the version
                    // even when another field caused the rejection.
                    if (!Checks.areEqual(format, "zenveria-sync") || version != 1
                            || !Checks.areEqual(envelope.kdf, "PBKDF2WithHmacSHA256")
                            || !Checks.areEqual(envelope.cipher, "AES/GCM/NoPadding")
                            || 100000 > iterations || iterations >= 10000001) {
                        String message = Texts.prefixed(version, "Unsupported sync file version ");
                        throw new SyncFormatException(message, null);
                    }
                    try {
                        // A malformed Base64 salt, iv or data raises IllegalArgumentException,
                        // which becomes "Damaged file".
                        byte[] salt = Base64.decode(envelope.salt, 2);
                        byte[] iv = Base64.decode(envelope.iv, 2);
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        // Uses the iteration count stored in the file, not a constant, so files
                        // sealed with any accepted count can still be opened.
                        byte[] key = KeyDerivation.deriveKey(password.toCharArray(), salt, iterations);
                        // Mode 2 is Cipher.DECRYPT_MODE.
                        cipher.init(2, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
                        // Recreates the associated data exactly as case 4 produced it, with data
                        // set to "", because case 4 computed it before the ciphertext existed.
                        cipher.updateAAD(SyncCodec.associatedData(SyncEnvelope.withData(envelope, "")));
                        // A wrong password or an altered header or ciphertext fails the GCM tag
                        // check with a GeneralSecurityException, which is mapped to "Wrong
                        // password or damaged file".
                        return cipher.doFinal(Base64.decode(envelope.data, 2));
                    } catch (GeneralSecurityException e) {
                        throw new SyncFormatException("Wrong password or damaged file", e);
                    } catch (IllegalArgumentException e) {
                        throw new SyncFormatException("Damaged file", e);
                    }
                }
                case 6: {
                    ResultKt.throwOnFailure(result);
                    Browser browser = (Browser) this.receiver;
                    MutableState2 state = (MutableState2) this.argument;
                    IconSize defaultIconSize = PageComposables.iconSize;
                    // Captures the editor's current text before launching, so the background task
                    // works on that snapshot.
                    String query = ((EditorValue) state.getValue()).content.text;
                    BrowserScope scope = (BrowserScope) browser.scope;
                    // Starts a TextTask with the query on the browser's background dispatcher,
                    // then starts a ScopedTask in the same scope without naming a dispatcher.
                    CoroutineLaunch.launch(scope, ((DispatcherSet) browser.dispatchers).background, null,
                            new TextTask(browser, query, null, (byte) 9), 2);
                    CoroutineLaunch.launch(scope, null, null, new ScopedTask(browser, null, (byte) 11), 3);
                    return Unit.INSTANCE;
                }
                case 7: {
                    MutableState2 state = (MutableState2) this.argument;
                    ResultKt.throwOnFailure(result);
                    RetryCounter counter = (RetryCounter) this.receiver;
                    IconSize defaultIconSize2 = PageComposables.iconSize;
                    // Acts only when the counter reports a positive count; otherwise the editor
                    // state is left untouched.
                    if (counter.count() > 0) {
                        EditorValue value = (EditorValue) state.getValue();
                        int length = ((EditorValue) state.getValue()).content.text.length();
                        // Collapses the selection to the end of the text. For "abc" the new range
                        // is (3, 3), which puts the caret after the last character.
                        state.setValue(EditorValue.withSelection(value, null, TextRanges.of(length, length), 5));
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    ResultKt.throwOnFailure(result);
                    SessionStateCallback session = (SessionStateCallback) this.receiver;
                    // Both inputs may be null and each is skipped on its own, so a missing session
                    // still lets the canceller run.
                    if (session != null) {
                        session.reset();
                    }
                    Canceller canceller = (Canceller) this.argument;
                    if (canceller != null) {
                        canceller.alreadyClaimed(null);
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    ResultKt.throwOnFailure(result);
                    Resolver resolver = (Resolver) this.receiver;
                    // Returns whatever the resolver yields for the string, unchanged.
                    return resolver.resolve((String) this.argument);
                }
                // Cases 10 and 11, the cast search, moved to CastSearch.
                // Cases 12 and 13, the cast connect and the renderer stop, moved to CastConnect.
                case 14: {
                    ResultKt.throwOnFailure(result);
                    try {
                        Context context = (Context) this.receiver;
                        if (context != null) {
                            ContentResolver resolver = context.getContentResolver();
                            if (resolver != null) {
                                // Opens a writable stream for the Uri and hands ownership to the
                                // caller, who must close it.
                                return resolver.openOutputStream((Uri) this.argument);
                            }
                        }
                    } catch (IOException e) {
                    }
                    // Null covers three cases: a null Context, a null ContentResolver, or an
                    // IOException while opening, such as a Uri that cannot be written.
                    return null;
                }
                case 15: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope cs = (CoroutineScope) this.receiver;
                    ProgressDelegate pd = (ProgressDelegate) this.argument;
                    AtomicReference ref = pd.ref;
                    // Takes the previously stored job out of the shared reference, leaving it
                    // empty, so the new step can receive that job.
                    Cancellable job2 = (Cancellable) ref.getAndSet(null);
                    // The new MultiStepSuspendLambda gets the previous job and the delegate, and
                    // starts in the receiver scope.
                    Job job = CoroutineLaunch.launch(cs, null, null,
                            new MultiStepSuspendLambda(job2, pd, null, (byte) 7), 3);
                    while (true) {
                        boolean success;
                        // Publishes the new job only if the slot is still empty. If another caller
                        // filled it first, the result is FALSE. If the compare fails but the slot
                        // reads null again, the loop retries.
                        if (ref.compareAndSet(null, job)) {
                            success = true;
                        } else {
                            if (ref.get() == null) {
                                continue;
                            }
                            success = false;
                        }
                        return success ? Boolean.TRUE : Boolean.FALSE;
                    }
                }
                case 16: {
                    ResultKt.throwOnFailure(result);
                    DataStoreState state = (DataStoreState) this.receiver;
                    // True only for a RevisionedState whose revision is at most the argument's
                    // revision. For example, 4 against 5 gives true, while 6 against 5, or a state
                    // of another type, gives false.
                    return Boolean.valueOf(state instanceof RevisionedState
                            && ((RevisionedState) state).revision <= ((RevisionedState) this.argument).revision);
                }
                // Case 19 moved to FilterListWrite.
                // Case 20 moved to FilterListFileDelete.
                case 22: {
                    ResultKt.throwOnFailure(result);
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    // This first pass reads only the image dimensions, without allocating pixels.
                    bounds.inJustDecodeBounds = true;

                    Application app = (Application) ((AppBridge) this.receiver).first;
                    ContentResolver resolver = app.getContentResolver();
                    Uri uri = (Uri) this.argument;
                    // A null stream, or data that BitmapFactory cannot read, leaves outWidth and
                    // outHeight at 0 and leads to "Not a picture".
                    InputStream input = resolver.openInputStream(uri);
                    if (input != null) {
                        try {
                            BitmapFactory.decodeStream(input, null, bounds);
                        } catch (Throwable e) {
                            Closeables.closeFinally(input, e);
                            throw e;
                        }
                        input.close();
                    }

                    if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                        int sampleSize = 1;
                        // doubles the sample size until the next step would drop below 1440 px on both sides
                        while (true) {
                            int nextSize = sampleSize * 2;
                            // Example: 6000x4000 tries 2 (3000x2000) and 4 (1500x1000, still 1500
                            // wide), then stops at 8 (750x500) and decodes with sample size 4. A
                            // 1000x800 image decodes at size 1.
                            if (bounds.outWidth / nextSize < 1440 && bounds.outHeight / nextSize < 1440) {
                                // The first stream was consumed by the bounds pass, so the image
                                // is opened again for the real decode.
                                InputStream input2 = app.getContentResolver().openInputStream(uri);
                                if (input2 != null) {
                                    Bitmap bitmap;
                                    try {
                                        BitmapFactory.Options decodeOpts = new BitmapFactory.Options();
                                        decodeOpts.inSampleSize = sampleSize;
                                        bitmap = BitmapFactory.decodeStream(input2, null, decodeOpts);
                                    } catch (Throwable e) {
                                        Closeables.closeFinally(input2, e);
                                        throw e;
                                    }
                                    input2.close();
                                    if (bitmap != null) {
                                        File dir2 = app.getFilesDir();
                                        File out = new File(dir2, "home/wallpaper.jpg");
                                        File parent2 = out.getParentFile();
                                        if (parent2 != null) {
                                            parent2.mkdirs();
                                        }
                                        // Writes to a .tmp sibling and renames it over
                                        // wallpaper.jpg, so the target changes only after
                                        // compression succeeds.
                                        File tmp = new File(StringConcatKt.appendSuffix(out.getPath(), ".tmp"));
                                        FileOutputStream stream = new FileOutputStream(tmp);
                                        boolean written;
                                        try {
                                            // Encodes as JPEG at quality 85; a false return means
                                            // the bitmap could not be written.
                                            written = bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                                        } catch (Throwable e) {
                                            Closeables.closeFinally(stream, e);
                                            throw e;
                                        }
                                        stream.close();
                                        // Frees the bitmap's pixel memory once it has been
                                        // written, whatever the outcome.
                                        bitmap.recycle();
                                        // Success needs both a complete write and a successful
                                        // rename; otherwise the user sees the save error and the
                                        // loop is left.
                                        if (written && tmp.renameTo(out)) {
                                            return Unit.INSTANCE;
                                        }
                                        UserNotifier.show("Unable to save the wallpaper");
                                        break;
                                    }
                                }
                                // Reached when the second open gives no stream or the decode
                                // yields no bitmap.
                                UserNotifier.show("Not a picture");
                                break;
                            }
                            sampleSize = nextSize;
                        }
                    } else {
                        UserNotifier.show("Not a picture");
                    }
                    // Null marks every failure path, while a saved wallpaper returns Unit.
                    return null;
                }
                case 23: {
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    ResultKt.throwOnFailure(result);
                    // The scope's context decides where the blocking helper dispatches.
                    CoroutineContext dispatcher = scope.getCoroutineContext();
                    Action action = (Action) this.argument;
                    try {
                        // lets javac accept the checked catch below
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        BlockingCoroutine blocker = new BlockingCoroutine();
                        // Keeps on the blocker the handle returned by FloatFormatter.dispatch for
                        // the scope's context.
                        blocker.receiver = FloatFormatter.dispatch(FloatFormatter.contextOf(dispatcher), true, blocker);
                        while (true) {
                            Unsafe unsafe = UnsafeAccess.UNSAFE;
                            long offset = BlockingCoroutine.STATE_OFFSET;
                            // The state is read through Unsafe at the field offset. The action
                            // runs only when the state is 0 (confirmed by an unchanged
                            // compare-and-swap) or 2 or 3; any other state goes to
                            // BlockingCoroutine.fail.
                            int state = unsafe.getIntVolatile(blocker, offset);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    BlockingCoroutine.fail(state);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(blocker, offset, state, 0)) {
                                continue;
                            }
                            try {
                                // The action's result becomes the branch result.
                                return action.run();
                            } finally {
                                // Releases the blocker in a finally block so it is freed even when
                                // the action throws.
                                blocker.release();
                            }
                        }
                    } catch (InterruptedException exc3) {
                        // An interruption while blocked surfaces as a CancellationException with
                        // the InterruptedException as its cause, so callers see cancellation
                        // rather than a checked exception.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(exc3);
                    }
                }
                // Case 24 moved to ProxyPing.
                // Case 25 moved to FileImportLambda.java.
                case 26: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope3 = (CoroutineScope) this.receiver;
                    LifecycleHolder pending = (LifecycleHolder) this.argument;
                    // Lifecycle stages are compared by enum order: at INITIALIZED or later the
                    // holder is registered with its owner, and before that the scope's job is
                    // cancelled instead.
                    if (pending.owner.state.compareTo(LifecycleStage.INITIALIZED) >= 0) {
                        pending.owner.register(pending);
                    } else {
                        FloatFormatter.cancel(scope3.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                }
                case 27:
                    return exceedsLimit(result);
                // Case 28 moved to MacroWrite (run by MacroRepository.save).
                // Default case (the library thumbnail) moved to MediaThumbnailLoad (run by ContextTask)
            }
            // Reached by any caseId that has no branch in this switch.
            throw new IllegalStateException("Unknown caseId " + this.caseId);
        } catch (Throwable th) {
            // Lets checked exceptions such as IOException or GeneralSecurityException leave
            // invokeSuspend unwrapped, even though the method declares none.
            throw rethrowUnchecked(th);
        }
    }

    // measureLatency (case 24) moved to ProxyPing.java.

    // readUriLines (case 25) moved to FileImportLambda.java.

    private final Object exceedsLimit(Object result) {
        // Feeds every item's value into a RangeBuilder and reports whether the upper bound of the
        // built range exceeds 30. For example, an upper bound of 31 gives true and 30 gives false.
        ResultKt.throwOnFailure(result);
        List items = (List) this.argument;

        RangeBuilder builder = new RangeBuilder();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Item item = (Item) it.next();
            builder.add(item.value);
        }

        // Only the upper end of the range matters here; the lower end is ignored.
        int rangeEnd = ((Number) builder.build().spec.range().getUpper()).intValue();

        return Boolean.valueOf(rangeEnd > 30);
    }

    // saveMacros (case 28) moved to MacroWrite (run by MacroRepository.save).

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // Because of erasure, the cast to T does nothing at run time and the original throwable is
        // thrown unchanged. The RuntimeException return type exists only so callers can write
        // "throw rethrowUnchecked(t)" and satisfy the compiler's flow checks.
        throw (T) t;
    }
}
