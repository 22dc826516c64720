/*
 * Robolectric tests that drive WorkspaceEditActivity through its Compose UI and then read back
 * what it wrote to files/workspaces.json. Each test seeds that file, and in one case the current
 * workspace id in shared preferences, with spaces(), opens the editor with open(), acts through
 * ComposeTree clicks and typing, and waits with idleUntil for the activity to finish. It then
 * looks up the saved entry by name with stored(). The network-check test also starts a local
 * HttpServer through lookupServer(), which points the static GeoIpLookup.server at it;
 * stopServer() clears that static and stops the server after each test.
 */
package com.zenveria.app.workspace;

import static com.zenveria.app.ComposeTree.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.space.SpacesActivity;
import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.GeoIpLookup;

/** The workspace editor's jobs, through the running WorkspaceEditActivity over files/workspaces.json. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkspaceEditActivityTest {

    /**
     * Set only by lookupServer(); it stays null in the tests that need no network, and
     * stopServer() checks for that.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // The static is cleared first, so a later test cannot send lookups to the address of the
        // server stopped on the next line.
        GeoIpLookup.server = null;
        // A delay of 0 stops the server without waiting for exchanges still in progress.
        if (server != null) server.stop(0);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static File spacesFile() {
        return new File(app().getDataDir(), "files/workspaces.json");
    }

    /**
     * Writes the JSON as given, with no checking; mkdirs() is needed because Files.writeString
     * fails when the files directory does not exist yet. A null current leaves the preference
     * untouched, and commit() writes it at once, so the activity already sees it when it starts.
     */
    private static void spaces(String json, String current) throws Exception {
        spacesFile().getParentFile().mkdirs();
        Files.writeString(spacesFile().toPath(), json);
        if (current != null) {
            app().getSharedPreferences("current_workspace", Context.MODE_PRIVATE).edit().putString("id", current).commit();
        }
    }

    /**
     * Scans the stored array in order and returns the first entry with that name, or null when
     * there is none, as the delete test relies on; it throws if the file is not a JSON array or an
     * entry lacks a name.
     */
    private static JSONObject stored(String name) throws Exception {
        JSONArray list = new JSONArray(Files.readString(spacesFile().toPath()));
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("name").equals(name)) return list.getJSONObject(i);
        }
        return null;
    }

    /**
     * A null id puts no extra on the intent, which opens the editor for a new workspace (the test
     * sees "New space"); setup() takes the activity through create, start and resume before it is
     * returned.
     */
    private static WorkspaceEditActivity open(String id) {
        Intent intent = new Intent(app(), WorkspaceEditActivity.class);
        if (id != null) intent.putExtra("id", id);
        return Robolectric.buildActivity(WorkspaceEditActivity.class, intent).setup().get();
    }

    /**
     * The decor view is the root under which ComposeTree looks for texts and targets.
     */
    private static View root(WorkspaceEditActivity activity) {
        return activity.getWindow().getDecorView();
    }


    /**
     * The result is whatever idleUntil returns for the text appearing, so callers assert on it
     * rather than assuming the text is there.
     */
    private static boolean shows(WorkspaceEditActivity activity, String text) throws InterruptedException {
        return idleUntil(() -> ComposeTree.texts(root(activity)).contains(text));
    }

    @Test
    public void createsAWorkspaceWithANameAndColourThatTheSpacesListShows() throws Exception {
        // Home is seeded so the test can check that saving appends Travel and keeps the existing
        // entry.
        spaces("[{\"id\":\"home\",\"name\":\"Home\"}]", null);
        WorkspaceEditActivity activity = open(null);
        assertTrue(shows(activity, "New space"));
        assertTrue(ComposeTree.type(root(activity), "Name", "Travel"));
        assertTrue(shows(activity, "Travel"));
        assertTrue(ComposeTree.click(root(activity), "Save"));
        // Finishing is the sign that the save went through; the file is read only after this.
        assertTrue(idleUntil(activity::isFinishing));

        JSONObject travel = stored("Travel");
        assertTrue(travel.getString("id").length() > 0);
        // The test picks no colour, so a non-zero value shows that the editor stores one of its
        // own.
        assertTrue(travel.getInt("color") != 0);
        assertTrue(stored("Home") != null);
        // A fresh SpacesActivity reads the same file, so Travel showing there proves the list
        // picks up the saved entry.
        SpacesActivity spacesList = Robolectric.buildActivity(SpacesActivity.class).setup().get();
        assertTrue(idleUntil(() -> ComposeTree.texts(spacesList.getWindow().getDecorView()).contains("Travel")));
    }

    @Test
    public void storesEditedNotesAndASocks5Proxy() throws Exception {
        // The seeded colour is asserted unchanged after the save, showing that the editor keeps
        // fields the user did not touch.
        spaces("[{\"id\":\"home\",\"name\":\"Home\",\"notes\":\"Personal\",\"color\":-14776091}]", null);
        WorkspaceEditActivity activity = open("home");
        assertTrue(shows(activity, "Personal"));
        assertTrue(shows(activity, "Edit space"));
        assertTrue(ComposeTree.type(root(activity), "Notes", "Banking only"));
        // Choosing SOCKS5 is what brings up the "Proxy host:port" field waited for next.
        assertTrue(ComposeTree.click(root(activity), "SOCKS5"));
        assertTrue(shows(activity, "Proxy host:port"));
        assertTrue(ComposeTree.type(root(activity), "Proxy host:port", "127.0.0.1:1080"));
        assertTrue(shows(activity, "127.0.0.1:1080"));
        assertTrue(ComposeTree.click(root(activity), "Save"));
        assertTrue(idleUntil(activity::isFinishing));

        JSONObject home = stored("Home");
        assertEquals("Banking only", home.getString("notes"));
        assertEquals(-14776091, home.getInt("color"));
        JSONObject proxy = home.getJSONObject("proxy");
        assertEquals("CUSTOM_PROXY", proxy.getString("mode"));
        assertEquals("SOCKS5", proxy.getJSONObject("proxy").getString("type"));
        assertEquals("127.0.0.1", proxy.getJSONObject("proxy").getString("host"));
        assertEquals(1080, proxy.getJSONObject("proxy").getInt("port"));
    }

    @Test
    public void storesAFingerprintChoiceAndAWebFeatureSwitch() throws Exception {
        spaces("[{\"id\":\"home\",\"name\":\"Home\"}]", null);
        WorkspaceEditActivity activity = open("home");
        assertTrue(shows(activity, "Timezone"));
        assertTrue(ComposeTree.click(root(activity), "Timezone"));
        assertTrue(shows(activity, "Europe/Berlin"));
        assertTrue(ComposeTree.click(root(activity), "Europe/Berlin"));
        // Asia/Tokyo is another entry of the timezone list, so its going away shows that the list
        // has closed after the choice.
        assertTrue(idleUntil(() -> !ComposeTree.texts(root(activity)).contains("Asia/Tokyo")));
        // The Canvas switch starts off, so a single click must leave canvas stored as true.
        assertTrue(ComposeTree.click(root(activity), "Canvas"));
        assertTrue(ComposeTree.click(root(activity), "Save"));
        assertTrue(idleUntil(activity::isFinishing));

        JSONObject fingerprint = stored("Home").getJSONObject("fingerprint");
        assertEquals("Europe/Berlin", fingerprint.getString("timezone"));
        assertTrue(fingerprint.getBoolean("canvas"));
    }

    @Test
    public void aPinLockIsAskedForBeforeTheEditorOpensAndAWrongPinIsRefused() throws Exception {
        spaces("[{\"id\":\"home\",\"name\":\"Home\"}]", null);
        WorkspaceEditActivity activity = open("home");
        assertTrue(shows(activity, "PIN"));
        // Choosing PIN opens the lock dialog; 1234 is typed into it and confirmed with Done before
        // the workspace is saved.
        assertTrue(ComposeTree.click(root(activity), "PIN"));
        assertTrue(shows(activity, "Done"));
        assertTrue(ComposeTree.type(root(activity), "1234"));
        assertTrue(ComposeTree.click(root(activity), "Done"));
        assertTrue(shows(activity, "Save"));
        assertTrue(ComposeTree.click(root(activity), "Save"));
        assertTrue(idleUntil(activity::isFinishing));
        assertEquals("PIN", stored("Home").getJSONObject("lock").getString("type"));

        // Reopening the same workspace now shows the unlock screen first, and Save must stay
        // hidden both before unlocking and after the wrong PIN 9999.
        WorkspaceEditActivity locked = open("home");
        assertTrue(shows(locked, "Unlock"));
        assertFalse(ComposeTree.texts(root(locked)).contains("Save"));
        assertTrue(ComposeTree.type(root(locked), "9999"));
        assertTrue(ComposeTree.click(root(locked), "Unlock"));
        assertTrue(shows(locked, "Wrong PIN or pattern"));
        assertFalse(ComposeTree.texts(root(locked)).contains("Save"));
        assertTrue(ComposeTree.type(root(locked), "1234"));
        assertTrue(ComposeTree.click(root(locked), "Unlock"));
        assertTrue(shows(locked, "Save"));
    }

    /**
     * A lookup server on 127.0.0.1 that answers GeoIpLookup's paths, and that is also an HTTP
     * proxy: requests in absolute form (through a proxy) are counted in proxied.
     */
    private String lookupServer(List<String> proxied) throws Exception {
        // Port 0 lets the system pick a free port; the one chosen is read back from getAddress()
        // below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A client that goes through an HTTP proxy sends the full URL in the request line, so
            // only proxied requests have an absolute URI; direct ones carry just the path.
            if (exchange.getRequestURI().isAbsolute()) proxied.add(exchange.getRequestURI().toString());
            String path = exchange.getRequestURI().getPath();
            // Only /api/myip and paths under /json/ get an answer; any other path gives a null
            // body and so a 404.
            String body = path.equals("/api/myip")
                    ? "{\"code\":0,\"data\":{\"ip\":\"203.0.113.7\",\"ip_country_code\":\"de\",\"country\":\"\","
                    + "\"city\":\"Berlin\",\"province\":\"Brandenburg\",\"isp\":\"Example ISP\",\"lat\":52.5,\"lng\":13.4}}"
                    : path.startsWith("/json/")
                    ? "{\"status\":\"success\",\"query\":\"203.0.113.7\",\"country\":\"Germany\",\"countryCode\":\"DE\","
                    + "\"regionName\":\"Brandenburg\",\"city\":\"Berlin\",\"lat\":52.5,\"lon\":13.4,"
                    + "\"timezone\":\"Europe/Berlin\",\"org\":\"Example ISP\"}"
                    : null;
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, so writing the empty array after
            // it sends nothing.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        GeoIpLookup.server = "http://127.0.0.1:" + server.getAddress().getPort();
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    @Test
    public void checkNetworkGoesThroughTheWorkspaceProxyAndAFailedCheckSaysSo() throws Exception {
        List<String> proxied = new ArrayList<>();
        String address = lookupServer(proxied);
        int closedPort;
        // The socket takes a free port and closes it on leaving the try block, so a later
        // connection to that port is expected to be refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        spaces("[{\"id\":\"home\",\"name\":\"Home\",\"proxy\":{\"mode\":\"CUSTOM_PROXY\",\"proxy\":{\"type\":\"HTTP\",\"host\":\"127.0.0.1\",\"port\":"
                + address.substring(address.indexOf(':') + 1) + "}}}]", null);
        WorkspaceEditActivity activity = open("home");
        assertTrue(shows(activity, "Check network"));
        assertTrue(ComposeTree.click(root(activity), "Check network"));
        // Germany appears only in the /json/ answer, while Brandenburg and Example ISP are in both
        // answers.
        assertTrue(shows(activity, "203.0.113.7 · Germany · Brandenburg · Example ISP"));
        // The proxied list is the failure message, so a failing run shows which requests did reach
        // the proxy.
        assertTrue(proxied.toString(), proxied.contains(GeoIpLookup.server + "/api/myip"));

        // Pointing the proxy at the closed port makes the second check fail.
        assertTrue(ComposeTree.type(root(activity), "Proxy host:port", "127.0.0.1:" + closedPort));
        assertTrue(ComposeTree.click(root(activity), "Check network"));
        assertTrue(shows(activity, "Network check failed"));
        // What the first check found is stored with the workspace
        assertTrue(ComposeTree.click(root(activity), "Save"));
        assertTrue(idleUntil(activity::isFinishing));
        JSONObject ipInfo = stored("Home").getJSONObject("ipInfo");
        assertEquals("203.0.113.7", ipInfo.getString("ip"));
        // The stored region is Brandenburg, the value that both lookup answers carry.
        assertEquals("Brandenburg", ipInfo.getString("region"));
    }

    @Test
    public void anEmptyNameIsNotStored() throws Exception {
        spaces("[]", null);
        WorkspaceEditActivity activity = open(null);
        assertTrue(shows(activity, "Save"));
        // The click's result is not asserted, and save() is then called directly, so the save path
        // runs even if the button does nothing.
        ComposeTree.click(root(activity), "Save");
        activity.save();
        // There is no event to wait for when nothing should happen, so the looper runs for a fixed
        // 500 ms before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(activity.isFinishing());
        // The file must still read exactly "[]", showing that it was not rewritten at all.
        assertEquals("[]", Files.readString(spacesFile().toPath()));
    }

    @Test
    public void deleteRemovesAWorkspaceButNotTheCurrentOne() throws Exception {
        // Work is marked as the current workspace, which is what must block its deletion below.
        spaces("[{\"id\":\"home\",\"name\":\"Home\"},{\"id\":\"work\",\"name\":\"Work\"}]", "work");
        WorkspaceEditActivity home = open("home");
        assertTrue(shows(home, "Delete"));
        assertTrue(ComposeTree.click(root(home), "Delete"));
        assertTrue(idleUntil(home::isFinishing));
        assertEquals(null, stored("Home"));

        WorkspaceEditActivity work = open("work");
        assertTrue(shows(work, "Delete"));
        assertTrue(ComposeTree.click(root(work), "Delete"));
        // Deleting the current workspace shows a toast instead of finishing, so the test waits for
        // a toast rather than for isFinishing.
        assertTrue(idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(app().getString(com.zenveria.app.global.R.string.workspace_delete_in_use), ShadowToast.getTextOfLatestToast());
        assertFalse(work.isFinishing());
        assertTrue(stored("Work") != null);
    }
}
