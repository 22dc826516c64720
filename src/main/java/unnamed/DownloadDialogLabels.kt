/*
 * Holds the download dialog's fixed labels and button words as composable lambdas in fields, so
 * callers pass the same lambda objects as slot content. It also has a plain text helper and the
 * location dropdown. locationChoice only reads and writes the two MutableState holders it is
 * given, so the chosen index and the menu's open flag live with the caller.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zenveria.app.global.R

/** The download dialog's (DownloadDialogContent) labels, button words and location list. */
object DownloadDialogLabels {
    @JvmField val nameFieldLabel: @Composable () -> Unit = { Text(stringResource(R.string.download_file_name)) }
    @JvmField val pathFieldLabel: @Composable () -> Unit = { Text(stringResource(R.string.download_folder)) }
    @JvmField val pathFieldDecoration: @Composable () -> Unit = { Text(stringResource(R.string.download_folder_prefix)) }
    @JvmField val dismissButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.cancel)) }
    @JvmField val confirmButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_download)) }

    @Composable @JvmStatic
    fun text(value: String) {
        Text(value)
    }

    /** The chosen location (read-only field) and the list that changes it. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable @JvmStatic
    fun locationChoice(scope: ExposedDropdownMenuBoxScope, sources: List<*>, expanded: MutableState<Boolean>, choice: MutableState<Int>) = with(scope) {
        // choice.value must be a valid index into sources, or the lookup throws. The field ignores
        // edits and is read-only, so the shown value changes only through the menu.
        OutlinedTextField(sources[choice.value].toString(), {}, Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
            readOnly = true, singleLine = true, label = { Text(stringResource(R.string.download_location)) })
        // Tapping outside only closes the menu and leaves choice as it was.
        ExposedDropdownMenu(expanded.value, { expanded.value = false }) {
            sources.forEachIndexed { index, source ->
                DropdownMenuItem({ Text(source.toString()) }, {
                    // Picking an entry stores its index, then closes the menu.
                    choice.value = index
                    expanded.value = false
                })
            }
        }
    }
}
