/*
 * Replaces the composition range with the text, or the selection when there is no composition. It
 * applies the spans over the inserted text, then places the cursor relative to it and sets the
 * overwrite flag.
 */
package unnamed;

import java.util.List;

public final class InsertTextEdit implements Callback2 {

    public final String text;
    public final List spans;
    public final int cursorOffset;
    public final boolean enableOverwrite;

    public InsertTextEdit(String text, List spans, int offset, boolean overwrite) {
        this.text = text;
        this.spans = spans;
        this.cursorOffset = offset;
        this.enableOverwrite = overwrite;
    }

    @Override
    public final Object apply(Object obj) {
        Editor editor = (Editor) obj;
        Selection2 compositionRange = editor.composition;
        String configText = this.text;
        List annotations = this.spans;

        if (compositionRange != null) {
            long compositionSelection = compositionRange.range;
            // The range packs start in the high 32 bits and end in the low 32 bits.
            int compositionStart = (int) (compositionSelection >> 32);
            int compositionEnd = (int) (compositionSelection & 0xFFFFFFFFL);

            Bindings.replace(editor, compositionStart, compositionEnd, configText);

            if (configText.length() > 0) {
                // Spans are skipped for empty text, since they would cover nothing.
                editor.applySpans(compositionStart, compositionStart + configText.length(), annotations);
            }
        } else {
            int selectionStart = Selection2.start(editor.selection);

            Bindings.replace(editor, selectionStart, Selection2.end(editor.selection), configText);

            if (configText.length() > 0) {
                editor.applySpans(selectionStart, selectionStart + configText.length(), annotations);
            }
        }

        int positionBase = Selection2.start(editor.selection);
        int offsetValue = this.cursorOffset;
        int finalCursorPosition;

        // A positive offset counts from the selection start after replacement, less one: start 10
        // and offset 1 give 10. Zero or a negative offset counts back from start minus the text
        // length: start 10, offset 0 and text "abc" give 7.
        if (offsetValue > 0) {
            finalCursorPosition = positionBase + offsetValue - 1;
        } else {
            finalCursorPosition = positionBase + offsetValue - configText.length();
        }

        editor.overwrite = this.enableOverwrite;
        // The cursor is clamped into the buffer, so a large negative offset lands at 0, and the
        // selection is collapsed at that point.
        int clampedPosition = RangeUtils.clamp(finalCursorPosition, 0, editor.buffer.length());
        editor.setSelection(ColorUtils.pack(clampedPosition, clampedPosition));

        return Unit.INSTANCE;
    }
}
