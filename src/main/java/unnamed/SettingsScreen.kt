@file:JvmName("TimeoutKt")

package unnamed

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R

/**
 * A settings page (SettingsPageContent's default branch): the title bar with its back button
 * ([onBack]) and the page's rows. A row shows its title and what its content block reads; a tap
 * goes to the page's model, a switch row's switch stores the new state, a row with a remove block
 * has a remove button; a choice, a text entry or a confirmation asks in a dialog first (the text size in its
 * chooser sheet), a file row picks a
 * file. Messages the
 * rows hand back show as toasts; a web address opens in the browser.
 */
@Suppress("UNCHECKED_CAST")
fun SettingsScreen(store: PreferenceRepository, model: SettingsPageViewModel, onBack: Action<*>, composer: androidx.compose.runtime.Composer, changed: Int) {
    val screen: @Composable () -> Unit = { SettingsPageScreen(model, onBack) }
    (screen as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(p53.unwrap(composer), changed)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SettingsPageScreen(model: SettingsPageViewModel, onBack: Action<*>) {
    val title by model.title.collectAsState()
    val rows by model.rows.collectAsState()
    val loads by model.loads.collectAsState()
    val context = LocalContext.current
    // The block waiting for a picked file, and the pickers: a new HTML file to write, or a file to read.
    var picking by remember { mutableStateOf<Any?>(null) }
    val create = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/html")) { model.filePicked(picking, it) }
    val open = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { model.filePicked(picking, it) }
    LaunchedEffect(model) {
        model.events.collect { event ->
            when (event) {
                is PageEvent.Message -> Toast.makeText(context, event.text, Toast.LENGTH_SHORT).show()
                is PageEvent.OpenUrl -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                is PageEvent.PickFile -> {
                    picking = event.source
                    if (event.create) create.launch("bookmarks.html") else open.launch(arrayOf("text/*"))
                }
            }
        }
    }
    val dialog by model.dialog.collectAsState()
    dialog?.let { PageDialogView(model, it) }
    Scaffold(topBar = {
        TopAppBar(title = { Text(title) }, navigationIcon = {
            TextButton(onClick = { onBack.invoke() }) { Text(stringResource(R.string.action_back)) }
        })
    }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            items(rows) { row ->
                when (row) {
                    // The rows' values are read again each time the page loads them.
                    is SwitchItem -> SwitchRow(model, row, loads)
                    is SettingsItem -> ItemRow(model, row, loads)
                    is MenuItem -> MenuRow(model, row, loads)
                }
            }
        }
    }
}

@Composable
private fun ItemRow(model: SettingsPageViewModel, row: SettingsItem, loaded: Any?) {
    val summary by produceState<Any?>(null, row, loaded) { value = row.content?.invoke() }
    Row(Modifier.fillMaxWidth().clickable { model.click(row) }.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(row.title)
            (summary as? String)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        if (row.action is PairedAction) {
            TextButton(onClick = { model.remove(row) }) { Text(stringResource(R.string.action_delete)) }
        }
    }
}

/** A row of the proxy nodes and subscriptions pages: its text, its subtitle (a node's latency, a subscription's node count). */
@Composable
private fun MenuRow(model: SettingsPageViewModel, row: MenuItem, loaded: Any?) {
    val subtitle by produceState<String?>(null, row, loaded) { value = row.subtitle() }
    val enabled by produceState(true, row, loaded) { value = row.enabled() }
    Row(Modifier.fillMaxWidth().clickable(enabled = enabled) { model.click(row) }.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(row.text)
            subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        if (row.callback is SelectCallback) {
            TextButton(onClick = { model.remove(row) }) { Text(stringResource(R.string.action_delete)) }
        }
    }
}

@Composable
private fun SwitchRow(model: SettingsPageViewModel, row: SwitchItem, loaded: Any?) {
    val checked by produceState(false, row, loaded) { value = runRowBlock(row.checked) == true }
    val summary by produceState<Any?>(null, row, loaded) { value = row.summary?.let { runRowBlock(it) } }
    val available by produceState(true, row, loaded) { value = row.available?.let { runRowBlock(it) } != false }
    Row(Modifier.fillMaxWidth().clickable(enabled = available) { model.click(row, !checked) }
        .padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(row.title)
            (summary as? String)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        Switch(checked, { model.click(row, it) }, enabled = available)
    }
}

/** The question a row asks: a list to pick from, a text field with OK, a question with its two buttons, or the text-size chooser. */
@Composable
private fun PageDialogView(model: SettingsPageViewModel, dialog: PageDialog) {
    val cancel = stringResource(android.R.string.cancel)
    when (dialog) {
        is PageDialog.Choice -> AlertDialog(onDismissRequest = { model.answer(null, true) },
            title = { Text(dialog.model.title) },
            text = {
                Column {
                    dialog.model.items.forEachIndexed { index, item ->
                        Row(Modifier.fillMaxWidth().clickable { model.answer(index) }.padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(index == dialog.model.selected, { model.answer(index) })
                            Text(item.label)
                        }
                    }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { model.answer(null, true) }) { Text(cancel) } })
        is PageDialog.Text -> {
            var text by remember(dialog) { mutableStateOf(dialog.field.value ?: "") }
            AlertDialog(onDismissRequest = { model.answer(null, true) },
                title = { Text(dialog.field.title) },
                text = {
                    Column {
                        dialog.field.message?.let { Text(it) }
                        OutlinedTextField(text, { text = it }, placeholder = { Text(dialog.field.hint) }, singleLine = true)
                    }
                },
                confirmButton = { TextButton(onClick = { model.answer(text) }) { Text(stringResource(android.R.string.ok)) } },
                dismissButton = { TextButton(onClick = { model.answer(null, true) }) { Text(cancel) } })
        }
        // The first commit's chooser: a bottom sheet with the size's preview, a slider and the confirm button.
        is PageDialog.TextSize -> TextSizeChooser.SearchField(PaddingValues(), dialog.state,
            object : Action<Unit> { override fun invoke() = model.answer(null, true) },
            object : Callback2 { override fun invoke(step: Any?): Any? = model.answer(step) },
            p53.wrap(currentComposer) as Composer2, 0)
        is PageDialog.Confirm -> AlertDialog(onDismissRequest = { model.answer(null, true) },
            title = { Text(dialog.text.title) },
            text = { Text(dialog.text.message) },
            confirmButton = { TextButton(onClick = { model.answer(null) }) { Text(dialog.text.yes) } },
            dismissButton = { TextButton(onClick = { model.answer(null, true) }) { Text(dialog.text.no) } })
    }
}
