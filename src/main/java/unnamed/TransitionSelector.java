package unnamed;

public final class TransitionSelector {
    /**
     * Only 1 and 2 map to named modes; every other value, including 0 and negatives, gets m66.j0.
     */
    public final m66 selectTransition(int i) {
        if (i == 2) {
            return TransitionModes.DOUBLE_MODE;
        }
        if (i == 1) {
            return TransitionModes.SINGLE_MODE;
        }
        // reads the defaults so their holder is initialized
        ModeDefaults defaults = ModeRegistry.DEFAULTS;
        return m66.j0;
    }
}
