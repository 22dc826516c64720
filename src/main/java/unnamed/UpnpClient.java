/*
 * Finds UPnP/DLNA media renderers and controls them over the network. discoverDevices multicasts
 * SSDP searches and passes each reported description URL to a listener. parseDeviceDescription
 * turns a description document and its URL into a CastDevice that holds resolved AVTransport and
 * RenderingControl control URLs. play, getPositionInfo and getVolume send SOAP actions to those
 * URLs through sendSoapRequest, which uses one shared HttpClient, and they read the replies with
 * the regex-based extractTagValue. Failures leave as exceptions rethrown without being declared.
 */
package unnamed;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;

public abstract class UpnpClient {

    /**
     * Content type sent with every SOAP body built in sendSoapRequest.
     */
    public static final MediaType XML_MEDIA_TYPE =
        MediaType.get("text/xml; charset=\"utf-8\"");

    public static final OkHttpClient HTTP_CLIENT;

    static {
        // Requests skip any configured proxy and must connect within 4 s and finish each read
        // within 8 s, so an unresponsive renderer fails the call instead of blocking it
        // indefinitely.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.proxy(Proxy.NO_PROXY);
        builder.connectTimeout(4L, TimeUnit.SECONDS);
        builder.readTimeout(8L, TimeUnit.SECONDS);
        HTTP_CLIENT = builder.build();
    }

