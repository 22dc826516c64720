/*
 * Forwards one field of an importer's text attributes, or its layout, to the visitor passed to
 * accept. The mode fixed at construction chooses both the field and the visitor method. Each call
 * re-reads importer.attributes and casts it to TextAttributes, so the visitor sees the importer's
 * values at call time. Modes 0 to 11 each map to their own visit method.
 */
package unnamed;

public final class FieldWriterAction implements Consumer3 {
    public final byte mode;
    public final BookmarkImporter source;

    public FieldWriterAction(BookmarkImporter source, byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void accept(Object o) {
        byte selector = mode;
        BookmarkImporter importer = source;
        ValueVisitor visitor = (ValueVisitor) o;
        switch (selector) {
            case 0:
                visitor.visitState(((TextAttributes) importer.attributes).state);
                return;
            case 1:
                visitor.visitMode(((TextAttributes) importer.attributes).mode);
                return;
            case 2:
                {
                    TextAttributes attrs = (TextAttributes) importer.attributes;
                    visitor.visitRange(attrs.start, attrs.end);
                    return;
                }
            case 3:
                // Mode 3 is the only one that reads importer.layout instead of the attributes.
                visitor.visitLayout((Layout) importer.layout);
                return;
            case 4:
                {
                    TextAttributes attrs = (TextAttributes) importer.attributes;
                    visitor.visitSize(attrs.width, attrs.height);
                    return;
                }
            case 5:
                visitor.visitFlags(((TextAttributes) importer.attributes).flags);
                return;
            case 6:
                visitor.visitEnabled(((TextAttributes) importer.attributes).enabled);
                return;
            case 7:
                // Mode 7 passes a constant 4 alongside the attribute value.
                visitor.visitValue(4, ((TextAttributes) importer.attributes).value);
                return;
            case 8:
                visitor.visitOffset(((TextAttributes) importer.attributes).offset);
                return;
            case 9:
                visitor.visitStyle(((TextAttributes) importer.attributes).style);
                return;
            case 10:
                visitor.visitLevel(((TextAttributes) importer.attributes).level);
                return;
            case 11:
                visitor.visitCount(((TextAttributes) importer.attributes).count);
                return;
            // Every mode outside 0 to 11, negatives included, sends the extra field.
            default:
                visitor.visitExtra(((TextAttributes) importer.attributes).extra);
                return;
        }
    }
}
