// Adapter: androidx.compose.material3.Typography as the code reads it (TextStyles: title, body, caption).
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

public final class TextStyles {
    public final TextStyle title;
    public final TextStyle body;
    public final TextStyle caption;
    public final TextStyle bodySmall;

    TextStyles(Typography typography) {
        this.title = typography.getTitleMedium();
        this.body = typography.getBodyMedium();
        this.caption = typography.getLabelSmall();
        this.bodySmall = typography.getBodySmall();
    }
}