    /**
     * Send a SOAP POST request to the given control URL.
     */
     public static String sendSoapRequest(String url, String serviceType, String action, List<Pair> argsList) {
        // Every throwable, including an IOException from the network or an unsuccessful status,
        // leaves through sneakyThrow, so callers can receive checked exceptions that the signature
        // does not declare.
        try {
         StringBuilder bodyBuilder = new StringBuilder();
         // action and serviceType go into the element name and namespace attribute unescaped, so
         // they must already be valid XML.
         bodyBuilder.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                     .append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"")
                     .append(" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">")
                     .append("<s:Body>")
                     .append(FormatUtils.format("<u:", action, " xmlns:u=\"", serviceType, "\">"));

         // Each argument becomes an element in list order, e.g. InstanceID "0" becomes
         // <InstanceID>0</InstanceID>; names are cast to String and inserted unescaped, while
         // values are escaped.
         for (Pair arg : argsList) {
             String name = (String) arg.getFirst();
             String value = (String) arg.getSecond();
             bodyBuilder.append("<").append(name).append(">");
             bodyBuilder.append(escapeXml(value));
             bodyBuilder.append("</").append(name).append(">");
         }

         bodyBuilder.append("</u:").append(action).append(">"
         ).append("</s:Body></s:Envelope>");
         String body = bodyBuilder.toString();

        // POST with SOAPACTION header
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        // The header value is the quoted "serviceType#action", e.g.
        // "urn:schemas-upnp-org:service:AVTransport:1#Play".
        requestBuilder.header("SOAPACTION", FormatUtils.format("\"", serviceType, "#", action, "\""));
        requestBuilder.method("POST", RequestBody.create(body, XML_MEDIA_TYPE));
        Request request = requestBuilder.build();

        Response resp = HTTP_CLIENT.newCall(request).execute();
        String rawBody;
        try {
            // The body is read before the status check so that an error reply's errorDescription
            // can go into the message, e.g. a 500 reply becomes "Play failed: 500 " followed by
            // that description.
            rawBody = resp.body().string();
            if (!resp.isSuccessful()) {
                String errTxt = extractTagValue(rawBody, "errorDescription");
                throw new IOException(action + " failed: " + resp.code() + " "
                    + (errTxt != null ? errTxt : ""));
            }
        } catch (Throwable e) {
            // Any failure while reading or checking closes the response with the original
            // throwable attached, then rethrows it; the success path closes the response just
            // below.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(resp, e);
            }
        }
        resp.close();
        // Returns the whole reply envelope as text; callers pick out values with extractTagValue.
        return rawBody;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** The same request with its arguments given as a map, in the map's order. */
    public static String sendSoapRequest(String url, String serviceType, String action, Map<String, String> args) {
        return sendSoapRequest(url, serviceType, action, (List) MapsKt.toList(args));
    }

    /** XML-escape user-supplied data values. */
     public static String escapeXml(String value) {
         // "&" is replaced first so the ampersands added by the later replacements are not escaped
         // again: "a<b" becomes "a&lt;b", not "a&amp;lt;b".
         return StringPredicates.replace(StringPredicates.replace(StringPredicates.replace(StringPredicates.replace(StringPredicates.replace(value,
             "&", "&amp;"), "<", "&lt;"), ">", "&gt;"), "\"", "&quot;"), "'", "&apos;");
     }

    /**
     * Discover MediaRenderer devices via SSDP M-SEARCH.
     * Calls onDeviceFound with the first LOCATION URL of each response received.
     */
    public static void discoverDevices(DeviceListener onDeviceFound) throws IOException {
        // The setting cast.ssdp (host:port, e.g. 127.0.0.1:1901) points the search at one responder.
        final String SSDP_HOST = StringsKt.substringBefore(System.getProperty("cast.ssdp", "239.255.255.250:1900"), ':', "");
        final int SSDP_PORT = Integer.parseInt(StringsKt.substringAfter(System.getProperty("cast.ssdp", "239.255.255.250:1900"), ':', ""));
        // MX lets responders spread their replies over up to 2 s, well inside the 6000 ms
        // listening window.
        final int MX = 2;
        final int TIMEOUT_MS = 6000;

        final String SSDP_ST1 = "urn:schemas-upnp-org:device:MediaRenderer:1";
        final String SSDP_ST2 = "urn:schemas-upnp-org:service:AVTransport:1";

        // Both search targets are sent each round and every reply is reported separately, so the
        // same device can reach the listener more than once.
        String[] stList = new String[]{SSDP_ST1, SSDP_ST2};

        // The socket is created unbound so that address reuse can be enabled before bind, which is
        // when it takes effect.
        MulticastSocket socket = new MulticastSocket(null);
        try {
        socket.setReuseAddress(true);
        socket.bind(null); // auto-bind ephemeral
        // The short receive timeout makes the loop return often, to check the deadline and to send
        // any pending search round.
        socket.setSoTimeout(500);

        InetAddress group = InetAddress.getByName(SSDP_HOST);
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;

        int searchesSent = 0;
        // The buffer is reused for every reply; a datagram longer than 4096 bytes is truncated to
        // fit.
        byte[] buf = new byte[4096];

        // Each pass sends one round while fewer than three have gone out, then waits up to 500 ms
        // for a single reply. The deadline is checked only here, so the method can end up to one
        // receive timeout late.
        while (System.currentTimeMillis() < deadline) {
            // 发送 M-SEARCH（最多 3 轮）
            if (searchesSent < 3) {
                for (String st : stList) {
                    String request = "M-SEARCH * HTTP/1.1\r\n"
                        + "HOST: " + SSDP_HOST + ":" + SSDP_PORT + "\r\n"
                        + "MAN: \"ssdp:discover\"\r\n"
                        + "MX: " + MX + "\r\n"
                        + "ST: " + st + "\r\n"
                        + "\r\n";
                    byte[] sendData = request.getBytes(Charsets.UTF_8);
                    DatagramPacket send = new DatagramPacket(sendData, sendData.length, group, SSDP_PORT);
                    socket.send(send);
                }

                searchesSent++;
            }

            // 接收响应
            DatagramPacket recv = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(recv);
            } catch (SocketTimeoutException e) {
                continue;
            }

            // Only getLength bytes are decoded, so leftover bytes from an earlier, longer reply in
            // the shared buffer are ignored.
            String response = new String(recv.getData(), 0, recv.getLength(), Charsets.UTF_8);
            Iterator lines = StringsKt.lineSequence(response).iterator();
            String locationLine = null;
            while (lines.hasNext()) {
                String line = (String) lines.next();
                // The first LOCATION header line in the reply is used and any later ones are
                // ignored.
                if (StringsKt.startsWith(line, "LOCATION:", true)) {
                    locationLine = line;
                    break;
                }
            }
            if (locationLine != null) {
                String url = StringsKt.substringAfter(locationLine, ':', locationLine);
                String urlTrimmed = StringsKt.trim((CharSequence) url).toString();

                if (urlTrimmed != null && StringsKt.startsWith(urlTrimmed, "http://", false)) {
                    onDeviceFound.onDeviceFound(urlTrimmed);
                }
            }
        }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(socket, e);
            }
        }
        // Reached when the deadline passes normally; the failure path closes the socket in the
        // catch above.
        socket.close();
    }

    /**
     * Parse UPnP device description XML (DLNA renderer).
     */
    public static CastDevice parseDeviceDescription(String deviceDescUrl, String xml) throws IOException {
        // Returns null when there is no AVTransport service, when the loader rejects the base URL,
        // or when the control path cannot be resolved; other failures are rethrown undeclared.
        try {
        XmlPullParser parser = Xml.newPullParser();
        // With namespace processing off, element names keep their prefixes; they are stripped at
        // each start tag so "s:service" and "service" match alike.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(new StringReader(xml));

        String baseUrl = null;
        String friendlyName = null;

        // 提取 UDN
        String udn = null;

        // These hold the values of the service element being read; they are reset when a service
        // starts and examined when it ends.
        String inCurrentServiceType = null;
        String inCurrentControlUrlPath = null;
        String avTransportControlPath = null;
        String renderingControlPath = null;

        // Stack of the local names of open elements; text is attributed to the innermost one.
        ArrayDeque<String> path = new ArrayDeque<>();

        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            int type = parser.getEventType();
            if (type == XmlPullParser.START_TAG) {
                String fullName = parser.getName();
                String localName = StringsKt.substringAfter(fullName, ':', fullName);
                path.addLast(localName);

                // The reset stops a service that lacks a controlURL from inheriting the previous
                // service's value.
                if (Equality.areEqual(path.last(), "service")) {
                    inCurrentServiceType = null;
                    inCurrentControlUrlPath = null;
                }

            } else if (type == XmlPullParser.END_TAG) {
                // The first AVTransport and the first RenderingControl service that have a
                // controlURL win, with any version suffix after the prefix.
                if (Equality.areEqual(path.lastOrNull(), "service")) {
                    // Empty string fallback for a missing serviceType
                    String sType = inCurrentServiceType != null ? inCurrentServiceType : "";
                    if (inCurrentControlUrlPath != null && StringsKt.startsWith(sType, "urn:schemas-upnp-org:service:AVTransport:", false)
                        && avTransportControlPath == null) {
                        avTransportControlPath = inCurrentControlUrlPath;
                    }
                    if (inCurrentControlUrlPath != null && StringsKt.startsWith(sType, "urn:schemas-upnp-org:service:RenderingControl:", false)
                        && renderingControlPath == null) {
                        renderingControlPath = inCurrentControlUrlPath;
                    }
                }

                if (!path.isEmpty()) {
                    path.removeLast();
                }
            } else if (type == XmlPullParser.TEXT) {
                // Whitespace between tags also arrives as text under its parent element; only the
                // five names below are captured.
                String last = (String) path.lastOrNull();
                if (last != null) {
                    String captured;
                    switch (last.hashCode()) {
                        case -1928370289: // serviceType
                            if (last.equals("serviceType")) {
                                inCurrentServiceType = StringsKt.trim((CharSequence) parser.getText()).toString();
                            }
                            break;
                        case 637405906: // controlURL
                            if (last.equals("controlURL")) {
                                inCurrentControlUrlPath = StringsKt.trim((CharSequence) parser.getText()).toString();
                            }
                            break;
                        case 548242624: // URLBase
                            if (last.equals("URLBase")) {
                                // A later URLBase overwrites an earlier one.
                                baseUrl = StringsKt.trim((CharSequence) parser.getText()).toString();
                            }
                            break;
                        case 461933014: // friendlyName
                            if (last.equals("friendlyName")) {
                                captured = StringsKt.trim((CharSequence) parser.getText()).toString();
                                // friendlyName and UDN keep their first occurrence, so values
                                // earlier in the document beat those of devices listed later.
                                if (friendlyName == null) friendlyName = captured;
                            }
                            break;
                        case 83871: // UDN
                            if (last.equals("UDN")) {
                                captured = StringsKt.trim((CharSequence) parser.getText()).toString();
                                if (udn == null) udn = captured;
                            }
                            break;
                    }
                }
            }
        }

        if (avTransportControlPath == null) return null;

        String baseUrlFinal = baseUrl;
        String baseForResolve;
        // An empty URLBase counts as absent, so the base is a non-empty URLBase or else
        // deviceDescUrl.
        if (baseUrlFinal != null) {
            if (baseUrlFinal.length() <= 0) baseUrlFinal = null;
            String finalBase = baseUrlFinal != null ? baseUrlFinal : deviceDescUrl;
            baseForResolve = finalBase != null ? finalBase : deviceDescUrl;
        } else {
            baseForResolve = deviceDescUrl;
        }

        // Parse the base URL for resolving the control paths
        HttpUrl avReg = null;
        // Only IllegalArgumentException is treated as an unusable base, which yields null; other
        // exceptions propagate.
        try {
            HttpUrl reg = HttpUrl.get(baseForResolve);
            avReg = reg;
        } catch (IllegalArgumentException e) {
            // invalid base URL
        }
        if (avReg == null) return null;

        // An empty friendlyName is replaced with the loader's deviceName.
        if (friendlyName != null && friendlyName.length() <= 0) friendlyName = null;
        String friendlyNameFinal = friendlyName != null ? friendlyName : avReg.host();
        // UDN 优先用 XML 提取值，fallback 用原始 deviceDescUrl
        String udnFinal = (udn != null) ? udn : deviceDescUrl;
        // A control path that the built service cannot resolve means no usable device.
        HttpUrl avService = avReg.resolve(avTransportControlPath);
        if (avService == null) return null;
        String fullAvTransportUrl = avService.toString();

        // Find RenderingControl service URL (for volume control)
        String fullRenderingControlUrl = null;
        // RenderingControl is optional; without it the device has no volume URL and getVolume
        // returns null.
        if (renderingControlPath != null) {
            HttpUrl renderingService = avReg.resolve(renderingControlPath);
            if (renderingService != null) {
                fullRenderingControlUrl = renderingService.toString();
            }
        }

        return new CastDevice(udnFinal, friendlyNameFinal, fullAvTransportUrl, fullRenderingControlUrl);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // ── AVTransport SOAP actions ──

    /** Parse "H:MM:SS" to milliseconds, or null if invalid. */
    public static Long parseTimeToMillis(String time) {
         if (time == null) return null;
        // Only the part before any "." is used, and it must have exactly three colon-separated
        // fields.
        List<String> parts = StringsKt.split(StringsKt.substringBefore(time, '.', time), new char[]{':'}, false, 0);
         if (parts.size() != 3) return null;

        long[] values = new long[3];
        for (int i = 0; i < 3; i++) {
             String s = parts.get(i);
             // A non-numeric field, such as a status word in place of a time, makes the whole
             // result null.
             Long n = StringsKt.toLongOrNull(s);
             if (n == null) return null;
             values[i] = n;
        }
        // E.g. "1:02:03.500" gives (3600 + 120 + 3) * 1000 = 3723000; the fraction is dropped.
        return (values[0] * 3600 + values[1] * 60 + values[2]) * 1000;
     }

     public static void play(CastDevice device) {
         // The reply body is ignored; an unsuccessful reply arrives as a thrown exception.
         sendSoapRequest(device.avTransportUrl,
             "urn:schemas-upnp-org:service:AVTransport:1", "Play",
             CollectionsKt.listOf(new Pair("InstanceID", "0"),
                 new Pair("Speed", "1")));
     }

     /** Returns (relTime, trackDuration) in milliseconds from AVTransport.GetPositionInfo. */
     public static Pair getPositionInfo(CastDevice device) {
         // SoapArgument is reused here as a pair carrying two Longs instead of a name and a value.
         String xml = sendSoapRequest(device.avTransportUrl,
             "urn:schemas-upnp-org:service:AVTransport:1", "GetPositionInfo",
             CollectionsKt.listOf(new Pair("InstanceID", "0")));
        Long ct = parseTimeToMillis(extractTagValue(xml, "RelTime"));
        Long td = parseTimeToMillis(extractTagValue(xml, "TrackDuration"));
        // A missing or unparsable time becomes 0, so 0 cannot be told apart from an unknown
        // duration.
        return new Pair(
            ct != null ? ct : 0L,
            td != null ? td : 0L
        );
    }

    public static void pause(CastDevice device) {
        sendSoapRequest(device.avTransportUrl, "urn:schemas-upnp-org:service:AVTransport:1", "Pause",
            CollectionsKt.listOf(new Pair("InstanceID", "0")));
    }

    public static void stop(CastDevice device) {
        sendSoapRequest(device.avTransportUrl, "urn:schemas-upnp-org:service:AVTransport:1", "Stop",
            CollectionsKt.listOf(new Pair("InstanceID", "0")));
    }

    /** CurrentTransportState from AVTransport.GetTransportInfo, e.g. PLAYING, or null. */
    public static String getTransportInfo(CastDevice device) {
        return extractTagValue(sendSoapRequest(device.avTransportUrl, "urn:schemas-upnp-org:service:AVTransport:1",
            "GetTransportInfo", CollectionsKt.listOf(new Pair("InstanceID", "0"))), "CurrentTransportState");
    }

    /** Set volume (0~100) by RenderingControl.SetVolume; nothing when the device has no RenderingControl. */
    public static void setVolume(CastDevice device, int volume) {
        if (device.renderingControlUrl == null) return;
        sendSoapRequest(device.renderingControlUrl, "urn:schemas-upnp-org:service:RenderingControl:1", "SetVolume",
            CollectionsKt.listOf(new Pair("InstanceID", "0"), new Pair("Channel", "Master"),
                new Pair("DesiredVolume", String.valueOf(volume))));
    }

    /** Get volume (0~100) from RenderingControl.GetVolume */
     public static Integer getVolume(CastDevice device) {
         String controlUrl = device.renderingControlUrl;
         // Null means the device has no RenderingControl URL; a missing or non-integer
         // CurrentVolume also gives null, while transport errors are thrown.
         if (controlUrl == null) return null;
         String xml = sendSoapRequest(controlUrl,
             "urn:schemas-upnp-org:service:RenderingControl:1", "GetVolume",
             CollectionsKt.listOf(new Pair("InstanceID", "0"),
                 new Pair("Channel", "Master")));
         String volStr = extractTagValue(xml, "CurrentVolume");
         return volStr != null ? StringsKt.toIntOrNull(volStr) : null;
     }

    /** Extract value from "<tagName>value</tagName>" (namespace-prefix-aware) */
    public static String extractTagValue(String xml, String tagName) {
         // tagName goes into the pattern unquoted, so it must be a plain name. Both tags may carry
         // any prefix, and the opening tag may carry attributes. Content containing "<", such as
         // nested elements or CDATA, does not match. E.g. "<u:CurrentVolume>25</u:CurrentVolume>"
         // yields "25".
         Pattern regex = Pattern.compile("<(?:\\w+:)?" + tagName + "(?:\\s[^>]*)?>([^<]*)</(?:\\w+:)?" + tagName + ">");
         Matcher matcher = regex.matcher(xml);
         boolean match = matcher.find();
         // Only the first match is used; null means the tag is absent or its content did not fit
         // the pattern.
         if (!match) return null;
         // Decode entities; "&amp;" goes last so escaped entity text stays literal
         String val = matcher.group(1);
         if (val != null) {
             return StringPredicates.replace(StringPredicates.replace(StringPredicates.replace(StringPredicates.replace(StringPredicates.replace(
                 val, "&lt;", "<"), "&gt;", ">"), "&quot;", "\""), "&apos;", "'"), "&amp;", "&");
         }
         return null;
     }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no throws clause is demanded.
        // The RuntimeException return type lets callers write "throw sneakyThrow(...)", but the
        // method never actually returns.
        throw (T) thrown;
    }
}
