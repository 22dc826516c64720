package unnamed;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import okhttp3.OkHttpClient;

/** The start of a cast, BackgroundTask2 case 7 moved here; it runs off the main thread. */
public final class CastStart {
    private CastStart() {
    }

    /**
     * Starts a cast to device. Any previous session is torn down first: the poll job is cancelled,
     * the proxy socket is closed, its executor is stopped, the state is cleared, and the old
     * renderer gets a Stop whose failure is ignored.
     */
    public static Object start(CastDevice device, CastRequest request, Context context) throws IOException {
        String title = request.title;
        Uri uri = request.uri;
        String mimeType = request.mimeType;

        // stop whatever is currently being cast
        MutableStateFlow state = CastController.state;
        CastState current = (CastState) state.getValue();
        CastDevice previousDevice;
        if (current != null) {
            previousDevice = current.device;
        } else {
            previousDevice = null;
        }
        Job pollJob = CastController.pollJob;
        if (pollJob != null) {
            pollJob.cancel(null);
        }
        MediaProxyServer previousServer = CastController.proxyServer;
        if (previousServer != null) {
            try {
                ServerSocket serverSocket = (ServerSocket) previousServer.serverSocket;
                if (serverSocket != null) {
                    serverSocket.close();
                }
            } catch (IOException e) {
                // already closed
            }
            ((ExecutorService) previousServer.executor).shutdownNow();
        }
        CastController.proxyServer = null;
        state.setValue(null);
        if (previousDevice != null) {
            try {
                UpnpClient.sendSoapRequest(previousDevice.avTransportUrl, "urn:schemas-upnp-org:service:AVTransport:1", "Stop",
                        MapsKt.mapOf(new Pair("InstanceID", "0")));
            } catch (Throwable e) {
                // the old renderer may be gone
            }
        }

        // The given MIME type is kept only if it is video/ or audio/, or contains "mpegurl",
        // compared case-insensitively. Otherwise it comes from the extension of the last path
        // segment, or of the title when there is none. Example: "Clip.MKV" gives "mkv". "m3u8"
        // maps to the HLS type, and an unknown extension falls back to video/mp4.
        String mime = null;
        if (mimeType != null && (StringsKt.startsWith(mimeType, "video/", true)
                || StringsKt.startsWith(mimeType, "audio/", true)
                || StringsKt.contains(mimeType, "mpegurl", true))) {
            mime = mimeType;
        }
        if (mime == null) {
            String lastPathSegment = uri.getLastPathSegment();
            String extension = StringsKt.substringAfterLast(lastPathSegment == null ? title : lastPathSegment, '.', "")
                    .toLowerCase(Locale.ROOT);
            if (extension.equals("m3u8")) {
                mime = "application/vnd.apple.mpegurl";
            } else {
                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (mime == null) {
                    mime = "video/mp4";
                }
            }
        }

        Context applicationContext = context.getApplicationContext();
        Map headers = request.headers;
        String scheme = uri.getScheme();
        String lowerScheme;
        if (scheme != null) {
            lowerScheme = scheme.toLowerCase(Locale.ROOT);
        } else {
            lowerScheme = null;
        }
        boolean isHttp = Equality.areEqual(lowerScheme, "http") || Equality.areEqual(lowerScheme, "https");

        String streamUrl;
        // The renderer fetches the URL itself only for http(s) sources that need no headers or
        // pass canCastDirectly, which is given the original mimeType. Every other source is
        // streamed through a local proxy.
        if (isHttp && (headers.isEmpty() || MediaUrls.canCastDirectly(uri, mimeType))) {
            streamUrl = uri.toString();
        } else {
            // serve the media from this device over the local network
            MediaStreamSource source;
            if (isHttp) {
                source = new HttpStreamSource(new OkHttpClient(), uri.toString(), headers, mime);
            } else {
                source = new ContentStreamSource(applicationContext, uri, mime);
            }
            String host = NetworkUtils.wifiAddress();
            // With no Wi-Fi address this fails after the old session has already been stopped.
            if (host == null) {
                throw new IOException("Not on Wi-Fi");
            }
            MediaProxyServer server = new MediaProxyServer(source);
            InetAddress address = InetAddress.getByName(host);
            // Port 0 lets the system pick a free port, and 8 is the backlog. The socket is bound
            // to the Wi-Fi address so the renderer on the LAN can reach it.
            ServerSocket socket = new ServerSocket(0, 8, address);
            server.serverSocket = socket;
            ((ExecutorService) server.executor).execute(new RunnableLambda(socket, server, (byte) 17));
            int port = socket.getLocalPort();
            // Recorded so the next cast, which runs the teardown above, closes this server.
            CastController.proxyServer = server;
            streamUrl = "http://" + host + ":" + port + server.mediaPath();
        }

        // Sets the state only if it is still null, that is, if nothing replaced the value cleared
        // above.
        CastController.state.compareAndSet(null, new CastState(device, request, null, 0L, 0L, null, null));
        String controlUrl = device.avTransportUrl;
        Pair instanceId = new Pair("InstanceID", "0");
        Pair currentUri = new Pair("CurrentURI", streamUrl);
        String itemClass = StringsKt.startsWith(mime, "audio/", true) ? "object.item.audioItem.musicTrack"
                : "object.item.videoItem";
        Pair[] arguments = new Pair[3];
        arguments[0] = instanceId;
        arguments[1] = currentUri;
        String escapedTitle = UpnpClient.escapeXml(title);
        String escapedUrl = UpnpClient.escapeXml(streamUrl);
        // DIDL-Lite metadata. Title and URL are XML-escaped, protocolInfo is
        // "http-get:*:<mime>:*", and the item class follows whether mime starts with audio/.
        String metadata = FormatUtils.format(FormatUtils.format("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"><item id=\"0\" parentID=\"-1\" restricted=\"1\"><dc:title>",
                escapedTitle, "</dc:title><upnp:class>", itemClass, "</upnp:class><res protocolInfo=\"http-get:*:"), mime,
                ":*\">", escapedUrl, "</res></item></DIDL-Lite>");
        arguments[2] = new Pair("CurrentURIMetaData", metadata);
        UpnpClient.sendSoapRequest(controlUrl, "urn:schemas-upnp-org:service:AVTransport:1", "SetAVTransportURI", MapsKt.mapOf(arguments));
        UpnpClient.play(device);
        // Kept so the next cast can cancel this poll.
        CastController.pollJob = CastController.poll();
        return Unit.INSTANCE;
    }
}
