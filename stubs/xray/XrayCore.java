// Stand-in for the Xray proxy core, which can't be had here. Started like the core
// (`run -c config.json`), it reads the config's SOCKS5 inbound and "proxy" outbound, refuses a
// config whose ports are out of range as the core does, and serves SOCKS5 (no authentication,
// CONNECT) on 127.0.0.1:<inbound port>. It cannot speak the node's protocol, so each connection
// goes from here to its target directly; it logs an access line per connection as the core does.
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XrayCore {
    public static void main(String[] args) throws IOException {
        String configPath = null;
        for (int i = 0; i + 1 < args.length; i++) if (args[i].equals("-c")) configPath = args[i + 1];
        if (args.length == 0 || !args[0].equals("run") || configPath == null) {
            System.out.println("usage: xray run -c config.json");
            System.exit(2);
        }
        Map<?, ?> config = (Map<?, ?>) new Json(Files.readString(Path.of(configPath))).value();
        // Only the first inbound, outbound and server are read; the core starts every inbound
        // listed and sends traffic to outbounds by its routing rules.
        Map<?, ?> inbound = (Map<?, ?>) ((List<?>) config.get("inbounds")).get(0);
        int port = ((Number) inbound.get("port")).intValue();
        Map<?, ?> outbound = (Map<?, ?>) ((List<?>) config.get("outbounds")).get(0);
        Map<?, ?> settings = (Map<?, ?>) outbound.get("settings");
        List<?> servers = (List<?>) (settings.containsKey("vnext") ? settings.get("vnext") : settings.get("servers"));
        Map<?, ?> server = (Map<?, ?>) servers.get(0);
        int serverPort = ((Number) server.get("port")).intValue();
        if (port < 1 || port > 65535 || serverPort < 1 || serverPort > 65535) {
            System.out.println("Failed to start: invalid port " + (port < 1 || port > 65535 ? port : serverPort));
            System.exit(23);
        }
        ServerSocket listener = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("Xray stand-in started: socks 127.0.0.1:" + port + " -> " + outbound.get("protocol") + " "
                + server.get("address") + ":" + serverPort);
        while (true) {
            Socket client = listener.accept();
            new Thread(() -> serve(client)).start();
        }
    }

    private static void serve(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            if (in.read() != 5) return;
            in.readNBytes(in.read());
            out.write(new byte[] {5, 0});
            byte[] head = in.readNBytes(4);
            if (head.length < 4 || head[1] != 1) return;
            String host;
            if (head[3] == 1) host = InetAddress.getByAddress(in.readNBytes(4)).getHostAddress();
            else if (head[3] == 4) host = InetAddress.getByAddress(in.readNBytes(16)).getHostAddress();
            else host = new String(in.readNBytes(in.read()), StandardCharsets.US_ASCII);
            int targetPort = (in.read() << 8) | in.read();
            Socket target = new Socket();
            try {
                target.connect(new InetSocketAddress(host, targetPort), 10000);
            } catch (IOException e) {
                out.write(new byte[] {5, 5, 0, 1, 0, 0, 0, 0, 0, 0});
                System.out.println("from " + client.getRemoteSocketAddress() + " rejected tcp:" + host + ":" + targetPort);
                return;
            }
            try (target) {
                out.write(new byte[] {5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
                System.out.println("from " + client.getRemoteSocketAddress() + " accepted tcp:" + host + ":" + targetPort + " [socks -> proxy]");
                Thread up = new Thread(() -> pipe(in, target));
                up.start();
                pipe(target.getInputStream(), out);
                up.join();
            }
        } catch (IOException | InterruptedException e) {
            // The connection ends.
        }
    }

    private static void pipe(InputStream in, Object to) {
        try {
            OutputStream out = to instanceof Socket ? ((Socket) to).getOutputStream() : (OutputStream) to;
            in.transferTo(out);
            if (to instanceof Socket) ((Socket) to).shutdownOutput();
        } catch (IOException e) {
            // One side closed.
        }
    }

    private static void pipe(InputStream in, OutputStream out) {
        pipe(in, (Object) out);
    }

    /** Just enough JSON for the config: objects, arrays, strings, numbers, true/false/null. */
    private static final class Json {
        private final String text;
        private int at;

        Json(String text) {
            this.text = text;
        }

        Object value() {
            skip();
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                at++;
                skip();
                if (text.charAt(at) == '}') { at++; return map; }
                do {
                    skip();
                    String key = (String) value();
                    skip();
                    at++; // ':'
                    map.put(key, value());
                    skip();
                } while (text.charAt(at++) == ',');
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                skip();
                if (text.charAt(at) == ']') { at++; return list; }
                do {
                    list.add(value());
                    skip();
                } while (text.charAt(at++) == ',');
                return list;
            }
            if (c == '"') {
                StringBuilder s = new StringBuilder();
                for (at++; text.charAt(at) != '"'; at++) {
                    char ch = text.charAt(at);
                    if (ch == '\\') {
                        char e = text.charAt(++at);
                        if (e == 'u') { s.append((char) Integer.parseInt(text.substring(at + 1, at + 5), 16)); at += 4; }
                        else s.append(e == 'n' ? '\n' : e == 't' ? '\t' : e);
                    } else s.append(ch);
                }
                at++;
                return s.toString();
            }
            int start = at;
            while (at < text.length() && ",}] \n\r\t".indexOf(text.charAt(at)) < 0) at++;
            String word = text.substring(start, at);
            if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
            if (word.equals("null")) return null;
            return Double.valueOf(word);
        }

        private void skip() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
        }
    }
}
