/*
 * Time period whose windows are copied into an immutable list and whose end time is derived from
 * start plus duration.
 */
package unnamed;

import java.util.List;

public final class TimedPeriod {
   public final ImmutableList windows;
   public final long startTimeUs;
   public final long durationUs;
   public final long endTimeUs;

   public TimedPeriod(long startTimeUs, long durationUs, List windows) {
      this.windows = ImmutableList.copyOf(windows);
      this.startTimeUs = startTimeUs;
      this.durationUs = durationUs;
      // If start or duration equals this sentinel, the end keeps it; start 1000 and duration 500
      // give 1500.
      long endTime = -9223372036854775807L;
      if (startTimeUs != -9223372036854775807L && durationUs != -9223372036854775807L) {
         endTime = startTimeUs + durationUs;
      }

      this.endTimeUs = endTime;
   }
}
