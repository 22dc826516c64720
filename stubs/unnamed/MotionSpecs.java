// Adapter: MaterialTheme.motionScheme's spatial specs (MotionSchemeKeyTokens.value()) under the name MotionSpecs.resolve.
package unnamed;

import androidx.compose.animation.core.AnimationSpec;

public final class MotionSpecs {
    private MotionSpecs() {
    }

    public static AnimationSpec resolve(MotionToken token, androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.Composer real = p53.unwrap(composer);
        return token == MotionToken.SlowSpatial ? SearchBarCalls.slowSpatial(real, 0) : SearchBarCalls.defaultSpatial(real, 0);
    }
}
