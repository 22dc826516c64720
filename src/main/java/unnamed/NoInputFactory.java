package unnamed;

/**
 * Factories of the bindings whose class needs no input (Dagger's InstanceHolder.INSTANCE
 * factories; the first commit reaches them through static fields R8 moved into unrelated
 * classes: BrowserAction.DEFAULT, hr1.F, kq8.u0). Each get() builds a new object; the graph
 * wraps them in MemoizedProvider. Kind 1 (dnsProvider) is the WebView client's DNS cache; kind 0
 * (contentBlockProvider) is the ad blocker, ContentSyncHolder; kind 2 is not known yet.
 */
public final class NoInputFactory implements tx5 {
    public final byte kind;

    public NoInputFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 1:
                return new DnsCache();
            default:
                throw new IllegalStateException("Binding " + kind + " is not written yet");
        }
    }
}
