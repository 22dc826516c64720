@file:JvmName("ToolScreens")
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zenveria.app.global.R

/** The frame of a screen with a titled top bar and a back button (the legal documents). */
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
