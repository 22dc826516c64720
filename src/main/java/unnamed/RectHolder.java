/*
 * An insets source whose values come from one InsetBounds held in the state object built in the
 * constructor. Each getter reads the current rect and ignores density and layout direction, so all
 * four report whatever setRect last stored.
 */
package unnamed;

public final class RectHolder implements InsetsSource {

    public final String label;
    public final ObservableState rectState;

    public RectHolder(InsetBounds rect, String label) {
        this.label = label;
        this.rectState = androidx.compose.runtime.e.e(rect);
    }

    @Override
    public final int getTop(DensityScale density) {
        return getRect().top;
    }

    @Override
    public final int getRight(DensityScale density, DirectionMode layoutDirection) {
        return getRect().right;
    }

    @Override
    public final int getBottom(DensityScale density) {
        return getRect().bottom;
    }

    @Override
    public final int getLeft(DensityScale density, DirectionMode layoutDirection) {
        return getRect().left;
    }

    public final InsetBounds getRect() {
        // The cast requires the state object made in the constructor to be a MutableState2.
        return (InsetBounds) ((MutableState2) this.rectState).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RectHolder)) {
            return false;
        }
        // Two holders match only when the labels are equal and ku3.H returns true for their
        // current rects.
        return this.label.equals(((RectHolder) other).label) && ku3.H(getRect(), ((RectHolder) other).getRect());
    }

    public final void setRect(InsetBounds rect) {
        MutableState2 mutableState2 = (MutableState2) this.rectState;
        mutableState2.setValue(rect);
    }

    @Override
    public final int hashCode() {
        // Only the label is hashed, so changing the rect through setRect never changes the hash
        // code.
        return this.label.hashCode();
    }

    @Override
    public final String toString() {
        int left = getRect().left;
        int top = getRect().top;
        int right = getRect().right;
        int bottom = getRect().bottom;
        // For label "bar" and rect 0, 24, 0, 0 this gives "bar(left=0, top=24, right=0,
        // bottom=0)".
        StringBuilder sb = new StringBuilder(this.label);
        sb.append("(left=");
        sb.append(left);
        sb.append(", top=");
        sb.append(top);
        sb.append(", right=");
        sb.append(right);
        sb.append(", bottom=");
        sb.append(bottom);
        sb.append(")");
        return sb.toString();
    }
}
