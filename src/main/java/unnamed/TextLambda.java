package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A composable text (kind 8: the library's title). */
public final class TextLambda implements Function2 {
    public final String text;

    public TextLambda(String text, byte kind) {
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        MediaHubCompose.plainText(text, p53.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
