// Stand-in for a DLNA media renderer (a TV on the network), which cannot be had here. It answers SSDP
// M-SEARCH on a UDP port (the group 239.255.255.250:1900 when started on port 1900 and the machine
// allows multicast; else plain UDP on 127.0.0.1, which the setting cast.ssdp=127.0.0.1:PORT points the
// app at), serves /desc.xml listing AVTransport and RenderingControl, and answers their SOAP actions
// keeping the URI, the transport state, a position clock, the duration and the volume; bad input gets
// a SOAP fault with status 500. SetAVTransportURI GETs the first KiB of the CurrentURI it is given.
// Start: new RendererStandIn("Name", port).start(), or java -cp target/classes unnamed.RendererStandIn NAME PORT.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RendererStandIn {
    /** Media length the renderer reports for any URI (it decodes nothing). */
    public static final long DURATION_MS = 600_000L;

    public final String friendlyName;
    public final int ssdpPort;
    public String uri;
    public String metadata;
    public String transportState = "NO_MEDIA_PRESENT";
    public int volume = 20;
    /** Status and Content-Range of the last GET of a CurrentURI. */
    public int fetchStatus;
    public String fetchRange;
    private long positionMs;
    private long playingSince;
    private HttpServer http;
    private DatagramSocket ssdp;

    public RendererStandIn(String friendlyName, int ssdpPort) {
        this.friendlyName = friendlyName;
        this.ssdpPort = ssdpPort;
    }

    public static void main(String[] args) throws IOException {
        new RendererStandIn(args[0], Integer.parseInt(args[1])).start();
    }

    public RendererStandIn start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 8);
        http.createContext("/", this::serve);
        http.start();
        if (ssdpPort == 1900) {
            MulticastSocket socket = new MulticastSocket(1900);
            socket.joinGroup(InetAddress.getByName("239.255.255.250"));
            ssdp = socket;
        } else {
            ssdp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), ssdpPort));
        }
        Thread responder = new Thread(this::answerSearches, "ssdp-stand-in");
        responder.setDaemon(true);
        responder.start();
        return this;
    }

    public void close() {
        ssdp.close();
        http.stop(0);
    }

    public String location() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/desc.xml";
    }

    public synchronized long position() {
        // Position comes from the wall clock, not from decoding: 5 000 ms stored plus 3 000 ms in
        // PLAYING gives 8 000, capped at DURATION_MS, and the state stays PLAYING after that,
        // since playback never ends on its own.
        return "PLAYING".equals(transportState) ? Math.min(DURATION_MS, positionMs + System.currentTimeMillis() - playingSince) : positionMs;
    }

    private void answerSearches() {
        byte[] buffer = new byte[2048];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                String request = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                Matcher st = Pattern.compile("(?im)^ST:\\s*(\\S+)").matcher(request);
                if (!request.startsWith("M-SEARCH") || !st.find()
                        || !(st.group(1).endsWith(":MediaRenderer:1") || st.group(1).endsWith(":AVTransport:1"))) {
                    continue;
                }
                // Only searches whose ST ends in MediaRenderer:1 or AVTransport:1 get a reply;
                // ssdp:all and upnp:rootdevice, which a UPnP device also answers, are dropped, and
                // no NOTIFY announcements are ever sent.
                byte[] reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: " + location()
                        + "\r\nST: " + st.group(1) + "\r\nUSN: uuid:stand-in-" + ssdpPort + "::" + st.group(1) + "\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8);
                ssdp.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                // closed, or one reply lost
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        String reply;
        if (path.equals("/desc.xml")) {
            // The services carry only a controlURL, with no SCPDURL or eventSubURL, so no service
            // description or event subscription is served; any other path gets a 402 fault.
            reply = "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                    + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType><friendlyName>" + escape(friendlyName)
                    + "</friendlyName><UDN>uuid:stand-in-" + ssdpPort + "</UDN><serviceList>"
                    + "<service><serviceType>urn:schemas-upnp-org:service:AVTransport:1</serviceType><controlURL>/AVTransport/control</controlURL></service>"
                    + "<service><serviceType>urn:schemas-upnp-org:service:RenderingControl:1</serviceType><controlURL>/RenderingControl/control</controlURL></service>"
                    + "</serviceList></device></root>";
        } else {
            String header = exchange.getRequestHeaders().getFirst("SOAPACTION");
            String action = header == null ? "" : header.replace("\"", "").replaceAll(".*#", "");
            try {
                String service = path.startsWith("/AVTransport/") ? "AVTransport" : path.startsWith("/RenderingControl/") ? "RenderingControl" : null;
                if (service == null || !"0".equals(argument(body, "InstanceID"))) {
                    throw new SoapFault(402, "Invalid Args");
                }
                reply = soapReply(service, action, service.equals("AVTransport") ? transport(action, body) : rendering(action, body));
            } catch (SoapFault fault) {
                status = 500;
                reply = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault>"
                        + "<faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\">"
                        + "<errorCode>" + fault.code + "</errorCode><errorDescription>" + escape(fault.getMessage())
                        + "</errorDescription></UPnPError></detail></s:Fault></s:Body></s:Envelope>";
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String transport(String action, String body) throws SoapFault {
        // Of the AVTransport actions only these are handled; GetMediaInfo, Next, Previous and the
        // rest fall to fault 401.
        switch (action) {
            case "SetAVTransportURI":
                String given = argument(body, "CurrentURI");
                if (given == null || given.isEmpty()) throw new SoapFault(402, "Invalid Args");
                String before = transportState;
                transportState = "TRANSITIONING";
                try {
                    fetch(given);
                } catch (SoapFault fault) {
                    transportState = before;
                    throw fault;
                }
                uri = given;
                metadata = argument(body, "CurrentURIMetaData");
                positionMs = 0L;
                transportState = "STOPPED";
                return "";
            case "Play":
                if (uri == null) throw new SoapFault(701, "Transition not available");
                if (!"PLAYING".equals(transportState)) playingSince = System.currentTimeMillis();
                transportState = "PLAYING";
                return "";
            case "Pause":
                if (!"PLAYING".equals(transportState)) throw new SoapFault(701, "Transition not available");
                positionMs = position();
                transportState = "PAUSED_PLAYBACK";
                return "";
            case "Stop":
                positionMs = 0L;
                transportState = uri == null ? "NO_MEDIA_PRESENT" : "STOPPED";
                return "";
            case "Seek":
                // Only the REL_TIME unit is taken, so ABS_TIME and the other UPnP seek units give
                // 710, and millis drops any fraction: 0:01:30.5 becomes 90 000 ms.
                Long target = "REL_TIME".equals(argument(body, "Unit")) ? millis(argument(body, "Target")) : null;
                if (target == null || uri == null) throw new SoapFault(710, "Seek mode not supported");
                positionMs = Math.min(DURATION_MS, target);
                playingSince = System.currentTimeMillis();
                return "";
            case "GetPositionInfo":
                // Unlike the UPnP action, the reply leaves out TrackMetaData, AbsTime and the
                // counters.
                return "<Track>1</Track><TrackDuration>" + (uri == null ? "0:00:00" : time(DURATION_MS)) + "</TrackDuration><TrackURI>"
                        + escape(uri == null ? "" : uri) + "</TrackURI><RelTime>" + time(position()) + "</RelTime>";
            case "GetTransportInfo":
                // Status and speed are fixed at OK and 1, whatever the state.
                return "<CurrentTransportState>" + transportState + "</CurrentTransportState><CurrentTransportStatus>OK</CurrentTransportStatus><CurrentSpeed>1</CurrentSpeed>";
            default:
                throw new SoapFault(401, "Invalid Action");
        }
    }

    private synchronized String rendering(String action, String body) throws SoapFault {
        // RenderingControl handles only Master-channel volume; mute and the other actions give
        // 401, and a volume outside 0 to 100 gives 402.
        if (!"Master".equals(argument(body, "Channel"))) throw new SoapFault(402, "Invalid Args");
        if (action.equals("GetVolume")) return "<CurrentVolume>" + volume + "</CurrentVolume>";
        if (!action.equals("SetVolume")) throw new SoapFault(401, "Invalid Action");
        String desired = argument(body, "DesiredVolume");
        if (desired == null || !desired.matches("\\d{1,3}") || Integer.parseInt(desired) > 100) throw new SoapFault(402, "Invalid Args");
        volume = Integer.parseInt(desired);
        return "";
    }

    /** GETs the first KiB of the media, as a renderer probes what it is to play. */
    private void fetch(String media) throws SoapFault {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(media).openConnection();
            connection.setRequestProperty("Range", "bytes=0-1023");
            fetchStatus = connection.getResponseCode();
            fetchRange = connection.getHeaderField("Content-Range");
            if (fetchStatus / 100 != 2) throw new SoapFault(716, "Resource not found");
            try (InputStream in = connection.getInputStream()) {
                in.readAllBytes();
            }
        } catch (IOException e) {
            throw new SoapFault(716, "Resource not found");
        }
    }

    private static String soapReply(String service, String action, String values) {
        return "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                + "<u:" + action + "Response xmlns:u=\"urn:schemas-upnp-org:service:" + service + ":1\">" + values
                + "</u:" + action + "Response></s:Body></s:Envelope>";
    }

    private static String argument(String body, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(body);
        return matcher.find() ? matcher.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&") : null;
    }

    private static Long millis(String time) {
        if (time == null || !time.matches("\\d+:\\d{2}:\\d{2}(\\.\\d+)?")) return null;
        String[] parts = time.split("[:.]");
        return (Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2])) * 1000;
    }

    private static String time(long ms) {
        long seconds = ms / 1000;
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static final class SoapFault extends Exception {
        final int code;

        SoapFault(int code, String description) {
            super(description);
            this.code = code;
        }
    }
}
