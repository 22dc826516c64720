/*
 * Edit command that sets the composing region of a selection buffer to the given bounds, clamped
 * to the text and put in order, with value equality on the two bounds.
 */
package unnamed;

public final class SetComposingRegionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void apply(SelectionBuffer selection) {
        // Any existing region is cleared first, so when the clamped ends are equal the buffer is
        // left with no composing region, marked by -1.
        boolean wasComposing = !(selection.composingStart == -1);
        TextModel text = (TextModel) selection.text;

        if (wasComposing) {
            selection.composingStart = -1;
            selection.composingEnd = -1;
        }

        // Both ends are clamped to the text length. For example, start 5 and end 2 on text of
        // length 3 become 3 and 2, then the composing region is set to (2, 3).
        int startClamped = RangeUtils.clamp(start, 0, text.length());
        int endClamped = RangeUtils.clamp(end, 0, text.length());

        if (startClamped != endClamped) {
            if (startClamped < endClamped) {
                selection.composingStart = startClamped;
                selection.composingEnd = endClamped;
            } else {
                // Reversed bounds are swapped so the stored start is always below the end.
                selection.composingStart = endClamped;
                selection.composingEnd = startClamped;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SetComposingRegionCommand)) return false;

        SetComposingRegionCommand other = (SetComposingRegionCommand) obj;
        return this.start == other.start && this.end == other.end;
    }

    @Override
    public final int hashCode() {
        // The hash is start times 31 plus end; for example (2, 3) hashes to 65.
        int result = this.start * 31;
        return result + this.end;
    }

    @Override
    public final String toString() {
        return "SetComposingRegionCommand(start=" + this.start + ", end=" + this.end + ")";
    }

}
