/*
 * Continuation for a suspending l77.a call: resuming stores the result, sets label's sign bit and
 * re-enters owner.a with this object.
 */
package unnamed;

public final class LoaderContinuation extends ContinuationBase {

   public Object result;
   public int label;
   public final l77 owner;
   public LoaderContinuation(l77 owner, il1 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.a(null, this);
   }
}
