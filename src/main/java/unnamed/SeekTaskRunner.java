/*
 * Per-frame callback that takes a frame time, builds a MotionScope starting at that time from the
 * spec's converter and target value, runs ProgressIndicator.runFrame with it, and stores the scope
 * in the target holder.
 */
package unnamed;

public final class SeekTaskRunner implements UnaryFunction {
    public final MotionSpec context;
    public final MotionState timeSource;
    public final float speed;
    public final MotionVector scheduler;
    public final UnaryFunction next;
    public final ValueHolder target;
    public final Object argument;

    public SeekTaskRunner(ValueHolder valueHolder, Object initialValue, MotionSpec spec, MotionVector vector, MotionState state, float scale, UnaryFunction callback) {
        this.target = valueHolder;
        this.argument = initialValue;
        this.context = spec;
        this.scheduler = vector;
        this.timeSource = state;
        this.speed = scale;
        this.next = callback;
        return;
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException unless the argument is a Long.
        final long frameTime = ((Long) obj).longValue();
        final MotionSpec spec = this.context;
        final ValueConverter converter = spec.getConverter();
        final Object targetValue = spec.getTargetValue();
        final MotionState state = this.timeSource;
        final MotionStateAction cancelAction = new MotionStateAction(state, (byte) 1);
        // frameTime is passed twice, as both start and current time of the new scope.
        final MotionScope scope = new MotionScope(this.argument, converter, this.scheduler, frameTime, targetValue, frameTime, cancelAction);
        ProgressIndicator.runFrame(scope, frameTime, this.speed, spec, state, this.next);
        // The holder is overwritten on each call, so it keeps only the latest scope.
        this.target.value = scope;
        return q28.a;
    }
}
