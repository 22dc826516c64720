/*
 * Adapts a character-instance BreakIterator to vw2: the text is handed to it once as a String, and
 * K and S return the boundary after or before a given offset.
 */
package unnamed;

import java.text.BreakIterator;

public final class CharacterBreakIterator extends vw2 {
    public final BreakIterator iterator;

    public CharacterBreakIterator(CharSequence text) {
        BreakIterator breakIterator = BreakIterator.getCharacterInstance();
        breakIterator.setText(text.toString());
        this.iterator = breakIterator;
    }

    @Override
    public final int K(int offset) {
        return this.iterator.following(offset);
    }

    @Override
    public final int S(int offset) {
        return this.iterator.preceding(offset);
    }
}
