package unnamed;

/**
 * Moved unchanged from Kinds (a merged file that stays out of the build): the failure a
 * DelegateFactory-style ServiceProvider raises when it is read before, or set after, its delegate,
 * and the one a search that finds nothing raises (the HTML bookmark import's missing list).
 */
public final class StateChecks {
    private StateChecks() {
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwNoSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }
}
