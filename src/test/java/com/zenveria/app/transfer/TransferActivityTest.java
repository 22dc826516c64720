/*
 * Tests TransferActivity together with the HTTP server it starts: the screen, the QR code and
 * requests from this machine. The screen shows a keyed address for the device's local address, or
 * a no-network line if it has none. The QR code drawn on screen holds the same address. The test
 * offers a file, downloads it, uploads another, and checks that requests without the right key are
 * refused. The activity is torn down in a finally block, and afterwards its server socket is null.
 */
package com.zenveria.app.transfer;

import static com.zenveria.app.ComposeTree.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.zenveria.app.ComposeTree;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import unnamed.MapBuilder;
import unnamed.QrDecoder;
import unnamed.QrResult;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h1400dp")
public class TransferActivityTest {


    /** Sends a request to the phone's server on this machine; returns the status and the body. */
    private static Object[] request(String method, String pathAndQuery, byte[] body) throws Exception {
        // Despite its name, pathAndQuery must be a full URL, since it is passed straight to URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(pathAndQuery).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        int status = connection.getResponseCode();
        // Below 400 the body comes from the input stream, otherwise from the error stream, so
        // refused requests still return a body.
        byte[] answer = (status < 400 ? connection.getInputStream() : connection.getErrorStream()).readAllBytes();
        // The status is boxed into the array, so assertEquals with an int literal compares two
        // Integers.
        return new Object[] {status, new String(answer, StandardCharsets.UTF_8)};
    }

    @Test
    public void theScreenShowsItsAddressAndQrAndTheComputerDownloadsAndUploads() throws Exception {
        ActivityController<TransferActivity> controller = Robolectric.buildActivity(TransferActivity.class).setup();
        TransferActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        // The access key and the port the server bound to are read from the running activity.
        String key = activity.server.key;
        int port = activity.server.socket.getLocalPort();
        // A null local address means no usable network; the screen then shows the Wi-Fi line
        // instead of an address.
        String ip = MapBuilder.localAddress();
        try {
            if (ip == null) {
                assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("No network: connect to Wi-Fi to transfer files.")));
            } else {
                // The shown address is the local address, the server's port and the key in the "k"
                // query parameter.
                String url = "http://" + ip + ":" + port + "/?k=" + key;
                assertTrue(idleUntil(() -> ComposeTree.texts(root).contains(url)));
                // The QR code on the screen holds the same address (once a drawn frame has laid it out).
                QrResult[] qr = new QrResult[1];
                // Each poll draws the whole window into a bitmap and tries to decode a QR code,
                // until a frame has one laid out.
                assertTrue(idleUntil(() -> {
                    Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                    root.draw(new Canvas(shot));
                    // The one-element array carries the decoded result out of the lambda.
                    return (qr[0] = QrDecoder.decode(shot)) != null;
                }));
                assertEquals(url, qr[0].text);
            }

            // The user offers a file.
            File offered = new File(activity.getCacheDir(), "notes.txt");
            Files.writeString(offered.toPath(), "offered content");
            assertTrue(ComposeTree.click(root, "Add files"));
            // The click starts a document request; answering it with the file's URI adds the file
            // to the offered list.
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(offered)));
            assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("notes.txt")));

            // The computer, on this machine, lists and downloads it...
            String base = "http://127.0.0.1:" + port;
            // Requests go to loopback and the port the server bound to, whatever local address the
            // screen shows.
            Object[] page = request("GET", base + "/?k=" + key, null);
            assertEquals(200, page[0]);
            // The listing is HTML, so the ampersand in the download link is escaped as &amp;.
            assertTrue((String) page[1], ((String) page[1]).contains("notes.txt") && ((String) page[1]).contains("/d?i=0&amp;k=" + key));
            // i=0 is the index of the first offered file, and the body is its content.
            assertEquals("offered content", request("GET", base + "/d?i=0&k=" + key, null)[1]);
            // ... and uploads a file, which shows as received.
            Object[] upload = request("POST", base + "/u?k=" + key + "&name=report.pdf", "uploaded bytes".getBytes(StandardCharsets.UTF_8));
            assertEquals(200, upload[0]);
            assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("report.pdf")));
            // Uploaded files are stored under "received" in the files directory.
            assertEquals("uploaded bytes", Files.readString(new File(activity.getFilesDir(), "received/report.pdf").toPath()));

            // A wrong or missing key is refused.
            assertEquals(403, request("GET", base + "/?k=wrongkey12", null)[0]);
            assertEquals(403, request("GET", base + "/d?i=0", null)[0]);
            assertEquals(403, request("POST", base + "/u?k=x&name=a.txt", "x".getBytes(StandardCharsets.UTF_8))[0]);

            // The top bar's back closes the screen.
            assertTrue(ComposeTree.click(root, "Back"));
            assertTrue(activity.isFinishing());
        } finally {
            // The teardown runs even when an assertion fails, so the server stops before the next
            // test.
            controller.pause().stop().destroy();
        }
        // After destroy the server's socket field is null.
        assertTrue(activity.server.socket == null);
    }
}
