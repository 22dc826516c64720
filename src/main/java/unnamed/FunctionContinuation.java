/*
 * Resumes a suspended WorkspaceRepository.load call by storing the incoming result and then
 * calling load again with itself.
 */
package unnamed;

public final class FunctionContinuation extends ContinuationBase {
   public final WorkspaceRepository owner;
   public WorkspaceData input;
   public Object result;
   public int flags;

   public FunctionContinuation(WorkspaceRepository owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets bit 31 (0x80000000) and leaves the other bits unchanged.
      this.flags |= -2147483648;
      return this.owner.load(this);
   }
}
