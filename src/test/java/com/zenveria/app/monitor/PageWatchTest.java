/*
 * Checks watched pages against a local HTTP server: the background job run by hand through
 * PageWatchJobService, and the settings screen's page-watch list with its check-now and delete
 * actions. Each test registers watches through PageWatchRepository's suspend functions, which run
 * drives to completion with runBlocking. It then changes the served HTML through the volatile page
 * field and either runs the job with runJob or clicks settings controls through ComposeTree.
 * Results are read back as stored entries, shown notifications, the latest toast and the job
 * scheduler's pending job.
 */
package com.zenveria.app.monitor;

import static com.zenveria.app.ComposeTree.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.global.R;
import com.zenveria.app.settings.activity.SettingsActivity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowToast;

import unnamed.ComponentAccess;
import unnamed.ListEntry;
import unnamed.PageWatchRepository;

/** Watched pages: the background job, settings' check now and remove (the browser menu's watch: BrowserToolsTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class PageWatchTest {

    private HttpServer server;
    /** The watched page's HTML; a path with "gone" in it answers 500. */
    private volatile String page = "<html><title>News</title><body>first</body></html>";
    private Application app;
    private PageWatchRepository watches;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context answers every path, so each watched address is served by this one
        // handler.
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().contains("gone")) {
                // A length of -1 sends no body, so the page fails to load.
                exchange.sendResponseHeaders(500, -1);
            } else {
                byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
            }
            // Closing ends the exchange in both branches, the 500 one included.
            exchange.close();
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        // The repository is taken from the app's own component, so the tests share its storage
        // with the job and the settings screen.
        watches = (PageWatchRepository) ComponentAccess.applicationComponent(app).storageProvider.get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url() {
        return url("/page.html");
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void theJobReportsNothingForAnUnchangedPageOrOneThatFailsToLoad() throws Exception {
        run(c -> watches.watch(url(), "News", 1, c));
        run(c -> watches.watch(url("/gone.html"), "Gone", 1, c));
        // The page is unchanged since watch was called, and the other one fails, so the job has
        // nothing to report for either.
        runJob();

        assertTrue(notifications().isEmpty());
        List<?> entries = run(c -> watches.getStore().getAll(c));
        assertEquals(2, entries.size());
        // Entries come back in the order watched; the first holds the body text "first", while the
        // failed page has no content.
        assertEquals("first", ((ListEntry) entries.get(0)).getContent());
        assertNull(((ListEntry) entries.get(1)).getContent());
        // Running the job leaves it scheduled for the next check.
        assertTrue(app.getSystemService(JobScheduler.class).getPendingJob(PageWatchRepository.JOB_ID) != null);
    }

    @Test
    public void afterThePageChangesTheJobNotifiesWithItsTitleAndStoresTheNewContent() throws Exception {
        run(c -> watches.watch(url(), "News", 1, c));
        // Both title and body change, so the notification can be checked for the new title.
        page = "<html><title>News today</title><body>second</body></html>";
        runJob();

        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        assertEquals("News today", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The new body replaces the stored content, so a later run compares against "second".
        assertEquals("second", stored().getContent());
    }

    @Test
    public void checkNowInSettingsChecksAndRemovingTheLastWatchCancelsTheJob() throws Exception {
        run(c -> watches.watch(url(), "News", 24, c));
        Intent intent = new Intent(app, SettingsActivity.class).putExtra("screen", "PAGE_WATCH");
        View root = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get().getWindow().getDecorView();
        // The screen's texts are the assertion message, listing what was shown if the check fails.
        assertTrue(ComposeTree.texts(root).toString(), ComposeTree.shows(root, app.getString(R.string.page_watch_check_now), "News"));

        page = "<html><title>News</title><body>changed</body></html>";
        assertTrue(ComposeTree.click(root, app.getString(R.string.page_watch_check_now)));
        // The toast is the page_watch_checked string formatted with 1 and 1 after one watch is
        // checked and its page has changed.
        assertTrue(idleUntil(() -> app.getString(R.string.page_watch_checked, 1, 1).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("changed", stored().getContent());

        // The watch's delete button
        assertTrue(ComposeTree.clickInner(root, app.getString(R.string.action_delete)));
        // Deleting the only watch removes the pending job, which the screen does asynchronously,
        // so it is polled.
        assertTrue(idleUntil(() -> app.getSystemService(JobScheduler.class).getPendingJob(PageWatchRepository.JOB_ID) == null));
        assertTrue(((List<?>) run(c -> watches.getStore().getAll(c))).isEmpty());
    }

    /** Starts the job as JobScheduler would and waits until it says it is done. */
    private void runJob() throws Exception {
        PageWatchJobService service = Robolectric.setupService(PageWatchJobService.class);
        // Only the job id is set; it is what the service is started with, as JobScheduler would
        // start it.
        JobParameters params = new JobParameters(null, null, PageWatchRepository.JOB_ID, null, null, null, 0,
                false, false, false, null, null, null);
        // true means the work goes on asynchronously and the service will report completion
        // itself, so the shadow is then polled until it says finished.
        assertTrue(service.onStartJob(params));
        ShadowJobService shadow = Shadow.extract(service);
        assertTrue(idleUntil(shadow::getIsJobFinished));
        // The job finished without asking to be rescheduled, even when a page failed to load.
        assertFalse(shadow.getIsRescheduleNeeded());
    }

    private ListEntry stored() throws Exception {
        List<?> entries = run(c -> watches.getStore().getAll(c));
        // The first stored entry, the first watch registered in each test.
        return (ListEntry) entries.get(0);
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** A suspend call of the app's code, run to its end. */
    private interface Call {
        Object call(Continuation c);
    }

    @SuppressWarnings("unchecked")
    private static <T> T run(Call call) throws Exception {
        // A Kotlin suspend block with a receiver compiles to a two-argument function whose last
        // argument is the continuation, so this lambda passes that continuation on to the app's
        // suspend call.
        Function2<Object, Object, Object> block = (scope, c) -> call.call((Continuation) c);
        // runBlocking keeps the calling thread until the call completes and returns its result,
        // cast unchecked to the caller's type.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

}
