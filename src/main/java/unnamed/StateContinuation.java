/*
 * Resumes a StateMachine: resume stores the result, sets the sign bit of labelState and calls
 * owner.execute with null and this continuation, whose savedState and labelState stay visible to
 * the owner.
 */
package unnamed;

public final class StateContinuation extends ContinuationBase {
    
    public Object savedState;
    
    public Object result;
    
    public int labelState;
    
    public final StateMachine owner;
    
    public StateContinuation(StateMachine owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object resume(Object result) {
        this.result = result;
        // Only the top bit is set, so a label of 1 becomes -2147483647.
        labelState |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
