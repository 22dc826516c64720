package unnamed;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Where CacheLoader keeps the downloaded copy of each filter list: one file per list url in
 * files/adblock/cache.
 */
public final class FilterListFiles {
    public final File dir;

    public FilterListFiles(File dir) {
        this.dir = dir;
    }

    /**
     * The url, percent-encoded, names the file: readable, and two urls never share a file.
     */
    public final File fileFor(CacheLoadState state) {
        try {
            return new File(dir, URLEncoder.encode(state.url, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new AssertionError(e);
        }
    }
}
