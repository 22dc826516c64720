/*
 * Supplies either null or Boolean true from two shared instances built with arity 0.
 */
package unnamed;

public final class NullOrTrueSupplier extends Lambda implements Action {
   public static final NullOrTrueSupplier NULL_SUPPLIER;
   public static final NullOrTrueSupplier TRUE_SUPPLIER;
   public final byte kind;

   static {
      NullOrTrueSupplier instance = new NullOrTrueSupplier(0, (byte) 0);
      NULL_SUPPLIER = instance;

      instance = new NullOrTrueSupplier(0, (byte) 1);
      TRUE_SUPPLIER = instance;
   }

   @Override
   public final Object get() {
      // Only kind 0 yields null; every other kind, not just 1, yields true, boxed as Boolean.
      switch (this.kind) {
         case 0:
            return null;
         default:
            return true;
      }
   }

   public NullOrTrueSupplier(int arity, byte kind) {
      super(arity);
      this.kind = kind;
   }
}
