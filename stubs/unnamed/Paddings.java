// Adapter: androidx.compose.foundation.layout.PaddingKt (padding) under the name Paddings.
package unnamed;

import androidx.compose.ui.Modifier;

public final class Paddings {
    private Paddings() {
    }

    public static Modifier paddingAll(Modifier modifier, float all) {
        return ComposeCalls.padding(modifier, all);
    }

    /** padding(start, top, end, bottom) with the default mask: a set bit leaves that side at 0 dp. */
    public static Modifier paddingSides(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ComposeCalls.padding(modifier, (defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top,
                (defaults & 4) != 0 ? 0f : end, (defaults & 8) != 0 ? 0f : bottom);
    }

    public static Modifier paddingWithMask(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return paddingSides(modifier, start, top, end, bottom, defaults);
    }

    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom) {
        return ComposeCalls.padding(modifier, start, top, end, bottom);
    }

    /** padding(horizontal, vertical). */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return ComposeCalls.padding(modifier, horizontal, vertical, horizontal, vertical);
    }

    /** padding(horizontal, vertical) with the default mask: bit 0 leaves horizontal at 0 dp, bit 1 vertical. */
    public static Modifier paddingSymmetricWithMask(Modifier modifier, float horizontal, float vertical, int defaults) {
        return paddingSymmetric(modifier, (defaults & 1) != 0 ? 0f : horizontal, (defaults & 2) != 0 ? 0f : vertical);
    }

    /** padding(paddingValues). */
    public static Modifier padding(Modifier modifier, androidx.compose.foundation.layout.PaddingValues values) {
        return androidx.compose.foundation.layout.PaddingKt.padding(modifier, values);
    }

    /**
     * The hosted page's extra padding inside the content padding; the first commit's body for it
     * is not in the tree, so it adds none (the body's box already has the content padding).
     */
    public static Modifier paddingFor(float extra, androidx.compose.foundation.layout.PaddingValues values,
            androidx.compose.runtime.Composer composer, int defaults) {
        return Modifier.Companion;
    }
}
