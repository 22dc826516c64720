/*
 * Flow stage that collects its delegate and passes capacity, overflow and context on to o41. Its a
 * method has a direct path only when capacity is -3. If ku3.H holds for the merged and the
 * collector's contexts, the delegate is collected in place. If it holds only for their Rect4.S0
 * elements, collection runs through ac0.K in the merged context. Any other case, and any other
 * capacity, defers to o41's a. e collects the delegate into an sk6 built from the given scope.
 */
package unnamed;

public abstract class ProducerFlow extends o41 {
   public final FlowLike delegate;

   public ProducerFlow(int capacity, gq0 overflow, um1 context, FlowLike delegate) {
      super(context, capacity, overflow);
      this.delegate = delegate;
   }

   @Override
   public final Object a(uv2 collector, il1 continuation) {
      int capacity = this.Y;
      gn1 suspended = gn1.COROUTINE_SUSPENDED;
      if (capacity == -3) {
         um1 collectContext = continuation.q();
         Boolean initial = Boolean.FALSE;
         vm1 folder = new vm1((byte) 0);
         um1 context = this.X;
         um1 newContext;
         // context.r folds with a vm1 starting from FALSE; on false the stage context is simply
         // added to the collector's with A, otherwise o08.H builds the merged context.
         if (!(Boolean) context.r(folder, initial)) {
            newContext = collectContext.A(context);
         } else {
            newContext = o08.H(collectContext, context, false);
         }

         if (ku3.H(newContext, collectContext)) {
            Object result = this.collectDelegate(collector, continuation);
            if (result == suspended) {
               return result;
            }
            return q28.a;
         }

         Rect4 key = Rect4.S0;
         if (ku3.H(newContext.I(key), collectContext.I(key))) {
            um1 currentContext = continuation.q();
            // Collectors that are already sk6 or e75 are passed as they are; any other collector
            // is wrapped in a bo with the current context.
            uv2 target = !(collector instanceof sk6) && !(collector instanceof e75) ? new bo(collector, currentContext) : collector;
            SignalHolder block = new SignalHolder(this, null, (byte) 21);
            Object result = ac0.K(newContext, target, hr1.J(newContext), block, continuation);
            if (result == suspended) {
               return result;
            }
            return q28.a;
         }
      }

      Object result = super.a(collector, continuation);
      if (result == suspended) {
         return result;
      }
      return q28.a;
   }

   @Override
   public final Object e(zv5 scope, il1 continuation) {
      Object result = this.collectDelegate(new sk6(scope), continuation);
      if (result == gn1.COROUTINE_SUSPENDED) {
         return result;
      }
      return q28.a;
   }

   public Object collectDelegate(uv2 collector, il1 continuation) {
      Object result = this.delegate.a(collector, continuation);
      // Each path returns COROUTINE_SUSPENDED unchanged so the caller suspends, and q28.a once
      // collection has finished.
      if (result == gn1.COROUTINE_SUSPENDED) {
         return result;
      }
      return q28.a;
   }

   @Override
   public final String toString() {
      return this.delegate + " -> " + super.toString();
   }
}
