// Adapter: androidx.compose.runtime.internal.ComposableLambdaKt under its minified name fi4 (P = rememberComposableLambda).
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class fi4 {
    private fi4() {
    }

    /** The remembered ComposableLambda, typed as the content parameter most callers pass it to. */
    public static Function2 P(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, ComposerShim.of(block), p53.unwrap(composer), 0);
    }
}
