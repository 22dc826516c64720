/*
 * Draws the document viewer only from the state and callbacks it is handed; the typed password and
 * the text's scroll position are the only state it keeps. screen picks the body from the view
 * state's class, and loaded then picks the drawing from the document source's class. Each button,
 * link, entry and dialog click is passed straight back through the given Action or Callback2 and
 * changes nothing here. The password dialog depends only on whether a session handle is present,
 * not on which body is showing.
 */
package unnamed

import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R
import com.zenveria.app.viewer.archive.ArchiveEntry

/**
 * The document viewer's screen (DocumentViewerScreens hands it the activity's state and
 * callbacks): a top bar with the title, back and the document actions, then the loading, error or
 * loaded state (PDF pages, an archive's entries, a text whose web addresses are links), and the
 * password dialog of an archive entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
object DocumentViewerUi {

    private val WEB_ADDRESS = Regex("""https?://[^\s<>"]+""")

    @Composable
    @JvmStatic
    fun screen(
        displayName: String, viewState: DocumentViewState?, config: ViewerConfig,
        onLeave: Action<*>, onShare: Action<*>, onSave: Action<*>, onOpenWith: Action<*>, onDismiss: Action<*>,
        onOpenLink: Callback2, onOpenEntry: Callback2, onPassword: Callback2,
        pendingOpen: Int?, sessionHandle: SessionHandle?, onRetry: Action<*>,
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(displayName, maxLines = 1) },
                    navigationIcon = {
                        IconButton({ onLeave.invoke() }) { Icon(Icons.Default.ArrowBack, stringResource(R.string.action_back)) }
                    },
                    actions = {
                        // A secure (vault) document is not handed out of the viewer.
                        if (viewState is LoadedViewState && !config.secure) {
                            TextButton({ onShare.invoke() }) { Text(stringResource(R.string.action_share)) }
                            TextButton({ onSave.invoke() }) { Text(stringResource(R.string.viewer_save)) }
                            TextButton({ onOpenWith.invoke() }) { Text(stringResource(R.string.viewer_open_with)) }
                        }
                    },
                )
            },
        ) { padding ->
            Column(Modifier.padding(padding).fillMaxSize()) {
                // The bar sits above whatever body is drawn and shows whenever pendingOpen is
                // non-null, whatever its value.
                if (pendingOpen != null) LinearProgressIndicator(Modifier.fillMaxWidth())
                // A null viewState falls to the else branch with LoadingViewState, so both show
                // the centred spinner.
                when (viewState) {
                    is LoadedViewState -> loaded(viewState.source, onOpenLink, onOpenEntry)
                    is ErrorViewState -> error(viewState.error, onRetry)
                    else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                }
            }
        }
        // Composed after the Scaffold, so the dialog appears even while the body is loading or in
        // error. Dismissing only calls onDismiss, and the dialog stays until the caller passes a
        // null sessionHandle.
        if (sessionHandle != null) passwordDialog(sessionHandle, onPassword, onDismiss)
    }

    @Composable
    private fun loaded(source: DocumentSource, onOpenLink: Callback2, onOpenEntry: Callback2) {
        when (source) {
            is TextSource -> SelectionContainer {
                val text = buildAnnotatedString {
                    var last = 0
                    for (match in WEB_ADDRESS.findAll(source.text)) {
                        append(source.text.substring(last, match.range.first))
                        withLink(LinkAnnotation.Clickable(match.value) { onOpenLink.invoke(match.value) }) { append(match.value) }
                        // range.last is inclusive, so the next plain run starts one past it.
                        last = match.range.last + 1
                    }
                    // Appends the tail after the final match. With no match, last is still 0 and
                    // the whole text is appended unlinked.
                    append(source.text.substring(last))
                }
                Text(text, Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp))
            }
            is ParcelSource -> entries(source.handle.entries as List<*>, onOpenEntry)
            is StreamSource -> PdfPages.pages(source.stream)
        }
    }

    @Composable
    private fun entries(entries: List<*>, onOpenEntry: Callback2) {
        val context = LocalContext.current
        LazyColumn(Modifier.fillMaxSize()) {
            // Items that are not ArchiveEntry are dropped and get no row.
            items(entries.filterIsInstance<ArchiveEntry>()) { entry ->
                val row = if (entry.isDirectory) Modifier else Modifier.clickable { onOpenEntry.invoke(entry) }
                Row(row.fillMaxWidth().padding(16.dp, 12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(if (entry.isDirectory) entry.name + "/" else entry.name, Modifier.weight(1f))
                    // The size is shown only for files with a non-negative size; otherwise the
                    // right side stays empty.
                    if (!entry.isDirectory && entry.size >= 0) Text(Formatter.formatShortFileSize(context, entry.size))
                }
                HorizontalDivider()
            }
        }
    }

    @Composable
    private fun error(error: ViewError, onRetry: Action<*>) {
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            // The when covers every ViewError value, so a new value needs its own string here
            // before this compiles.
            Text(stringResource(when (error) {
                ViewError.UNSUPPORTED -> R.string.viewer_error_unsupported
                ViewError.TOO_LARGE -> R.string.viewer_error_too_large
                ViewError.UNREADABLE -> R.string.viewer_error_unreadable
            }))
            Button({ onRetry.invoke() }, Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.viewer_retry)) }
        }
    }

    @Composable
    private fun passwordDialog(session: SessionHandle, onPassword: Callback2, onDismiss: Action<*>) {
        // Keyed on the session: a new SessionHandle, such as the one flagged wrong after a failed
        // try, starts the field empty again. Recompositions with the same handle keep the typed
        // text.
        var password by remember(session) { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            title = { Text(stringResource(if (session.wrong) R.string.viewer_password_wrong else R.string.viewer_password_title)) },
            text = {
                Column {
                    Text(session.entry.name)
                    OutlinedTextField(password, { password = it }, singleLine = true,
                        visualTransformation = PasswordVisualTransformation(),
                        label = { Text(stringResource(R.string.viewer_password_hint)) })
                }
            },
            confirmButton = { TextButton({ onPassword.invoke(password) }) { Text(stringResource(R.string.viewer_password_open)) } },
            dismissButton = { TextButton({ onDismiss.invoke() }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}
