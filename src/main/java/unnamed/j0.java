/*
 * Shows one text through Texts.text from the value it was built with: case 18 reads a
 * DownloadFilter's label as a string resource through the composer, and every other case shows
 * String.valueOf of the value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Text contents of the downloads screen, by case id. 18: a filter chip's label; 19: the title
 * card's text.
 */
public final class j0 implements Function2<Object, Object, Object> {
    private final Object value;
    private final byte kind;

    public j0(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        p53 composer = (p53) composerArg;
        int changed = (Integer) changedArg;
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            // Any kind other than 18 is shown through String.valueOf, so a null value shows as the
            // word "null" and a number shows its digits.
            String text = kind == 18 ? ActivityExtensions.string(((DownloadFilter) value).label, composer) : String.valueOf(value);
            Texts.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
