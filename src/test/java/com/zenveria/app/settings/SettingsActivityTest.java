/*
 * Runs SettingsActivity under Robolectric and checks its pages through the texts the ComposeTree
 * helpers read from the view tree. open builds the activity with an optional "screen" extra, root
 * takes its decor view, and the local shows polls until every given text is present. The tests
 * cover the first page, every Kind by name (with the licences page in detail), back navigation,
 * the ad-block switch, and deleting, exporting and importing bookmarks. The settings and bookmark
 * checks go through objects from the application component.
 */
package com.zenveria.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import com.zenveria.app.ComposeTree;
import com.zenveria.app.settings.activity.SettingsActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import unnamed.Bookmark;
import unnamed.BookmarkDao;
import unnamed.ComponentAccess;
import unnamed.Kind;
import unnamed.SettingsStore;

/** The settings screen as SettingsActivity runs it: its first page, each page by the `screen` extra, a row opening a page, a switch (the other pages' rows: the Browser*SettingsTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class SettingsActivityTest {

    /**
     * A null screen adds no extra, which opens the first page; setup() takes the activity through
     * create, start and resume.
     */
    private static ActivityController<SettingsActivity> open(String screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        if (screen != null) intent.putExtra("screen", screen);
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup();
    }

    private static View root(ActivityController<SettingsActivity> controller) {
        return controller.get().getWindow().getDecorView();
    }

    /**
     * Waits until all the texts show together, rather than checking once, since rows may appear
     * after the first frame.
     */
    private static boolean shows(View root, String... texts) throws InterruptedException {
        return ComposeTree.idleUntil(() -> ComposeTree.texts(root).containsAll(List.of(texts)));
    }

    @Test
    public void theFirstPageListsThePagesAndTheVersion() throws Exception {
        View root = root(open(null));
        assertTrue(ComposeTree.texts(root).toString(), shows(root, "Settings", "Ad blocking", "AI", "Passwords", "Space settings",
                "Automation", "Sync", "Page watch", "General", "Bookmarks", "Display", "Privacy", "Proxy", "Advanced", "About", "FAQ",
                "Answers to common questions"));
        // Only the "Version " prefix is checked, so the test does not depend on the version
        // number.
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.texts(root).stream().anyMatch(t -> t.startsWith("Version "))));
    }

    @Test
    public void eachPageOpensFromTheScreenExtra() throws Exception {
        String[] titles = {"Settings", "Ad blocking", "Filter lists", "My filters", "Allowed sites", "General", "Bookmarks", "Display",
                "Privacy", "AI", "Sync", "Page watch", "Passwords", "Space settings", "Automation", "Proxy", "Nodes", "Subscriptions",
                "Advanced", "About", "Open source licences", "Debug"};
        // Titles are looked up by ordinal, so the array must follow Kind's declaration order; the
        // length check catches a Kind added without a title.
        assertEquals(titles.length, Kind.values().length);
        for (Kind kind : Kind.values()) {
            View root = root(open(kind.name()));
            String title = titles[kind.ordinal()];
            assertTrue(kind + ": " + ComposeTree.texts(root), shows(root, title));
            // Some pages' rows come from files: the licences from assets/licensee/artifacts.json.
            if (kind == Kind.LICENSES) {
                // Each library row shows its name, then a line of version and licences joined by a
                // middle dot.
                assertTrue(ComposeTree.texts(root).toString(), shows(root, "Activity", "1.10.1 \u00b7 Apache License 2.0", "AppCompat", "Xray-core"));
                // Its 14 artifacts (name, then version and licences), then the default item, the proxy core, last
                List<String> texts = ComposeTree.texts(root);
                // With 14 artifacts of two texts each from "Activity" on, offsets 0 to 27 are
                // theirs; offset 28 is the proxy core's name, 29 its licence line (no version),
                // and 30 the Back label.
                int first = texts.indexOf("Activity");
                assertEquals(texts.toString(), List.of("Xray-core", "Mozilla Public License 2.0", "Back"), texts.subList(first + 28, first + 31));
            }
            // A second of the page's life: its rows read their summaries and states (a block that throws fails here).
            int[] steps = {0};
            // The counter lives in an array because a lambda can only capture effectively final
            // locals; the condition turns true on its 21st check, so the page gets that many idle
            // rounds, and the result is ignored.
            ComposeTree.idleUntil(() -> ++steps[0] > 20);
        }
        // An unknown name opens the first page.
        View unknown = root(open("NO_SUCH_PAGE"));
        // A name that matches no Kind falls back to the first page rather than failing.
        assertTrue(shows(unknown, "Settings", "Ad blocking"));
    }

    @Test
    public void aRowOpensItsPageAndBackReturns() throws Exception {
        ActivityController<SettingsActivity> controller = open(null);
        View root = root(controller);
        assertTrue(shows(root, "Privacy"));
        assertTrue(ComposeTree.click(root, "Privacy"));
        // Clicking a row opens its page in the same activity and root, so the same view shows the
        // privacy rows.
        assertTrue(ComposeTree.texts(root).toString(), shows(root, "Do not track", "Clear cache"));
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        // The first back returns to the first page and does not finish the activity.
        assertTrue(shows(root, "Ad blocking", "FAQ"));
        assertFalse(controller.get().isFinishing());
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        // A back press on the first page finishes the activity.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theBlockAdsSwitchReachesTheBrowser() throws Exception {
        // The test reads the settings store from the application component and starts from ad
        // blocking on.
        SettingsStore store = (SettingsStore) ComponentAccess.applicationComponent(RuntimeEnvironment.getApplication()).tabManagerProvider.get();
        assertTrue(store.adBlocking.getValue());
        View root = root(open("ADBLOCK"));
        assertTrue(shows(root, "Block ads", "Blocks ads and trackers with the filter lists"));
        assertTrue(ComposeTree.toggle(root));
        assertTrue(ComposeTree.idleUntil(() -> !store.adBlocking.getValue()));
        // The default passed here is true, so this passes only if the "enabled" key was written as
        // false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("adblock", 0).getBoolean("enabled", true));
    }

    @Test
    public void deleteAllBookmarksAsksFirst() throws Exception {
        BookmarkDao bookmarks = ComponentAccess.applicationComponent(RuntimeEnvironment.getApplication()).browserStateProvider.get();
        bookmarks.add(new Bookmark("https://a.example/", "A", 0, ""));
        View root = root(open("BOOKMARK"));
        assertTrue(shows(root, "Delete all bookmarks"));
        assertTrue(ComposeTree.click(root, "Delete all bookmarks"));
        // The confirmation is a dialog with its own window, so its texts are read from that
        // window's decor view.
        assertTrue(ComposeTree.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(dialog, "Delete", "Yes", "No"));
        // Opening the dialog has not deleted anything yet; the search with an empty query and a
        // limit of 10 returns the one bookmark.
        assertEquals(1, bookmarks.search("", 10).size());
        assertTrue(ComposeTree.click(dialog, "Yes"));
        assertTrue(ComposeTree.idleUntil(() -> bookmarks.search("", 10).isEmpty()));
    }

    @Test
    public void bookmarksAreExportedToAndImportedFromAPickedFile() throws Exception {
        BookmarkDao bookmarks = ComponentAccess.applicationComponent(RuntimeEnvironment.getApplication()).browserStateProvider.get();
        bookmarks.add(new Bookmark("https://a.example/", "A", 0, ""));
        ActivityController<SettingsActivity> controller = open("BOOKMARK");
        View root = root(controller);
        ShadowActivity activity = shadowOf(controller.get());
        Uri file = Uri.parse("content://files.example/bookmarks.txt");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Writes to the file's URI through the activity's content resolver land in the byte
        // buffer.
        shadowOf(controller.get().getContentResolver()).registerOutputStream(file, written);

        assertTrue(shows(root, "Export bookmarks"));
        assertTrue(ComposeTree.click(root, "Export bookmarks"));
        // The peek only waits for the document request; the get then takes it off the queue so a
        // later peek sees the next request.
        assertTrue(ComposeTree.idleUntil(() -> activity.peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult create = activity.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        // The export is HTML, and its name lets the import read it back as HTML.
        assertEquals("bookmarks.html", create.intent.getStringExtra(Intent.EXTRA_TITLE));
        // Returning RESULT_OK with the URI stands for the user choosing where to save, which
        // starts the write.
        activity.receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertTrue(ComposeTree.idleUntil(() -> written.toString(StandardCharsets.UTF_8).contains("<A HREF=\"https://a.example/\">A</A>")));

        // The table is emptied directly so that only imported rows can satisfy the later count.
        bookmarks.database().delete("bookmark", null, null);
        shadowOf(controller.get().getContentResolver()).registerInputStream(file,
                new ByteArrayInputStream("https://b.example/\nnot an address\n".getBytes(StandardCharsets.UTF_8)));
        // The registered input has one line with an address and one without; reading it back gives
        // the import's result.
        assertTrue(ComposeTree.click(root, "Import bookmarks"));
        assertTrue(ComposeTree.idleUntil(() -> activity.peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult pick = activity.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        activity.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file));
        // Exactly one bookmark results: the line that is not an address adds nothing.
        assertTrue(ComposeTree.idleUntil(() -> bookmarks.search("", 10).size() == 1));
        assertEquals("https://b.example/", bookmarks.search("", 10).get(0).url);
    }
}
