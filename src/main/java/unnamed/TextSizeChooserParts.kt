@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The text-size chooser's own lambdas (TextSizeChooser.SearchField, TextSizeSheetContent), which the
 * tree names but does not hold, written from their one caller each: ca1 case 11, cm case 10,
 * SliderLambda case 2, ButtonLambda case 14, and the confirm button's label (a ComposableSingletons
 * lambda the sheet reads as EffectsKt.CONFIRM_TEXT).
 */

/** The sheet's dismiss request (case 11): runs the chooser's onDismiss. */
class ca1(private val onDismiss: Action<*>, kind: Byte) : Action<Any?> {
    override fun invoke(): Any? {
        onDismiss.invoke()
        return Unit
    }
}

/** The chooser's restart lambda (case 10): composes SearchField again with the same arguments. */
class cm(
    private val padding: PaddingValues, private val state: TextSizeChooserState, private val onDismiss: Action<*>,
    private val onSelect: Callback2, private val changed: Int, kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        TextSizeChooser.SearchField(padding, state, onDismiss, onSelect, composer as Composer2, updateChangedFlags(changed or 1))
        return Unit
    }
}

/** The slider's change (case 2): the slider runs from the smallest step (0) to the largest, so the step is 5 - position. */
class SliderLambda(private val value: MutableIntState, kind: Byte) : SuspendProducer {
    override fun invoke(position: Any?): Any? {
        value.intValue = 5 - Math.round(position as Float)
        return Unit
    }
}

/** The confirm button (case 14): hides the sheet, then hands the selected step to onSelect. */
@OptIn(ExperimentalMaterial3Api::class)
class ButtonLambda(
    private val scope: CoroutineScope, private val sheet: SheetState, private val callback: Callback2, private val value: MutableIntState, kind: Byte,
) : Action<Any?> {
    override fun invoke(): Any? {
        scope.launch { sheet.hide() }.invokeOnCompletion { if (!sheet.isVisible) callback.invoke(value.intValue) }
        return Unit
    }
}

object TextSizeComposables {
    @JvmField val confirmLabel: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
}
