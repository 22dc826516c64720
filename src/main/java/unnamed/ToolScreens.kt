@file:JvmName("ToolScreens")
package unnamed

import androidx.compose.foundation.background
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zenveria.app.global.R
import com.zenveria.app.scan.QrScanActivity

/** The frame of a screen with a titled top bar and a back button (the legal documents, the QR scanner). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun titledScreen(titleRes: Int, onBack: () -> Unit, body: @Composable (PaddingValues) -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(titleRes)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(painterResource(R.drawable.ic_action_back), stringResource(R.string.action_back))
                    }
                },
            )
        },
        content = body,
    )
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
