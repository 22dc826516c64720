/*
 * Resumes owner.runLocked: invokeSuspend stores the result, sets the top bit of label, and calls
 * runLocked again with this continuation.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {
   public final StateOwner owner;
   public Object result;
   public int label;
   public StateHolder stateFlow;
   public MutexHolder mutexHolder;

   public ResumeContinuation2(StateOwner owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.runLocked(null, this);
   }
}
