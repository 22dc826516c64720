// Stand-in for the AI provider (an OpenAI-compatible chat API, which can't be had here): an HTTPS
// server on 127.0.0.1 whose self-signed certificate (made by the JDK's keytool, for IP 127.0.0.1) is
// kept in keyStore(), password "standin", for the client's trust store. POST /chat/completions
// with a Bearer key answers from the request itself: the model's name and the last user message
// turned word by word backwards; after the given delay, so that an answer can be stopped.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONObject;

public final class AiProviderStandIn {
    private static final char[] PASSWORD = "standin".toCharArray();
    private final File keyStore;
    private final long delayMillis;
    private final HttpsServer server;

    public AiProviderStandIn(int port, long delayMillis) throws Exception {
        this.delayMillis = delayMillis;
        keyStore = File.createTempFile("ai-standin", ".p12");
        keyStore.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "ai", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", keyStore.getPath(),
                "-storepass", "standin", "-keypass", "standin").inheritIO().start();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    public File keyStore() {
        return keyStore;
    }

    public String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        keyStore.delete();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (!exchange.getRequestURI().getPath().endsWith("/chat/completions") || !"POST".equals(exchange.getRequestMethod())) {
                // Error bodies here are a plain string under "error", whereas the OpenAI API sends
                // an object with a message in it.
                send(exchange, 404, new JSONObject().put("error", "no such endpoint"));
                return;
            }
            // Any non-empty Bearer value is accepted; the real API also refuses keys it does not
            // know, with 401.
            if (auth == null || !auth.startsWith("Bearer ") || auth.length() == 7) {
                send(exchange, 401, new JSONObject().put("error", "missing API key"));
                return;
            }
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONArray messages = request.getJSONArray("messages");
            String prompt = "";
            for (int i = 0; i < messages.length(); i++) {
                JSONObject message = messages.getJSONObject(i);
                // Only the last user message is used; other roles and earlier turns are ignored,
                // unlike a real model, which reads the whole conversation.
                if ("user".equals(message.getString("role"))) prompt = message.getString("content");
            }
            List<String> words = new ArrayList<>(List.of(prompt.trim().split("\\s+")));
            Collections.reverse(words);
            String answer = request.getString("model") + ": " + String.join(" ", words);
            Thread.sleep(delayMillis);
            JSONObject message = new JSONObject().put("role", "assistant").put("content", answer);
            // The answer holds only choices with index and message, without the id, usage or
            // finish_reason that the OpenAI API returns, and it never streams, whatever the
            // request asks for.
            send(exchange, 200, new JSONObject().put("choices", new JSONArray().put(new JSONObject().put("index", 0).put("message", message))));
        } catch (Exception e) {
            if (e instanceof IOException) throw (IOException) e;
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
