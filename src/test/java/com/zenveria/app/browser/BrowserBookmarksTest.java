/*
 * Exercises the bookmark store through the browser UI and the presenter. A stored bookmark shows
 * up as an address-bar suggestion, the page menu adds the shown page, and the bookmarks panel
 * edits its title. ImportBookmarks and ExportBookmarks are dispatched to the presenter to read and
 * write bookmark HTML files in the cache directory. Each test starts the page server into the
 * server field, and the @After method stops it after draining the main looper. Store contents are
 * read back through topLevel and inFolder, which run a BookmarkQuery to completion on the test
 * thread.
 */
package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.Bookmark;
import unnamed.BookmarkDao;
import unnamed.BookmarkQuery;
import unnamed.ComponentAccess;
import unnamed.ExportBookmarks;
import unnamed.ImportBookmarks;

/** Bookmarks: the page menu's add-bookmark button stores the shown page in the bookmark store; the bookmarks panel lists and edits it; a picked HTML file is imported. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserBookmarksTest {

    /**
     * Each test assigns this before anything else; stopServer expects it to be set.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // Drains tasks the test left on the main looper before the page server is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
    }

    @Test
    public void aBookmarkIsASuggestionAndATapOpensIt() throws Exception {
        server = BrowserRun.pages();
        String page = BrowserRun.url(server, "/page.html");
        String bookmarked = BrowserRun.url(server, "/bookmarked.html");
        BrowserActivity activity = BrowserRun.open(DefaultBrowserActivity.class, page);
        View root = activity.getWindow().getDecorView();
        BrowserRun.noSuggestionServer(root);
        ComponentAccess.applicationComponent(activity).browserStateProvider.get().add(new Bookmark(bookmarked, "Puppies", 0, ""));

        // Clicking the bar text opens the search entry. "pupp" matches the title "Puppies" but not
        // the URL "/bookmarked.html", so a match shows that bookmark titles are searched.
        assertTrue(BrowserRun.idleUntil(() -> ComposeTree.click(root, BrowserRun.barText(page))));
        assertTrue(BrowserRun.idleUntil(() -> BrowserSearchTest.typed("pupp")));
        // The suggestion lives in a window of its own, so it is found by text across windows.
        // Finding and clicking sit in one wait because the window may appear before its row can be
        // clicked.
        assertTrue(BrowserRun.idleUntil(() -> BrowserSearchTest.windowWith("Puppies") != null
                && ComposeTree.click(BrowserSearchTest.windowWith("Puppies"), "Puppies")));
        WebView webView = BrowserRun.webViewUnder(root);
        // The tap counts only once the tab's WebView has last loaded exactly the bookmark's URL.
        assertTrue(BrowserRun.idleUntil(() -> bookmarked.equals(shadowOf(webView).getLastLoadedUrl())));
    }

    @Test
    public void addBookmarkStoresTheShownPageWhichThePanelListsAndEdits() throws Exception {
        server = BrowserRun.pages();
        String page = BrowserRun.url(server, "/page.html");
        BrowserActivity activity = BrowserRun.open(DefaultBrowserActivity.class, page);
        View root = activity.getWindow().getDecorView();
        BookmarkDao bookmarks = ComponentAccess.applicationComponent(activity).browserStateProvider.get();
        BrowserRun.menu(root, "Add bookmark");
        // Adding is asynchronous, so the store is polled until there is exactly one top-level
        // bookmark, and its URL must be the shown page.
        assertTrue(BrowserRun.idleUntil(() -> topLevel(bookmarks).size() == 1));
        assertEquals(page, topLevel(bookmarks).get(0).url);

        BrowserRun.menu(root, "Bookmarks");
        // The panel is located as the window showing the page URL, since the new bookmark's title
        // is whatever the page supplied.
        assertTrue(BrowserRun.idleUntil(() -> BrowserSearchTest.windowWith(page) != null));
        View panel = BrowserSearchTest.windowWith(page);
        assertTrue(ComposeTree.clickInner(panel, "Edit"));
        assertTrue(BrowserRun.idleUntil(() -> BrowserSearchTest.windowWith("Edit bookmark") != null));
        View editor = BrowserSearchTest.windowWith("Edit bookmark");
        assertTrue(ComposeTree.type(editor, "Title", "Renamed"));
        assertTrue(BrowserRun.idleUntil(() -> ComposeTree.click(editor, "Save")));
        // The store must take the new title while keeping the URL, and the panel must then show
        // "Renamed".
        assertTrue(BrowserRun.idleUntil(() -> "Renamed".equals(topLevel(bookmarks).get(0).title)));
        assertEquals(page, topLevel(bookmarks).get(0).url);
        assertTrue(BrowserRun.idleUntil(() -> BrowserSearchTest.windowWith("Renamed") != null));
    }

    @Test
    public void importBookmarksReadsAPickedHtmlFile() throws Exception {
        server = BrowserRun.pages();
        String page = BrowserRun.url(server, "/page.html");
        BrowserActivity activity = BrowserRun.open(DefaultBrowserActivity.class, page);
        File file = new File(activity.getCacheDir(), "bookmarks.html");
        // The file holds one top-level link and one link inside Docs, which sits inside Work. The
        // top level must therefore hold exactly one bookmark, and "Work/Docs" must hold the other.
        Files.writeString(file.toPath(), "<!DOCTYPE NETSCAPE-Bookmark-file-1><H1>Bookmarks</H1><DL><p>"
                + "<DT><A HREF=\"https://example.org/\">Example</A>"
                + "<DT><H3>Work</H3><DL><p><DT><H3>Docs</H3><DL><p><DT><A HREF=\"https://docs.example.org/\">Docs home</A></DL><p></DL><p>"
                + "</DL><p>");
        BookmarkDao bookmarks = ComponentAccess.applicationComponent(activity).browserStateProvider.get();

        // The import is dispatched straight to the presenter with the file's Uri, with no file
        // picker involved.
        activity.getPresenter().dispatch(new ImportBookmarks(List.of(Uri.fromFile(file))));
        assertTrue(BrowserRun.idleUntil(() -> topLevel(bookmarks).size() == 1));
        assertEquals("Example", topLevel(bookmarks).get(0).title);
        // Nested folders keep their path.
        List<Bookmark> docs = inFolder(bookmarks, "Work/Docs");
        assertEquals(1, docs.size());
        assertEquals("https://docs.example.org/", docs.get(0).url);

        // A short or upper-case ".HTM" name is HTML too, and an entry with no element in it is skipped.
        File htm = new File(activity.getCacheDir(), "Saved.HTM");
        // The top level goes from one bookmark to two, so only News is added next to Example, and
        // "Reading list" adds nothing.
        Files.writeString(htm.toPath(), "<DL><p><DT>Reading list<DT><A HREF=\"https://news.example.org/\">News</A></DL><p>");
        activity.getPresenter().dispatch(new ImportBookmarks(List.of(Uri.fromFile(htm))));
        assertTrue(BrowserRun.idleUntil(() -> topLevel(bookmarks).size() == 2));
    }

    @Test
    public void exportBookmarksWritesThemToAPickedFile() throws Exception {
        server = BrowserRun.pages();
        String page = BrowserRun.url(server, "/page.html");
        BrowserActivity activity = BrowserRun.open(DefaultBrowserActivity.class, page);
        BookmarkDao bookmarks = ComponentAccess.applicationComponent(activity).browserStateProvider.get();
        // One top-level bookmark and one in folder "Work" with an ampersand in its title cover
        // plain links, folder headings and HTML escaping.
        bookmarks.add(new Bookmark("https://example.org/", "Example", 0, ""));
        bookmarks.add(new Bookmark("https://docs.example.org/", "Docs & more", 0, "Work"));
        File file = new File(activity.getCacheDir(), "exported.html");

        activity.getPresenter().dispatch(new ExportBookmarks(List.of(Uri.fromFile(file))));
        // The toast names the full path of the written file.
        String message = "Bookmarks exported to " + file.getPath();
        // The window shows its result, then clears it.
        assertTrue(BrowserRun.idleUntil(() -> message.equals(ShadowToast.getTextOfLatestToast())));
        // By the time the toast is seen, the UI state's message must already be cleared to null.
        assertNull(activity.getPresenter().viewModel.getUiState().getValue().getMessage());
        String written = Files.readString(file.toPath());
        assertTrue(written, written.contains("<DT><A HREF=\"https://example.org/\">Example</A>"));
        // A folder is written as an H3 heading followed by its own DL list on new lines, and "&"
        // in a title becomes "&amp;".
        assertTrue(written, written.contains("<DT><H3>Work</H3>\n<DL>\n<DT><A HREF=\"https://docs.example.org/\">Docs &amp; more</A>"));
    }

    /** The top-level folder's bookmarks, as the first commit's folder listing (BookmarkQuery) reads them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<Bookmark> topLevel(BookmarkDao bookmarks) {
        // A null folder asks for the top level.
        return inFolder(bookmarks, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<Bookmark> inFolder(BookmarkDao bookmarks, String folder) {
        try {
            // The BookmarkQuery, built with the folder path and the DAO, is run as the coroutine
            // body, and runBlocking returns its result cast to a bookmark list. Nested folders are
            // named with "/" between them, as in "Work/Docs".
            return (List<Bookmark>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) new BookmarkQuery(folder, bookmarks, null));
        } catch (InterruptedException e) {
            // Interruption becomes an AssertionError, so callers need no checked exception.
            throw new AssertionError(e);
        }
    }
}
