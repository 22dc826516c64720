/*
 * Suspend lambda bodies that return one value each, chosen by caseId. b builds a fresh instance
 * with the same case and the given continuation and runs s on it at once with Unit, so nothing
 * suspends. invoke routes to b and invokeSuspend to s. s rethrows a failed result first, then
 * returns Unit for cases 0 and 4 to 6, TRUE for 1 and 7, WebView dark-mode support for 2, a
 * comma-separated pair of HTTP header names for 3, and a home summary for 8.
 */
package unnamed;

import androidx.webkit.WebViewFeature;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FeatureFlagCoroutine extends SuspendLambda implements Callback2 {

   public final byte caseId;
   /** The general settings section of case 8 (the home row's summary). */
   public GeneralSettingsSection general;

   /**
    * general stays null here, so case 8 must come from the other constructor or s throws when it
    * reads general.
    */
   public FeatureFlagCoroutine(int arity, Continuation completion, byte caseId) {
      super(arity, completion);
      this.caseId = caseId;
   }

   public FeatureFlagCoroutine(GeneralSettingsSection general, Continuation completion, byte caseId) {
      super(1, completion);
      this.caseId = caseId;
      this.general = general;
   }

   /**
    * Each call runs a new instance from b; this instance serves as a factory.
    */
   @Override
   public final Object invoke(Object completionArg) {
      return b(completionArg);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      return s(result);
   }

   @Override
   public final Object b(Object completionArg) {
      byte caseId = this.caseId;
      Unit unit = Unit.INSTANCE;
      Continuation completion = (Continuation) completionArg;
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
         case 8:
            // Case 8 is the only one that carries general over to the new instance.
            return new FeatureFlagCoroutine(general, completion, (byte) 8).s(unit);
         // Any other caseId above 6 falls through here and becomes case 7.
         default:
            return new FeatureFlagCoroutine(1, completion, (byte) 7).s(unit);
      }
   }

   /**
    * Both invokeSuspend and b end here.
    */
   public final Object s(Object result) {
      byte caseId = this.caseId;
      Unit unit = Unit.INSTANCE;
      switch (caseId) {
         case 0:
            ResultKt.throwOnFailure(result);
            return unit;
         case 1:
            ResultKt.throwOnFailure(result);
            return Boolean.TRUE;
         case 2:
            ResultKt.throwOnFailure(result);
            // True when WebView supports either ALGORITHMIC_DARKENING or FORCE_DARK; the second
            // check runs only when the first fails.
            return Boolean.valueOf(WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING") || WebViewFeature.isFeatureSupported("FORCE_DARK"));
         case 3:
            ResultKt.throwOnFailure(result);
            return "X-Requested-With, X-Wap-Profile";
         case 4:
            ResultKt.throwOnFailure(result);
            return unit;
         case 5:
            ResultKt.throwOnFailure(result);
            return unit;
         case 6:
            ResultKt.throwOnFailure(result);
            return unit;
         // general.secondary is cast to LocalDatabase and general.primary to StringResolver, so
         // other types throw ClassCastException.
         case 8:
            ResultKt.throwOnFailure(result);
            // The home row's summary: the chosen page's name, or the user's address.
            return HomepageUtils.homeSummary(((LocalDatabase) general.secondary).navigatorHelper.get(), (StringResolver) general.primary);
         // Covers caseId 7 and every value outside 0 to 6 and 8, returning TRUE like case 1.
         default:
            ResultKt.throwOnFailure(result);
            return Boolean.TRUE;
      }
   }
}
