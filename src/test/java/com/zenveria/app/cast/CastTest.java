/*
 * Calls MediaProxyServer.handleRequest directly with raw request lines and reads back the full
 * HTTP answer. It covers the server's single path, byte ranges, HEAD, out-of-range requests, and a
 * length that turns unknown, all over a ten-byte MediaStreamSource.
 */
package com.zenveria.app.cast;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MediaProxyServer;
import unnamed.MediaStreamSource;

/** The cast proxy's rules (its one path, ranges, HEAD and 416); CastActivityTest casts through it from the screen. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {

    private static String answer(MediaProxyServer server, String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        server.handleRequest(List.of(lines), out);
        // ISO-8859-1 maps each byte to one char, so header and body bytes compare exactly as
        // written.
        return out.toString(StandardCharsets.ISO_8859_1);
    }

    @Test
    public void theProxyServesRangesOfItsOnePath() throws Exception {
        byte[] bytes = "0123456789".getBytes(StandardCharsets.ISO_8859_1);
        // The length sits in an array so the anonymous source reads the current value after the
        // test changes it to -1.
        long[] length = {bytes.length};
        MediaProxyServer server = new MediaProxyServer(new MediaStreamSource() {
            public String mimeType() {
                return "audio/mpeg";
            }

            public long length() {
                return length[0];
            }

            public InputStream openStream(long start) {
                return new ByteArrayInputStream(bytes, (int) start, bytes.length - (int) start);
            }
        });
        String path = server.mediaPath();
        assertTrue(path, path.matches("/[0-9a-f]{32}/media\\.mp3"));
        assertTrue(answer(server, "GET /other/media.mp3 HTTP/1.1").startsWith("HTTP/1.1 404"));
        String suffix = answer(server, "GET " + path + " HTTP/1.1", "Range: bytes=-3");
        // A suffix range of -3 on ten bytes means the last three: bytes 7-9, with body 789.
        assertTrue(suffix, suffix.startsWith("HTTP/1.1 206") && suffix.contains("Content-Range: bytes 7-9/10") && suffix.endsWith("\r\n\r\n789"));
        // The query string is ignored, the lowercase header name still counts, and the end 99 is
        // clamped to 9.
        String clamped = answer(server, "GET " + path + "?x=1 HTTP/1.1", "range: bytes=4-99");
        assertTrue(clamped, clamped.contains("Content-Range: bytes 4-9/10") && clamped.endsWith("456789"));
        String whole = answer(server, "HEAD " + path + " HTTP/1.1");
        assertTrue(whole, whole.startsWith("HTTP/1.1 200") && whole.contains("Content-Length: 10") && whole.endsWith("\r\n\r\n"));
        // A start of 10 equals the length of 10, so no byte is left and the answer is 416.
        assertTrue(answer(server, "GET " + path + " HTTP/1.1", "Range: bytes=10-").startsWith("HTTP/1.1 416"));
        // Of media whose length is unknown, a range gets the whole body with a 200.
        length[0] = -1L;
        String unknown = answer(server, "GET " + path + " HTTP/1.1", "Range: bytes=4-");
        assertTrue(unknown, unknown.startsWith("HTTP/1.1 200") && unknown.endsWith("\r\n\r\n0123456789"));
        ((java.util.concurrent.ExecutorService) server.executor).shutdownNow();
    }
}
