package unnamed;

import android.webkit.ValueCallback;

public final class BooleanOrStringCallback implements ValueCallback {
    public final byte kind;
    public final ResultSink callback;

    /**
     * A kind of 0 reduces the result to a boolean. Any other kind passes the string through.
     */
    public BooleanOrStringCallback(ResultSink resultSink, byte b) {
        this.kind = b;
        this.callback = resultSink;
    }

    public final void onReceiveValue(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // True for any non-null string, including an empty one.
                this.callback.complete(str != null);
                break;
            default:
                this.callback.complete((String) obj);
                break;
        }
    }
}
