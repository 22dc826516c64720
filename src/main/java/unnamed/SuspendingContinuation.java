/*
 * Continuation for owner.process: each resume stores the result in this object and runs process
 * again, passing null and this continuation.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final WebViewDecorator owner;

   public SuspendingContinuation(WebViewDecorator owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the continuation as resumed before re-entering the suspending call
      this.label |= Integer.MIN_VALUE;
      return owner.process(null, this);
   }
}
