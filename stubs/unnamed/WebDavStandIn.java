// Stand-in for a WebDAV server (the sync account's server, which can't be had here): a folder on
// disk served on 127.0.0.1 with PROPFIND (Depth 0 or 1, each entry's getetag, getcontentlength,
// getlastmodified), MKCOL, PUT and GET, behind the Basic credentials it is started with.
// Run: java -cp target/classes unnamed.WebDavStandIn <folder> <port> <user> <password>
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class WebDavStandIn {
    private final File root;
    private final String authorization;
    private final HttpServer server;

    public WebDavStandIn(File root, int port, String user, String password) throws IOException {
        this.root = root;
        this.authorization = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"dav\"");
                exchange.sendResponseHeaders(401, -1);
                return;
            }
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            File file = new File(root, path).getCanonicalFile();
            if (!file.getPath().startsWith(root.getCanonicalPath())) {
                exchange.sendResponseHeaders(403, -1);
                return;
            }
            try (InputStream body = exchange.getRequestBody()) {
                switch (exchange.getRequestMethod()) {
                    case "PROPFIND" -> propfind(exchange, path, file);
                    case "MKCOL" -> exchange.sendResponseHeaders(file.exists() ? 405 : file.mkdir() ? 201 : 409, -1);
                    case "PUT" -> {
                        if (!file.getParentFile().isDirectory()) {
                            exchange.sendResponseHeaders(409, -1);
                            return;
                        }
                        boolean existed = file.exists();
                        // If-Match and If-None-Match headers are not checked, so every PUT
                        // overwrites the file unconditionally.
                        Files.write(file.toPath(), body.readAllBytes());
                        exchange.sendResponseHeaders(existed ? 204 : 201, -1);
                    }
                    case "GET" -> {
                        if (!file.isFile()) {
                            exchange.sendResponseHeaders(404, -1);
                            return;
                        }
                        byte[] bytes = Files.readAllBytes(file.toPath());
                        exchange.getResponseHeaders().add("ETag", etag(file));
                        exchange.sendResponseHeaders(200, bytes.length);
                        exchange.getResponseBody().write(bytes);
                    }
                    // Only PROPFIND, MKCOL, PUT and GET are served; DELETE, COPY, MOVE and the
                    // rest get 405, although a WebDAV server must support DELETE, COPY and MOVE.
                    default -> exchange.sendResponseHeaders(405, -1);
                }
            }
        }
    }

    private void propfind(HttpExchange exchange, String path, File file) throws IOException {
        if (!file.exists()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        // The PROPFIND request body is never read, so the same fixed properties come back whether
        // the client asked for allprop, propname or named properties.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><d:multistatus xmlns:d=\"DAV:\">");
        entry(xml, path, file);
        File[] children = file.listFiles();
        // Any Depth other than 0, including a missing header or infinity, lists one level of
        // children only, whereas WebDAV treats a PROPFIND without Depth as infinity.
        if (file.isDirectory() && !"0".equals(exchange.getRequestHeaders().getFirst("Depth")) && children != null) {
            String base = path.endsWith("/") ? path : path + "/";
            for (File child : children) entry(xml, base + child.getName() + (child.isDirectory() ? "/" : ""), child);
        }
        byte[] bytes = xml.append("</d:multistatus>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/xml; charset=utf-8");
        exchange.sendResponseHeaders(207, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
    }

    private static void entry(StringBuilder xml, String href, File file) {
        SimpleDateFormat date = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        date.setTimeZone(TimeZone.getTimeZone("GMT"));
        xml.append("<d:response><d:href>").append(href).append("</d:href><d:propstat><d:prop>");
        if (file.isDirectory()) {
            xml.append("<d:resourcetype><d:collection/></d:resourcetype>");
        } else {
            xml.append("<d:resourcetype/><d:getcontentlength>").append(file.length()).append("</d:getcontentlength><d:getetag>")
                    .append(etag(file)).append("</d:getetag>");
        }
        xml.append("<d:getlastmodified>").append(date.format(new Date(file.lastModified())))
                .append("</d:getlastmodified></d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>");
    }

    /** Changes with the file's content. */
    private static String etag(File file) {
        try {
            return "\"" + Integer.toHexString(java.util.Arrays.hashCode(Files.readAllBytes(file.toPath()))) + "-" + file.length() + "\"";
        } catch (IOException e) {
            return "\"0\"";
        }
    }

    public static void main(String[] args) throws IOException {
        WebDavStandIn dav = new WebDavStandIn(new File(args[0]), Integer.parseInt(args[1]), args[2], args[3]);
        System.out.println("WebDAV stand-in on http://127.0.0.1:" + dav.port() + "/ serving " + args[0]);
    }
}
