/*
 * Replays one ToggleRowUi.render call from stored arguments. n takes the composer as its first
 * argument, derives a value from code with its lowest bit forced on, and passes that value with
 * the stored fields to render.
 */
package unnamed;

public final class ActionInvoker implements i43 {

    public final boolean enabled;
    public final Callback2 sink;
    public final ToggleState state;
    public final boolean flag;
    public final ToggleStyle config;
    public final int code;
    public final byte mode;

    public ActionInvoker(boolean enabled, Callback2 sink, ToggleState state, boolean flag, ToggleStyle config, int code, int mode) {
        this.enabled = enabled;
        this.sink = sink;
        this.state = state;
        this.flag = flag;
        this.config = config;
        this.code = code;
        // Only the low eight bits of mode survive the narrowing, so 257 is stored as 1 and 200 as
        // -56.
        this.mode = (byte) mode;
    }

    @Override
    public final Object n(Object a, Object b) {
        Composer2 composer = (Composer2) a;
        ((Integer) b).getClass();
        int f0 = mz2.f0(this.code | 1);
        ToggleRowUi.render(this.enabled, this.sink, this.state, this.flag, this.config, composer, f0, this.mode);
        return q28.a;
    }
}
