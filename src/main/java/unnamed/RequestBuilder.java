/*
 * Serves one HTTP request per connection, parsed by hand from the raw socket stream: the request
 * line, then headers (only Content-Length is kept), then the query string decoded into a map. The
 * k parameter must equal key before any routing happens. GET / builds the page from
 * listener.offered(), GET /d streams the chosen item from listener.open, and POST /u hands a
 * length-bounded body to sink.receive and passes its result to listener.received. ResultRef's
 * accept loop calls handle on a pool thread for each connection.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * The transfer screen's HTTP server: every request must carry the session key (k), else 403.
 * GET / is the page (the offered files as download links, an upload form); GET /d?i=N downloads
 * offered file N; POST /u?name=NAME stores the body as a received file.
 */
public final class RequestBuilder {
    public ServerSocket socket;
    public ExecutorService executor;
    public final String key;
    public final SuspendAction2 sink;
    public final TransferListener listener;

    public RequestBuilder(SuspendAction2 sink, String key, TransferListener listener) {
        this.sink = sink;
        this.key = key;
        this.listener = listener;
    }

    /** Answers one request on the connection, then closes it. */
    public final void handle(Socket client) {
        // Try-with-resources closes the socket on every return path, so each connection carries
        // exactly one request.
        try (Socket connection = client) {
            // readLine pulls one byte at a time, so the stream is buffered. This same buffered
            // stream is later wrapped by LimitedStream, so body bytes already buffered are not
            // lost.
            InputStream in = new BufferedInputStream(connection.getInputStream());
            OutputStream out = connection.getOutputStream();
            String requestLine = readLine(in);
            if (requestLine == null) return;
            // For example, "GET /d?i=2&k=abc HTTP/1.1" splits into method, target and version. A
            // line with no space gives a single part, and the connection closes unanswered.
            String[] parts = requestLine.split(" ");
            if (parts.length < 2) return;
            long length = 0;
            // The headers end at the first empty line or at end of stream. If Content-Length
            // appears more than once, the last value wins. A non-numeric value throws
            // NumberFormatException, which is caught below, so no reply is sent.
            for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
                int colon = header.indexOf(':');
                if (colon > 0 && header.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                    length = Long.parseLong(header.substring(colon + 1).trim());
                }
            }
            String target = parts[1];
            int question = target.indexOf('?');
            String path = question < 0 ? target : target.substring(0, question);
            // For example, the target "/d?i=2&k=abc" gives the path "/d" and the query {i=2,
            // k=abc}.
            Map<String, String> query = parseQuery(question < 0 ? "" : target.substring(question + 1));
            // The key is checked before routing, so a request without the key gets 403 even on an
            // unknown path. A missing k is null, and equals then returns false.
            if (!key.equals(query.get("k"))) {
                respond(out, "403 Forbidden", "text/plain", "Forbidden".getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            // The list is fetched once per request, and the download index is checked against this
            // same list.
            List<TransferItem> offered = listener.offered();
            if (parts[0].equals("GET") && path.equals("/")) {
                respond(out, "200 OK", "text/html; charset=utf-8", page(offered).getBytes(StandardCharsets.UTF_8), null);
            } else if (parts[0].equals("GET") && path.equals("/d") && index(query.get("i"), offered.size()) >= 0) {
                TransferItem item = offered.get(index(query.get("i"), offered.size()));
                try (InputStream file = listener.open(item)) {
                    // URLEncoder turns spaces into '+', so they are rewritten as %20; for example,
                    // "my file.txt" is sent as my%20file.txt. No Content-Length is given, so the
                    // body ends when the connection closes.
                    String head = "HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\n"
                            + "Content-Disposition: attachment; filename*=UTF-8''" + URLEncoder.encode(item.name, "UTF-8").replace("+", "%20")
                            + "\r\nConnection: close\r\n\r\n";
                    out.write(head.getBytes(StandardCharsets.ISO_8859_1));
                    kotlin.io.ByteStreamsKt.copyTo(file, out, 8192);
                    out.flush();
                }
            } else if (parts[0].equals("POST") && path.equals("/u") && query.get("name") != null) {
                // Without a Content-Length header, length stays 0 and the body reads as empty.
                // LimitedStream stops the sink at the end of the request instead of waiting for
                // the client to close.
                listener.received(sink.receive(query.get("name"), new LimitedStream(in, length)));
                respond(out, "200 OK", "text/plain", "OK".getBytes(StandardCharsets.UTF_8), null);
            } else {
                respond(out, "404 Not Found", "text/plain", "Not found".getBytes(StandardCharsets.UTF_8), null);
            }
        } catch (IOException | RuntimeException broken) {
            // The client went away or sent a bad request; the connection is closed.
        }
    }

    private String page(List<TransferItem> offered) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Transfer</title></head><body>")
                .append("<h1>Files on the phone</h1><ul>");
        for (int i = 0; i < offered.size(); i++) {
            // Each link carries the key so that the download passes the check in handle.
            html.append("<li><a href=\"/d?i=").append(i).append("&amp;k=").append(key).append("\">")
                    .append(escape(offered.get(i).name)).append("</a></li>");
        }
        // The script posts the chosen files one at a time, waiting for each, with the name
        // percent-encoded. It then reloads the page.
        return html.append("</ul><h1>Send to the phone</h1>")
                .append("<form id=\"u\"><input type=\"file\" id=\"f\" multiple> <button>Upload</button></form>")
                .append("<script>document.getElementById('u').onsubmit=async function(e){e.preventDefault();")
                .append("for(const f of document.getElementById('f').files){await fetch('/u?k=").append(key)
                .append("&name='+encodeURIComponent(f.name),{method:'POST',body:f});}location.reload();};</script>")
                .append("</body></html>").toString();
    }

