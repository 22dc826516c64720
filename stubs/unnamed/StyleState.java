// Adapter: androidx.compose.material3.ColorScheme as the code reads it (StyleState: secondary, accent, the search bar's onAccent, hint, container, scrolledContainer, backgroundColor, dividerColor, and the cast screen's subtleText, dialogSurface, errorText).
package unnamed;

import androidx.compose.material3.ColorScheme;

public final class StyleState {
    /** The colour of secondary text and icons. */
    public final long secondary;
    /** The accent colour (primary). */
    public final long accent;

    /** Text and icons on the accent colour (onPrimary). */
    public final long onAccent;
    /** The search bar's hint and icons (onSurfaceVariant). */
    public final long hint;
    /** The expanded search bar (surfaceContainerHigh). */
    public final long container;
    /** The expanded search bar's divider (outlineVariant). */
    public final long scrolledContainer;
    /** Behind the page (surface). */
    public final long backgroundColor;
    /** Between the site header and the suggestions (outlineVariant). */
    public final long dividerColor;
    /** The cast screen's secondary text (onSurfaceVariant), card (surfaceContainerHigh) and error text (error). */
    public final long subtleText;
    public final long dialogSurface;
    public final long errorText;
    /** The tab switcher's card border (outline). */
    public final long outline;

    StyleState(ColorScheme scheme) {
        this.onAccent = SearchBarCalls.onPrimary(scheme);
        this.hint = ComposeCalls.onSurfaceVariant(scheme);
        this.container = SearchBarCalls.surfaceContainerHigh(scheme);
        this.scrolledContainer = SearchBarCalls.outlineVariant(scheme);
        this.backgroundColor = SearchBarCalls.surface(scheme);
        this.dividerColor = SearchBarCalls.outlineVariant(scheme);
        this.secondary = ComposeCalls.onSurfaceVariant(scheme);
        this.accent = ComposeCalls.primary(scheme);
        this.subtleText = ComposeCalls.onSurfaceVariant(scheme);
        this.dialogSurface = CastCompose.surfaceContainerHigh(scheme);
        this.errorText = CastCompose.error(scheme);
        this.outline = TabListLayout.outline(scheme);
    }
}
