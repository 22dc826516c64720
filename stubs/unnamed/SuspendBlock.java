// Adapter: kotlin's SuspendLambda of arity 1 under the name SuspendBlock, whose invoke is named create.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda implements SingleArgFunction {
    protected SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** Runs the block with the caller's continuation (the name its subclasses give invoke). */
    public abstract Object create(Object continuation);

    @Override
    public Object invoke(Object continuation) {
        return create(continuation);
    }
}
