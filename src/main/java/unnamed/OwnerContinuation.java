/*
 * Continuation for a suspending FeedManager.b call: resuming stores the result, sets label's sign
 * bit and re-enters owner.b with two nulls and this object.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationBase {

   public int label;
   public Object result;
   public final FeedManager owner;
   public OwnerContinuation(FeedManager owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.b(null, null, this);
   }
}
