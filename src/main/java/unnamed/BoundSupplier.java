package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A call bound to its arguments, run when the value is first asked for (a merged class of the
 * first commit; case 24, WebFilterBridge's lazy exception set, is the one its files use):
 * 24 is SelectorIndex.exceptionsFor(domain).
 */
public final class BoundSupplier implements Function0<Object> {
    public final Object first;
    public final Object second;
    public final byte kind;

    public BoundSupplier(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 24:
                return ((SelectorIndex) first).exceptionsFor((String) second);
            default:
                throw new IllegalStateException("BoundSupplier case " + kind + " is not written yet");
        }
    }
}
