package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;

import kotlinx.coroutines.CoroutineScope;

/**
 * The display page's text-size chooser: a modal bottom sheet (TextSizeSheetContent) seeded with the
 * stored step, handing the confirmed step to onSelect. AppUtils.SearchField of the first commit,
 * moved here (that merged file stays out of the build); the declared types are renamed in place to
 * the Compose types (PaddingValues, SheetState, MutableIntState, CoroutineScope, Modifier), the
 * sheet's content (g44 case 6) is TextSizeSheetContent, and the library calls go to the adapters
 * the build has (ListComponents: rememberModalBottomSheetState, ModalBottomSheet).
 */
public final class TextSizeChooser {
    private TextSizeChooser() {
    }

    /**
     * Calls ListComponents.a with a dismiss callback and a g44 item lambda that holds the
     * selection state, a scope handle, the list state and onSelect. The selection state is seeded
     * from textSizeChooserState.a only when first created, so later changes to that field do not
     * reset a selection already made. textSizeChooserState, onDismiss and onSelect are
     * null-checked with getClass before any composer call.
     */
    public static final void SearchField(PaddingValues padding, TextSizeChooserState textSizeChooserState, Action onDismiss, Callback2 onSelect, Composer2 composer, int changed) {
        textSizeChooserState.getClass();
        onDismiss.getClass();
        onSelect.getClass();
        composer.X(-103124748);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(padding) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed picks composer.h over composer.f for the state comparison.
            dirty |= ((changed & 0x40) == 0 ? composer.f(textSizeChooserState) : composer.h(textSizeChooserState)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onDismiss) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composer.h(onSelect) ? 2048 : 1024;
        }
        // The lower values 2, 16, 128 and 1024 sum to 1170, which dirty & 0x493 must equal for the
        // call to be skipped.
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            SheetState listState = ListComponents.f(0, 3, composer);
            Object stateValue = composer.K();
            Object empty = ComposerCompanion.empty;
            if (stateValue == empty) {
                stateValue = androidx.compose.runtime.e.b(textSizeChooserState.textSize);
                composer.f0(stateValue);
            }
            MutableIntState selected = (MutableIntState) stateValue;
            Object scopeValue = composer.K();
            if (scopeValue == empty) {
                // The scope handle from LayoutHelpers.rememberScope is created only when K gives
                // ComposerCompanion.a, then reused.
                scopeValue = LayoutHelpers.rememberScope(composer);
                composer.f0(scopeValue);
            }
            CoroutineScope scopeHandle = (CoroutineScope) scopeValue;
            Modifier modifier = cj5.G(qv4.X, padding);
            // The ca1 callback is rebuilt when onDismiss's pair is 256, or when K gives
            // ComposerCompanion.a.
            int dismissChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object dismissCallback = composer.K();
            if (dismissChanged != 0 || dismissCallback == empty) {
                dismissCallback = new ca1(onDismiss, (byte) 11);
                composer.f0(dismissCallback);
            }
            ListComponents.a((Action) dismissCallback, modifier, listState, 0.0F, false, null, 0L, 0L, 0L, null, null, null,
                    fi4.P(1872758354, new TextSizeSheetContent(selected, scopeHandle, listState, onSelect, (byte) 6), composer), composer, 0, 3078, 7160);
        } else {
            composer.Q();
        }
        final t36 r = composer.r();
        if (r != null) {
            r.d = new cm(padding, textSizeChooserState, onDismiss, onSelect, changed, (byte)10);
        }
    }
}
