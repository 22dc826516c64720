// Adapter: androidx.compose.material3.TypographyKt.LocalTypography under the name TypographyLocal.local (read as TypographyTheme, the cast screen's text styles).
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

public final class TypographyLocal {
    public static final LocalKey local = new LocalKey(TypographyKt.getLocalTypography(), typography -> new TypographyTheme((Typography) typography));

    private TypographyLocal() {
    }
}
