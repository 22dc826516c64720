// Adapter: androidx.compose.runtime.Composer.Companion.getEmpty() under the name ComposerCompanion.empty.
package unnamed;

public final class ComposerCompanion {
    public static final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();

    private ComposerCompanion() {
    }
}
