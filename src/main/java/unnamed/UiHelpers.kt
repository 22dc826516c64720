package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zenveria.app.global.R

/**
 * Pieces of the space card (SpaceCardItem): the "current" badge and the edit button's icon, plus
 * background(color, shape) for its Java code (BackgroundKt.background, whose JVM name Java can't
 * spell).
 */
object UiHelpers {

    @JvmField
    val indicatorContent: @Composable () -> Unit = {
        Text(
            stringResource(R.string.space_current),
            Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            style = MaterialTheme.typography.labelSmall,
        )
    }

    @JvmField
    val badgeContent: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_edit), stringResource(R.string.space_edit))
    }

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = ComposeCalls.background(modifier, color, shape)
}