    /**
     * Integer.parseInt(null) also throws NumberFormatException, so a missing i gives -1.
     */
    private static int index(String value, int size) {
        try {
            int i = Integer.parseInt(value);
            return i >= 0 && i < size ? i : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String escape(String text) {
        // The & is replaced first, so the entities produced by the later replacements are not
        // escaped a second time.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> values = new HashMap<>();
        // Pairs with no '=' or an empty name are skipped, and a repeated name keeps its last
        // value. An empty query splits into [""], which is skipped.
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                // URLDecoder turns '+' into a space. A malformed % escape throws
                // IllegalArgumentException, which handle catches.
                values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** One header line (ISO-8859-1, CRLF or LF), or null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        // Reading stops at LF, and CR bytes are dropped wherever they appear in the line.
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') line.write(c);
        }
        // Null is returned only when the stream ended before any byte of the line. An empty line
        // returns "", which ends the header loop.
        return c == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
    }

    private static void respond(OutputStream out, String status, String type, byte[] body, String extraHeader) throws IOException {
        // Content-Length is the body's byte count, not its character count.
        String head = "HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\n" + (extraHeader != null ? extraHeader + "\r\n" : "") + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** The request body: at most Content-Length bytes of the connection. */
    private static final class LimitedStream extends FilterInputStream {
        private long left;

        LimitedStream(InputStream in, long length) {
            super(in);
            this.left = length;
        }

        @Override
        public int read() throws IOException {
            // Once left reaches 0, the stream reports its end, even though the connection may hold
            // more bytes.
            if (left <= 0) return -1;
            int c = super.read();
            if (c >= 0) left--;
            return c;
        }

        @Override
        public int read(byte[] buffer, int offset, int count) throws IOException {
            if (left <= 0) return -1;
            // The count is capped at left; for example, with left=100 and count=8192, at most 100
            // bytes are read. Math.min gives a long, and the cast fits because the result is at
            // most count.
            int n = super.read(buffer, offset, (int) Math.min(count, left));
            // A result of -1 at the end of the stream leaves left unchanged.
            if (n > 0) left -= n;
            return n;
        }
    }
}
