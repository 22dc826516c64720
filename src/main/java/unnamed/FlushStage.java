/*
 * A PhaseBase stage whose dispatch only flushes the staging sink and ignores its other arguments.
 */
package unnamed;

public final class FlushStage extends PhaseBase {
    public static final FlushStage DEFAULT = new FlushStage(0, 0, 3);

    @Override
    public final void dispatch(Frame frame, Sink staging, Queue output, Token buffer, Options options) {
        staging.flush();
    }

    public FlushStage(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }
}
