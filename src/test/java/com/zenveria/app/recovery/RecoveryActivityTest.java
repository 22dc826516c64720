/*
 * Exercises the recovery screen through a running RecoveryActivity, driving its composed UI by
 * visible text through ComposeTree. The backup folder is picked through TreeProvider, a documents
 * provider registered under AUTHORITY whose document ids are plain file paths. Results are checked
 * in VaultKeys, the recovery and vault prefs, the keystore and recovery.json in the backup
 * directory. earlierInstall and the last test imitate a fresh install by deleting keystore
 * entries, clearing prefs and resetting VaultKeys.keyStoreHasKeyCache while leaving files on disk.
 * The text helpers search every window, so dialogs are found as well as the main screen.
 */
package com.zenveria.app.recovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;
import android.view.View;
import android.view.WindowManager;


import com.zenveria.app.ComposeTree;
import com.zenveria.app.vault.VaultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DelayKt;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.FileUris;
import unnamed.VaultKeys;
import unnamed.VaultUnlockState;

/**
 * The recovery screen through the running activity: a recovery key set up on one install is
 * restored on a fresh one from the picked backup folder with its password; a wrong password is
 * refused with the error and leaves the key out.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryActivityTest {
    /**
     * Must match the authority the provider is registered under in setUp and the one in the tree
     * URI built in pickAndRestore.
     */
    private static final String AUTHORITY = "test.backup.documents";
    /**
     * Set by the tests that open the screen; set back to null once a test has destroyed it, so
     * tearDown skips it.
     */
    private ActivityController<RecoveryActivity> controller;
    /**
     * The recovery key earlierInstall creates, kept so the restore can be compared with it.
     */
    private SecretKeySpec key;

    /** A documents provider over the folders of this device's storage: the backup folder as the user picks it. */
    public static final class TreeProvider extends DocumentsProvider {
        /**
         * Returning true marks the provider as ready.
         */
        @Override public boolean onCreate() { return true; }

        /**
         * No roots are listed; the tests build the tree URI directly.
         */
        @Override public Cursor queryRoots(String[] projection) { return new MatrixCursor(new String[] {DocumentsContract.Root.COLUMN_ROOT_ID}); }

        @Override public Cursor queryDocument(String documentId, String[] projection) {
            // The cursor's columns are exactly the requested projection; row fills them.
            MatrixCursor cursor = new MatrixCursor(projection);
            row(cursor, projection, new File(documentId));
            return cursor;
        }

        @Override public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // listFiles returns null for a non-directory or a read error, which yields an empty
            // cursor.
            File[] files = new File(parentDocumentId).listFiles();
            if (files != null) for (File file : files) row(cursor, projection, file);
            return cursor;
        }

        /**
         * The trailing slash keeps a sibling such as /a/bc from counting as a child of /a/b.
         */
        @Override public boolean isChildDocument(String parentDocumentId, String documentId) { return documentId.startsWith(parentDocumentId + "/"); }

        @Override public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
            // Opens the file read-only whatever mode is asked.
            return ParcelFileDescriptor.open(new File(documentId), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        private static void row(MatrixCursor cursor, String[] projection, File file) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Only id, display name and MIME type are filled; every other requested column is
                // null.
                switch (projection[i]) {
                    case DocumentsContract.Document.COLUMN_DOCUMENT_ID: row[i] = file.getPath(); break;
                    case DocumentsContract.Document.COLUMN_DISPLAY_NAME: row[i] = file.getName(); break;
                    // Directories get the directory MIME type so the folder can be walked; files
                    // get a generic binary type.
                    case DocumentsContract.Document.COLUMN_MIME_TYPE: row[i] = file.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "application/octet-stream"; break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Installed before any test touches the AndroidKeyStore type.
        AndroidKeyStoreStandIn.install();
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        // Both permissions require MANAGE_DOCUMENTS; grantUriPermissions lets the picked tree URI
        // be granted to the activity.
        info.readPermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        // Creating it with this info registers the provider under AUTHORITY.
        Robolectric.buildContentProvider(TreeProvider.class).create(info);
    }

    /** An earlier install's recovery key behind the password, then this install's fresh keystore and prefs. */
    private void earlierInstall() throws Exception {
        // The earlier install: a recovery key behind the password, recovery.json in the backup folder.
        key = VaultKeys.createRecoveryKey(org.robolectric.RuntimeEnvironment.getApplication(), "correct horse".toCharArray());
        // This install: a fresh keystore and no recovery prefs.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // A KeyStore must be loaded before entries can be deleted.
        keyStore.load(null);
        keyStore.deleteEntry("bb_recovery");
        // Resets VaultKeys' cached keystore check so it looks at the keystore again after the
        // deletion.
        VaultKeys.keyStoreHasKeyCache = null;
        // Mode 0 is MODE_PRIVATE.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("recovery", 0).edit().clear().commit();
    }

    @After
    public void tearDown() {
        // Pause, stop, destroy in lifecycle order for a screen a test left open.
        if (controller != null) controller.pause().stop().destroy();
        // Drains main-looper work posted during teardown before the next test.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> texts() {
        // Each window is measured first so its text list reflects the latest composition.
        for (View window : ComposeTree.windows()) ComposeTree.measure(window);
        List<String> out = new ArrayList<>();
        for (View window : ComposeTree.windows()) out.addAll(ComposeTree.texts(window));
        return out;
    }

    private void shows(String text) throws InterruptedException {
        // The check is a substring match against any text; on failure the message lists every text
        // seen.
        assertTrue(text + " in " + texts(), ComposeTree.idleUntil(() -> texts().stream().anyMatch(t -> t.contains(text))));
    }

    private boolean click(String text) throws InterruptedException {
        // Up to 100 rounds, advancing the main looper by 20 ms each, about 2 seconds of looper
        // time.
        for (int i = 0; i < 100; i++) {
            for (View window : ComposeTree.windows()) {
                ComposeTree.measure(window);
                // Needs an entry equal to the text, unlike shows, and clicks in the first window
                // that has one.
                if (ComposeTree.texts(window).contains(text)) return ComposeTree.click(window, text);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        return false;
    }

    private boolean type(String label, String text) {
        for (View window : ComposeTree.windows()) {
            // Types into the first window with a field carrying that label.
            if (ComposeTree.type(window, label, text)) return true;
        }
        return false;
    }

    /** An earlier install's recovery key, then the restore with password. */
    private RecoveryActivity restore(String password) throws Exception {
        earlierInstall();
        return pickAndRestore(password);
    }

    /** Opens the screen, picks the backup folder through the tree picker and restores with password. */
    private RecoveryActivity pickAndRestore(String password) throws Exception {
        controller = Robolectric.buildActivity(RecoveryActivity.class).setup();
        RecoveryActivity activity = controller.get();
        // The screen must set FLAG_SECURE on its window.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        shows("Pick the backup folder");
        assertTrue(click("Pick the backup folder"));
        // The pick button starts an open-document-tree request for a result.
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        // Because TreeProvider's document ids are paths, the backup directory's path serves as the
        // tree's document id.
        Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, VaultKeys.getBackupDirectory().getPath());
        // Delivers the picked tree as if the user had chosen it.
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree));
        shows("Recovery password");
        assertTrue(type("Recovery password", password));
        // Lets the typed password settle before Restore is clicked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(click("Restore"));
        // The restore runs as a task; this waits until the activity reports it is no longer
        // restoring.
        assertTrue(ComposeTree.idleUntil(() -> !activity.isRestoring()));
        return activity;
    }

    @Test
    public void theRightPasswordRestoresTheRecoveryKey() throws Exception {
        RecoveryActivity activity = restore("correct horse");
        // The backup holds no spaces, hence the count 0.
        assertEquals("Restored 0 spaces", ShadowToast.getTextOfLatestToast());
        // The backup's key is this install's recovery key again, wrapped by the device keystore.
        assertEquals(key, VaultKeys.loadMasterKeySpec(activity));
        // The restore also stores a password hash and leaves recovery.json in place.
        assertTrue(activity.getSharedPreferences("recovery", 0).contains("password_hash"));
        assertTrue(new File(VaultKeys.getBackupDirectory(), "recovery.json").isFile());
        shows("Recovery is on");
    }

    /** Opens the screen and turns recovery on through the password form. */
    private RecoveryActivity turnOn() throws Exception {
        controller = Robolectric.buildActivity(RecoveryActivity.class).setup();
        assertTrue(click("Turn on"));
        shows("Recovery password again");
        assertTrue(type("Recovery password", "correct horse"));
        assertTrue(type("Recovery password again", "correct horse"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(click("OK"));
        shows("Recovery is on");
        return controller.get();
    }

    @Test
    public void turnOnSetsTheRecoveryPasswordAndTurnOffRemovesIt() throws Exception {
        RecoveryActivity activity = turnOn();
        // Turning on creates the key and writes recovery.json.
        assertNotNull(VaultKeys.loadMasterKeySpec(activity));
        assertTrue(new File(VaultKeys.getBackupDirectory(), "recovery.json").isFile());
        // The first Turn off opens a confirmation; the second, in the dialog, confirms it.
        assertTrue(click("Turn off"));
        shows("Turn off recovery?");
        assertTrue(click("Turn off"));
        shows("Turn on");
        assertFalse(texts().contains("Turn off recovery?"));
        // Turning off removes both the password hash and recovery.json.
        assertFalse(activity.getSharedPreferences("recovery", 0).contains("password_hash"));
        assertFalse(new File(VaultKeys.getBackupDirectory(), "recovery.json").exists());
    }

    @Test
    public void aPasswordChangeThatCannotWriteTheBackupKeepsTheEarlierOne() throws Exception {
        RecoveryActivity activity = turnOn();
        // The key and recovery.json bytes before the change, to compare after the failure.
        SecretKeySpec earlier = VaultKeys.loadMasterKeySpec(activity);
        File recovery = new File(VaultKeys.getBackupDirectory(), "recovery.json");
        byte[] earlierRecovery = Files.readAllBytes(recovery.toPath());
        // The new backup's spaces file cannot be written.
        assertTrue(new File(VaultKeys.getBackupDirectory(), "spaces.rec.tmp").mkdirs());
        assertTrue(click("Change password"));
        shows("Current recovery password");
        assertTrue(type("Current recovery password", "correct horse"));
        assertTrue(type("Recovery password", "battery staple"));
        assertTrue(type("Recovery password again", "battery staple"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(click("OK"));
        // String.valueOf turns a missing toast into "null" so startsWith does not throw while
        // waiting.
        assertTrue(ComposeTree.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Recovery failed")));
        // After the failure the key, recovery.json and spaces.rec are all as they were before the
        // change.
        assertEquals(earlier, VaultKeys.loadMasterKeySpec(activity));
        assertArrayEquals(earlierRecovery, Files.readAllBytes(recovery.toPath()));
        assertTrue(new File(VaultKeys.getBackupDirectory(), "spaces.rec").isFile());
        shows("Recovery is on");
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void closingTheScreenWhileATaskRunsShowsNoFailure() throws Exception {
        controller = Robolectric.buildActivity(RecoveryActivity.class).setup();
        // Launches a task that suspends until cancelled; the raw casts let a Java lambda stand as
        // a suspend Function1.
        controller.get().launchTask((Function1) c -> DelayKt.awaitCancellation((Continuation) c));
        // Destroying the screen while the task is suspended; the null toast below shows the
        // cancellation surfaced no failure.
        controller.pause().stop().destroy();
        // Already destroyed, so tearDown must not destroy it again.
        controller = null;
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        RecoveryActivity activity = restore("wrong horse");
        shows("Wrong recovery password");
        // A refused password stores no wrapped master key and leaves the backup's recovery.json in
        // place.
        assertFalse(activity.getSharedPreferences("recovery", 0).contains("master_wrapped"));
        assertTrue(new File(VaultKeys.getBackupDirectory(), "recovery.json").isFile());
    }

    @Test
    public void aRestoreOnAFreshInstallOpensTheEarlierVaultFiles() throws Exception {
        // The earlier install: the vault set up with a recovery password (its backup goes to the backup folder), a file added.
        VaultUnlockState.lock();
        ActivityController<VaultActivity> vault = Robolectric.buildActivity(VaultActivity.class).setup();
        VaultActivity earlier = vault.get();
        shows("Set a recovery password");
        assertTrue(type("Recovery password", "correct horse"));
        assertTrue(type("Recovery password again", "correct horse"));
        assertTrue(click("Save password"));
        shows("No files in the vault yet");
        byte[] text = "vault notes".getBytes(StandardCharsets.UTF_8);
        // The file to add sits under external storage's Download folder.
        File notes = new File(Environment.getExternalStorageDirectory(), "Download/notes.txt");
        notes.getParentFile().mkdirs();
        Files.write(notes.toPath(), text);
        assertTrue(click("Add files"));
        Intent picker = Shadows.shadowOf(earlier).getNextStartedActivityForResult().intent;
        // The vault is stopped before the picker result arrives and restarted after, as when
        // returning from a picker.
        vault.pause().stop();
        Intent picked = new Intent();
        // The picked file is passed as a content URI in the result's ClipData.
        picked.setClipData(ClipData.newRawUri(null, FileUris.forFile(earlier, notes)));
        Shadows.shadowOf(earlier).receiveResult(picker, Activity.RESULT_OK, picked);
        vault.restart().resume();
        // Adding is asynchronous; this waits until the vault lists exactly one file.
        assertTrue(ComposeTree.idleUntil(() -> earlier.getRepository().list().size() == 1));
        vault.pause().stop().destroy();

        // This install: the device keystore and the prefs are new; the vault's files and the backup folder stay.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // Both the vault's and the recovery keystore entries go, along with the cached check and
        // both prefs files, while the vault's files and the backup folder stay on disk.
        keyStore.deleteEntry("bb_private_space");
        keyStore.deleteEntry("bb_recovery");
        VaultKeys.keyStoreHasKeyCache = null;
        earlier.getSharedPreferences("recovery", 0).edit().clear().commit();
        earlier.getSharedPreferences("vault", 0).edit().clear().commit();
        pickAndRestore("correct horse");
        assertEquals("Restored 0 spaces", ShadowToast.getTextOfLatestToast());
        // The recovery screen is closed before the vault is opened again; null keeps tearDown from
        // destroying it twice.
        controller.pause().stop().destroy();
        controller = null;

        // The vault asks for the recovery password, shows the earlier file and opens it.
        vault = Robolectric.buildActivity(VaultActivity.class).setup();
        VaultActivity restored = vault.get();
        shows("Enter the recovery password");
        assertTrue(type("Recovery password", "correct horse"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(click("Unlock"));
        shows("notes.txt");
        assertTrue(click("notes.txt"));
        // One-slot array so the lambda can keep the first started intent that names a component.
        Intent[] viewer = new Intent[1];
        assertTrue(ComposeTree.idleUntil(() -> {
            // Each poll takes the next started intent; ones without a component are passed over.
            Intent next = Shadows.shadowOf(restored).getNextStartedActivity();
            if (next != null && next.getComponent() != null) viewer[0] = next;
            return viewer[0] != null;
        }));
        assertEquals("com.zenveria.app.viewer.DocumentViewerActivity", viewer[0].getComponent().getClassName());
        // The viewer is handed a URI whose path holds the original bytes, so the vault decrypted
        // the file with the restored key.
        assertArrayEquals(text, Files.readAllBytes(new File(viewer[0].getData().getPath()).toPath()));
        vault.pause().stop().destroy();
    }
}
