/*
 * Drives the proxy feature end to end under Robolectric. setUp serves an encoded subscription and
 * a fixed page from a local HttpServer, opens a listening socket that Node A points at, and
 * reserves a port with no listener for Node B. Each test imports the subscription through the
 * import menu's first row, then checks one area: persistence, selection and latency labels, the
 * settings switch routing the app's OkHttp client through the core as SOCKS5, the core's written
 * config.json, or the error states for out-of-range ports. The repository and state are fetched
 * from the app's component providers on each use, so the tests see the instances the UI works
 * with.
 */
package com.zenveria.app.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.BrowserApp;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.global.R;
import com.zenveria.app.settings.activity.SettingsActivity;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppComponents;
import unnamed.CoroutineDispatchers;
import unnamed.InputCallback;
import unnamed.LatencyLabelJob;
import unnamed.MenuItem;
import unnamed.OkHttpFactory;
import unnamed.ProxySourceLambda;
import unnamed.ProxySourceValue;
import unnamed.PlainText;
import unnamed.ProxyCheckContinuation;
import unnamed.ProxyConfig;
import unnamed.ProxyFailed;
import unnamed.ProxyImportMenu;
import unnamed.ProxyMessage;
import unnamed.ProxyNodeEntry;
import unnamed.ProxyNodeRepository;
import unnamed.ProxyNodes;
import unnamed.ProxyProtocol;
import unnamed.RoutingMode;
import unnamed.ProxyReady;
import unnamed.ProxyState;
import unnamed.SelectCallback;
import unnamed.SettingsStore;

