package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The "switching to <space>" cover a window shows right after a space switch restarted the app
 * (the switching_to extra), until SwitchingOverlayEffect fades it out.
 */
@Composable
fun SwitchingCover(name: String) {
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.space_switching, name))
    }
}

/**
 * Kind 5: the switching cover stays up briefly so the new space's first page can load behind
 * it, then fades out.
 */
class SwitchingOverlayEffect(
    private val visible: State<*>,
    sheetState: StateSnapshot,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1200)
        @Suppress("UNCHECKED_CAST")
        (visible as MutableState<Boolean>).value = false
    }
}
