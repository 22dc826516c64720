package com.zenveria.app.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;
import android.view.View;
import android.view.WindowManager;

import com.zenveria.app.ComposeTree;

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
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.VaultKeys;

/**
 * The recovery screen through the running activity: a recovery key set up on one install is
 * restored on a fresh one from the picked backup folder with its password; a wrong password is
 * refused with the error and leaves the key out.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryActivityTest {
    private static final String AUTHORITY = "test.backup.documents";
    private ActivityController<RecoveryActivity> controller;
    private SecretKeySpec key;

    /** A documents provider over the folders of this device's storage: the backup folder as the user picks it. */
    public static final class TreeProvider extends DocumentsProvider {
        @Override public boolean onCreate() { return true; }

        @Override public Cursor queryRoots(String[] projection) { return new MatrixCursor(new String[] {DocumentsContract.Root.COLUMN_ROOT_ID}); }

        @Override public Cursor queryDocument(String documentId, String[] projection) {
            MatrixCursor cursor = new MatrixCursor(projection);
            row(cursor, projection, new File(documentId));
            return cursor;
        }

        @Override public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            File[] files = new File(parentDocumentId).listFiles();
            if (files != null) for (File file : files) row(cursor, projection, file);
            return cursor;
        }

        @Override public boolean isChildDocument(String parentDocumentId, String documentId) { return documentId.startsWith(parentDocumentId + "/"); }

        @Override public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(documentId), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        private static void row(MatrixCursor cursor, String[] projection, File file) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case DocumentsContract.Document.COLUMN_DOCUMENT_ID: row[i] = file.getPath(); break;
                    case DocumentsContract.Document.COLUMN_DISPLAY_NAME: row[i] = file.getName(); break;
                    case DocumentsContract.Document.COLUMN_MIME_TYPE: row[i] = file.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "application/octet-stream"; break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
        }
    }

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(TreeProvider.class).create(info);
    }

    /** An earlier install's recovery key behind the password, then this install's fresh keystore and prefs. */
    private void earlierInstall() throws Exception {
        // The earlier install: a recovery key behind the password, recovery.json in the backup folder.
        key = VaultKeys.createRecoveryKey(org.robolectric.RuntimeEnvironment.getApplication(), "correct horse".toCharArray());
        // This install: a fresh keystore and no recovery prefs.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        keyStore.deleteEntry("bb_recovery");
        VaultKeys.keyStoreHasKeyCache = null;
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("recovery", 0).edit().clear().commit();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> out = new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
            Collections.reverse(out);
            return out;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View window : windows()) out.addAll(ComposeTree.texts(window));
        return out;
    }

    private void shows(String text) throws InterruptedException {
        assertTrue(text + " in " + texts(), ComposeTree.idleUntil(() -> texts().stream().anyMatch(t -> t.contains(text))));
    }

    private boolean click(String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (View window : windows()) {
                if (ComposeTree.texts(window).contains(text)) return ComposeTree.click(window, text);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        return false;
    }

    private boolean type(String label, String text) {
        for (View window : windows()) {
            if (ComposeTree.type(window, label, text)) return true;
        }
        return false;
    }

    /** Opens the screen, picks the backup folder through the tree picker and restores with password. */
    private RecoveryActivity restore(String password) throws Exception {
        earlierInstall();
        controller = Robolectric.buildActivity(RecoveryActivity.class).setup();
        RecoveryActivity activity = controller.get();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        shows("Pick the backup folder");
        assertTrue(click("Pick the backup folder"));
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, VaultKeys.getBackupDirectory().getPath());
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree));
        shows("Recovery password");
        assertTrue(type("Recovery password", password));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(click("Restore"));
        assertTrue(ComposeTree.idleUntil(() -> !activity.isRestoring()));
        return activity;
    }

    @Test
    public void theRightPasswordRestoresTheRecoveryKey() throws Exception {
        RecoveryActivity activity = restore("correct horse");
        assertEquals("Restored 0 spaces", ShadowToast.getTextOfLatestToast());
        // The backup's key is this install's recovery key again, wrapped by the device keystore.
        assertEquals(key, VaultKeys.loadMasterKeySpec(activity));
        assertTrue(activity.getSharedPreferences("recovery", 0).contains("password_hash"));
        assertTrue(new File(VaultKeys.getBackupDirectory(), "recovery.json").isFile());
        shows("Recovery is on");
    }

    @Test
    public void turnOnSetsTheRecoveryPasswordAndTurnOffRemovesIt() throws Exception {
        controller = Robolectric.buildActivity(RecoveryActivity.class).setup();
        RecoveryActivity activity = controller.get();
        assertTrue(click("Turn on"));
        shows("Recovery password again");
        assertTrue(type("Recovery password", "correct horse"));
        assertTrue(type("Recovery password again", "correct horse"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(click("OK"));
        shows("Recovery is on");
        assertNotNull(VaultKeys.loadMasterKeySpec(activity));
        assertTrue(new File(VaultKeys.getBackupDirectory(), "recovery.json").isFile());
        assertTrue(click("Turn off"));
        shows("Turn off recovery?");
        assertTrue(click("Turn off"));
        shows("Turn on");
        assertFalse(texts().contains("Turn off recovery?"));
        assertFalse(activity.getSharedPreferences("recovery", 0).contains("password_hash"));
        assertFalse(new File(VaultKeys.getBackupDirectory(), "recovery.json").exists());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        RecoveryActivity activity = restore("wrong horse");
        shows("Wrong recovery password");
        assertFalse(activity.getSharedPreferences("recovery", 0).contains("master_wrapped"));
        assertTrue(new File(VaultKeys.getBackupDirectory(), "recovery.json").isFile());
    }
}
