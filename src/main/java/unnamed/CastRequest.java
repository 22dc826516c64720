package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * What is to be cast: an id that tells one request from another, the title shown and sent in the
 * DIDL-Lite metadata, the media URI, its MIME type (may be null) and the request headers the page gave it.
 */
public final class CastRequest {
    public final String id;
    public final String title;
    public final Uri uri;
    public final String mimeType;
    public final Map<String, String> headers;

    public CastRequest(String id, String title, Uri uri, String mimeType, Map<String, String> headers) {
        this.id = id;
        this.title = title;
        this.uri = uri;
        this.mimeType = mimeType;
        this.headers = headers;
    }
}
