/*
 * Adapts a WebView value callback to a suspended coroutine, resuming it with either a boolean or
 * the received string, depending on kind.
 */
package unnamed;

import android.webkit.ValueCallback;

import kotlinx.coroutines.CancellableContinuation;

public final class BooleanOrStringCallback implements ValueCallback {
    public final byte kind;
    public final CancellableContinuation callback;

    public BooleanOrStringCallback(CancellableContinuation resultSink, byte b) {
        this.kind = b;
        this.callback = resultSink;
    }

    public final void onReceiveValue(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // For kind 0 only nullness matters: a non-null string resumes with true and null
                // resumes with false.
                this.callback.resumeWith(str != null);
                break;
            default:
                // Any other kind forwards the string unchanged, including null.
                this.callback.resumeWith((String) obj);
                break;
        }
    }
}
