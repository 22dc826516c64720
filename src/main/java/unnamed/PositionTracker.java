/*
 * Holds position bounds and a current position computed at construction by the static interpolate.
 * interpolate scales an input linearly across one range into another, subtracts duration and a
 * twentieth of the scaled width, and passes the result with its bounds to AudioUtil.k. Start, end
 * and duration are final, while the current, bound, step and lastUpdate fields can change.
 */
package unnamed;

public final class PositionTracker {
   public long currentPosition;
   public final long duration;
   public final long endPosition;
   public long lastUpdate;
   public long maxPosition;
   public long minPosition;
   public long stepSize;
   public final long startPosition;

   public PositionTracker(long startPosition, long endPosition, long minPosition, long maxPosition, long stepSize, long duration) {
      this.startPosition = startPosition;
      this.endPosition = endPosition;
      this.lastUpdate = 0L;
      this.minPosition = minPosition;
      this.maxPosition = maxPosition;
      this.stepSize = stepSize;
      this.duration = duration;
      long currentPosition = interpolate(endPosition, 0L, minPosition, maxPosition, stepSize, duration);
      this.currentPosition = currentPosition;
   }

   public static long interpolate(long hits, long startPosition, long endPosition, long minPosition, long maxPosition, long duration) {
      long result = minPosition;
      // If either range is narrower than two, scaling is skipped and minPosition is returned.
      if ((minPosition + 1 < maxPosition) && (startPosition + 1 < endPosition)) {
         long nextMinPos = minPosition;
         long nextMaxPos = maxPosition;
         // Float math truncated toward zero: for 0..1000 over 0..100 with hits 50, the width is
         // 500.
         long adjustmentWidth = (long) (((float) (nextMaxPos - nextMinPos) / (float) (endPosition - startPosition)) * (float) (hits - startPosition));
         // Continuing with duration 10: 0 + 500 - 10 - 25 = 465, passed to AudioUtil.k with bounds
         // 0 and 999.
         result = AudioUtil.k((minPosition + adjustmentWidth) - duration - (adjustmentWidth / 20L), minPosition, maxPosition - 1L);
      }
      return result;
   }
}
