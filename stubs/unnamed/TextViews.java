// Adapter: androidx.compose.material3 Text (through VaultTexts, whose Kotlin entry takes packed colours) under the name TextViews, called with the code's composer.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

public final class TextViews {
    private TextViews() {
    }

    /** Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style). */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, TextAlignment align,
                            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
                            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        VaultTexts.text(text, modifier, color, fontSize, fontWeight, align, style, p53.unwrap(composer), 0);
    }
}
