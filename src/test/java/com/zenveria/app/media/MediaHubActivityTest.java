/*
 * Robolectric tests of the media hub screen: each builds MediaHubActivity once through open with
 * an "incognito" extra, then acts on its Compose content and checks the intent it starts for the
 * player or the file picker. Playback history is seeded and read through the application
 * component's media view model. Long presses go through two longClick overloads that walk the view
 * tree to a Compose root and then down its semantics nodes. tearDown destroys the activity the
 * test built and runs the looper's remaining work.
 */
package com.zenveria.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.platform.ViewRootForTest;
import android.view.ViewGroup;

import com.zenveria.app.ComposeTree;
import com.zenveria.app.media.player.MediaHubActivity;
import com.zenveria.app.media.player.PlayerActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ComponentAccess;
import unnamed.MediaViewModel;
import unnamed.PlaybackEntry;

/** The media hub: its card, the clipboard's link, the playback history and the file picker, each reaching the player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h1400dp")
public class MediaHubActivityTest {
    /**
     * Set by open; each test calls open once, so tearDown reaches that test's only activity.
     */
    private ActivityController<MediaHubActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup takes the activity through create, start and resume, so its content exists when open
     * returns.
     */
    private MediaHubActivity open(boolean incognito) {
        controller = Robolectric.buildActivity(MediaHubActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MediaHubActivity.class).putExtra("incognito", incognito)).setup();
        return controller.get();
    }

    /** The history as the player records it. */
    private static MediaViewModel history() {
        // The tests record here before open and read here after the screen acts, so they rely on
        // this reaching the same history the screen shows and edits.
        return (MediaViewModel) ComponentAccess.applicationComponent(RuntimeEnvironment.getApplication()).mediaProvider.get();
    }

    @Test
    public void theCardTakesAMediaLinkFromTheClipboardAndPlayOpensThePlayerOnIt() throws Exception {
        // The clip has spaces around the link; the card and the player intent are expected to
        // carry it trimmed.
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("link", "  http://127.0.0.1:9/films/clip.mp4 "));
        MediaHubActivity activity = open(false);
        View root = activity.getWindow().getDecorView();
        assertTrue(ComposeTree.texts(root).toString(), ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains("Play media")));
        List<String> shown = ComposeTree.texts(root);
        // All three must show: the trimmed link, the library entry, and the empty-history text,
        // since this test records nothing.
        assertTrue(shown.toString(), shown.contains("http://127.0.0.1:9/films/clip.mp4") && shown.contains("Local library")
                && shown.contains("Nothing played yet"));

        assertTrue(ComposeTree.clickInner(root, "Play"));
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/films/clip.mp4", player.getDataString());
        // The expected title is the link's last path segment.
        assertEquals("clip.mp4", player.getStringExtra("title"));
        // A default of false means a missing extra fails the assertion; outside incognito the hub
        // must ask to save history.
        assertTrue(player.getBooleanExtra("save_history", false));
    }

    @Test
    public void theHistoryListsPlayedEntriesALongPressRemovesOneAndClearEmptiesIt() throws Exception {
        // Position 95_000 ms of a 600_000 ms duration is expected as "Watched 01:35 / 10:00",
        // after the link's host and before "Just now", which follows from recording at the current
        // time.
        history().record(new PlaybackEntry("http://127.0.0.1:9/a.mp4", "First film", "video/mp4", 95_000L, 600_000L, System.currentTimeMillis()));
        history().record(new PlaybackEntry("http://127.0.0.1:9/b.mp3", "Second song", "audio/mpeg", 0L, 0L, System.currentTimeMillis()));
        MediaHubActivity activity = open(false);
        View root = activity.getWindow().getDecorView();
        assertTrue(ComposeTree.texts(root).toString(), ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains("First film")));
        assertTrue(ComposeTree.texts(root).toString(), ComposeTree.texts(root).contains("Second song"));
        assertTrue(ComposeTree.texts(root).toString(), ComposeTree.texts(root).contains("127.0.0.1 · Watched 01:35 / 10:00 · Just now"));

        // A tap plays the entry.
        assertTrue(ComposeTree.clickInner(root, "Second song"));
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1:9/b.mp3", player.getDataString());
        // The player intent carries the entry's recorded MIME type.
        assertEquals("audio/mpeg", player.getType());

        // A long press asks, and Remove takes the entry out.
        assertTrue(longClick(root, "First film"));
        // The dialog appears only after the press is handled, so the check is polled.
        assertTrue(ComposeTree.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog has its own window, so its Remove button is searched under the dialog's decor
        // view, not root.
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.clickInner(dialog, "Remove")));
        assertTrue(ComposeTree.idleUntil(() -> !ComposeTree.texts(root).contains("First film")));
        // The store's size shows the removal reached the history itself, not just the list on
        // screen.
        assertEquals(1, history().entries().size());
        assertTrue(ComposeTree.texts(root).contains("Second song"));

        assertTrue(ComposeTree.clickInner(root, "Clear"));
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains("Nothing played yet")));
        // Clear empties both the screen's list and the stored history.
        assertTrue(history().entries().isEmpty());
    }

    @Test
    public void anIncognitoHubHidesTheHistoryAndPlaysWithoutRecording() throws Exception {
        // Recorded before open so the incognito screen has an entry it must not show.
        history().record(new PlaybackEntry("http://127.0.0.1:9/a.mp4", "First film", "video/mp4", 0L, 0L, System.currentTimeMillis()));
        MediaHubActivity activity = open(true);
        View root = activity.getWindow().getDecorView();
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains("Play media")));
        assertFalse(ComposeTree.texts(root).toString(), ComposeTree.texts(root).contains("First film"));
        assertFalse(ComposeTree.texts(root).contains("History"));

        assertTrue(ComposeTree.type(root, "http://127.0.0.1:9/live.m3u8"));
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.clickInner(root, "Play")));
        Intent player = shadowOf(activity).getNextStartedActivity();
        // The type is expected from the link's .m3u8 ending; the save_history default of true
        // means a missing extra fails here.
        assertEquals("application/x-mpegURL", player.getType());
        assertFalse(player.getBooleanExtra("save_history", true));
    }

    @Test
    public void openFilePicksAVideoAndPlaysIt() throws Exception {
        MediaHubActivity activity = open(false);
        View root = activity.getWindow().getDecorView();
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.clickInner(root, "Open file")));
        // The picker is started for a result; the test checks its action and that video and audio
        // types are offered, in that order.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals(List.of("video/*", "audio/*"), List.of(picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)));

        Uri picked = Uri.parse("file:///sdcard/Movies/holiday.mp4");
        // Delivers RESULT_OK with the picked URI as if the picker had returned; idling then runs
        // the work it triggers before the started activity is read.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertNotNull(player);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The picked URI must reach the player unchanged.
        assertEquals(picked, player.getData());
    }

    /** Runs the long-click action of the node whose texts contain text. */
    @SuppressWarnings("unchecked")
    private static boolean longClick(View view, String text) {
        // A ViewRootForTest hosts Compose content, so the search moves to its semantics tree;
        // other views are searched child by child and the first match stops it.
        if (view instanceof ViewRootForTest) return longClick(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (longClick(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static boolean longClick(SemanticsNode node, String text) {
        // getOrNull returns null when the node has no long-click action or no text; the casts are
        // unchecked because the keys' types are generic.
        AccessibilityAction<Function0<Boolean>> action = (AccessibilityAction<Function0<Boolean>>)
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnLongClick());
        List<androidx.compose.ui.text.AnnotatedString> own = (List<androidx.compose.ui.text.AnnotatedString>)
                SemanticsConfigurationKt.getOrNull(node.getConfig(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText());
        // The text must equal the target exactly, not merely contain it; the action's own result
        // becomes the method's result.
        if (action != null && own != null && own.stream().anyMatch(t -> t.getText().equals(text))) {
            return action.getAction().invoke();
        }
        // Depth-first in child order; the first node that matches stops the search.
        for (SemanticsNode child : node.getChildren()) {
            if (longClick(child, text)) return true;
        }
        return false;
    }
}
