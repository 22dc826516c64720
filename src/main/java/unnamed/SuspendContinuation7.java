package unnamed;

public final class SuspendContinuation7 extends ContinuationBase {

    public final SuspendInvoker owner;
    public int state;
    public ResultHolder result;
    public Object input;

    public SuspendContinuation7(SuspendInvoker invoker, ContinuationBase c) {
        super(c);
        this.owner = invoker;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        // The result is stored before re-entry, because the owner receives only this continuation
        // and reads the result from it.
        this.input = res;
        // set the high bit of the state before re-entering the owner
        this.state = this.state | Integer.MIN_VALUE;
        return this.owner.invoke(this);
    }
}
