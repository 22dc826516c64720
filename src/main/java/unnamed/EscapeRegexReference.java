package unnamed;

/**
 * Case 27 of the merged reference ActionDispatchLambda (the rest stays out of the build): the
 * reference to MatchPatternUtils' escape. Moved unchanged.
 */
public final class EscapeRegexReference implements Callback2 {
    public final Object target;

    public EscapeRegexReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte functionId) {
        this.target = receiver;
    }

    @Override
    public final Object invoke(Object arg) {
        String pattern = (String) arg;
        pattern.getClass();
        ((MatchPatternUtils) target).getClass();
        return MatchPatternUtils.escapeRegex(pattern);
    }
}
