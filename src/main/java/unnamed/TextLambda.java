package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable text slots by case id. 6: the download dialog's note under the file name; 8: the library's title. */
public final class TextLambda implements Function2<Object, Object, Object> {
    private final String text;
    private final byte kind;

    public TextLambda(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 8) {
            MediaHubCompose.plainText(text, p53.unwrap(composer), 0);
            return Unit.INSTANCE;
        }
        p53 c = (p53) composer;
        if (c.N(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            DownloadDialogLabels.text(text, p53.unwrap(c), 0);
        } else {
            c.Q();
        }
        return Unit.INSTANCE;
    }
}
