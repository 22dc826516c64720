@file:JvmName("SharedUtils")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R

/**
 * The "switching to <space>" cover a window shows right after a space switch restarted the app
 * (ScreenContentLambda case 7 passes the switching_to and switching_color extras). Its spinner
 * takes the space's colour, as RestartActivity's does; 0 keeps the default.
 */
@Composable
fun switchingContent(name: String, color: Int) {
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(color = if (color != 0) Color(color) else ProgressIndicatorDefaults.circularColor)
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.space_switching, name))
    }
}
