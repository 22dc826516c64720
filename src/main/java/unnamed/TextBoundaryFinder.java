/*
 * Finds the text range just after or before an offset, stepping by characters, words or layout
 * lines according to type. impl holds a BreakIterator for types 0 and 1 and a LayoutResult for
 * every other type. following and preceding return getRange(start, end) for the first unit found,
 * or null when the offset is already at the end or start or no unit qualifies. The line branches
 * use resolveLayoutOffset to turn a line index into its first and last offsets.
 */
package unnamed;

import java.text.BreakIterator;

// type 0 steps over characters, 1 over words, any other value over layout lines
public final class TextBoundaryFinder extends BoundaryFinderBase {

    /**
     * Paired with ltrDirection in the line branches. For an LTR line covering offsets 10..19, Rtl
     * resolves to 10 and Ltr to 19, giving the range 10..20.
     */
    public static final ParagraphDirection rtlDirection = ParagraphDirection.Rtl;

    public static final ParagraphDirection ltrDirection = ParagraphDirection.Ltr;
    public static TextBoundaryFinder charFinder;
    public static TextBoundaryFinder wordFinder;
    public static TextBoundaryFinder lineFinder;

    public final byte type;

    /**
     * Holds a BreakIterator for character and word types and a LayoutResult for line types. Every
     * access throws through Intrinsics.throwUninitialized while it is still null.
     */
    public Object impl;

    public TextBoundaryFinder(byte type) {
        super((byte) 1);
        this.type = type;
    }

    // Returns the start of the line when its paragraph runs against the given direction, else its last offset
    public int resolveLayoutOffset(int offset, ParagraphDirection direction) {
        // following and preceding pass a line index here, and that index goes straight to
        // getLineStart and getLineEnd.
        LayoutResult layoutResult = (LayoutResult) impl;
        if (layoutResult == null) {
            Intrinsics.throwUninitialized("layoutResult");
            throw null;
        }
        int lineStart = layoutResult.getLineStart(offset);
        LayoutResult layoutResult1 = (LayoutResult) impl;
        if (layoutResult1 == null) {
            Intrinsics.throwUninitialized("layoutResult");
            throw null;
        }
        ParagraphDirection lineDirection = layoutResult1.getParagraphDirection(lineStart);
        LayoutResult layoutResult2 = (LayoutResult) impl;
        if (direction != lineDirection) {
            if (layoutResult2 == null) {
                Intrinsics.throwUninitialized("layoutResult");
                throw null;
            }
            return layoutResult2.getLineStart(offset);
        }
        if (layoutResult2 == null) {
            Intrinsics.throwUninitialized("layoutResult");
            throw null;
        }
        // Callers add 1 back to this result, so ranges end exactly at getLineEnd. For example, a
        // line ending at 20 yields 19 here and an end of 20 in the range.
        return layoutResult2.paragraphs.getLineEnd(offset, false) - 1;
    }

    /**
     * Type 1 falls into the default branch. Every type stores the text for getText; types 0 and 1
     * also rebind impl as a BreakIterator, so for them impl must be set first.
     */
    public void setText(String text) {
        switch (type) {
            default:
                this.text = text;
                // Any type other than 0 or 1, including a negative one, stops after storing the
                // text and leaves impl untouched.
                if (type != 1) {
                    break;
                }
                if (this.impl == null) {
                    Intrinsics.throwUninitialized("impl");
                    throw null;
                }
                ((BreakIterator) impl).setText(text);
                break;
            case 0:
                this.text = text;
                if (this.impl == null) {
                    Intrinsics.throwUninitialized("impl");
                    throw null;
                }
                ((BreakIterator) impl).setText(text);
                break;
        }
    }

    /**
     * True when the character before index is a letter or digit and index is at the end of the
     * text or on a non-word character. In "ab c", for example, index 2 is a word end and index 1
     * is not.
     */
    public boolean isWordEnd(int index) {
        return index > 0 && isWordCharAt(index - 1) && (index == getText().length() || !isWordCharAt(index));
    }

