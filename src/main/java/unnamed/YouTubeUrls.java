package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class YouTubeUrls {
    public static final List YOUTUBE_DOMAINS = ArraysHelper.listOf(new String[]{"youtube.com", "youtu.be", "youtube-nocookie.com", "youtubekids.com", "googlevideo.com"});

    /**
     * Null, unparseable or host-less URLs return false.
     */
    public static boolean isYouTubeUrl(String url) {
        ParsedUrl parsedUrl;
        if (url == null) {
            return false;
        }
        try {
            UrlBuilder builder = new UrlBuilder((byte) 0);
            builder.parse(null, url);
            parsedUrl = builder.build();
        } catch (IllegalArgumentException ignored) {
            parsedUrl = null;
        }
        if (parsedUrl == null) {
            return false;
        }
        String host = parsedUrl.host;
        if (host == null) {
            return false;
        }
        List list = YOUTUBE_DOMAINS;
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String domain = (String) it.next();
                // Matches the listed domain itself or any subdomain of it. The leading dot stops
                // "notyoutube.com" from matching "youtube.com".
                if (host.equals(domain) || StringPredicates.endsWith(host, "." + domain, false)) {
                    return true;
                }
            }
        }
        return false;
    }
}
