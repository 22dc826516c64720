package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The history remove dialog's text (kind 25): the entry's title, or its address when it has none. */
public final class DialogTextLambda implements Function2 {
    public final PlaybackEntry entry;

    public DialogTextLambda(PlaybackEntry entry, byte kind) {
        this.entry = entry;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        String title = entry.title;
        MediaHubCompose.plainText(title == null || title.trim().isEmpty() ? entry.url : title, p53.unwrap(composerArg), 0);
        return Unit.INSTANCE;
    }
}
