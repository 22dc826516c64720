@file:JvmName("ToolScreens")
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zenveria.app.global.R
import com.zenveria.app.scan.QrScanActivity
import com.zenveria.app.transfer.TransferActivity

/** The frame of a screen with a titled top bar and a back button (the legal documents, the QR scanner). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun titledScreen(titleRes: Int, onBack: () -> Unit, body: @Composable (PaddingValues) -> Unit) {
    Scaffold(topBar = { backTopBar(titleRes, onBack) }, content = body)
}

/** A top bar with a title and a back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun backTopBar(titleRes: Int, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(titleRes)) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(painterResource(R.drawable.ic_action_back), stringResource(R.string.action_back))
            }
        },
    )
}

/** Modifier.clickable with its defaults. */
fun clickable(modifier: Modifier, onClick: () -> Any?): Modifier = modifier.clickable { onClick() }

/** A QR code bitmap drawn at the modifier's size. */
@Composable
fun qrImage(bitmap: Bitmap, description: String?, modifier: Modifier) {
    Image(bitmap.asImageBitmap(), description, modifier)
}

/**
 * The transfer screen's body: the address card (TransferActivity.infoCard), then the offered
 * files with the button that picks more, then the received files (TransferActivity.fileRow each,
 * keyed by TransferItemKey), an empty list saying so (TransferActivity.secondaryText).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun transferBody(activity: TransferActivity, padding: PaddingValues) {
    val url = (activity.urlState as MutableState<String?>).value
    val offered = activity.fileList as List<TransferItem>
    val received = activity.pendingList as List<TransferItem>
    val noTrailing = ComposeLambdaWrapper2(-1071206530, true, { _: Any?, _: Any? -> Unit })
    LazyColumn(Modifier.padding(padding).fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item { activity.infoCard(url, p53.wrap(currentComposer), 0) }
        item {
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.transfer_offered), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                TextButton(onClick = { activity.pickerLauncher.launch(arrayOf("*/*")) }) { Text(stringResource(R.string.transfer_add_files)) }
            }
        }
        if (offered.isEmpty()) item { activity.secondaryText(stringResource(R.string.transfer_offered_empty), p53.wrap(currentComposer), 0) }
        items(offered, key = { TransferItemKey(7).invoke(it) as Any }) { activity.fileRow(it, null, noTrailing, p53.wrap(currentComposer), 0, 2) }
        item { Text(stringResource(R.string.transfer_received), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium) }
        if (received.isEmpty()) item { activity.secondaryText(stringResource(R.string.transfer_received_empty), p53.wrap(currentComposer), 0) }
        items(received, key = { TransferItemKey(8).invoke(it) as Any }) { activity.fileRow(it, null, noTrailing, p53.wrap(currentComposer), 0, 2) }
    }
}

/**
 * The QR scanner: the camera preview under the viewfinder (QrScanActivity.ScanContent) once the
 * camera may be used, else the permission message; the pick-image and torch buttons below.
 */
@Composable
fun scanScreen(
    activity: QrScanActivity, onClose: () -> Unit, onPick: () -> Unit, onTorch: () -> Unit,
    torchLabel: @Composable RowScope.() -> Unit,
) {
    titledScreen(R.string.scan_title, onClose) { padding ->
        Box(Modifier.padding(padding).fillMaxSize().background(Color.Black)) {
            @Suppress("UNCHECKED_CAST")
            if ((activity.hasPermission as MutableState<Boolean>).value) {
                AndroidView({ context -> ScanResultCallbacks.bindCamera(activity); CameraSession.previewView(context) }, Modifier.fillMaxSize())
                activity.ScanContent(0, p53.wrap(currentComposer))
            } else {
                Text(stringResource(R.string.scan_camera_denied), Modifier.align(Alignment.Center).padding(24.dp), color = Color.White)
            }
            Row(Modifier.align(Alignment.BottomCenter).padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Button(onClick = onPick) { Text(stringResource(R.string.scan_pick_image)) }
                Button(onClick = onTorch, content = torchLabel)
            }
        }
    }
}

/** Modifier.widthIn(max = max dp). */
fun widthInMax(modifier: Modifier, max: Float): Modifier = modifier.widthIn(max = max.dp)

/** Modifier.heightIn(max = max dp). */
fun heightInMax(modifier: Modifier, max: Float): Modifier = modifier.heightIn(max = max.dp)

/** Modifier.height(height dp). */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** Modifier.safeDrawingPadding(): content kept clear of the system bars and cut-outs. */
fun safeDrawingPadding(modifier: Modifier): Modifier = modifier.safeDrawingPadding()

/** Arrangement.spacedBy(space dp) towards the end of the row. */
fun spacedByEnd(space: Float): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, Alignment.End)

/** A linear progress bar: determinate with progress, indeterminate without. */
@Composable
fun linearProgress(progress: (() -> Float)?, modifier: Modifier) {
    if (progress != null) LinearProgressIndicator(progress, modifier) else LinearProgressIndicator(modifier)
}

/** The update card's "later" button label. */
val laterLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.update_later)) }

/** ColorScheme colours packed as the code reads them (ec1). */
fun surfaceContainerHighest(scheme: ColorScheme): Long = scheme.surfaceContainerHighest.value.toLong()
fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()
fun error(scheme: ColorScheme): Long = scheme.error.value.toLong()
