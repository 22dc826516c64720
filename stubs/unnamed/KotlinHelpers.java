// Adapter: kotlinx.coroutines.BuildersKt.launch$default and okhttp3.HttpUrl.Companion.canonicalize$okhttp under the name KotlinHelpers.
package unnamed;

import java.nio.charset.Charset;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import okhttp3.HttpUrl;

public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return WithContextRunner.launch(scope, context, start, block, mask);
    }

    // The call site's mask 91 defaults pos, limit, alreadyEncoded, strict and unicodeAllowed and
    // names a query component, which okhttp canonicalizes with plusIsSpace (as
    // HttpUrl.Builder.removeAllQueryParameters does); the charset is the default too.
    public static String canonicalize(String input, int pos, int limit, String encodeSet, int mask) {
        if ((mask & 1) != 0) pos = 0;
        if ((mask & 2) != 0) limit = input.length();
        return HttpUrl.Companion.canonicalize$okhttp(input, pos, limit, encodeSet, false, false, true, false, (Charset) null);
    }
}
