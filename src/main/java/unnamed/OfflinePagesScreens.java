package unnamed;

import androidx.compose.material3.SnackbarHostState;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The two screens of OfflinePagesActivity as OfflinePagesContent calls them: the list of saved
 * pages and the reader of one page. They hand on to the composables in OfflinePagesUi.kt with the
 * real composer.
 */
public final class OfflinePagesScreens {
    private OfflinePagesScreens() {
    }

    /**
     * The saved pages grouped by host, the save queue's status, the auto sites. onSelect opens a
     * page, onDelete deletes one, onFlag switches its flag, onClear clears pages by age (null: all),
     * onAutoSite adds or removes an auto site.
     */
    public static void listScreen(List pages, QueueStatus status, SnackbarHostState snackbarHostState, s33 onClose, u33 onSelect,
                                  u33 onDelete, Function2 onFlag, u33 onClear, List autoSites, u33 onAutoSite,
                                  androidx.compose.runtime.Composer composer, int changed) {
        OfflinePagesUi.list(pages, status, snackbarHostState, onClose, onSelect, onDelete, onFlag, onClear, autoSites, onAutoSite,
                p53.unwrap(composer), 0, 0);
    }

    /** The saved page's archive in a WebView, with close, share, open original and delete. */
    public static void detailScreen(ArchiveEntry entry, File archive, SnackbarHostState snackbarHostState, s33 onClose, s33 onShare,
                                    u33 openInBrowser, s33 onDelete, androidx.compose.runtime.Composer composer, int changed) {
        OfflinePagesUi.reader(entry, archive, snackbarHostState, onClose, onShare, openInBrowser, onDelete, p53.unwrap(composer), 0);
    }
}
