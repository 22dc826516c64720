/*
 * Holds fixed Compose content for the recovery screen. Each lambda shows one string resource as
 * Text, except the close icon, which is an Icon with a text description. The RowScope.() -> Unit
 * lambdas fit button content slots, which lay their content out in a row. The plain () -> Unit
 * ones fill title, icon and dialog text slots. Being @JvmField values of an object, each lambda is
 * created once and is read from Java as a static field, so every caller shares the same instance.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zenveria.app.global.R

/**
 * The recovery screen's fixed texts (its ComposableSingletons, which the tree does not hold): the
 * buttons' labels (RowScope content), the top bar's title and close icon and the turn-off
 * question, as RecoveryScreenContent reads them.
 */
object RecoveryComposables {
    @JvmField val okLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.recovery_ok)) }
    @JvmField val retryLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.recovery_retry)) }
    @JvmField val cancelLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.recovery_cancel)) }
    @JvmField val doneLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.recovery_done)) }
    @JvmField val dismissLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.recovery_dismiss)) }
    @JvmField val backUpNowLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.recovery_back_up_now)) }
    @JvmField val changePasswordLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.recovery_change_password)) }
    @JvmField val turnOffLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.recovery_turn_off)) }
    @JvmField val turnOnLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.recovery_turn_on)) }
    @JvmField val pickFolderLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.recovery_pick_folder)) }
    /**
     * This uses the same recovery_turn_off string as turnOffLabel, so editing that resource
     * changes both buttons. Pointing one field at another string changes only that button.
     */
    @JvmField val confirmTurnOffLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.recovery_turn_off)) }
    @JvmField val restoreLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.recovery_restore)) }
    @JvmField val topBarTitle: @Composable () -> Unit = { Text(stringResource(R.string.recovery_title)) }
    /**
     * The second argument is the icon's content description, the text that accessibility services
     * read for the close button.
     */
    @JvmField val closeIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_close), stringResource(R.string.recovery_close)) }
    @JvmField val turnOffDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.recovery_turn_off_title)) }
    @JvmField val turnOffDialogText: @Composable () -> Unit = { Text(stringResource(R.string.recovery_turn_off_text)) }
    @JvmField val earlierTitle: @Composable () -> Unit = { Text(stringResource(R.string.recovery_earlier_title)) }
    @JvmField val earlierText: @Composable () -> Unit = { Text(stringResource(R.string.recovery_earlier_message)) }
    /**
     * This title reads vault_password_title rather than a recovery_ string, so it changes with
     * that resource's wording.
     */
    @JvmField val passwordTitle: @Composable () -> Unit = { Text(stringResource(R.string.vault_password_title)) }
}
