/*
 * Resumes a suspended Flow.fetch call by storing the result, setting bit 31 of flags, and calling
 * fetch(false, this) again.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationBase {
   public final Flow owner;
   public Object result;
   public int flags;

   public StateMachineContinuation(Flow owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= -2147483648;
      return this.owner.fetch(false, this);
   }
}
