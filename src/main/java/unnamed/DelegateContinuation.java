/*
 * Continuation for a suspending jd6.f call: resuming stores the result, sets label's sign bit and
 * re-enters owner.f with this object.
 */
package unnamed;

public final class DelegateContinuation extends ContinuationBase {

   public int label;
   public Object result;
   public final jd6 owner;
   public DelegateContinuation(jd6 owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.f(null, this);
   }
}
