package unnamed;

/**
 * One class serves eight cases chosen by caseId; b builds a fresh instance of the same case and
 * runs it at once.
 */
public final class FeatureFlagCoroutine extends o97 implements Callback2 {

   public final byte caseId;

   public FeatureFlagCoroutine(int arity, il1 completion, byte caseId) {
      super(arity, completion);
      this.caseId = caseId;
   }

   @Override
   public final Object b(Object completionArg) {
      byte caseId = this.caseId;
      q28 unit = q28.a;
      il1 completion = (il1) completionArg;
      switch (caseId) {
         case 0:
            return new FeatureFlagCoroutine(1, completion, (byte) 0).s(unit);
         case 1:
            return new FeatureFlagCoroutine(1, completion, (byte) 1).s(unit);
         case 2:
            return new FeatureFlagCoroutine(1, completion, (byte) 2).s(unit);
         case 3:
            return new FeatureFlagCoroutine(1, completion, (byte) 3).s(unit);
         case 4:
            return new FeatureFlagCoroutine(1, completion, (byte) 4).s(unit);
         case 5:
            return new FeatureFlagCoroutine(1, completion, (byte) 5).s(unit);
         case 6:
            return new FeatureFlagCoroutine(1, completion, (byte) 6).s(unit);
         // Any caseId above 6 falls through here and becomes case 7.
         default:
            return new FeatureFlagCoroutine(1, completion, (byte) 7).s(unit);
      }
   }

   @Override
   public final Object s(Object result) {
      byte caseId = this.caseId;
      q28 unit = q28.a;
      switch (caseId) {
         case 0:
            // Every case passes result through vw2.a0 before returning its own value.
            vw2.a0(result);
            return unit;
         case 1:
            vw2.a0(result);
            return Boolean.TRUE;
         case 2:
            vw2.a0(result);
            // True when either name passes pj8.b; both are checked only if the first fails.
            return Boolean.valueOf(pj8.b("ALGORITHMIC_DARKENING") || pj8.b("FORCE_DARK"));
         case 3:
            vw2.a0(result);
            // Returns a fixed, comma-separated list of two header names.
            return "X-Requested-With, X-Wap-Profile";
         case 4:
            vw2.a0(result);
            return unit;
         case 5:
            vw2.a0(result);
            return unit;
         case 6:
            vw2.a0(result);
            return unit;
         default:
            vw2.a0(result);
            return Boolean.TRUE;
      }
   }
}
