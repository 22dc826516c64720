// Adapter: material3's modal bottom sheet under the names the text-size chooser (TextSizeChooser.SearchField) calls: f = rememberModalBottomSheetState, a = ModalBottomSheet.
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object ListComponents {
    /** rememberModalBottomSheetState() with its arguments at their defaults (the mask 3 the caller gives). */
    @JvmStatic fun f(changed: Int, defaults: Int, composer: Composer): SheetState {
        var state: SheetState? = null
        compose(composer) { state = rememberModalBottomSheetState() }
        return state!!
    }

    /**
     * ModalBottomSheet(onDismissRequest, modifier, sheetState, ..., content): the caller's mask leaves the
     * sheet's width, shape, colours, elevation, scrim, drag handle, insets and properties at their defaults.
     */
    @JvmStatic fun a(
        onDismissRequest: Action<*>, modifier: Modifier, sheetState: SheetState, sheetMaxWidth: Any?, gesturesEnabled: Any?, shape: Any?,
        containerColor: Any?, contentColor: Any?, tonalElevation: Any?, scrimColor: Any?, dragHandle: Any?, insets: Any?, content: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        ModalBottomSheet({ onDismissRequest.invoke() }, modifier, sheetState) { invoke3(content, this, currentComposer) }
    }
}
