package unnamed;

import com.zenveria.app.global.R;

import java.util.Arrays;
import java.util.List;

/**
 * The downloads list's filter chips, in the order DownloadsScreen reads by ordinal: every item, the
 * unfinished ones (pending, running, paused) and the complete ones.
 */
public enum DownloadFilter {
    ALL(R.string.downloads_filter_all),
    ACTIVE(R.string.downloads_filter_active),
    COMPLETE(R.string.downloads_filter_complete);

    public final int label;

    DownloadFilter(int label) {
        this.label = label;
    }

    public static List<DownloadFilter> getEntries() {
        return Arrays.asList(values());
    }
}
