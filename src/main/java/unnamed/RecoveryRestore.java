package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.Base64;

import androidx.compose.runtime.State;

import com.zenveria.app.recovery.RecoveryActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The restore of a recovery backup from the picked folder (RecoveryManager.selectedFolder) with
 * its password: BackgroundTask2's body 15, moved here (that merged file stays out of the build),
 * run by RestoreRunnable on the IO dispatcher. Renamed in place: ObservableValue = State,
 * Errors.fail = IllegalStateException, StringMatchUtils/StreamUtils = String/readAllBytes,
 * PasswordHashing.deriveKey = PolicyKind.deriveKeyPbkdf2, VaultCrypto = CryptoUtils (decryptStream
 * = decrypt of the whole file), Workspaces.currentId = CurrentWorkspaceId.read, FileUtils'
 * relativePath/invariantPath/copyRecursively/readBytes = kotlin.io's, IntSpan/RangeUtils/ListUtils
 * = kotlin's ranges and collections; the unused copy progress (ProgressLambda 7) is null.
 */
public final class RecoveryRestore {
    public final RecoveryManager manager;
    public final char[] password;
    public final RecoveryActivity activity;

    public RecoveryRestore(RecoveryManager manager, char[] password, RecoveryActivity activity) {
        this.manager = manager;
        this.password = password;
        this.activity = activity;
    }

