/*
 * Builds the offline pages screens in Compose: the list screen and the reader for one saved page.
 * list wraps a Scaffold whose top bar has close and clear-all, whose bottom bar holds the auto
 * sites, and whose padded body goes to OfflinePageList. OfflinePageList groups the pages by host
 * and draws each one through rowContent and pageRow. reader shows one archive file in a WebView
 * under a bar with open original, share and delete. The callbacks are typed as Any? so the Java
 * callbacks from OfflinePagesScreens pass through unchanged, and every button here only calls its
 * callback without holding state of its own.
 */
package unnamed

import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zenveria.app.global.R
import java.io.File

/**
 * The composables of the offline pages screen (OfflinePagesScreens hands on to them): the list of
 * saved pages and the reader of one saved page.
 */
@OptIn(ExperimentalMaterial3Api::class)
object OfflinePagesUi {

    /**
     * pages may be null: OfflinePageList then shows neither the empty message nor any group. The
     * clear button passes null to onClear, which stands for clearing pages of every age.
     */
    @Composable
    @JvmStatic
    fun list(
        pages: List<ArchiveEntry>?, status: QueueStatus?, snackbarHostState: SnackbarHostState,
        onClose: () -> Any?, onSelect: (Any?) -> Any?, onDelete: (Any?) -> Any?, onFlag: (Any?, Any?) -> Any?,
        onClear: (Any?) -> Any?, autoSites: List<String>, onAutoSite: (Any?) -> Any?,
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.offline_pages_title)) },
                    navigationIcon = {
                        IconButton({ onClose() }) { Icon(Icons.Default.Close, stringResource(R.string.action_back)) }
                    },
                    actions = { TextButton({ onClear(null) }) { Text(stringResource(R.string.offline_clear)) } },
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            bottomBar = { autoSites(autoSites, onAutoSite) },
        ) { padding ->
            // The first commit's list body; each page is drawn by pageRow with its flag switch.
            OfflinePageList(status, pages, onSelect, onDelete, rowContent(onFlag)).invoke(padding, currentComposer, 0)
        }
    }

    /**
     * Adapts onFlag to the per-page content that OfflinePageList captures. The lambda gets the
     * entry and the select and delete callbacks as Any? and casts them, so anything other than an
     * ArchiveEntry and two one-argument functions throws ClassCastException.
     */
    private fun rowContent(onFlag: (Any?, Any?) -> Any?): @Composable (Any?, Any?, Any?) -> Unit = { entry, onSelect, onDelete ->
        @Suppress("UNCHECKED_CAST")
        pageRow(entry as ArchiveEntry, onSelect as (Any?) -> Any?, onDelete as (Any?) -> Any?, onFlag)
    }

    /** LinearProgressIndicator with a progress lambda, for Java callers. */
    @Composable
    @JvmStatic
    fun progressBar(progress: () -> Float, modifier: Modifier) {
        // The indicator calls the progress lambda itself. In OfflinePageList that lambda is
        // remembered per QueueStatus instance.
        LinearProgressIndicator(progress, modifier)
    }

    /** LazyColumn(modifier) with the given content, for Java callers. */
    @Composable
    @JvmStatic
    fun lazyColumn(modifier: Modifier, content: LazyListScope.() -> Unit) {
        LazyColumn(modifier, content = content)
    }

    @Composable
    private fun pageRow(entry: ArchiveEntry, onSelect: (Any?) -> Any?, onDelete: (Any?) -> Any?, onFlag: (Any?, Any?) -> Any?) {
        // A tap anywhere on the row selects the page. The padding is 16 dp horizontal and 4 dp
        // vertical.
        Row(Modifier.fillMaxWidth().clickable { onSelect(entry) }.padding(16.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title and url column all the width the switch and the delete
            // button leave, so those two stay at the row's end.
            Column(Modifier.weight(1f)) {
                Text(entry.title, style = MaterialTheme.typography.bodyLarge)
                Text(entry.url, style = MaterialTheme.typography.bodySmall)
            }
            // The switch is controlled by entry.flagged. A toggle only hands the entry and the new
            // value to onFlag, so the switch moves once the entries are updated and the row is
            // drawn again.
            Switch(entry.flagged, { onFlag(entry, it) })
            // Deleting passes the whole entry, not its id.
            IconButton({ onDelete(entry) }) { Icon(Icons.Default.Delete, stringResource(R.string.offline_delete)) }
        }
    }

    /** The remove button's icon in the auto sites (OfflineAutoSites). */
    @JvmField
    val trailingIcon: @Composable () -> Unit = { Icon(Icons.Default.Close, stringResource(R.string.offline_delete)) }

    // The first commit's auto sites (OfflineAutoSites); sites are added from the browser's tools menu.
    @Composable
    private fun autoSites(sites: List<String>, onAutoSite: (Any?) -> Any?) {
        Column(Modifier.padding(16.dp)) {
            // Called with the current composer and 0 as its changed flags, so nothing is marked as
            // already known to be unchanged.
            OfflineAutoSites(sites, onAutoSite).invoke(currentComposer, 0)
        }
    }

    /**
     * entry supplies the title and the url for open original. archive is the file the WebView
     * loads.
     */
    @Composable
    @JvmStatic
    fun reader(
        entry: ArchiveEntry, archive: File, snackbarHostState: SnackbarHostState, onClose: () -> Any?, onShare: () -> Any?,
        openInBrowser: (Any?) -> Any?, onDelete: () -> Any?,
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(entry.title, maxLines = 1) },
                    navigationIcon = {
                        IconButton({ onClose() }) { Icon(Icons.Default.ArrowBack, stringResource(R.string.action_back)) }
                    },
                    actions = {
                        TextButton({ openInBrowser(entry.url) }) { Text(stringResource(R.string.offline_open_original)) }
                        IconButton({ onShare() }) { Icon(Icons.Default.Share, stringResource(R.string.offline_share)) }
                        IconButton({ onDelete() }) { Icon(Icons.Default.Delete, stringResource(R.string.offline_delete)) }
                    },
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding ->
            // The archive is read from the app's own files; links in it open in the browser.
            AndroidView(
                { context ->
                    WebView(context).apply {
                        settings.allowFileAccess = true
                        webViewClient = PageWebClient(Callback2 { openInBrowser(it) }, 1)
                        loadUrl(Uri.fromFile(archive).toString())
                    }
                },
                Modifier.fillMaxSize().padding(padding),
            )
        }
    }
}