    /**
     * Out-of-range indexes count as non-word characters. codePointAt reads a whole surrogate pair
     * only when index points at its high half.
     */
    public boolean isWordCharAt(int index) {
        return index >= 0 && index < getText().length() && Character.isLetterOrDigit(getText().codePointAt(index));
    }

    @Override
    public final int[] following(int offset) {
        int[] range = null;
        switch (type) {
            default:
                // Nothing follows at or past the end of the text. A negative offset starts from
                // the line that holds offset 0.
                if (getText().length() > 0 && offset < getText().length()) {
                    LayoutResult layoutResult = (LayoutResult) impl;
                    int lineForOffset;
                    if (offset < 0) {
                        if (layoutResult == null) {
                            Intrinsics.throwUninitialized("layoutResult");
                            throw null;
                        }
                        lineForOffset = layoutResult.paragraphs.getLineForOffset(0);
                    } else {
                        if (layoutResult == null) {
                            Intrinsics.throwUninitialized("layoutResult");
                            throw null;
                        }
                        lineForOffset = layoutResult.paragraphs.getLineForOffset(offset);
                        if (resolveLayoutOffset(lineForOffset, rtlDirection) != offset) {
                            lineForOffset++;
                        }
                    }
                    LayoutResult layoutResult1 = (LayoutResult) impl;
                    if (layoutResult1 == null) {
                        Intrinsics.throwUninitialized("layoutResult");
                        throw null;
                    }
                    // Past the last line nothing follows, so range stays null.
                    if (lineForOffset < layoutResult1.paragraphs.lineCount) {
                        range = getRange(resolveLayoutOffset(lineForOffset, rtlDirection),
                                resolveLayoutOffset(lineForOffset, ltrDirection) + 1);
                    }
                }
                return range;
            case 0: {
                int length = getText().length();
                // A negative offset is clamped to 0. The loop walks forward to the first
                // BreakIterator boundary and returns the span up to the next one; for a combined
                // character over offsets 3..5, offset 4 first moves to 5. A -1 from the iterator
                // yields null.
                if (length > 0 && offset < length) {
                    if (offset < 0) {
                        offset = 0;
                    }
                    do {
                        BreakIterator iterator = (BreakIterator) impl;
                        if (iterator == null) {
                            Intrinsics.throwUninitialized("impl");
                            throw null;
                        }
                        boolean boundary = iterator.isBoundary(offset);
                        BreakIterator iterator1 = (BreakIterator) impl;
                        if (boundary) {
                            if (iterator1 == null) {
                                Intrinsics.throwUninitialized("impl");
                                throw null;
                            }
                            int following = iterator1.following(offset);
                            if (following == -1) {
                                return range;
                            }
                            return getRange(offset, following);
                        }
                        if (iterator1 == null) {
                            Intrinsics.throwUninitialized("impl");
                            throw null;
                        }
                        offset = iterator1.following(offset);
                    } while (offset != -1);
                }
                return range;
            }
            case 1:
                if (getText().length() > 0 && offset < getText().length()) {
                    if (offset < 0) {
                        offset = 0;
                    }
                    do {
                        // The test reduces to whether offset holds a letter or digit. Any other
                        // offset steps forward to the next boundary.
                        if (isWordCharAt(offset) || isWordCharAt(offset) && (offset == 0 || !isWordCharAt(offset - 1))) {
                            BreakIterator iterator = (BreakIterator) impl;
                            if (iterator == null) {
                                Intrinsics.throwUninitialized("impl");
                                throw null;
                            }
                            int following = iterator.following(offset);
                            // The range is kept only if the next boundary ends a word; otherwise
                            // null is returned without searching further. In "ab, c", offset 0
                            // gives 0..2, offset 1 gives 1..2, and offset 2 steps through 3 to 4,
                            // giving 4..5.
                            if (following != -1 && isWordEnd(following)) {
                                range = getRange(offset, following);
                            }
                            return range;
                        }
                        BreakIterator iterator = (BreakIterator) impl;
                        if (iterator == null) {
                            Intrinsics.throwUninitialized("impl");
                            throw null;
                        }
                        offset = iterator.following(offset);
                    } while (offset != -1);
                }
                return range;
        }
    }

