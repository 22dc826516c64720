package com.zenveria.app.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.zenveria.app.ComposeTree;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowLooper;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.FileUris;
import unnamed.ProfileRepository;
import unnamed.VaultKeys;
import unnamed.VaultUnlockState;

/** The vault screen through the running activity: PIN setup, the lock on stop, wrong PINs and the lockout, files, the recovery password. */
@RunWith(RobolectricTestRunner.class)
public class VaultActivityTest {
    private ActivityController<VaultActivity> controller;

    @Before
    public void setUp() throws ReflectiveOperationException {
        AndroidKeyStoreStandIn.install();
        // FileProvider keeps its folders per authority across tests; each test has new app folders.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        VaultUnlockState.lock();
        VaultUnlockState.lockedUntil = 0;
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> texts() {
        for (View window : ComposeTree.windows()) ComposeTree.measure(window);
        List<String> out = new ArrayList<>();
        for (View window : ComposeTree.windows()) out.addAll(ComposeTree.texts(window));
        return out;
    }

    /** Clicks text in the newest window showing it, stepping the looper until one does (a popup waits for frames). */
    private boolean click(String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (View window : ComposeTree.windows()) {
                ComposeTree.measure(window);
                if (ComposeTree.texts(window).contains(text)) return ComposeTree.click(window, text);
            }
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        return false;
    }

    private void shows(String text) throws InterruptedException {
        assertTrue(text + " in " + texts(), ComposeTree.idleUntil(() -> texts().stream().anyMatch(t -> t.contains(text))));
    }

    private void enter(String pin) throws InterruptedException {
        for (char digit : pin.toCharArray()) {
            assertTrue(click(String.valueOf(digit)));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(click("\u2713"));
    }

    private void setPin(String pin) throws InterruptedException {
        controller = Robolectric.buildActivity(VaultActivity.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        assertTrue((controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // The recovery setup comes first; a separate PIN skips it.
        shows("Set a recovery password");
        assertTrue(click("Use a separate PIN"));
        shows("Remember your PIN");
        assertTrue(click("OK"));
        shows("Set a vault PIN");
        enter(pin);
        shows("Enter the PIN again");
        enter(pin);
        shows("No files in the vault yet");
    }

    @Test
    public void setsPinLocksOnStopAndUnlocksWithIt() throws InterruptedException {
        setPin("2468");
        SharedPreferences prefs = controller.get().getSharedPreferences("vault", 0);
        assertTrue(prefs.contains("pin_hash"));
        assertTrue(prefs.contains("pin_salt"));
        assertTrue(VaultUnlockState.isUnlocked);

        controller.pause().stop();
        assertFalse(VaultUnlockState.isUnlocked);
        controller.start().resume();
        shows("Enter the vault PIN");
        enter("1357");
        shows("Wrong PIN, 4 attempts left");
        enter("2468");
        shows("No files in the vault yet");
        assertEquals(0, prefs.getInt("failures", -1));
    }

    @Test
    public void fiveWrongPinsStartTheLockout() throws InterruptedException {
        setPin("2468");
        controller.pause().stop().start().resume();
        for (int attempt = 1; attempt <= 4; attempt++) {
            shows("Enter the vault PIN");
            enter("1111");
            shows("Wrong PIN, " + (5 - attempt) + " attempts left");
        }
        enter("1111");
        shows("Too many attempts. Wait");
        assertTrue(VaultUnlockState.waitMillis() > 0);
        // While locked out even the right PIN does not open the vault.
        enter("2468");
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(VaultUnlockState.isUnlocked);
    }

    private boolean type(String label, String text) {
        return ComposeTree.type(controller.get().getWindow().getDecorView(), label, text);
    }

    private File source(String name, byte[] bytes) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private final byte[] text = "vault notes".getBytes(StandardCharsets.UTF_8);

    /** Adds notes.txt and photo.png through the document picker; the pick arrives when the vault starts again. */
    private List<File> addTwoFiles(VaultActivity activity) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File notes = source("notes.txt", text);
        File photo = source("photo.png", png.toByteArray());

        assertTrue(click("Add files"));
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // The picker covers the vault, which stays open for it.
        controller.pause().stop();
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri(null, FileUris.forFile(activity, notes));
        clip.addItem(new ClipData.Item(FileUris.forFile(activity, photo)));
        picked.setClipData(clip);
        shadow.receiveResult(picker, Activity.RESULT_OK, picked);
        // restart, as the system brings a stopped activity back (start alone leaves it marked stopped).
        controller.restart().resume();
        assertTrue(VaultUnlockState.isUnlocked);
        ProfileRepository repository = activity.getRepository();
        assertTrue(ComposeTree.idleUntil(() -> repository.list().size() == 2));
        return Arrays.asList(notes, photo);
    }

    /** The next activity the vault starts (a viewer), once its background export is done. */
    private static Intent started(VaultActivity activity) throws InterruptedException {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent[] started = new Intent[1];
        assertTrue(ComposeTree.idleUntil(() -> {
            Intent next = shadow.getNextStartedActivity();
            if (next != null && next.getComponent() != null) started[0] = next;
            return started[0] != null;
        }));
        return started[0];
    }

    @Test
    public void filesAreAddedListedFilteredOpenedAndClearedByTheReset() throws Exception {
        setPin("2468");
        VaultActivity activity = controller.get();
        List<File> sources = addTwoFiles(activity);
        ProfileRepository repository = activity.getRepository();
        // Each file is stored encrypted and its source is deleted.
        assertTrue(ComposeTree.idleUntil(() -> !sources.get(0).exists() && !sources.get(1).exists()));
        for (VaultItem item : repository.list()) {
            byte[] stored = Files.readAllBytes(new File(item.getPath()).toPath());
            assertFalse(Arrays.equals(text, stored));
        }
        assertArrayEquals(text, repository.decrypt(repository.list().get(0)));

        // The grid shows both under all, each under its own filter.
        shows("notes.txt");
        shows("photo.png");
        assertTrue(click("Images"));
        assertTrue(ComposeTree.idleUntil(() -> !texts().contains("notes.txt")));
        assertTrue(texts().contains("photo.png"));
        // A tap on an image shows it alone in the image viewer, which keeps its window secure.
        assertTrue(click("photo.png"));
        Intent image = started(activity);
        assertEquals("com.zenveria.app.viewer.image.ImageViewerActivity", image.getComponent().getClassName());
        assertTrue(image.getBooleanExtra("com.zenveria.app.extra.SECURE", false));
        assertFalse(image.hasExtra("images"));
        VaultItem photo = repository.list().stream().filter(item -> item.getName().equals("photo.png")).findFirst().get();
        assertArrayEquals(repository.decrypt(photo), Files.readAllBytes(new File(image.getData().getPath()).toPath()));
        assertTrue(click("Files"));
        assertTrue(ComposeTree.idleUntil(() -> texts().contains("notes.txt") && !texts().contains("photo.png")));
        // A tap decrypts the file into the viewer, which is told to keep its window secure.
        assertTrue(click("notes.txt"));
        Intent viewer = started(activity);
        assertEquals("com.zenveria.app.viewer.DocumentViewerActivity", viewer.getComponent().getClassName());
        assertTrue(viewer.getBooleanExtra("com.zenveria.app.extra.SECURE", false));
        assertArrayEquals(text, Files.readAllBytes(new File(viewer.getData().getPath()).toPath()));

        // Back from the viewer the vault stays open; leaving it locks it, and "Forgot PIN?" on the lock resets it:
        // every file and the PIN go.
        controller.pause().stop().restart().resume();
        controller.pause().stop().restart().resume();
        shows("Enter the vault PIN");
        assertTrue(click("Forgot PIN?"));
        shows("Resetting deletes every file in the vault and its PIN.");
        assertTrue(click("Reset vault"));
        assertTrue(ComposeTree.idleUntil(() -> repository.list().isEmpty()));
        assertFalse(activity.getSharedPreferences("vault", 0).contains("pin_hash"));
        shows("Set a vault PIN");
    }

    /** A stand-in for MediaStore's shared Downloads, which Robolectric does not provide: each inserted entry is a file, with the values it was given. */
    public static final class SharedDownloads extends ContentProvider {
        static final Map<String, ContentValues> entries = new ConcurrentHashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        static File file(Uri uri) {
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads-" + uri.getLastPathSegment());
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri entry = ContentUris.withAppendedId(uri, entries.size() + 1);
            entries.put(entry.toString(), new ContentValues(values));
            return entry;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            entries.get(uri.toString()).putAll(values);
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return entries.remove(uri.toString()) == null ? 0 : 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** Long-presses the node showing text, as a finger held on it would. */
    @SuppressWarnings("unchecked")
    private static boolean longClick(SemanticsNode node, String text) {
        List<AnnotatedString> own = (List<AnnotatedString>)
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        AccessibilityAction<Function0<Boolean>> action = (AccessibilityAction<Function0<Boolean>>)
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnLongClick());
        if (action != null && own != null && own.stream().anyMatch(t -> t.getText().equals(text))) return action.getAction().invoke();
        for (SemanticsNode child : node.getChildren()) {
            if (longClick(child, text)) return true;
        }
        return false;
    }

    /**
     * Long-presses the grid's cell and clicks the item in its menu, a popup: its opening animation asks for frames
     * while the clock stands still, so the looper is stepped task by task (each step moves the clock to the task's
     * time) until the item shows and again until the popup is gone.
     */
    private void menu(String cell, String item) {
        View decor = controller.get().getWindow().getDecorView();
        ComposeTree.measure(decor);
        assertTrue(longClick(((ViewRootForTest) findCompose(decor)).getSemanticsOwner().getRootSemanticsNode(), cell));
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        View popup = null;
        for (int i = 0; i < 400 && popup == null; i++) {
            looper.runOneTask();
            for (View window : ComposeTree.windows()) {
                if (window != decor && ComposeTree.texts(window).contains(item)) popup = window;
            }
        }
        assertTrue("no menu item " + item, popup != null && ComposeTree.click(popup, item));
        for (int i = 0; i < 400 && ComposeTree.windows().contains(popup); i++) looper.runOneTask();
        assertFalse("the menu stays open", ComposeTree.windows().contains(popup));
    }

    private static View findCompose(View view) {
        if (view instanceof ViewRootForTest) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findCompose(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static VaultItem named(ProfileRepository repository, String name) {
        return repository.list().stream().filter(item -> item.getName().equals(name)).findFirst().get();
    }

    @Test
    public void aLongPressMovesAFileOutToDownloadsOrDeletesItAfterAsking() throws Exception {
        SharedDownloads.entries.clear();
        Robolectric.setupContentProvider(SharedDownloads.class, MediaStore.AUTHORITY);
        setPin("2468");
        VaultActivity activity = controller.get();
        addTwoFiles(activity);
        ProfileRepository repository = activity.getRepository();
        VaultItem notes = named(repository, "notes.txt");
        VaultItem photo = named(repository, "photo.png");
        shows("notes.txt");
        shows("photo.png");

        // Move out: the plain bytes go to the shared Downloads, the encrypted copy and its row leave the vault.
        menu("notes.txt", "Move out");
        assertTrue(ComposeTree.idleUntil(() -> repository.list().size() == 1 && !texts().contains("notes.txt")));
        assertFalse(new File(notes.getPath()).exists());
        assertEquals(1, SharedDownloads.entries.size());
        Map.Entry<String, ContentValues> moved = SharedDownloads.entries.entrySet().iterator().next();
        assertEquals("notes.txt", moved.getValue().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals(Environment.DIRECTORY_DOWNLOADS, moved.getValue().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(0, (int) moved.getValue().getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        assertArrayEquals(text, Files.readAllBytes(SharedDownloads.file(Uri.parse(moved.getKey())).toPath()));

        // Delete asks first; confirmed, the file's encrypted copy and its row go, and nothing is written out.
        menu("photo.png", "Delete");
        shows("The file is deleted from the vault for good.");
        assertTrue(new File(photo.getPath()).exists());
        assertTrue(click("Delete"));
        assertTrue(ComposeTree.idleUntil(() -> repository.list().isEmpty()));
        assertFalse(new File(photo.getPath()).exists());
        assertEquals(1, SharedDownloads.entries.size());
        shows("No files in the vault yet");
    }

    @Test
    public void recoverySetupWritesTheWrappedKeyAndTheVerifier() throws Exception {
        controller = Robolectric.buildActivity(VaultActivity.class).setup();
        shows("Set a recovery password");
        assertTrue(type("Recovery password", "correct horse"));
        assertTrue(type("Recovery password again", "correct horse"));
        assertTrue(click("Save password"));
        // The vault opens with the recovery password alone (VaultRecoverySetUp).
        shows("No files in the vault yet");
        File recovery = new File(VaultKeys.getBackupDirectory(), "recovery.json");
        assertTrue(recovery.exists());
        String json = new String(Files.readAllBytes(recovery.toPath()), StandardCharsets.UTF_8);
        assertTrue(json, json.length() > 60);
        assertFalse(json.contains("correct horse"));
        assertTrue(controller.get().getSharedPreferences("recovery", 0).contains("password_hash"));
        // The backup also holds the vault's key and the spaces list, both under the recovery key.
        assertTrue(new File(VaultKeys.getBackupDirectory(), "vault/main/key.rec").isFile());
        assertTrue(new File(VaultKeys.getBackupDirectory(), "spaces.rec").isFile());
        // Locked on stop, the vault asks for that password; its Unlock button (UnlockLabelLambdas) opens it.
        controller.pause().stop();
        controller.restart().resume();
        shows("Enter the recovery password");
        assertTrue(type("Recovery password", "correct horse"));
        assertTrue(click("Unlock"));
        shows("No files in the vault yet");
        assertTrue(VaultUnlockState.isUnlocked);
    }

    @Test
    public void anEarlierBackupOpensTheRecoveryScreen() throws Exception {
        // recovery.json of an earlier install: the key is not in this device's keystore.
        VaultKeys.writeRecoveryKeyFile(new SecretKeySpec(new byte[32], "AES"), "correct horse".toCharArray());
        controller = Robolectric.buildActivity(VaultActivity.class).setup();
        shows("Earlier backup found");
        assertTrue(click("Restore"));
        Intent next = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.zenveria.app.recovery.RecoveryActivity", next.getComponent().getClassName());
    }

    @Test
    public void theDeviceUnlockOpensTheVaultWhenBiometricIsOn() throws Exception {
        setPin("2468");
        VaultActivity activity = controller.get();
        activity.getSharedPreferences("vault", 0).edit().putBoolean("biometric", true).commit();
        ShadowKeyguardManager keyguard = Shadows.shadowOf(activity.getSystemService(KeyguardManager.class));
        keyguard.setIsDeviceSecure(true);
        keyguard.setIsKeyguardSecure(true);
        controller.pause().stop().start().resume();
        // The lock asks for the device's screen lock at once; a confirmed one opens the vault.
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(ComposeTree.idleUntil(() -> shadow.peekNextStartedActivityForResult() != null));
        Intent confirm = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(confirm, Activity.RESULT_OK, null);
        shows("No files in the vault yet");
        assertTrue(VaultUnlockState.isUnlocked);
    }
}
