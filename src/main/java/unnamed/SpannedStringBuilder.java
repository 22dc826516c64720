/*
 * Builds text together with span ranges. Plain text goes into a StringBuilder, and spans from
 * appended SpannedText are shifted by the current length and recorded as closed. pushSpan and
 * popTo open and close nested spans by depth. A pushed span is placed in both lists and gets its
 * end only when popped. build converts every recorded span, in insertion order, through toRange.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SpannedStringBuilder implements Appendable {
    public final StringBuilder text;
    public final ArrayList openSpans;
    public final ArrayList closedSpans;

    public SpannedStringBuilder() {
        this.text = new StringBuilder(16);
        this.openSpans = new ArrayList();
        new ArrayList();
        this.closedSpans = new ArrayList();
    }

    public SpannedStringBuilder(SpannedText text) {
        this();
        this.appendSpanned(text);
    }

    public final void appendText(String text) {
        this.text.append(text);
    }

    public final void appendSpanned(SpannedText spanned) {
        StringBuilder sb = this.text;
        int startLength = sb.length();
        sb.append(spanned.text);
        List list = spanned.ranges;
        if (list != null) {
            int n = list.size();
            for (int i = 0; i < n; i++) {
                Object item = list.get(i);
                SpanRange range = (SpanRange) item;
                // Offsets are shifted by the length before the append: with "ab" present,
                // appending "cd" with range 0..1 records 2..3.
                MutableSpan entry = new MutableSpan(range.item, range.start + startLength, range.end + startLength, range.tag);
                this.closedSpans.add(entry);
            }
        }
    }

    public final int pushSpan(SpanAnnotation span) {
        // End starts at 0 and is set by popTo. The same entry sits in both lists, so that update
        // shows up in closedSpans.
        MutableSpan entry = new MutableSpan(span, this.text.length(), 0, 12);
        this.openSpans.add(entry);
        this.closedSpans.add(entry);
        // Returns this span's depth for popTo; the first push returns 0.
        return this.openSpans.size() - 1;
    }

    public final void popTo(int targetDepth) {
        ArrayList currentSpans = this.openSpans;
        // targetDepth must be below the open count; otherwise Preconditions.fail reports it.
        if (targetDepth >= currentSpans.size()) {
            Preconditions.fail(targetDepth + " should be less than " + currentSpans.size());
        }
        int size = currentSpans.size();
        // Pops from the top down to targetDepth inclusive, setting each end to the current length;
        // with 3 open, popTo(1) closes depths 2 and 1.
        for (int i = size - 1; i >= targetDepth; i--) {
            if (currentSpans.isEmpty()) {
                Preconditions.fail("Nothing to pop.");
            }
            MutableSpan entry = (MutableSpan) currentSpans.remove(currentSpans.size() - 1);
            entry.end = this.text.length();
        }
    }

    public final SpannedText build() {
        StringBuilder sb = this.text;
        String finalText = sb.toString();
        ArrayList list = this.closedSpans;
        ArrayList collected = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object item = list.get(i);
            MutableSpan candidate = (MutableSpan) item;
            // toRange receives the final text length; a span never popped still has end 0 at this
            // point.
            collected.add(candidate.toRange(sb.length()));
        }
        return new SpannedText(finalText, collected);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Appendable append(CharSequence charSequence) {
        if (charSequence instanceof SpannedText) {
            this.appendSpanned((SpannedText) charSequence);
            return this;
        } else {
            this.text.append(charSequence);
            return this;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Appendable append(CharSequence charSequence, int startIndex, int endIndex) {
        if (charSequence instanceof SpannedText) {
            SpannedText spanned = (SpannedText) charSequence;
            StringBuilder sb = this.text;
            int position = sb.length();
            sb.append(spanned.text, startIndex, endIndex);
            // Ranges returned for the slice are shifted by the length before the append, in the
            // same way as in appendSpanned.
            List flattened = SpanRanges.slice(spanned, startIndex, endIndex, null);
            if (flattened != null) {
                int size = flattened.size();
                for (int i = 0; i < size; i++) {
                    Object item = flattened.get(i);
                    SpanRange range = (SpanRange) item;
                    MutableSpan entry = new MutableSpan(range.item, range.start + position, range.end + position, range.tag);
                    this.closedSpans.add(entry);
                }
            }
            return this;
        } else {
            this.text.append(charSequence, startIndex, endIndex);
            return this;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Appendable append(char c) {
        // Single characters never add spans.
        this.text.append(c);
        return this;
    }
}
