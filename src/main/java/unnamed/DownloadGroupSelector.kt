package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R

/**
 * The downloads list's group selector (DownloadsScreen, h82.b): "All" with the count of every
 * filtered item, then one chip per file type with its count; a tap chooses the group, "All" (null)
 * shows every group.
 */
object DownloadGroupSelector {
    @Composable @JvmStatic
    fun show(groups: Map<*, *>, count: Int, selected: Any?, onSelect: u33) {
        Row(
            Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            FilterChip(selected = selected == null, onClick = { onSelect.invoke(null) },
                label = { Text(stringResource(R.string.downloads_group_all, count)) })
            for ((group, groupCount) in groups) {
                FilterChip(selected = selected == group, onClick = { onSelect.invoke(group) },
                    label = { Text("${(group as FileType).label} $groupCount") })
            }
        }
    }
}