/**
 * The proxy manager on its nodes: a subscription served on 127.0.0.1 is imported through the
 * proxy menu, a node is picked and measured, and with the proxy on the app's traffic goes through
 * the node's core (the stand-in stubs/xray/xray) as SOCKS5 on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class ProxyManagerTest {

    /**
     * Serves /sub, the subscription body, and /page, the text the proxied request must get back.
     */
    private HttpServer server;
    /**
     * Listening socket on loopback that Node A's link targets, so the latency check finds that
     * node answering.
     */
    private ServerSocket nodeServer;
    /**
     * Port taken from a socket that is closed again at once, so nothing listens there; Node B and
     * the broken SOCKS route in the latency test both use it.
     */
    private int closedPort;
    private BrowserApp app;
    private AppComponents components;

    @Before
    public void setUp() throws Exception {
        // The system property is process-wide and holds the absolute path of stubs/xray/xray,
        // resolved against the test run's working directory.
        System.setProperty("xray.core", new File("stubs/xray/xray").getAbsolutePath());
        // Clears captured logs so the XrayCore log checks only see lines written during this test.
        ShadowLog.clear();
        nodeServer = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        // try-with-resources closes the socket right after its port is read, leaving a port with
        // no listener.
        try (ServerSocket closed = new ServerSocket(0)) {
            closedPort = closed.getLocalPort();
        }
        // Three lines: an ss link whose user part is the Base64 of method:password and whose port
        // is nodeServer's, a vless link with ws transport, TLS and path %2Fws on closedPort, and a
        // line that is no link. The import later reports 2 because only the two links become
        // nodes; the #fragments, percent-decoded, give the names Node A and Node B.
        String links = "ss://" + Base64.encodeToString("aes-128-gcm:secret".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)
                + "@127.0.0.1:" + nodeServer.getLocalPort() + "#Node%20A\n"
                + "vless://0b6a9a8e-7f3c-4d0e-9a51-2f6b0f1d2c3e@127.0.0.1:" + closedPort + "?type=ws&security=tls&path=%2Fws#Node%20B\n"
                + "not a link\n";
        // The whole list is Base64-encoded once more with NO_WRAP, so the endpoint returns a
        // single encoded blob.
        byte[] subscription = Base64.encode(links.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The length is sent up front because the body size is known; closing the response stream
        // ends the exchange.
        server.createContext("/sub", exchange -> {
            exchange.sendResponseHeaders(200, subscription.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(subscription);
            }
        });
        server.createContext("/page", exchange -> {
            byte[] body = "through the node".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        app = (BrowserApp) RuntimeEnvironment.getApplication();
        // The providers used throughout the tests all hang off this one object.
        components = app.startupCoordinator;
    }

    @After
    public void tearDown() throws Exception {
        // The null check covers a setUp that failed before app was set; the proxy is turned off
        // blocking so the next test starts with it off.
        if (app != null) run((scope, c) -> repository().setEnabled(false, c));
        // Turning off is asynchronous, so this waits until the selector is back at NO_PROXY before
        // the servers go away.
        ComposeTree.idleUntil(() -> app.proxyManager.proxySelector.current == Proxy.NO_PROXY);
        server.stop(0);
        nodeServer.close();
        // Resets the JVM-wide default selector, which the switch test saw pointing at the core.
        ProxySelector.setDefault(null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        // runBlocking on an empty context runs the suspend block on this thread and returns its
        // result; the unchecked cast means a wrong expected type only shows up as a
        // ClassCastException where the caller uses the value.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private ProxyNodeRepository repository() {
        // Fetched again on each call instead of being cached, and cast from the provider's Object.
        return (ProxyNodeRepository) components.downloadProvider.get();
    }

    /** The settings' page of the kind, as SettingsActivity shows it. */
    private View open(String screen) {
        // The screen extra picks which settings page SettingsActivity shows.
        Intent intent = new Intent(app, SettingsActivity.class).putExtra("screen", screen);
        // setup takes the activity through create, start and resume, so its decor view holds the
        // composed page.
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    /** The node repository as the next start makes it. */
    private ProxyNodeRepository restarted() {
        // A new repository over the same dispatchers and settings store has to read its state back
        // from storage, unlike the live instance, which keeps it in memory.
        return new ProxyNodeRepository(app, (CoroutineDispatchers) components.scopeProvider.get(), (SettingsStore) components.tabManagerProvider.get());
    }

    private ProxyNodeEntry node(String name) {
        // get() throws NoSuchElementException when no node has that name; findFirst takes the
        // first match.
        return repository().current().getNodes().stream().filter(n -> n.getName().equals(name)).findFirst().get();
    }

    private String importSubscription(ProxyImportMenu menu) throws InterruptedException {
        // The subscription menu's first row must be the add entry; its callback takes typed input.
        List<MenuItem> items = run((scope, c) -> menu.buildSubscriptionMenu(c));
        assertEquals(app.getString(R.string.proxy_add_subscription), items.get(0).getText());
        InputCallback add = (InputCallback) items.get(0).getCallback();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/sub";
        // The submit callback returns the number of nodes imported: 2 of the 3 lines.
        assertEquals(2, (int) (Integer) run((scope, c) -> add.getSubmit().invoke(url, c)));
        return url;
    }

    @Test
    public void importsASubscriptionPicksANodeAndMeasuresIt() throws Exception {
        ProxyImportMenu menu = components.createProxyImportMenu();
        String url = importSubscription(menu);

        ProxyNodes stored = repository().current();
        assertEquals(1, stored.getSubscriptions().size());
        assertEquals(url, stored.getSubscriptions().get(0).getUrl());
        // The subscription is named after the URL's host.
        assertEquals("127.0.0.1", stored.getSubscriptions().get(0).getName());
        assertEquals(2, stored.getNodes().size());
        assertTrue(new File(app.getFilesDir(), "proxy/nodes.json").isFile());
        // The next start reads them back; a corrupt file gives no nodes
        assertEquals(stored, restarted().current());
        // Overwrites the stored file with broken JSON; a restarted repository must then yield an
        // empty ProxyNodes instead of throwing.
        Files.write(new File(app.getFilesDir(), "proxy/nodes.json").toPath(), "{nodes".getBytes(StandardCharsets.UTF_8));
        assertEquals(new ProxyNodes(), restarted().current());

        // The node rows follow the menu's two fixed rows; picking one marks it
        List<MenuItem> rows = run((scope, c) -> menu.buildClipboardMenu(c));
        // Index 2 is the first node, after the two fixed rows.
        assertEquals("Node A", rows.get(2).getText());
        SelectCallback pick = (SelectCallback) rows.get(2).getCallback();
        run((scope, c) -> pick.getSelect().invoke(c));
        assertEquals(node("Node A").getId(), repository().current().getActiveNodeId());
        rows = run((scope, c) -> menu.buildClipboardMenu(c));
        // The active node's row gains a check mark (U+2713) and a space in front of its name.
        assertEquals("\u2713 Node A", rows.get(2).getText());

        // The latency check: a node whose server answers shows its time, the other is unreachable;
        // the pings go direct, so a route the app's connections take (here a proxy where nothing
        // listens) changes neither
        app.proxyManager.proxySelector.current = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", closedPort));
        try {
            PlainText a = run((scope, c) -> new LatencyLabelJob(menu, node("Node A")).invoke(c));
            // The expected form is the name, a colon, some digits and "ms"; the assertion message
            // is the actual label.
            assertTrue(a.getText(), a.getText().matches("Node A: \\d+ ms"));
            PlainText b = run((scope, c) -> new LatencyLabelJob(menu, node("Node B")).invoke(c));
            assertEquals("Node B: unreachable", b.getText());
        } finally {
            // Restored in finally so a failed assertion still leaves the selector direct for
            // tearDown's wait and later tests.
            app.proxyManager.proxySelector.current = Proxy.NO_PROXY;
        }
    }

    @Test
    public void withTheProxyOnTheAppsTrafficGoesThroughTheSelectedNodesCore() throws Exception {
        importSubscription(components.createProxyImportMenu());
        // A node has to be selected before the switch turns the proxy on.
        run((scope, c) -> repository().select(node("Node A"), c));
        // The settings page's switch turns the proxy on
        View settings = open("PROXY");
        assertTrue(ComposeTree.shows(settings, "Use proxy"));
        assertTrue(ComposeTree.toggle(settings));

        ProxyState state = (ProxyState) components.syncStateProvider.get();
        // The state and the selector are separate values that may change at different moments, so
        // the wait covers both.
        assertTrue(ComposeTree.idleUntil(() -> state.state.getValue() instanceof ProxyReady
                && app.proxyManager.proxySelector.current.type() == Proxy.Type.SOCKS));
        ProxyConfig local = ((ProxyReady) state.state.getValue()).getConfig();
        assertEquals(ProxyProtocol.SOCKS5, local.type);
        assertEquals("127.0.0.1", local.host);
        // Any URI now resolves to the core's local SOCKS address.
        assertEquals(new InetSocketAddress("127.0.0.1", local.port),
                ProxySelector.getDefault().select(URI.create("https://example.org/")).get(0).address());

        // A request of the app's HTTP client is carried by the core (to a host the client has no
        // connection to from before)
        String page = "http://localhost:" + server.getAddress().getPort() + "/page";
        // The cookieProvider entry is the app's OkHttp factory; the call goes through its client,
        // which uses the default selector.
        try (Response response = ((OkHttpFactory) components.cookieProvider.get()).client()
                .newCall(new Request.Builder().url(page).build()).execute()) {
            assertEquals("through the node", response.body().string());
        }
        // The core logs the target it accepted under tag XrayCore; a line naming localhost and the
        // page's port shows the request went through the core and not direct.
        assertTrue(ComposeTree.idleUntil(() -> ShadowLog.getLogsForTag("XrayCore").stream()
                .anyMatch(log -> log.msg.contains("accepted tcp:localhost:" + server.getAddress().getPort()))));

        // Off again (the switch, which shows the proxy on): connections go direct
        assertTrue(ComposeTree.toggle(settings));
        // Off means both a direct selector and a null state.
        assertTrue(ComposeTree.idleUntil(() -> app.proxyManager.proxySelector.current == Proxy.NO_PROXY
                && state.state.getValue() == null));
    }

    @Test
    public void theCoresConfigurationHasTheNodesTransportAndTheRoutingRules() throws Exception {
        ProxyImportMenu menu = components.createProxyImportMenu();
        importSubscription(menu);
        ProxyState state = (ProxyState) components.syncStateProvider.get();
        // The settings page's routing row: the second mode is stored and handed to the core
        run((scope, c) -> new ProxySourceValue(menu, null, (byte) 1).invoke(1, c));
        assertEquals(RoutingMode.BYPASS_MAINLAND_CHINA, repository().current().getRouting());
        // ProxySourceLambda of the same kind reads the stored mode back as its label.
        assertEquals("Bypass mainland China", run((scope, c) -> new ProxySourceLambda(menu, null, (byte) 1).invoke(c)));
        run((scope, c) -> repository().select(node("Node B"), c));
        run((scope, c) -> repository().setEnabled(true, c));
        // Waiting for ProxyReady ensures config.json has been written before it is read.
        assertTrue(ComposeTree.idleUntil(() -> state.state.getValue() instanceof ProxyReady));

        // The first commit's writers: the vless node over ws with TLS, then the mode's rules
        JSONObject config = new JSONObject(new String(Files.readAllBytes(new File(app.getFilesDir(), "xray/config.json").toPath()),
                StandardCharsets.UTF_8));
        // Outbound 0 carries the selected node; outbound 1 is tagged direct.
        JSONObject proxy = config.getJSONArray("outbounds").getJSONObject(0);
        assertEquals("vless", proxy.getString("protocol"));
        JSONObject user = proxy.getJSONObject("settings").getJSONArray("vnext").getJSONObject(0).getJSONArray("users").getJSONObject(0);
        // The user id is the UUID from Node B's link, with encryption none.
        assertEquals("0b6a9a8e-7f3c-4d0e-9a51-2f6b0f1d2c3e", user.getString("id"));
        assertEquals("none", user.getString("encryption"));
        JSONObject stream = proxy.getJSONObject("streamSettings");
        assertEquals("ws", stream.getString("network"));
        // The %2Fws path from the link appears decoded as /ws.
        assertEquals("/ws", stream.getJSONObject("wsSettings").getString("path"));
        // TLS is set with allowInsecure false.
        assertFalse(stream.getJSONObject("tlsSettings").getBoolean("allowInsecure"));
        assertEquals("direct", config.getJSONArray("outbounds").getJSONObject(1).getString("tag"));
        JSONArray rules = config.getJSONObject("routing").getJSONArray("rules");
        // Exactly four rules: the second matches geosite:cn domains, and the fourth sends traffic
        // to the proxy outbound.
        assertEquals(4, rules.length());
        assertEquals("geosite:cn", rules.getJSONObject(1).getJSONArray("domain").getString(0));
        assertEquals("proxy", rules.getJSONObject(3).getString("outboundTag"));
    }

    @Test
    public void aBadPortShowsTheProxysError() throws Exception {
        // The settings page's host and port rows store the manual server (a port out of range: ProxySettingsPageTest)
        View page = open("PROXY");
        // The host is typed with surrounding spaces; the stored value below has none.
        ComposeTree.enter(page, "Host", " 127.0.0.1 ");
        ComposeTree.enter(page, "Port", "1080");
        // Until the type row is used, the manual server's protocol is HTTP.
        assertTrue(ComposeTree.idleUntil(() -> new ProxyConfig(ProxyProtocol.HTTP, "127.0.0.1", 1080).equals(repository().current().getManualServer())));
        // and its type row picks the protocol
        assertTrue(ComposeTree.click(page, "Type"));
        // The Type row opens a dialog; the wait is for it to be created and showing.
        assertTrue(ComposeTree.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        View types = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(ComposeTree.shows(types, "HTTP", "SOCKS5"));
        assertTrue(ComposeTree.click(types, "SOCKS5"));
        assertTrue(ComposeTree.idleUntil(() -> new ProxyConfig(ProxyProtocol.SOCKS5, "127.0.0.1", 1080).equals(repository().current().getManualServer())));

        // The manual server with a port out of range is no server
        run((scope, c) -> repository().setServer(new ProxyConfig(ProxyProtocol.SOCKS5, "127.0.0.1", 70000), false, c));
        run((scope, c) -> repository().setEnabled(true, c));
        // The switch's summary on the page says so
        View shown = open("PROXY");
        // On failure the message lists every text the page shows.
        assertTrue(ComposeTree.texts(shown).toString(), ComposeTree.shows(shown, "Use proxy", app.getString(R.string.proxy_missing_server)));
        // checkNodeSelected returns the string resource of the problem, here the missing-server
        // text.
        Object check = run((scope, c) -> components.createProxyConnector().checkNodeSelected(c));
        assertEquals(R.string.proxy_missing_server, check);
        // transformLatest with ProxyCheckContinuation turns a one-value flow of the current nodes
        // into the messages the connector emits; toList collects them, and the raw Continuation
        // cast bridges the Java lambda's type.
        List<Object> status = run((scope, c) -> FlowKt.toList(FlowKt.transformLatest(FlowKt.flowOf(repository().current()),
                new ProxyCheckContinuation(components.createProxyConnector())), new java.util.ArrayList<>(), (Continuation) c));
        assertEquals(List.of(new ProxyMessage(R.string.proxy_missing_server)), status);
        // Pins the user-facing wording, including the valid range 1 to 65535.
        assertEquals("Set a proxy server with a host and a port from 1 to 65535", app.getString(R.string.proxy_missing_server));

        // A node whose server port is out of range: the core refuses it, and the proxy reports so
        importSubscription(components.createProxyImportMenu());
        // A copy of Node A under the name Bad, keeping its id and protocol, with port 70000 and
        // explicit method, transport and security values.
        ProxyNodeEntry bad = node("Node A").copy(node("Node A").getId(), "Bad", node("Node A").protocol, "127.0.0.1", 70000,
                "secret", "aes-128-gcm", "tcp", "none", null, null, null);
        // Replaces the node list with Bad alone and makes it active, keeping the subscriptions and
        // routing; the two leading true flags are set alongside.
        run((scope, c) -> repository().update(nodes -> nodes.copy(true, true, List.of(bad), nodes.getSubscriptions(), bad.getId(),
                null, nodes.getRouting()), c));
        ProxyState state = (ProxyState) components.syncStateProvider.get();
        // The core refuses the node, so the state becomes ProxyFailed with the core-failed
        // message, the selector stays direct, and the core still wrote logs.
        assertTrue(ComposeTree.idleUntil(() -> state.state.getValue() instanceof ProxyFailed));
        assertEquals(R.string.proxy_core_failed, ((ProxyFailed) state.state.getValue()).getMessageRes());
        assertEquals(Proxy.NO_PROXY, app.proxyManager.proxySelector.current);
        assertFalse(ShadowLog.getLogsForTag("XrayCore").isEmpty());
    }
}
