/*
 * A PhaseBase stage whose dispatch only schedules a kind-22 Task, built from the buffer token and
 * the output queue, onto that queue at its pending position.
 */
package unnamed;

public final class ScreenPhaseA extends PhaseBase {
    public static final ScreenPhaseA DEFAULT = new ScreenPhaseA(0, 0, 3);

    @Override
    public final void dispatch(Frame frame, Sink staging, Queue output, Token buffer, Options options) {
        output.schedule(
                output.pending, new Task(buffer, output, (byte) 22));
    }

    public ScreenPhaseA(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }
}
