/*
 * Edit command that sets a text selection from two offsets, clamping both to the model's current
 * length and ordering them before it selects.
 */
package unnamed;

public final class SetSelectionCommand implements EditCommand {
   public final int start;
   public final int end;

   public SetSelectionCommand(int start, int end) {
      this.start = start;
      this.end = end;
   }

   @Override
   public final void apply(SelectionBuffer buffer) {
      // Both ends are clamped to [0, length]. With length 5, start 8 and end -2 become 5 and 0.
      int length = ((TextModel) buffer.model).length();
      int clampedStart = RangeUtils.clamp(this.start, 0, length);
      int lengthAgain = ((TextModel) buffer.model).length();
      int clampedEnd = RangeUtils.clamp(this.end, 0, lengthAgain);
      // Whichever order the ends arrive in, the smaller value goes first. The example above
      // therefore selects (0, 5), and equal ends select an empty range at that offset.
      if (clampedStart < clampedEnd) {
         buffer.select(clampedStart, clampedEnd);
         return;
      }

      buffer.select(clampedEnd, clampedStart);
   }

   /**
    * Equality compares start and end only, so it agrees with hashCode.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetSelectionCommand)) {
         return false;
      } else {
         SetSelectionCommand command = (SetSelectionCommand) other;
         if (this.start != command.start) {
            return false;
         } else {
            return this.end == command.end;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the usual 31-multiplier combination of the two fields. For example, (2, 5) hashes to
      // 67.
      return this.start * 31 + this.end;
   }

   @Override
   public final String toString() {
      return "SetSelectionCommand(start=" + this.start + ", end=" + this.end + ')';
   }
}
