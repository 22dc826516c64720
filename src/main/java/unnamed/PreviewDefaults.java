/*
 * Shared static defaults: a 320 by 240 Size and a ud1 built with false.
 */
package unnamed;

import android.util.Size;

public abstract class PreviewDefaults {
    public static final Size defaultPreviewSize = new Size(320, 240);
    public static final ud1 defaultOptions = new ud1(false);
}