    /** NoFolderResult, WrongPasswordResult or RestoredResult. */
    public Object run() throws IOException, JSONException {
			Context context = activity;
			char[] password = this.password;
			RecoveryManager manager = this.manager;
			ContentResolver resolver = manager.contentResolver;
			State selectedFolder = manager.selectedFolder;
			// Returns NoFolderResult before any file is opened when no folder has been
			// picked.
			if ((DocumentNode) selectedFolder.getValue() == null) {
				return NoFolderResult.INSTANCE;
			}
			DocumentNode folder = (DocumentNode) selectedFolder.getValue();
			if (folder == null) {
				throw new IllegalStateException("No backup");
			}
			// Takes the first child named exactly "recovery.json". If there is none, found
			// ends as null.
			Iterator iterator = manager.listChildren(folder).iterator();
			Object found;
			do {
				if (!iterator.hasNext()) {
					found = null;
					break;
				}
				found = iterator.next();
			} while (!((DocumentNode) found).name.equals("recovery.json"));
			DocumentNode header = (DocumentNode) found;
			if (header == null) {
				throw new IllegalStateException("No header");
			}
			InputStream stream = resolver.openInputStream(header.uri);
			if (stream == null) {
				throw new IllegalStateException("Unreadable");
			}
			String headerText;
			try {
				headerText = new String(kotlin.io.ByteStreamsKt.readBytes(stream), StandardCharsets.UTF_8);
			} catch (Throwable e) {
				Closeables.closeFinally(stream, e);
				throw e;
			}
			stream.close();

			SecretKeySpec key;
			try {
				JSONObject object = new JSONObject(headerText);
				// Flag 2 is Base64.NO_WRAP. A header without "iterations" falls back to
				// 210000.
				byte[] salt = Base64.decode(object.getString("salt"), 2);
				int iterations = object.optInt("iterations", 210000);
				byte[] wrappedKey = Base64.decode(object.getString("key"), 2);
				key = null;
				try {
					// the helpers declare no checked exceptions, so javac needs this to accept the catch below
					if (false) {
						throw (GeneralSecurityException) null;
					}
					byte[] derived = PolicyKind.deriveKeyPbkdf2(password, salt, iterations);
					SecretKeySpec wrappingKey = new SecretKeySpec(derived, "AES");
					byte[] unwrapped = CryptoUtils.decrypt(wrappingKey, wrappedKey);
					key = new SecretKeySpec(unwrapped, "AES");
				} catch (GeneralSecurityException e) {
					// a wrong password leaves the key unset
				}
			} catch (JSONException e) {
				throw new IOException("Bad header", e);
			}
			// A wrong password or an unreadable wrapped key ends the restore here, before
			// any preference or file is touched.
			if (key == null) {
				return WrongPasswordResult.INSTANCE;
			}

			// The stored password gets a fresh 16-byte salt and 120000 rounds, while the
			// backup header uses its own salt and iteration count. commit() is
			// synchronous, so the new hash is saved before the long copy starts.
			byte[] newSalt = new byte[16];
			CryptoUtils.secureRandom.nextBytes(newSalt);
			SharedPreferences preferences = context.getSharedPreferences("recovery", 0);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("password_salt", Base64.encodeToString(newSalt, 2));
			editor.putString("password_hash",
					Base64.encodeToString(PolicyKind.deriveKeyPbkdf2(password, newSalt, 120000), 2));
			editor.commit();
			// The password array is blanked with spaces here. Nothing below may read it.
			Arrays.fill(password, 0, password.length, ' ');
			String currentWorkspace = CurrentWorkspaceId.read(context);
			Object progress = null;
			Context appContext = manager.context;
			DocumentNode source = (DocumentNode) selectedFolder.getValue();
			if (source == null) {
				throw new IllegalStateException("No backup");
			}
			Uri sourceUri = source.uri;
			File recoveryDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
					"B\u6d4f\u89c8\u5668/\u6062\u590d");
			File parentDir = recoveryDir.getParentFile();
			// Staging is a sibling ".restore-<millis>" folder. It is deleted first in case
			// a leftover exists, and removed again if the copy throws, so a failed copy
			// leaves the current recovery folder untouched.
			File staging = new File(parentDir, ".restore-" + System.currentTimeMillis());
			FileUtils.deleteRecursively(staging);
			try {
				manager.copyTree(source, staging, progress);
			} catch (Exception e) {
				FileUtils.deleteRecursively(staging);
				throw e;
			}
			// If the old recovery folder cannot be removed, the staged copy is discarded
			// and the restore stops with RestoreException. The old folder is never merged
			// with new files.
			if (recoveryDir.exists()) {
				try {
					File currentDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
							"B\u6d4f\u89c8\u5668/\u6062\u590d");
					File storageRoot = Environment.getExternalStorageDirectory();
					String relativePath = FilesKt.toRelativeString(currentDir, storageRoot);
					// With the external storage documents provider, a primary-volume
					// document id is "primary:" followed by the path relative to the
					// storage root. This test matches the picked tree against the recovery
					// folder.
					String documentPath = FilesKt.getInvariantSeparatorsPath(new File(relativePath));
					// the picked tree is the recovery folder itself
					if (Equality.areEqual(sourceUri.getAuthority(), "com.android.externalstorage.documents")
							&& Equality.areEqual(DocumentsContract.getDocumentId(sourceUri), "primary:".concat(documentPath))) {
						DocumentsContract.deleteDocument(resolver, sourceUri);
					}
				} catch (Exception e) {
					// best effort
				}
				FileUtils.deleteRecursively(recoveryDir);
				if (recoveryDir.exists()) {
					FileUtils.deleteRecursively(staging);
					throw new RestoreException("Pick the recovery folder itself");
				}
			}
			// A cheap rename is tried first. If it fails, the tree is copied instead, and
			// staging is deleted whether or not the copy succeeds.
			if (!staging.renameTo(recoveryDir)) {
				try {
					FilesKt.copyRecursively(staging, recoveryDir, false, (file, e) -> { throw new java.io.UncheckedIOException(e); });
				} finally {
					FileUtils.deleteRecursively(staging);
				}
			}
			VaultKeys.restoreMasterKey(appContext, key);

			File[] vaultEntries = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
					"B\u6d4f\u89c8\u5668/\u6062\u590d"), "vault").listFiles();
			if (vaultEntries != null) {
				List<File> vaultDirs = new ArrayList<>();
				// Each vault subdirectory holding a key.rec has that key decrypted with
				// the restored key. A failure skips only that vault.
				for (File entry : vaultEntries) {
					if (entry.isDirectory()) {
						vaultDirs.add(entry);
					}
				}
				int size = vaultDirs.size();
				for (int index = 0; index < size; index++) {
					File vaultDir = vaultDirs.get(index);
					File keyFile = new File(vaultDir, "key.rec");
					if (!keyFile.isFile()) {
						continue;
					}
					try {
						AppHelpers.saveVaultKey(vaultDir, CryptoUtils.decrypt(key, kotlin.io.FilesKt.readBytes(keyFile)));
					} catch (Exception e) {
						// a damaged key only skips that vault
					}
				}
			}

			File spacesFile = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
					"B\u6d4f\u89c8\u5668/\u6062\u590d"), "spaces.rec");
			int restoredSpaces = 0;
			JSONArray spaces = null;
			if (spacesFile.isFile()) {
				try {
					ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
					FileInputStream input = new FileInputStream(spacesFile);
					try {
						decrypted.write(CryptoUtils.decrypt(key, kotlin.io.ByteStreamsKt.readBytes(input)));
					} catch (Throwable e) {
						Closeables.closeFinally(input, e);
						throw e;
					}
					input.close();
					spaces = new JSONArray(decrypted.toString("UTF-8"));
				} catch (Exception e) {
					// unreadable spaces are not restored
				}
			}
			// Workspaces are merged, not replaced. An unreadable workspaces.json counts as
			// empty, and a backed-up space is appended only if its id is not already
			// listed. Every backed-up space is still restored and counted, including ones
			// already known.
			if (spaces != null) {
				File workspacesFile = new File(appContext.getDataDir(), "files/workspaces.json");
				JSONArray existing;
				try {
					existing = new JSONArray(FileUtils.readText(workspacesFile));
				} catch (Exception e) {
					existing = new JSONArray();
				}
				IntRange range = RangesKt.until(0, existing.length());
				ArrayList ids = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(range, 10));
				Iterator rangeIterator = range.iterator();
				while (true) {
					if (!rangeIterator.hasNext()) {
						break;
					}
					ids.add(existing.getJSONObject((Integer) rangeIterator.next()).getString("id"));
				}
				Set knownIds = CollectionsKt.toMutableSet(ids);
				int length = spaces.length();
				for (int index = 0; index < length; index++) {
					JSONObject space = spaces.getJSONObject(index);
					String id = space.getString("id");
					manager.restoreWorkspace(key, id, id.equals(currentWorkspace));
					if (!knownIds.contains(id)) {
						existing.put(space);
						knownIds.add(id);
					}
					restoredSpaces++;
				}
				File workspacesDir = workspacesFile.getParentFile();
				if (workspacesDir != null) {
					workspacesDir.mkdirs();
				}
				FileUtils.writeText(workspacesFile, existing.toString());
			}
			// "main" is always restored. It is flagged as current only when no current
			// workspace id exists.
			manager.restoreWorkspace(key, "main", currentWorkspace == null);
			SharedPreferences appPreferences = appContext.getSharedPreferences("recovery", 0);
			SharedPreferences.Editor appEditor = appPreferences.edit();
			appEditor.putLong("last_backup", System.currentTimeMillis());
			appEditor.apply();
			// mainRestored reports whether the main key file exists after the restore, not
			// whether this run wrote it.
			boolean mainRestored = VaultKeys.keyFile("main").isFile();
			return new RestoredResult(restoredSpaces, mainRestored);
    }
}
