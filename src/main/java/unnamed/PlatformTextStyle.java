/*
 * Value pair of span and paragraph style options, either of which may be null; equals compares
 * both parts through ku3.H, and hashCode counts a null part as 0.
 */
package unnamed;

public final class PlatformTextStyle {
    public final SpanStyleOptions spanStyle;
    public final ParagraphStyleOptions paragraphStyle;

    public PlatformTextStyle(SpanStyleOptions spanStyle, ParagraphStyleOptions paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformTextStyle)) {
            return false;
        }
        PlatformTextStyle platformTextStyle = (PlatformTextStyle) obj;
        ParagraphStyleOptions other_paragraphStyle = platformTextStyle.paragraphStyle;
        if (!(ku3.H(this.paragraphStyle, other_paragraphStyle) && ku3.H(this.spanStyle, platformTextStyle.spanStyle))) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = 0;
        // Span hash times 31 plus paragraph hash: span 2 and paragraph 5 give 2 * 31 + 5 = 67, and
        // a style with only a paragraph of hash 5 gives 5.
        int hashCode = (this.spanStyle != null ? this.spanStyle.hashCode() : 0) * 31;
        ParagraphStyleOptions paragraph = this.paragraphStyle;
        if (paragraph != null) {
            i = paragraph.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "PlatformTextStyle(spanStyle=" + this.spanStyle + ", paragraphSyle=" + this.paragraphStyle + ')';
    }
}
