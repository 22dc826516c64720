/*
 * Composes one of two yq0 renderings for a w9 state and its SearchStateHolder: kind 0 calls yq0.f
 * and every other kind calls yq0.h with the same arguments. The changed argument is only cast to
 * Integer, and each call passes the fixed mz2.f0(65) instead.
 */
package unnamed;

public final class ButtonActionComposable implements i43 {
   public final byte kind;
   public final w9 state;
   public final SearchStateHolder action;

   /**
    * flags is not stored.
    */
   public ButtonActionComposable(w9 state, SearchStateHolder action, int flags, byte kind) {
      this.kind = kind;
      this.state = state;
      this.action = action;
   }

   @Override
   public final Object n(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      q28 unit = q28.a;
      SearchStateHolder action = this.action;
      w9 state = this.state;
      Composer2 composer = (Composer2)composerArg;
      ((Integer)changedArg).getClass();
      switch(kind) {
         case 0:
            yq0.f(state, action, composer, mz2.f0(65));
            break;
         case 1:
            yq0.h(state, action, composer, mz2.f0(65));
            break;
         case 2:
            yq0.h(state, action, composer, mz2.f0(65));
            break;
         default:
            yq0.h(state, action, composer, mz2.f0(65));
      }

      return unit;
   }
}
