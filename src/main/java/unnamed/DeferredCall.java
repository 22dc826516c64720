package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The list page's per-script action: calls the page's callback with the card's script. Names renamed
 * in place: Callback2 = Function1 (b = invoke), q28.a = Unit.INSTANCE, a = invoke.
 */
public final class DeferredCall implements Action {
   public final byte mode;
   public final Function1 target;
   public final ScriptMatch argument;

   public DeferredCall(Function1 target, ScriptMatch argument, byte mode) {
      this.mode = mode;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Both branches call target.b(argument), so mode never changes the outcome; unit is always
    * returned.
    */
   @Override
   public final Object invoke() {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      ScriptMatch argument = this.argument;
      Function1 target = this.target;
      switch(mode) {
         case 0:
            target.invoke(argument);
            break;
         default:
            target.invoke(argument);
      }

      return unit;
   }
}
