/*
 * Drives the Compose screen OfflinePagesActivity under Robolectric with native graphics. It covers
 * pages read from files/offline/pages.json and listed under their hosts, the empty text, saving
 * through PageLoader with progress and done, opening an archive and its original address, flagging
 * and deleting, and auto sites kept in the "offline" preferences. Tests seed files or preferences,
 * open the activity and poll ComposeTree's texts with idleUntil. Icon buttons and switches are
 * found in the Compose semantics tree through semanticRoots and collectDescribed and clicked by
 * invoking their onClick action. The ArchiveWriter shadow gives WebView.saveWebArchive a real file
 * to write so saving completes.
 */
package com.zenveria.app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ComponentAccess;
import unnamed.PageEntry;
import unnamed.PageLoader;

/**
 * The ArchiveWriter shadow applies to every WebView in all of these tests, the browser tab
 * included.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h1400dp", shadows = OfflinePagesActivityTest.ArchiveWriter.class)
public class OfflinePagesActivityTest {

    /**
     * Robolectric's WebView writes no archive: this one writes a small MHTML file of the loaded
     * address where the real WebView would write the page, and reports its name as the real one does.
     */
    @Implements(WebView.class)
    public static class ArchiveWriter extends ShadowWebView {
        @Implementation
        protected void saveWebArchive(String basename, boolean autoname, ValueCallback<String> callback) {
            String url = getLastLoadedUrl();
            // A single HTML part whose Content-Location and body are the loaded address.
            String mht = "MIME-Version: 1.0\r\nContent-Type: multipart/related; type=\"text/html\"; boundary=\"b\"\r\n\r\n"
                    + "--b\r\nContent-Type: text/html\r\nContent-Location: " + url + "\r\n\r\n<html><body>" + url + "</body></html>\r\n--b--\r\n";
            try {
                Files.writeString(new File(basename).toPath(), mht);
            } catch (Exception e) {
                // A failed write stops the test at once instead of calling back with a name that
                // has no file behind it.
                throw new AssertionError(e);
            }
            callback.onReceiveValue(basename);
        }
    }

    /**
     * Two pages on different hosts: a1 on news.example with savedAt 2, b2 on blog.example with
     * savedAt 1, neither flagged.
     */
    private static final String PAGES = "["
            + "{\"id\":\"a1\",\"url\":\"https://news.example/one\",\"title\":\"First story\",\"savedAt\":2,\"size\":10,\"flagged\":false,\"secondFlag\":false},"
            + "{\"id\":\"b2\",\"url\":\"https://blog.example/two\",\"title\":\"Second post\",\"savedAt\":1,\"size\":10,\"flagged\":false,\"secondFlag\":false}]";

    private static File offlineDir(Application app) {
        return new File(app.getFilesDir(), "offline");
    }

    /**
     * Writes the index and one stub archive per id, named after the id, as the screen expects.
     */
    private static void savePages(Application app) throws Exception {
        File dir = offlineDir(app);
        dir.mkdirs();
        Files.writeString(new File(dir, "pages.json").toPath(), PAGES);
        Files.writeString(new File(dir, "a1.mht").toPath(), "MIME-Version: 1.0\r\nContent-Type: multipart/related\r\n");
        Files.writeString(new File(dir, "b2.mht").toPath(), "MIME-Version: 1.0\r\nContent-Type: multipart/related\r\n");
    }

    private static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 200 steps of 50 ms give up to 10 s of looper time and about 5 s of real sleep.
        return idleUntil(condition, 50);
    }

    /** Runs the main looper in steps of stepMillis until the condition holds, for 200 steps at most. */
    private static boolean idleUntil(BooleanSupplier condition, long stepMillis) throws InterruptedException {
        // The real 25 ms sleep lets background threads move; the looper step sets how much app
        // time each round covers, so a 500 ms step reaches 100 s.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
        }
        return condition.getAsBoolean();
    }

    private static View open() throws Exception {
        OfflinePagesActivity activity = Robolectric.buildActivity(OfflinePagesActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The screen title shows first, so later checks start from a composed screen.
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("Offline pages")));
        return root;
    }

    private static String pagesJson(Application app) throws Exception {
        return Files.readString(new File(offlineDir(app), "pages.json").toPath(), StandardCharsets.UTF_8);
    }

    /** Clicks the index-th clickable node whose content description is description (icon buttons). */
    private static void clickDescribed(View root, String description, int index) {
        // Actions are gathered over every Compose root in tree order, so index counts matching
        // buttons from the top of the screen; too few matches fail with an index error.
        List<Function0<Boolean>> found = new ArrayList<>();
        for (SemanticsNode node : semanticRoots(root)) collectDescribed(node, description, found);
        found.get(index).invoke();
    }

    private static void collectDescribed(SemanticsNode node, String description, List<Function0<Boolean>> out) {
        List<String> descriptions = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        @SuppressWarnings("unchecked")
        AccessibilityAction<Function0<Boolean>> click = (AccessibilityAction<Function0<Boolean>>)
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        // A null description selects toggleable nodes, the switches, instead of described buttons.
        boolean toggle = description == null && SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getToggleableState()) != null;
        // Only nodes with a click action count, so a described node that cannot be clicked does
        // not shift the index.
        if (click != null && (toggle || descriptions != null && descriptions.contains(description))) out.add(click.getAction());
        // Parents are added before their children, keeping the order of the tree.
        for (SemanticsNode child : node.getChildren()) collectDescribed(child, description, out);
    }

    private static List<SemanticsNode> semanticRoots(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        // A Compose root gives its whole semantics tree, so its children are not searched again.
        if (view instanceof ViewRootForTest) {
            out.add(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(semanticRoots(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Depth-first, returning the first WebView found or null.
     */
    private static WebView webViewUnder(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewUnder(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void listsTheSavedPagesGroupedByHost() throws Exception {
        savePages(RuntimeEnvironment.getApplication());
        View root = open();
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("First story")));
        List<String> texts = ComposeTree.texts(root);
        // Each host header carries the count of its pages, one each here.
        assertTrue(texts.toString(), texts.containsAll(List.of("blog.example (1)", "Second post", "news.example (1)", "First story")));
        // Hosts in name order, each page under its host
        assertTrue(texts.indexOf("blog.example (1)") < texts.indexOf("Second post"));
        assertTrue(texts.indexOf("Second post") < texts.indexOf("news.example (1)"));
        assertTrue(texts.indexOf("news.example (1)") < texts.indexOf("First story"));
        assertFalse(texts.contains("No saved pages"));
    }

    @Test
    public void anEmptyListShowsItsText() throws Exception {
        View root = open();
        // With no pages.json written the list is empty and its text shows.
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("No saved pages")));
    }

    @Test
    public void savingPagesShowsProgressThenDoneAndListsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The browser shows a page; saving it hands the tab's address and title to the app's PageLoader,
        // here with a second page of the same site as the article cache would.
        View tabs = Robolectric.buildActivity(DefaultBrowserActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/guide"))).setup().get().getWindow().getDecorView();
        assertTrue(idleUntil(() -> webViewUnder(tabs) != null && webViewUnder(tabs).getUrl() != null));
        WebView tab = webViewUnder(tabs);
        PageLoader loader = (PageLoader) ComponentAccess.applicationComponent(app).rssProvider.get();
        // The FAQ entry has an empty title, which is why the list shows it under its address
        // below.
        loader.enqueue(List.of(new PageEntry(tab.getUrl(), "Guide"), new PageEntry("https://docs.example/faq", "")), false);
        View root = open();
        // Progress counts pages done out of those enqueued: 0 of 2 right after enqueueing.
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("Saving pages: 0 of 2")));
        // The page loads wait for the WebView's finish for at most 25 s, then each archive is written
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("2 saved, 0 failed"), 500));
        List<String> texts = ComposeTree.texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("docs.example (2)", "Guide", "https://docs.example/faq")));
        String json = pagesJson(app);
        assertTrue(json, json.contains("https://docs.example/guide") && json.contains("https://docs.example/faq"));
        // Three files: pages.json and one archive for each saved page.
        assertEquals(3, offlineDir(app).list().length);
        // The done state goes away a few seconds later
        assertTrue(idleUntil(() -> !ComposeTree.texts(root).contains("2 saved, 0 failed")));
    }

    @Test
    public void openingAPageReadsItsArchiveAndOpensTheOriginal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        savePages(app);
        View root = open();
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("First story")));
        assertTrue(ComposeTree.click(root, "First story"));
        assertTrue(idleUntil(() -> webViewUnder(root) != null));
        String loaded = shadowOf(webViewUnder(root)).getLastLoadedUrl();
        // The saved page opens from its local archive, a1.mht, not from the web.
        assertEquals(Uri.fromFile(new File(offlineDir(app), "a1.mht")).toString(), loaded);

        assertTrue(ComposeTree.click(root, "Open original"));
        // Open original hands the saved address to the browser as a VIEW intent.
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertNotNull(browser);
        assertEquals(DefaultBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example/one", browser.getDataString());

        // Back shows the list again
        clickDescribed(root, "Back", 0);
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("Second post")));
    }

    @Test
    public void flagAndDeleteChangeTheListAndPagesJson() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        savePages(app);
        View root = open();
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("First story")));
        // The switches are in list order: blog.example's page first
        clickDescribed(root, null, 1);
        assertTrue(idleUntil(() -> {
            try {
                // Matches a1's record up to its flag, so it fails if another page was flagged; a
                // read error just means try again.
                return pagesJson(app).contains("\"id\":\"a1\",\"url\":\"https://news.example/one\",\"title\":\"First story\",\"savedAt\":2,\"size\":10,\"flagged\":true");
            } catch (Exception e) {
                return false;
            }
        }));

        // The first delete button belongs to the first listed page, b2, "Second post".
        clickDescribed(root, "Delete", 0);
        assertTrue(idleUntil(() -> !ComposeTree.texts(root).contains("Second post")));
        assertFalse(pagesJson(app).contains("b2"));
        // Deleting removes both the index record and the archive file.
        assertFalse(new File(offlineDir(app), "b2.mht").exists());
        assertTrue(ComposeTree.texts(root).contains("First story"));
    }

    @Test
    public void autoSitesAreListedAndRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the sites are stored before the screen reads them.
        app.getSharedPreferences("offline", Context.MODE_PRIVATE).edit().putStringSet("auto_sites", Set.of("news.example", "blog.example")).commit();
        View root = open();
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("news.example") && ComposeTree.texts(root).contains("blog.example")));

        // No page rows here: the first remove button is the first site's (sorted: blog.example)
        clickDescribed(root, "Delete", 0);
        assertTrue(idleUntil(() -> !ComposeTree.texts(root).contains("blog.example")));
        // Only the remaining site is left in the stored set.
        assertEquals(Set.of("news.example"), app.getSharedPreferences("offline", Context.MODE_PRIVATE).getStringSet("auto_sites", null));
    }
}
