/*
 * Tests what the browser window draws over its page, namely the space-switching cover and the
 * space lock, and the incognito window's FLAG_SECURE guard. Before each test, privacy consent and
 * finished onboarding are written to shared preferences. Space-lock tests write a workspaces.json
 * holding a PBKDF2 hash, refresh the repository, set the activity's selectedTab to the space and
 * then unlock. A PIN goes in through the semantics setText action, and a pattern is drawn as raw
 * MotionEvents on the Compose view found in the window's view tree. The cover is checked by
 * drawing the decor view into a bitmap and counting pixels of the exact colour.
 */
package com.zenveria.app.browser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.IncognitoBrowserActivity;

import unnamed.WorkspaceRepository;

import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.global.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/** What the browser window lays over its page (the switching cover, the space lock) and the incognito window's guard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserOverlaysTest {

    /**
     * Robolectric gives each test a fresh application, so the preferences and files written here
     * do not carry over between tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void consented() {
        // Consent version 1 with agreed set to true is the state the window's consent check is
        // given.
        app.getSharedPreferences("privacy_consent", 0).edit().putInt("version", 1).putBoolean("agreed", true).commit();
        app.getSharedPreferences("prompts", 0).edit().putBoolean("onboarding_done", true).commit();
    }

    /**
     * The choreographer's pause outlives the test: it is lifted, and the frame Compose still waits
     * for is run, so the tests that come after get their frames.
     */
    @After
    public void framesRunAgain() {
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    @Test
    public void switchingCoverTakesTheSwitchingColour() throws Exception {
        // An opaque ARGB int, matched with exact equality in pixels, so the alpha byte counts too.
        int colour = 0xFF00AA55;
        // The two extras ask the window to show the cover for a space named Work in this colour.
        Intent intent = new Intent(app, DefaultBrowserActivity.class)
                .putExtra("switching_to", "Work").putExtra("switching_color", colour);
        // Frames only come as the test moves the clock, so the cover is seen before it fades out.
        ShadowChoreographer.setPaused(true);
        DefaultBrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The label is the formatted switching string with the space name filled in.
        String label = activity.getString(R.string.space_switching, "Work");
        assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains(label)));
        // More than 20 pixels in the exact colour counts as the spinner drawn in the space's
        // colour.
        assertTrue("the spinner is not drawn in the space's colour", BrowserRun.idleUntil(() -> pixels(root, colour) > 20));
    }

    @Test
    public void incognitoWindowFollowsThePrivacyPagesLockSwitch() throws Exception {
        IncognitoBrowserActivity activity = Robolectric.buildActivity(IncognitoBrowserActivity.class).setup().get();
        // A freshly built incognito window starts unlocked.
        assertFalse(activity.locked);
        View page = BrowserRun.settings("PRIVACY");
        // The switch must first read unchecked, so the click below turns it on and not off.
        assertTrue(ComposeTree.idleUntil(() -> Boolean.FALSE.equals(ComposeTree.checked(page, "Lock incognito tabs"))));
        assertTrue(ComposeTree.click(page, "Lock incognito tabs"));
        // The window's attribute flags gain FLAG_SECURE once the switch is on.
        assertTrue(BrowserRun.idleUntil(() -> (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0));
        assertTrue("the window does not lock when it comes back", activity.locked);
    }

    @Test
    public void pinLockedSpaceOpensWithItsPinOnly() throws Exception {
        // The space is stored with PIN 4711, so 1234 is wrong.
        View root = openLockedSpace("PIN", "4711");
        assertTrue(setField(root, "PIN", "1234"));
        assertTrue(ComposeTree.click(root, app.getString(R.string.action_unlock)));
        // A wrong PIN shows the error message and leaves the lock title on screen.
        assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains(app.getString(R.string.space_lock_wrong))));
        assertTrue(ComposeTree.texts(root).contains(app.getString(R.string.space_lock_title, "Work")));

        assertTrue(setField(root, "PIN", "4711"));
        assertTrue(ComposeTree.click(root, app.getString(R.string.action_unlock)));
        // The lock title vanishing is how the test sees that the space opened.
        assertTrue(BrowserRun.idleUntil(() -> !ComposeTree.texts(root).contains(app.getString(R.string.space_lock_title, "Work"))));
    }

    @Test
    public void patternLockedSpaceOpensWithItsPatternOnly() throws Exception {
        // Dots are numbered row by row: 0 1 2 / 3 4 5 / 6 7 8.
        View root = openLockedSpace("PATTERN", "0125");
        // Dots 0, 1, 2, 4, 8 differ from the stored 0, 1, 2, 5 in their last two steps, so the
        // lock must refuse them.
        draw(root, 0, 1, 2, 4, 8);
        assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains(app.getString(R.string.space_lock_wrong))));
        assertTrue(ComposeTree.texts(root).contains(app.getString(R.string.space_lock_title, "Work")));

        draw(root, 0, 1, 2, 5);
        assertTrue(BrowserRun.idleUntil(() -> !ComposeTree.texts(root).contains(app.getString(R.string.space_lock_title, "Work"))));
    }

    /**
     * Makes "Work" the current space, locked as the space editor stores it (PBKDF2WithHmacSHA256,
     * 60000 rounds, 256 bits, Base64 without wrap), opens the browser and waits for its lock.
     */
    private View openLockedSpace(String type, String secret) throws Exception {
        // A fixed 16-byte salt keeps the stored hash the same on every run.
        byte[] salt = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        // A 256-bit key gives 32 bytes of hash, stored Base64 beside the salt.
        byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(new PBEKeySpec(secret.toCharArray(), salt, 60000, 256)).getEncoded();
        File spaces = new File(app.getDataDir(), "files/workspaces.json");
        spaces.getParentFile().mkdirs();
        // One space, named Work, whose lock object carries the type, the salt and the hash.
        Files.writeString(spaces.toPath(), "[{\"id\":\"work\",\"name\":\"Work\",\"color\":-12345273,\"lock\":{\"type\":\""
                + type + "\",\"salt\":\"" + Base64.encodeToString(salt, Base64.NO_WRAP) + "\",\"hash\":\""
                + Base64.encodeToString(hash, Base64.NO_WRAP) + "\"}}]");
        // The app read the (then missing) list when it started; the window's start-up (BrowserSetupCoroutine
        // case 2) hands the current space to the lock as below once the app runs in that space.
        WorkspaceRepository spacesList = ((BrowserApp) app).settingsStore;
        // refresh is a suspend function, so runBlocking calls it with its continuation and returns
        // once the file has been read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> spacesList.refresh(continuation));
        // The first and only space in the refreshed list.
        Object space = spacesList.workspaces.getValue().get(0);
        DefaultBrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class).setup().get();
        activity.selectedTab.setValue(space);
        View root = activity.getWindow().getDecorView();
        assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains(app.getString(R.string.space_lock_title, "Work"))));
        return root;
    }

    /** Types text into the text field labelled label. */
    private static boolean setField(View root, String label, String text) {
        // The merged tree puts a text field's label and its setText action on the same node, so
        // both can be tested on one node.
        for (SemanticsNode node : nodes(root, true)) {
            AccessibilityAction<Function1<AnnotatedString, Boolean>> set =
                    SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText());
            List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (set != null && texts != null && texts.stream().anyMatch(t -> t.getText().equals(label))) {
                // The result is whatever the action returns; false at the end means no field had
                // this label.
                return set.getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
            }
        }
        return false;
    }

    /** Draws a stroke over the pattern pad's dots, in order, with the finger as the window gets it. */
    private static void draw(View root, int... dots) throws InterruptedException {
        SemanticsNode pad = null;
        // The unmerged tree keeps the pad's content description on its own node, and the last node
        // that matches wins.
        for (SemanticsNode node : nodes(root, false)) {
            List<String> described = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
            if (described != null && described.contains(RuntimeEnvironment.getApplication().getString(R.string.space_lock_pattern))) pad = node;
        }
        assertTrue("no pattern pad", pad != null);
        Rect bounds = pad.getBoundsInRoot();
        // Worked example: with bounds of 300 wide at left 0 and top 0, cell is 100, and dot 5
        // (column 2, row 1) is touched at x=250, y=150.
        float cell = bounds.getWidth() / 3;
        View compose = composeView(root);
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = bounds.getLeft() + cell * (dots[i] % 3) + cell / 2;
            float y = bounds.getTop() + cell * (dots[i] / 3) + cell / 2;
            // Only the first dot gets ACTION_DOWN, and every later one is a move of the same
            // stroke.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            compose.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20L, action, x, y, 0));
            // Idling after each event lets Compose handle that point before the finger moves on.
            shadowOf(Looper.getMainLooper()).idle();
        }
        int last = dots[dots.length - 1];
        // The finger lifts on the last dot, 20ms after the last move.
        compose.dispatchTouchEvent(MotionEvent.obtain(start, start + dots.length * 20L, MotionEvent.ACTION_UP,
                bounds.getLeft() + cell * (last % 3) + cell / 2, bounds.getTop() + cell * (last / 3) + cell / 2, 0));
    }

    private static List<SemanticsNode> nodes(View root, boolean merged) {
        List<SemanticsNode> out = new ArrayList<>();
        ViewRootForTest compose = (ViewRootForTest) composeView(root);
        // Either the merged or the unmerged semantics tree is collected, as the caller asks.
        collect(merged ? compose.getSemanticsOwner().getRootSemanticsNode() : compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        // Collects in pre-order: each node comes before its children.
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    private static View composeView(View view) {
        // Returns the first view in depth-first order that is a Compose root, or null if there is
        // none.
        if (view instanceof ViewRootForTest) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = composeView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** How many pixels of the window's picture have exactly the colour. */
    private static int pixels(View root, int colour) {
        // The decor view must already have a nonzero size, because createBitmap rejects a width or
        // height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        int[] all = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(all, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int count = 0;
        for (int pixel : all) {
            // Only exact ARGB matches count, so anti-aliased edge pixels are left out.
            if (pixel == colour) count++;
        }
        return count;
    }
}
