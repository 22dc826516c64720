// Adapter: androidx.compose.material3.TypographyKt.LocalTypography under the name Typographies.local (read as TextStyles).
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

public final class Typographies {
    public static final LocalKey local = new LocalKey(TypographyKt.getLocalTypography(), typography -> new TextStyles((Typography) typography));

    private Typographies() {
    }
}
