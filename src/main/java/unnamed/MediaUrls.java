package unnamed;

import android.net.Uri;

/** Which media a renderer can fetch by itself. */
public final class MediaUrls {
    private MediaUrls() {
    }

    /**
     * True for a plain http(s) file (not an HLS playlist) whose address carries its own access (a
     * signed or tokenised query), so the page's headers are not needed to fetch it.
     */
    public static boolean canCastDirectly(Uri uri, String mimeType) {
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) return false;
        if (mimeType != null && mimeType.toLowerCase().contains("mpegurl")) return false;
        String query = uri.getQuery();
        return query != null && query.matches("(?i).*\\b(token|signature|sig|expires|x-amz-signature)=.*");
    }
}
