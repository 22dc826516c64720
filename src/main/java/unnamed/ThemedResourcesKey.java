/*
 * Bundles a color state list and configuration with the theme reduced to its hash code, so a null
 * theme is stored as 0.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemedResourcesKey {
    public final ColorStateList colors;
    public final Configuration configuration;
    public final int themeHash;

    public ThemedResourcesKey(ColorStateList colors, Configuration config, Resources.Theme theme) {
        this.colors = colors;
        this.configuration = config;
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
