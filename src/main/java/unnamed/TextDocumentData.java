/*
 * An immutable value for a text run: the string, its glyph list, and fill, stroke, font, box and
 * spacing settings. equals checks every field, and hashCode folds the same fields together with
 * factor 31 through the StringConcatKt, HashCombiner and FormatUtils helpers.
 */
package unnamed;

import java.util.List;

public final class TextDocumentData extends DocumentNode {

    public final String text;
    public final List glyphs;
    public final int justification;
    public final FillStyle fillColor;
    public final float fontSize;
    public final FillStyle strokeColor;
    public final float strokeWidth;
    public final float tracking;
    public final int fontWeight;
    public final int fontStyle;
    public final float boxWidth;
    public final float boxHeight;
    public final float startIndex;
    public final float lineSpacing;

    public TextDocumentData(String text, List glyphs, int justification, FillStyle fillColor, float fontSize, FillStyle strokeColor, float strokeWidth, float tracking, int fontWeight, int fontStyle, float boxWidth, float boxHeight, float startIndex, float lineSpacing) {
        this.text = text;
        this.glyphs = glyphs;
        this.justification = justification;
        this.fillColor = fillColor;
        this.fontSize = fontSize;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.tracking = tracking;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        this.startIndex = startIndex;
        this.lineSpacing = lineSpacing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check also rejects null.
        if (obj == null || TextDocumentData.class != obj.getClass()) {
            return false;
        }
        TextDocumentData textDocument = (TextDocumentData) obj;
        // text must be non-null, since its equals is called. fillColor, strokeColor and glyphs go
        // through ku3.H. Float fields use ==, so a NaN field never matches another object's NaN.
        return this.text.equals(textDocument.text) && ku3.H(this.fillColor, textDocument.fillColor) && this.fontSize == textDocument.fontSize && ku3.H(this.strokeColor, textDocument.strokeColor) && this.strokeWidth == textDocument.strokeWidth && this.tracking == textDocument.tracking && this.fontWeight == textDocument.fontWeight && this.fontStyle == textDocument.fontStyle && this.boxWidth == textDocument.boxWidth && this.boxHeight == textDocument.boxHeight && this.startIndex == textDocument.startIndex && this.lineSpacing == textDocument.lineSpacing && this.justification == textDocument.justification && ku3.H(this.glyphs, textDocument.glyphs);
    }

    @Override
    public final int hashCode() {
        // text must be non-null here too, since its hashCode is called directly.
        int textHash = StringConcatKt.hashWith(this.text.hashCode() * 31, 31, this.glyphs);
        FillStyle fill = this.fillColor;
        // A null fill contributes 0 before the running value is multiplied by 31; strokeColor is
        // handled the same way below.
        int fillHash = HashCombiner.combine((textHash + (fill != null ? fill.hashCode() : 0)) * 31, this.fontSize, 31);
        FillStyle stroke = this.strokeColor;
        // justification is added at the very end with no multiplier, so two objects that differ
        // only by justification 1 and 2 get hashes exactly 1 apart.
        return Integer.hashCode(this.justification) + HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(FormatUtils.combineInt(this.fontStyle, FormatUtils.combineInt(this.fontWeight, HashCombiner.combine(HashCombiner.combine((fillHash + (stroke != null ? stroke.hashCode() : 0)) * 31, this.strokeWidth, 31), this.tracking, 31), 31), 31), this.boxWidth, 31), this.boxHeight, 31), this.startIndex, 31), this.lineSpacing, 31);
    }
}
