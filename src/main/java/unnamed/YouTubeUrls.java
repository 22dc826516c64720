/*
 * Decides whether a URL points at a known YouTube or Google video host. It parses the URL with
 * OkHttp and compares the host against a fixed list of five domains. A null, unparseable or
 * hostless URL counts as no match.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import okhttp3.HttpUrl;

public abstract class YouTubeUrls {
    /**
     * Matching accepts each entry itself and any subdomain of it.
     */
    public static final List YOUTUBE_DOMAINS = CollectionsKt.listOf(new String[]{"youtube.com", "youtu.be", "youtube-nocookie.com", "youtubekids.com", "googlevideo.com"});

    public static boolean isYouTubeUrl(String url) {
        HttpUrl parsedUrl;
        if (url == null) {
            return false;
        }
        try {
            HttpUrl.Builder builder = new HttpUrl.Builder();
            // Parsing with no base URL needs an absolute URL; a relative or malformed string
            // throws IllegalArgumentException and yields false.
            builder.parse$okhttp(null, url);
            parsedUrl = builder.build();
        } catch (IllegalArgumentException ignored) {
            parsedUrl = null;
        }
        if (parsedUrl == null) {
            return false;
        }
        String host = parsedUrl.host();
        if (host == null) {
            return false;
        }
        List list = YOUTUBE_DOMAINS;
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String domain = (String) it.next();
                // The leading dot stops look-alike hosts from matching: "m.youtube.com" matches
                // via ".youtube.com", but "notyoutube.com" does not. The comparison is
                // case-sensitive.
                if (host.equals(domain) || StringsKt.endsWith(host, "." + domain, false)) {
                    return true;
                }
            }
        }
        return false;
    }
}
