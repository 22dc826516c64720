package unnamed;

/**
 * Moved unchanged from Kinds (a merged file that stays out of the build): the failure a
 * DelegateFactory-style ServiceProvider raises when it is read before, or set after, its delegate.
 */
public final class StateChecks {
    private StateChecks() {
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }
}
