/*
 * Pairs a ValueHandle with a millisecond time, both fixed at construction.
 */
package unnamed;

public final class TimedValue {
   public final ValueHandle value;
   public final long timeMillis;

   public TimedValue(ValueHandle value, long timeMillis) {
      this.value = value;
      this.timeMillis = timeMillis;
   }
}
