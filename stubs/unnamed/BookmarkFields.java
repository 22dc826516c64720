// Adapter: foundation's rememberTextFieldState and material3's OutlinedTextField (the TextFieldState form) as the bookmark editor calls it (AppUtils.OutlinedField's argument order); hands on to BookmarkEditorCompose.
package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class BookmarkFields {
    private BookmarkFields() {
    }

    /** rememberTextFieldState(initial). */
    public static TextFieldState textState(String initial, androidx.compose.runtime.Composer composer) {
        return BookmarkEditorCompose.textState(initial, p53.unwrap(composer), 0);
    }

    /** OutlinedTextField(state, modifier, placeholder, label), one line; the other parameters keep their defaults. */
    public static void outlinedField(TextFieldState state, Modifier modifier, boolean enabled, Object textStyle, Object transform, Object placeholder,
            Object label, Object keyboard, Object settings, Object colors, Object shape, Object style, Object contentPadding,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        BookmarkEditorCompose.field(state, modifier == null ? Modifier.Companion : modifier, (Function2) placeholder, (Function2) label, p53.unwrap(composer), 0);
    }
}
