/*
 * Wraps a CoroutineScopeHolder and sends each of the four overridden calls (A, I, r, u) straight
 * to the delegate, returning its result unchanged. The Throwable passed in is only held in the
 * error field.
 */
package unnamed;

public final class ErrorInjectingModifier implements CoroutineScopeHolder {
   public final CoroutineScopeHolder delegate;
   public final Throwable error;

   public ErrorInjectingModifier(CoroutineScopeHolder delegate, Throwable error) {
      this.delegate = delegate;
      this.error = error;
   }

   @Override
   public final CoroutineScopeHolder A(CoroutineScopeHolder other) {
      return this.delegate.A(other);
   }

   @Override
   public final KeyedEntry I(KeyType key) {
      return this.delegate.I(key);
   }

   @Override
   public final Object r(i43 operation, Object initial) {
      return this.delegate.r(operation, initial);
   }

   @Override
   public final CoroutineScopeHolder u(KeyType key) {
      return this.delegate.u(key);
   }
}
