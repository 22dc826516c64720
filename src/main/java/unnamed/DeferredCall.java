package unnamed;

public final class DeferredCall implements Action {
   public final byte mode;
   public final Callback2 target;
   public final ScriptMatch argument;

   public DeferredCall(Callback2 target, ScriptMatch argument, byte mode) {
      this.mode = mode;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Both branches call target.b(argument), so mode never changes the outcome; unit is always
    * returned.
    */
   @Override
   public final Object a() {
      byte mode = this.mode;
      q28 unit = q28.a;
      ScriptMatch argument = this.argument;
      Callback2 target = this.target;
      switch(mode) {
         case 0:
            target.b(argument);
            break;
         default:
            target.b(argument);
      }

      return unit;
   }
}
