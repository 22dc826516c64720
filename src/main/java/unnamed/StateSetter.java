package unnamed;

/**
 * Every mode behaves the same way, so the mode byte has no effect on the outcome.
 */
public final class StateSetter implements u33 {
    public final byte mode;
    public final r05 state;

    public StateSetter(r05 r, byte b) {
        this.mode = b;
        this.state = r;
    }

    @Override
    public final Object b(Object obj) {
        byte b = this.mode;
        q28 unit = q28.a;
        r05 r = this.state;
        String s = (String) obj;
        switch (b) {
            case 0:
                // Throws NullPointerException on a null string before the state is written.
                s.getClass();
                r.setValue(s);
                return unit;
            case 1:
                s.getClass();
                r.setValue(s);
                return unit;
            case 2:
                s.getClass();
                r.setValue(s);
                return unit;
            case 3:
                s.getClass();
                r.setValue(s);
                return unit;
            default:
                s.getClass();
                r.setValue(s);
                return unit;
        }
    }
}
