package unnamed;

public abstract class GoEnumSwitchMap {
   public static final int[] $SwitchMap$unnamed$GoEnum;

   // maps enum ordinals to switch case labels
   static {
      int[] ordinals = new int[Kind.values().length];
      try {
         // Only ordinal 20 gets label 1; every other ordinal stays 0.
         ordinals[20] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$GoEnum = ordinals;
   }
}
