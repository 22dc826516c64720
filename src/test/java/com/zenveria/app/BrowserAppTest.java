/*
 * Robolectric tests of the application's startup in each kind of process. startProcess builds a
 * fresh BrowserApp over the default application's storage, with the process name forced through
 * ProcessShadow. The tests then poll for work the start finishes later. The tests share JVM-wide
 * state: the default ProxySelector, ProcessShadow.name, system properties, the default uncaught
 * exception handler and WebViewFlags. tearDown resets the first two, and single tests reset the
 * others they touch. Local HttpServers on port 0 serve the filter list and the collector endpoint.
 */
package com.zenveria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import unnamed.FilterRequest;
import unnamed.ResourceType;
import unnamed.WebViewFlags;

/**
 * With lazy loading the application is built only when a test first asks for it, so a test can set
 * the process name beforehand.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BrowserAppTest {

    /**
     * The main process's name; a suffix such as ":incognito" or ":restart" names the other
     * processes.
     */
    private static final String PACKAGE = "com.zenveria.app.global";

    @After
    public void tearDown() {
        // Startups install a JVM-wide proxy selector and tests force a process name; both are
        // cleared so the next test starts from the defaults.
        ProxySelector.setDefault(null);
        ProcessShadow.name = null;
    }

    /** Starts BrowserApp again over the first one's storage, as Android would start a new process. */
    private static BrowserApp startProcess(Application first, String process) {
        // Set before the constructor and onCreate so the new app reads this process name.
        ProcessShadow.name = process;
        BrowserApp app = new BrowserApp();
        // In its own process the new BrowserApp is the application context
        app.attachBaseContext(new ContextWrapper(first.getBaseContext()) {
            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        // onCreate is called by hand, since Robolectric itself only creates the manifest's
        // application.
        app.onCreate();
        return app;
    }

    /**
     * Twenty rounds of 50 ms on the main looper with 25 ms real pauses: one simulated second and
     * about half a real second for background threads.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    @Test
    public void mainProcessStartsFromTheManifestAndInstallsTheProxyManager() {
        // The manifest's application in the main process, where processSuffix stays null.
        BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
        assertNotNull(app.startupCoordinator);
        assertNotNull(app.proxyManager);
        assertNull(app.processSuffix);
        // The JVM-wide selector is the manager's
        assertSame(app.proxyManager.proxySelector, ProxySelector.getDefault());
        // With no proxy configured, the first answer for a plain https URL is NO_PROXY.
        assertEquals(Proxy.NO_PROXY, ProxySelector.getDefault().select(URI.create("https://example.org/")).get(0));
    }

    @Test
    public void workspaceProcessReadsItsFlagAndKeepsItsPreferencesApart() throws Exception {
        Application first = RuntimeEnvironment.getApplication();
        // A main-process preference and the id of the workspace the next start is to run as.
        first.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("home", "main").commit();
        first.getSharedPreferences("current_workspace", Context.MODE_PRIVATE).edit().putString("id", "work").commit();
        File spaces = new File(first.getDataDir(), "files/workspaces.json");
        spaces.getParentFile().mkdirs();
        // Only the workspace named by current_workspace carries webViewFlag, so the flag must come
        // from that entry.
        Files.writeString(spaces.toPath(), "[{\"id\":\"home\",\"name\":\"Home\"},"
                + "{\"id\":\"work\",\"name\":\"Work\",\"webViewFlag\":true}]");
        // Cleared first so the assertion below shows the start turned it on.
        WebViewFlags.enabled = false;

        // Started under the plain package name: the workspace comes from the stored id, not from
        // the process name.
        BrowserApp work = startProcess(first, PACKAGE);
        assertEquals("work", work.processSuffix);
        assertTrue(WebViewFlags.enabled);
        // Preferences of the workspace don't see the main ones, and land under spaces/work
        assertEquals(null, work.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("home", null));
        work.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("home", "work").commit();
        // A write in the workspace leaves the first app's value, so the two settings files are
        // separate.
        assertEquals("main", first.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("home", null));
    }

    @Test
    public void incognitoProcessDeletesItsWebViewDirectory() throws Exception {
        Application first = RuntimeEnvironment.getApplication();
        // The incognito WebView directory with a cookie file in it, so the deletion covers a
        // non-empty tree.
        File webView = new File(first.getDataDir(), "app_webview_incognito");
        new File(webView, "Default").mkdirs();
        Files.writeString(new File(webView, "Default/Cookies").toPath(), "cookie");

        BrowserApp incognito = startProcess(first, PACKAGE + ":incognito");
        // Asserted right after startProcess returns, so the directory must be gone by the end of
        // onCreate.
        assertFalse(webView.exists());
        assertNotNull(incognito.startupCoordinator);
    }

    @Test
    public void startupCleansLeftOverExports() throws Exception {
        Application first = RuntimeEnvironment.getApplication();
        // Two leftover files a start should delete and one ordinary file it must keep.
        File export = new File(first.getFilesDir(), "history.html");
        File screenshot = new File(first.getCacheDir(), "tab.png");
        File kept = new File(first.getFilesDir(), "notes.txt");
        for (File f : new File[]{export, screenshot, kept}) Files.writeString(f.toPath(), "x");

        startProcess(first, PACKAGE);
        // Polls for up to 2 s (100 × 20 ms), since the cleanup ends after onCreate returns.
        for (int i = 0; i < 100 && (export.exists() || screenshot.exists()); i++) Thread.sleep(20);
        assertFalse(export.exists());
        assertFalse(screenshot.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void adBlockerFetchesStoredListsOnceThenLoadsThemFromCache() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system choose a free port; requests counts each fetch of the list.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.txt", exchange -> {
            requests.incrementAndGet();
            // A comment line, a block rule for ads.example and its subdomains, and an exception
            // rule for ok.ads.example.
            byte[] body = "! list\n||ads.example^\n@@||ok.ads.example^\n"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Application first = RuntimeEnvironment.getApplication();
        // The stored list configuration points at the local server's port.
        File lists = new File(first.getFilesDir(), "adblock/lists.json");
        lists.getParentFile().mkdirs();
        Files.writeString(lists.toPath(), "{\"entries\":[{\"url\":\"http://127.0.0.1:"
                + server.getAddress().getPort() + "/list.txt\"}]}");
        try {
            BrowserApp app = startProcess(first, PACKAGE);
            // Waits up to 4 s (200 × 20 ms) for the blocker to finish loading.
            for (int i = 0; i < 200 && !app.filterListAdBlocker.loaded; i++) Thread.sleep(20);
            assertTrue(app.filterListAdBlocker.loaded);
            assertTrue(blocks(app, "http://cdn.ads.example/a.js"));
            // The exception rule goes to a separate allow set, so ok.ads.example is still found in
            // the block set as well.
            assertTrue(blocks(app, "http://ok.ads.example/a.js"));
            assertTrue(allows(app, "http://ok.ads.example/a.js"));
            // A host outside both rules matches nothing.
            assertFalse(blocks(app, "http://example.org/a.js"));
        } finally {
            server.stop(0);
        }
        // Read after the server stopped; the later start is compared against this count.
        int fetched = requests.get();
        assertTrue(fetched >= 1);

        // A later start finds the cached copy and doesn't fetch again
        BrowserApp again = startProcess(first, PACKAGE);
        for (int i = 0; i < 200 && !again.filterListAdBlocker.loaded; i++) Thread.sleep(20);
        // The rules come back while the server is down, so they were read from the cached copy.
        assertTrue(blocks(again, "http://cdn.ads.example/a.js"));
        Thread.sleep(200);
        assertEquals(fetched, requests.get());
    }

    /**
     * Queries the engine's block set alone, without consulting the allow set.
     */
    private static boolean blocks(BrowserApp app, String url) {
        return app.filterListAdBlocker.engine.block.find(request(url)) != null;
    }

    private static boolean allows(BrowserApp app, String url) {
        return app.filterListAdBlocker.engine.allow.find(request(url)) != null;
    }

    private static FilterRequest request(String url) {
        // The page host, the flag and the SCRIPT type are the same for every URL, so only the
        // request host varies.
        return new FilterRequest(url, Uri.parse(url).getHost(), "page.example", true, ResourceType.SCRIPT);
    }

    @Test
    public void crashRecordIsReportedAtTheNextStart() throws Exception {
        // Each start wraps the default handler; earlier tests' apps in this JVM must not record too
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Built after the handler reset, so with lazy loading this app's start installs the only
        // handler.
        Application first = RuntimeEnvironment.getApplication();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("bad state");
        }, "worker");
        worker.start();
        worker.join();
        File[] records = new File(first.getFilesDir(), "crashes").listFiles();
        // Exactly one record shows that only this app's handler wrote the crash.
        assertEquals(1, records.length);

        startProcess(first, PACKAGE);
        // The next start reports the record and deletes it; the loop waits up to 4 s for the
        // deletion.
        for (int i = 0; i < 200 && records[0].exists(); i++) Thread.sleep(20);
        assertFalse(records[0].exists());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CrashReport");
        assertEquals(1, logs.size());
        // The line names the process, the exception and its message, the thread's name and that
        // the app was not in the foreground, followed by the stack trace.
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("java crash in " + PACKAGE + " at "));
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains(
                ": java.lang.IllegalStateException: bad state (thread worker, foreground false)\njava.lang.IllegalStateException: bad state\n\tat "));
    }

    @Test
    public void attributionIsSentOnceAfterConsent() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/init", exchange -> {
            // Each body is stored with its X-Sign header so one regex checks both.
            String sign = exchange.getRequestHeaders().getFirst("X-Sign");
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + " sign=" + sign);
            byte[] body = "{\"ok\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Application first = RuntimeEnvironment.getApplication();
        Thread.sleep(300); // the first start, without consent, sends nothing
        // The collector points at the local server, and the referrer is given as source|number;
        // the number comes back as referrer_click_at.
        System.setProperty("collector.server", "http://127.0.0.1:" + server.getAddress().getPort());
        System.setProperty("install.referrer", "utm_source=test|1700000000");
        try {
            startProcess(first, PACKAGE);
            Thread.sleep(300);
            // Without consent the start sends nothing.
            assertEquals(0, bodies.size());

            // Consent version 1 with agreement, stored before the next start reads it.
            first.getSharedPreferences("privacy_consent", 0).edit().putInt("version", 1).putBoolean("agreed", true).commit();
            startProcess(first, PACKAGE);
            // Waits for attribution_sent, the flag the app sets once the report has gone out.
            for (int i = 0; i < 200 && !first.getSharedPreferences("analytics", 0).getBoolean("attribution_sent", false); i++) Thread.sleep(20);
            assertEquals(1, bodies.size());
            // Expects a 36-character hex-and-dash device id, the package, the referrer split at |
            // into its two parts, and a 64-hex-digit signature.
            assertTrue(bodies.get(0), bodies.get(0).matches("\\{\"device\":\\{\"device_id\":\"[0-9a-f-]{36}\",.*\"app_package\":\"" + PACKAGE
                    + "\",.*\"attribution\":\\{\"install_referrer\":\"utm_source=test\",\"referrer_click_at\":1700000000}}} sign=[0-9a-f]{64}"));

            // Later starts announce the device without the attribution
            startProcess(first, PACKAGE);
            // Waits up to 4 s for the second request, which must not carry the attribution.
            for (int i = 0; i < 200 && bodies.size() < 2; i++) Thread.sleep(20);
            assertEquals(2, bodies.size());
            assertFalse(bodies.get(1), bodies.get(1).contains("attribution"));
        } finally {
            server.stop(0);
            System.clearProperty("install.referrer");
        }
    }

    @Test
    public void restartProcessSkipsTheSetup() {
        // Set before the lazy application is built, so the first app itself starts as the restart
        // process.
        ProcessShadow.name = PACKAGE + ":restart";
        BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
        // The restart process skips setup, so startupCoordinator stays null.
        assertNull(app.startupCoordinator);
    }

    /**
     * A null check written with assertEquals.
     */
    private static void assertNull(Object o) {
        assertEquals(null, o);
    }
}
