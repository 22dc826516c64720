// Adapter: androidx.compose.material3.ContentColorKt.LocalContentColor under the name ContentColors.local (read as FloatSpec).
package unnamed;

import androidx.compose.material3.ContentColorKt;

public final class ContentColors {
    public static final LocalKey local = new LocalKey(ContentColorKt.getLocalContentColor(),
            color -> new FloatSpec(SearchBarCalls.packedBoxed(color)));

    private ContentColors() {
    }
}
