/*
 * Holds many small coroutine bodies in one class, with the byte stateId choosing which body runs.
 * A caller builds an instance with up to three captured values; invoke then calls create, which
 * copies those values into a fresh instance bound to the given continuation, and runs that copy's
 * invokeSuspend once. The bodies rename bookmark folders, write a page archive through a temporary
 * file, edit preference maps, save a bitmap as a JPEG, grab a video thumbnail, build an HTTP
 * client for suggestions and launch groups of forwarding coroutines. No body suspends: each one
 * runs straight through and returns its value or throws.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import com.zenveria.app.browser.BrowserActivity;
import com.zenveria.app.recovery.RecoveryActivity;
import com.zenveria.app.vault.VaultActivity;
import com.zenveria.app.viewer.DocumentViewerActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask2 extends SuspendLambda implements Function2 {
	/**
	 * Chooses the branch in invoke, create and invokeSuspend alike, so a given value must mean the
	 * same body in all three switches.
	 */
	public final byte stateId;
	public final Object firstArg;
	public final Object secondArg;
	/**
	 * Not final because create sets it after construction in states 5, 10, 11, 12, 17 and 18,
	 * where the invoke argument, not a captured value, becomes the receiver.
	 */
	public Object receiver;

	@Override
	public final Object invoke(Object where, Object completion) {
        // The casts below run before create, so an invoke argument of the wrong type fails with
        // ClassCastException before any body starts.
        switch (this.stateId) {
            case 0:
	            ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
	            return Unit.INSTANCE;
            case 1:
	            return ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
            case 2:
	            ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
	            return Unit.INSTANCE;
            case 3:
	            ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
	            return Unit.INSTANCE;
            case 4:
	            return ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
            case 5:
	            ((BackgroundTask2)this.create((Continuation)completion, where)).invokeSuspend(Unit.INSTANCE);
	            return Unit.INSTANCE;
            case 6:
	            return ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
            case 7:
	            ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
	            return Unit.INSTANCE;
            // Case 8 moved to ArchiveEntryExtract (run by ArchiveEntryCopy).
            // Case 9 moved to HistoryVisit (run by HistoryVisitTask)
            case 10:
	            return ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
            case 11:
	            // States 11 and 12 take a preferences map rather than a scope, because their
	            // bodies return an edited copy of that map.
	            return ((BackgroundTask2)this.create((Continuation)completion, (PreferencesMap)where)).invokeSuspend(Unit.INSTANCE);
            case 12:
	            return ((BackgroundTask2)this.create((Continuation)completion, (PreferencesMap)where)).invokeSuspend(Unit.INSTANCE);
            case 14:
	            return ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
            case 15:
	            return ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
            case 16:
	            ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
	            return Unit.INSTANCE;
            case 17:
	            ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
	            return Unit.INSTANCE;
            case 18:
	            return ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
            case 19:
	            ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
	            return Unit.INSTANCE;
            case 20:
	            return ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
            case 21:
	            ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
	            return Unit.INSTANCE;
            case 22:
	            ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
	            return Unit.INSTANCE;
            default:
	            return ((BackgroundTask2)this.create((Continuation)completion, (CoroutineScope)where)).invokeSuspend(Unit.INSTANCE);
        }
    }

	public BackgroundTask2(Object receiver, Object firstArg, Object secondArg, Continuation completion, byte stateId) {
        // The 2 is the arity passed to SuspendLambda, matching the two parameters of invoke.
        super(2, completion);
        this.stateId = stateId;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

	public BackgroundTask2(Object firstArg, Object secondArg, Continuation completion, byte stateId) {
        // Leaves receiver null; create fills it in for the states that use this constructor.
        super(2, completion);
        this.stateId = stateId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

	@Override
	public final Continuation create(Continuation completion, Object where) {
        switch (this.stateId) {
	        case 0:
		        return new BackgroundTask2((Drawable)this.receiver, (Action)this.firstArg, (Action)this.secondArg, completion, (byte)0);
	        case 1:
		        return new BackgroundTask2((Application)this.receiver, (SuggestionSource)this.firstArg, (LanguagePrefs)this.secondArg, completion, (byte)1);
	        case 2:
		        return new BackgroundTask2((BookmarkDao)this.receiver, (Bookmark)this.firstArg, (Bookmark)this.secondArg, completion, (byte)2);
	        case 3:
		        return new BackgroundTask2((BookmarkDao)this.receiver, (String)this.firstArg, (String)this.secondArg, completion, (byte)3);
	        case 4:
		        return new BackgroundTask2((File)this.receiver, (PageArchive)this.firstArg, (List)this.secondArg, completion, (byte)4);
	        case 5: {
		        BackgroundTask2 task = new BackgroundTask2((Function2)this.firstArg, this.secondArg, completion, (byte)5);
		        task.receiver = where;
		        return task;
	        }
			case 6:
				return new BackgroundTask2((BrowserActivity)this.receiver, (Uri)this.firstArg, (String)this.secondArg, completion, (byte)6);
	        case 7:
		        return new BackgroundTask2((ComposableFunctionHolder)this.receiver, (Context)this.firstArg, (CastDevice)this.secondArg, completion, (byte)7);
	        // Case 8 moved to ArchiveEntryExtract (run by ArchiveEntryCopy).
	        // Case 9 moved to HistoryVisit (run by HistoryVisitTask)
	        case 10: {
		        BackgroundTask2 task = new BackgroundTask2((ProxiedMediaSource)this.firstArg, (MediaSource)this.secondArg, completion, (byte)10);
		        task.receiver = where;
		        return task;
	        }
	        case 11: {
		        BackgroundTask2 task = new BackgroundTask2((SuspendAction2)this.firstArg, this.secondArg, completion, (byte)11);
		        task.receiver = where;
		        return task;
	        }
	        case 12: {
		        BackgroundTask2 task = new BackgroundTask2(this.firstArg, (PreferenceEntry)this.secondArg, completion, (byte)12);
		        task.receiver = where;
		        return task;
	        }
	        case 14:
		        return new BackgroundTask2((String)this.receiver, (Context)this.firstArg, (Bitmap)this.secondArg, completion, (byte)14);
	        case 15:
		        return new BackgroundTask2((RecoveryManager)this.receiver, (char[])this.firstArg, (RecoveryActivity)this.secondArg, completion, (byte)15);
	        case 16:
		        return new BackgroundTask2((RecoveryActivity)this.receiver, (char[])this.firstArg, (List)this.secondArg, completion, (byte)16);
	        case 17: {
		        BackgroundTask2 task = new BackgroundTask2((PlaybackHost)this.firstArg, (ProxiedMediaSource)this.secondArg, completion, (byte)17);
		        task.receiver = where;
		        return task;
	        }
	        case 18: {
		        BackgroundTask2 task = new BackgroundTask2((PlaybackSession)this.firstArg, (ProxiedMediaSource)this.secondArg, completion, (byte)18);
		        task.receiver = where;
		        return task;
	        }
	        case 19:
		        return new BackgroundTask2((EntryStore)this.receiver, (String)this.firstArg, (StoredEntry)this.secondArg, completion, (byte)19);
	        case 20:
		        return new BackgroundTask2((VaultActivity)this.receiver, (Uri)this.firstArg, (File)this.secondArg, completion, (byte)20);
	        case 21:
		        return new BackgroundTask2((VaultActivity)this.receiver, (char[])this.firstArg, (ArrayList)this.secondArg, completion, (byte)21);
	        case 22:
		        return new BackgroundTask2((VaultStorage)this.receiver, (VaultItem)this.firstArg, (FileOutputStream)this.secondArg, completion, (byte)22);
	        default:
		        // Any state without its own case is rebuilt as state 23, the thumbnail body that
		        // takes a URL string, a Context and a second string.
		        return new BackgroundTask2((String)this.receiver, (Context)this.firstArg, (String)this.secondArg, completion, (byte)23);
        }
    }

	@Override
	public final Object invokeSuspend(Object result) {
		try {
			switch(this.stateId) {
				case 0:
					ResultKt.throwOnFailure(result);
					((AnimatedImageDrawable) ((Drawable) this.receiver)).registerAnimationCallback(new AnimationCallbackBridge((Action) this.firstArg, (Action) this.secondArg));
					return Unit.INSTANCE;
				case 1: {
					ResultKt.throwOnFailure(result);
					Application context = (Application)this.receiver;
					File cacheDir = context.getCacheDir();
					// Responses are cached in a "suggestion_responses" folder under the app cache
					// directory, so the system may clear them.
					File cacheDirectory = new File(cacheDir, "suggestion_responses");
					HttpClientBuilder builder = new HttpClientBuilder();
					EndpointResolver resolver = EndpointResolver.INSTANCE;
					// a different resolver invalidates the cached routes
					if (resolver != builder.endpointResolver) {
						builder.routeCache = null;
					}
					builder.endpointResolver = resolver;
					builder.hook = new DispatchLambda((SuggestionSource) this.firstArg, (byte) 7);
					builder.cache = new ResponseCache(cacheDirectory);
					// One day, turned into a span by TimeSpans and handed to an interceptor added
					// to the builder's list before the client is built.
					long maxAge = TimeSpans.of(1, TimeSpanUnit.DAYS);
					builder.interceptors.add(new MaxAgeInterceptor(maxAge));
					return new HttpClient(builder);
				}
				// Case 2 moved to BookmarkUpdate
				case 3: {
					ResultKt.throwOnFailure(result);
					// Sized for the single folder column set below.
					ContentValues values = new ContentValues(1);
					values.put("folder", (String)this.secondArg);
					((BookmarkDao) this.receiver)
							.database()
							.update("bookmark", values, "folder=?", new String[]{(String)this.firstArg});
					return Unit.INSTANCE;
				}
				case 4: {
					ResultKt.throwOnFailure(result);
					File finalFile = (File) this.receiver;
					File it = finalFile.getParentFile();
					// Parent folders must exist before the temporary file can be created beside
					// the target.
					if(it != null) it.mkdirs();

					// For a target such as pages.json the text goes first to pages.json.tmp, so a
					// partly written file never sits at the target path.
					File tmp = new File(StringHelpers.joinTwo(finalFile.getPath(), ".tmp"));
					FileUtils.writeText(tmp,
						((PageArchive) this.firstArg).json.encodeToString((Serializer) PageEnvelope.Companion.serializer(),
							new PageEnvelope((List) this.secondArg)));

					// Returns the Boolean from renameTo; on false the new content stays in the
					// .tmp file and the target keeps what it had.
					return tmp.renameTo(finalFile);
				}
				case 5:
					ResultKt.throwOnFailure(result);
					((Function2)this.firstArg).invoke(this.secondArg, this.receiver);
					return Unit.INSTANCE;
				case 6: {
					ResultKt.throwOnFailure(result);
					String description = (String)this.secondArg;

					try {
						// The resolver can return null for a URI it cannot open, which falls
						// through to the false result below.
						OutputStream os = ((BrowserActivity) this.receiver).getContentResolver().openOutputStream((Uri) this.firstArg);
						if (os != null) {
							try {
								os.write(description.getBytes(TextEncoding.charset));
							} catch (Throwable e) {
								// Closes the stream while keeping the write error as the main one,
								// then rethrows it; an IOException then lands in the catch below
								// and becomes false.
								Closeables.closeFinally(os, e);
								throw e;
							}
							os.close();
							// True only after both write and close succeed; the text is encoded
							// with the shared TextEncoding charset.
							return true;
						}
					}
					catch(IOException e) {
						return false;
					}

					return false;
				}
				// Case 7 moved to CastStart.
				// Case 8 moved to ArchiveEntryExtract (run by ArchiveEntryCopy).
				// Case 9 moved to HistoryVisit (run by HistoryVisitTask)
				case 10: {
					ResultKt.throwOnFailure(result);
					CoroutineScope scope = (CoroutineScope) this.receiver;
					ProxiedMediaSource source2 = (ProxiedMediaSource) this.firstArg;
					MediaSource sink = (MediaSource) this.secondArg;
					// UNDISPATCHED makes each forwarder start on the current thread until its
					// first suspension, so the first forwarder is running before the second is
					// launched.
					CoroutineLaunch.launch(scope,
						null,
						CoroutineStart.UNDISPATCHED,
						new MediaForwardTask(source2, sink, null, (byte) 1),
						1
					);
					// Only the second forwarder's job is returned; the first stays tied to the
					// scope.
					return CoroutineLaunch.launch(scope,
						null,
						CoroutineStart.UNDISPATCHED,
						new MediaForwardTask(source2, sink, null, (byte) 2),
						1
					);
				}
				case 11: {
					PreferencesMap preferences = (PreferencesMap) this.receiver;
					ResultKt.throwOnFailure(result);
					// The edit goes to the copy from toMutablePreferences, and the copy is what
					// the caller receives.
					PreferencesMap mutable = preferences.toMutablePreferences();
					mutable.set((PreferenceKey) ((SuspendAction2) this.firstArg).key, this.secondArg);
					return mutable;
				}
				case 12: {
					PreferencesMap preferences = (PreferencesMap) this.receiver;
					ResultKt.throwOnFailure(result);
					PreferencesMap mutable = preferences.toMutablePreferences();
					PreferenceKey key = (PreferenceKey) ((PreferenceEntry) this.secondArg).key;
					Object value = this.firstArg;
					// A null value means remove: the key is dropped from the copy instead of being
					// set to null.
					if (value == null) {
						mutable.remove(key);
					} else {
						mutable.set(key, value);
					}

					return mutable;
				}
				case 14: {
					Context context = (Context) this.firstArg;
					Bitmap bitmap = (Bitmap) this.secondArg;
					ResultKt.throwOnFailure(result);
					String title = (String) this.receiver;
					// Matches backslash, slash, colon, asterisk, question mark, quote, angle
					// brackets, pipe and control characters, each replaced with an underscore.
					Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|\\p{Cntrl}]");
					String cleaned = pattern.matcher(title).replaceAll("_");
					String shortened = StringSplitUtils.take(80, StringSplitUtils.trim(cleaned).toString());
					// A title that is empty after trimming becomes "video"; the name is cut to 80
					// characters before the suffix is added.
					String baseName = shortened.length() == 0 ? "video" : shortened;
					long seconds = System.currentTimeMillis() / 1000L;
					// Seconds since the epoch keep names apart; for example, the title "a/b:c" at
					// second 1234 gives "a_b_c-1234.jpg".
					String fileName = new StringBuilder(baseName).append("-").append(seconds).append(".jpg").toString();
					try {
						// From API 29 the image goes through MediaStore into a fixed subfolder of
						// the shared Pictures collection; older devices write a file into the
						// app's own external Pictures folder.
						if (Build.VERSION.SDK_INT >= 29) {
							ContentValues values = new ContentValues();
							values.put("_display_name", fileName);
							values.put("mime_type", "image/jpeg");
							values.put("relative_path", Environment.DIRECTORY_PICTURES + "/B\u6d4f\u89c8\u5668");
							Uri uri = context.getContentResolver()
									.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
							if (uri == null) {
								// Either null, from insert or from openOutputStream, ends the save
								// with false before any bytes are written.
								return Boolean.FALSE;
							}
							OutputStream stream = context.getContentResolver().openOutputStream(uri);
							if (stream == null) {
								return false;
							}
							boolean compressed;
							try {
								// Quality 92 on JPEG's 0 to 100 scale; the Boolean from compress
								// becomes the result.
								compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 92, stream);
							} catch (Throwable e) {
								Closeables.closeFinally(stream, e);
								throw e;
							}
							stream.close();
							return compressed;
						}
						File directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "B\u6d4f\u89c8\u5668");
						// The mkdirs result is not checked; if the folder is missing, the
						// FileOutputStream below throws and the catch returns false.
						directory.mkdirs();
						FileOutputStream stream = new FileOutputStream(new File(directory, fileName));
						boolean compressed;
						try {
							compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 92, stream);
						} catch (Throwable e) {
							Closeables.closeFinally(stream, e);
							throw e;
						}
						stream.close();
						return compressed;
					} catch (IOException e) {
						return false;
					} finally {
						// Runs on every exit, success or failure, so the caller must not use the
						// bitmap after handing it here.
						bitmap.recycle();
					}
				}
				// Restore order matters. The password is first checked by unwrapping the key from
				// recovery.json, and nothing on disk changes until that succeeds. Then the local
				// password hash is replaced, the backup is copied into a staging folder and
				// swapped in, and only after that are the master key, the vault keys and the
				// workspaces restored.
				// Case 15 moved to RecoveryRestore.
				// Case 16 moved to VaultBackupTask.
				case 17: {
					ResultKt.throwOnFailure(result);
					CoroutineScope scope = (CoroutineScope) this.receiver;
					PlaybackHost host = (PlaybackHost) this.firstArg;
					PlaybackSession session = host.session;
					ProxiedMediaSource source = (ProxiedMediaSource) this.secondArg;
					// One callback, built from the session and host, is shared by the host and
					// source coroutines launched below.
					SessionCallback callback = new SessionCallback(session, host, (byte) 5);
					// All three coroutines start undispatched in this order on the caller's thread
					// and belong to the scope; the body returns Unit without waiting on them.
					CoroutineLaunch.launch(scope, null, CoroutineStart.UNDISPATCHED, new SessionTask(session, source, null, (byte) 0), 1);
					CoroutineLaunch.launch(scope, null, CoroutineStart.UNDISPATCHED, new HostTask(host, session, source, callback, null, (byte) 16), 1);
					CoroutineLaunch.launch(scope, null, CoroutineStart.UNDISPATCHED, new SourceTask(session, source, callback, null, (byte) 22), 1);
					return Unit.INSTANCE;
				}
				case 18: {
					ResultKt.throwOnFailure(result);
					CoroutineScope scope = (CoroutineScope) this.receiver;
					PlaybackSession session = (PlaybackSession) this.firstArg;
					ProxiedMediaSource source = (ProxiedMediaSource) this.secondArg;
					CoroutineLaunch.launch(scope, null, CoroutineStart.UNDISPATCHED, new SessionTask(session, source, null, (byte) 1), 1);
					CoroutineLaunch.launch(scope, null, CoroutineStart.UNDISPATCHED, new SessionTask(session, source, null, (byte) 2), 1);
					// Only the third coroutine's job is returned; the other two run on in the
					// scope.
					return CoroutineLaunch.launch(scope, null, CoroutineStart.UNDISPATCHED, new SessionTask(source, session, null), 1);
				}
				case 19:
					ResultKt.throwOnFailure(result);
					((EntryStore) this.receiver).put((String) this.firstArg, ((StoredEntry) this.secondArg).value);
					return Unit.INSTANCE;
				// Case 21 moved to VaultBackupTask.
				default: {
					String url = (String) this.receiver;
					ResultKt.throwOnFailure(result);
					Bitmap bitmap = null;
					MediaMetadataRetriever retriever = new MediaMetadataRetriever();
					try {
						// The request headers come from AppHelpers using the Context, the URL and
						// the second string.
						retriever.setDataSource(url, AppHelpers.mediaHeaders((Context) this.firstArg, url, (String) this.secondArg));
						Bitmap frame;
						// From API 27 the frame comes from FrameGrabber; older devices take the
						// sync frame nearest one second, since 1000000 is in microseconds and
						// option 2 is OPTION_CLOSEST_SYNC.
						if (Build.VERSION.SDK_INT >= 27) {
							frame = FrameGrabber.grab(retriever);
						} else {
							frame = retriever.getFrameAtTime(1000000L, 2);
						}
						if (frame != null) {
							// Only a non-null frame is cached, keyed by URL, and returned;
							// otherwise the result is null.
							ThumbnailCache.entries.put(url, frame);
							bitmap = frame;
						}
					} catch (Exception e) {
						// no thumbnail for this source
					} catch (Throwable e) {
						try {
							// For a Throwable that is not an Exception, the retriever is released
							// before the error is rethrown, and any error from release is dropped.
							retriever.release();
						} catch (Exception releaseError) {
							// ignored while rethrowing
						}
						throw e;
					}
					try {
						// Release failures are ignored here so a frame already grabbed is still
						// returned.
						retriever.release();
					} catch (Exception e) {
						// ignored
					}
					return bitmap;
				}
			}
		} catch (Throwable exception) {
			throw rethrow(exception);
		}
	}

	// Throws a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	// invokeSuspend7, the start of a cast, moved to CastStart.start.

	// Case 20 (copyPickedFile, a picked document copied into a file) moved to VaultFileTasks.copyPicked.

	// Case 22 (exportVaultItem, a vault file's plain bytes into a stream) moved to VaultExportTask.
}