    @Override
    public final int[] preceding(int offset) {
        int[] range = null;
        switch (type) {
            default:
                // Mirrors following. Nothing precedes offset 0 or less, and an offset past the end
                // is read as the text length.
                if (getText().length() > 0 && offset > 0) {
                    int length = getText().length();
                    LayoutResult layoutResult = (LayoutResult) impl;
                    int lineForOffset;
                    if (offset > length) {
                        if (layoutResult == null) {
                            Intrinsics.throwUninitialized("layoutResult");
                            throw null;
                        }
                        lineForOffset = layoutResult.paragraphs.getLineForOffset(getText().length());
                    } else {
                        if (layoutResult == null) {
                            Intrinsics.throwUninitialized("layoutResult");
                            throw null;
                        }
                        lineForOffset = layoutResult.paragraphs.getLineForOffset(offset);
                        // Unless offset sits just after its line's last offset, the previous line
                        // is used, so the returned line ends at or before offset.
                        if (resolveLayoutOffset(lineForOffset, ltrDirection) + 1 != offset) {
                            lineForOffset--;
                        }
                    }
                    if (lineForOffset >= 0) {
                        range = getRange(resolveLayoutOffset(lineForOffset, rtlDirection),
                                resolveLayoutOffset(lineForOffset, ltrDirection) + 1);
                    }
                }
                return range;
            case 0: {
                int length = getText().length();
                // An offset past the end is clamped to the text length. The loop walks back to a
                // boundary and returns the span from the previous boundary up to it.
                if (length > 0 && offset > 0) {
                    if (offset > length) {
                        offset = length;
                    }
                    do {
                        BreakIterator iterator = (BreakIterator) impl;
                        if (iterator == null) {
                            Intrinsics.throwUninitialized("impl");
                            throw null;
                        }
                        boolean boundary = iterator.isBoundary(offset);
                        BreakIterator iterator1 = (BreakIterator) impl;
                        if (boundary) {
                            if (iterator1 == null) {
                                Intrinsics.throwUninitialized("impl");
                                throw null;
                            }
                            int preceding = iterator1.preceding(offset);
                            if (preceding == -1) {
                                return range;
                            }
                            return getRange(preceding, offset);
                        }
                        if (iterator1 == null) {
                            Intrinsics.throwUninitialized("impl");
                            throw null;
                        }
                        offset = iterator1.preceding(offset);
                    } while (offset != -1);
                }
                return range;
            }
            case 1: {
                int length = getText().length();
                if (length > 0 && offset > 0) {
                    if (offset > length) {
                        offset = length;
                    }
                    do {
                        // Stops once offset follows a word character, or once it reaches 0, where
                        // preceding returns -1 and the result is null. Any other offset steps back
                        // one boundary.
                        if (offset <= 0 || isWordCharAt(offset - 1) || isWordEnd(offset)) {
                            BreakIterator iterator = (BreakIterator) impl;
                            if (iterator == null) {
                                Intrinsics.throwUninitialized("impl");
                                throw null;
                            }
                            int preceding = iterator.preceding(offset);
                            // The range is kept only if the previous boundary starts a word. In
                            // "ab, c", offset 5 gives 4..5, offset 1 gives 0..1, and offset 3
                            // steps back to 2, giving 0..2.
                            if (preceding != -1 && isWordCharAt(preceding) && (preceding == 0 || !isWordCharAt(preceding - 1))) {
                                range = getRange(preceding, offset);
                            }
                            return range;
                        }
                        BreakIterator iterator = (BreakIterator) impl;
                        if (iterator == null) {
                            Intrinsics.throwUninitialized("impl");
                            throw null;
                        }
                        offset = iterator.preceding(offset);
                    } while (offset != -1);
                }
                return range;
            }
        }
    }
}
