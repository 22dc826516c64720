/*
 * Immutable position record for one period of a timeline. It holds start, requested and actual
 * content positions and an end, all in microseconds, plus four flags. The constructor enforces
 * which flag combinations are allowed. The with-methods return this when nothing changes, and
 * otherwise a copy with only the given fields replaced.
 */
package unnamed;

public final class PlaybackPositionState {
   public final Body timeline;
   public final long startPositionUs;
   public final long requestedContentPositionUs;
   public final long contentPositionUs;
   public final long endPositionUs;
   public final boolean isLastInPeriod;
   public final boolean isLastInWindow;
   public final boolean isFinal;
   public final boolean isPlaceholder;

   public PlaybackPositionState(Body timeline, long startPositionUs, long requestedContentPositionUs, long contentPositionUs, long endPositionUs, boolean isLastInPeriod, boolean isLastInWindow, boolean isFinal, boolean isPlaceholder) {
      // Placeholder and final each require isLastInWindow, while isLastInPeriod excludes all three
      // other flags. So (lastInWindow, final) passes, and (placeholder without lastInWindow) or
      // (lastInPeriod with lastInWindow) fails.
      Checks.checkArgument(!isPlaceholder || isLastInWindow);
      Checks.checkArgument(!isFinal || isLastInWindow);
      Checks.checkArgument(!isLastInPeriod || !isLastInWindow && !isFinal && !isPlaceholder);
      this.timeline = timeline;
      this.startPositionUs = startPositionUs;
      this.requestedContentPositionUs = requestedContentPositionUs;
      this.contentPositionUs = contentPositionUs;
      this.endPositionUs = endPositionUs;
      this.isLastInPeriod = isLastInPeriod;
      this.isLastInWindow = isLastInWindow;
      this.isFinal = isFinal;
      this.isPlaceholder = isPlaceholder;
   }

   public PlaybackPositionState withContentPosition(long contentPositionUs) {
      // Returning the same instance keeps identity when the value is unchanged.
      if (contentPositionUs == this.contentPositionUs) {
         return this;
      } else {
         boolean isFinal = this.isFinal;
         boolean isPlaceholder = this.isPlaceholder;
         return new PlaybackPositionState(this.timeline, this.startPositionUs, this.requestedContentPositionUs, contentPositionUs, this.endPositionUs, this.isLastInPeriod, this.isLastInWindow, isFinal, isPlaceholder);
      }
   }

   public PlaybackPositionState withPositions(long startPositionUs, long requestedContentPositionUs) {
      // The instance is reused only if both positions match; changing either one yields a copy.
      if (startPositionUs == this.startPositionUs && requestedContentPositionUs == this.requestedContentPositionUs) {
         return this;
      } else {
         boolean isFinal = this.isFinal;
         boolean isPlaceholder = this.isPlaceholder;
         return new PlaybackPositionState(this.timeline, startPositionUs, requestedContentPositionUs, this.contentPositionUs, this.endPositionUs, this.isLastInPeriod, this.isLastInWindow, isFinal, isPlaceholder);
      }
   }

   public boolean equals(Object object) {
      boolean result;
      if (this == object) {
         result = true;
      } else {
         if (object != null) {
            // Requires the exact class, so instances of other types are never equal even if their
            // fields match.
            Class otherClass = object.getClass();
            Class ownClass = PlaybackPositionState.class;
            if (ownClass == otherClass) {
               PlaybackPositionState other = (PlaybackPositionState)object;
               long start = this.startPositionUs;
               long otherStart = other.startPositionUs;
               // requestedContentPositionUs is not compared, so two states that differ only there
               // are equal.
               if (start == otherStart && this.contentPositionUs == other.contentPositionUs && this.endPositionUs == other.endPositionUs && this.isLastInPeriod == other.isLastInPeriod && this.isLastInWindow == other.isLastInWindow && this.isFinal == other.isFinal && this.isPlaceholder == other.isPlaceholder && this.timeline.equals(other.timeline)) {
                  return true;
               }
            }
         }

         result = false;
      }

      return result;
   }

   public int hashCode() {
      // Starts from 17 * 31 = 527 and mixes in each field with 31. The int casts keep only the low
      // 32 bits of each position, so 0 and 4294967296 hash the same. The requested position is
      // left out here too, which keeps the hash in step with equals.
      return (((((((this.timeline.hashCode() + 527) * 31 + (int)this.startPositionUs) * 31 + (int)this.contentPositionUs) * 31 + (int)this.endPositionUs) * 31 + (this.isLastInPeriod ? 1 : 0)) * 31 + (this.isLastInWindow ? 1 : 0)) * 31 + (this.isFinal ? 1 : 0)) * 31 + (this.isPlaceholder ? 1 : 0);
   }
}
