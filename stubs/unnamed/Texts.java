// Adapter: androidx.compose.material3.TextKt.Text under the name Texts.text.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

public final class Texts {
    private Texts() {
    }

    /**
     * Text with the arguments the code passes. The defaults mask numbers the parameters of the
     * full Text (text 0, modifier 1, color 2, fontSize 4, fontWeight 6, letterSpacing 8,
     * textDecoration 9, lineHeight 11, overflow 12, softWrap 13, maxLines 14, minLines 15, style
     * 17); a set bit takes Text's own default.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, TextDecoration textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        ComposeCalls.text(text,
                (defaults & (1 << 1)) != 0 || modifier == null ? Modifier.Companion : modifier,
                (defaults & (1 << 2)) != 0 ? ComposeCalls.UNSPECIFIED : color,
                (defaults & (1 << 4)) != 0 ? 0L : fontSize,
                (defaults & (1 << 6)) != 0 ? null : fontWeight,
                (defaults & (1 << 8)) != 0 ? 0L : letterSpacing,
                (defaults & (1 << 9)) != 0 ? null : textDecoration,
                (defaults & (1 << 11)) != 0 ? 0L : lineHeight,
                (defaults & (1 << 12)) != 0 ? 1 : overflow,
                (defaults & (1 << 13)) != 0 || softWrap,
                (defaults & (1 << 14)) != 0 ? Integer.MAX_VALUE : maxLines,
                (defaults & (1 << 15)) != 0 ? 1 : minLines,
                (defaults & (1 << 17)) != 0 ? null : style,
                composer, 0, 0);
    }
}
