/*
 * Drives the proxy pages of SettingsActivity against real sockets on the loopback interface. setUp
 * builds a base64 subscription of two links. One link points at a listening socket and one at a
 * port freed beforehand. setUp then serves that subscription from a local HTTP server. The first
 * test imports it, picks a node and runs the latency check, expecting a time for the reachable
 * node and -1 for the other. The second enters an out-of-range port and expects the page's error
 * toast. tearDown stops both servers after each test.
 */
package com.zenveria.app.settings;

import static com.zenveria.app.ComposeTree.enter;
import static com.zenveria.app.ComposeTree.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.settings.activity.SettingsActivity;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The proxy pages as SettingsActivity runs them: a subscription from a local server, picking and measuring a node, a bad port. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class ProxySettingsPageTest {

    /**
     * Serves the subscription at /sub on an ephemeral loopback port.
     */
    private HttpServer server;
    /**
     * Target of the first link; it is never accepted from, but the OS still completes connections
     * into its backlog, so that node is reachable.
     */
    private ServerSocket nodeServer;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for any free port; the backlog is 50, and binding to loopback keeps it off
        // other interfaces.
        nodeServer = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        int closedPort;
        // Only the port number is kept: the socket closes at the end of the try, so the second
        // link names a port with no listener.
        try (ServerSocket closed = new ServerSocket(0)) {
            closedPort = closed.getLocalPort();
        }
        // The first link's user part is base64 of method and password, the second uses a bare
        // password; the text after # is the node name with its space percent-encoded.
        String links = "ss://" + Base64.encodeToString("aes-128-gcm:secret".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)
                + "@127.0.0.1:" + nodeServer.getLocalPort() + "#Node%20A\n"
                + "trojan://secret@127.0.0.1:" + closedPort + "#Node%20B\n";
        // The whole list of links is base64-encoded again as the subscription body, without line
        // wrapping.
        byte[] subscription = Base64.encode(links.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sub", exchange -> {
            // The exact body length is sent as the content length, then the body is written and
            // the stream closed.
            exchange.sendResponseHeaders(200, subscription.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(subscription);
            }
        });
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        // A delay of 0 stops the server at once.
        server.stop(0);
        nodeServer.close();
    }

    /**
     * Builds and starts SettingsActivity on the given page and returns its decor view for the
     * ComposeTree helpers.
     */
    private static View open(String screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("screen", screen);
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    @Test
    public void aSubscriptionIsImportedAndANodePickedAndMeasured() throws Exception {
        View subscriptions = open("PROXY_SUBSCRIPTIONS");
        assertTrue(shows(subscriptions, "Subscriptions", "Add subscription"));
        // The subscription address uses the server's real port, since it was bound to port 0.
        enter(subscriptions, "Add subscription", "http://127.0.0.1:" + server.getAddress().getPort() + "/sub");
        // The subscription's row with the count of its nodes
        assertTrue(ComposeTree.texts(subscriptions).toString(), shows(subscriptions, "127.0.0.1", "2"));

        View nodes = open("PROXY_NODES");
        assertTrue(ComposeTree.texts(nodes).toString(), shows(nodes, "Nodes", "Test all nodes", "Node A", "Node B"));
        assertTrue(ComposeTree.click(nodes, "Node A"));
        // A check mark before a node's name marks it as the picked node.
        assertTrue(shows(nodes, "\u2713 Node A", "Node B"));
        // The latency check: the node whose server answers has a time, the other none (-1)
        assertTrue(ComposeTree.click(nodes, "Test all nodes"));
        assertTrue(ComposeTree.texts(nodes).toString(), shows(nodes, "-1"));
        // The pattern matches only unsigned digits, so "-1" does not count; some node must show a
        // non-negative time.
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.texts(nodes).stream().anyMatch(t -> t.matches("\\d+"))));
    }

    @Test
    public void aBadPortShowsThePagesError() throws Exception {
        View proxy = open("PROXY");
        assertTrue(shows(proxy, "Proxy", "Port"));
        // 70000 is above 65535, the highest port number.
        enter(proxy, "Port", "70000");
        assertTrue(ComposeTree.idleUntil(() -> "Set a proxy server with a host and a port from 1 to 65535".equals(ShadowToast.getTextOfLatestToast())));
    }
}
