// Adapter: androidx.compose.material3.Typography under its minified name c18 (fields = text styles, in Typography's order).
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

public final class c18 {
    /** titleMedium. */
    public final TextStyle h;
    /** bodyMedium. */
    public final TextStyle k;
    /** bodySmall. */
    public final TextStyle l;

    c18(Typography typography) {
        this.h = typography.getTitleMedium();
        this.k = typography.getBodyMedium();
        this.l = typography.getBodySmall();
    }
}
