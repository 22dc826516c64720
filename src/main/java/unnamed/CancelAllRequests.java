/*
 * Cancels every request held in requestMap when d runs. It walks the map's packed control words;
 * for each occupied slot it takes the c05 list stored there, and for each h84 in that list it
 * cancels and clears the job, then sets its sf4 state's Y to true and X to false before calling
 * a().
 */
package unnamed;

public final class CancelAllRequests extends ef8 {
   public final qz4 requestMap;

   public CancelAllRequests() {
      qz4 empty = zs3.a;
      this.requestMap = new qz4();
   }

   @Override
   public final void d() {
      qz4 map = this.requestMap;
      int[] keys = map.b;
      Object[] values = map.c;
      long[] metadata = map.a;
      // The scan covers metadata longs 0 through length - 2, eight control bytes each; a
      // one-element array gives -1, so nothing is visited.
      int lastGroup = metadata.length - 2;
      if (lastGroup >= 0) {
         for(int group = 0; group <= lastGroup; ++group) {
            long word = metadata[group];
            // The mask keeps a byte's top bit only where that byte has bit 7 set and bit 6 clear;
            // a group where all eight bytes qualify is skipped whole.
            if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
               // Yields 8 for groups before lastGroup and 7 for lastGroup: with group 2 and
               // lastGroup 3, ~(-1) is 0 and shifts to 0, while with group 3, ~0 is -1 and shifts
               // to 1.
               int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);

               for(int slot = 0; slot < slotsInGroup; ++slot) {
                  // A full slot has its high control bit cleared
                  if ((word & 255L) < 128L) {
                     int index = (group << 3) + slot;
                     int key = keys[index];
                     c05 requests = (c05)values[index];
                     Object[] entries = requests.a;
                     int count = requests.b;

                     for(int entry = 0; entry < count; ++entry) {
                        h84 request = (h84)entries[entry];
                        g11 job = request.d;
                        // A request without a job still has its state reset below.
                        if (job != null) {
                           job.cancel();
                        }

                        request.d = null;
                        sf4 state = (sf4)request.a.X;
                        state.Y = true;
                        state.X = false;
                        state.a();
                     }
                  }

                  // Brings the next slot's control byte into the low eight bits tested above.
                  word >>= 8;
               }

               // A short count only occurs on lastGroup, so the scan ends there.
               if (slotsInGroup != 8) {
                  return;
               }
            }

            if (group == lastGroup) {
               break;
            }
         }

      }
   }
}
