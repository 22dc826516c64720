/*
 * Composable callback that captures ten render arguments at construction. Each time it is invoked
 * with a composer and an integer, it forwards all ten plus that composer to
 * ChatSessionInit.render. The invocation returns UnitResult.INSTANCE rather than a value.
 */
package unnamed;

public final class ChatSession implements BiCallback {
    public final StyledText scope;
    public final ChatRequest request;
    public final boolean retry;
    public final SortOrder store;
    public final KeyboardSettings cache;
    public final ChatLogger logger;
    public final ClockSource clock;
    public final TaskDispatcher dispatcher;
    public final ComposeContent listener;
    public final ChatConfig config;

    public ChatSession(StyledText styledText, ChatRequest chatRequest, boolean z, SortOrder sortOrder, KeyboardSettings keyboardSettings, ChatLogger chatLogger, ClockSource clock, TaskDispatcher taskDispatcher, ComposeContent composeContent, ChatConfig chatConfig, int i) {
        this.scope = styledText;
        this.request = chatRequest;
        this.retry = z;
        this.store = sortOrder;
        this.cache = keyboardSettings;
        this.logger = chatLogger;
        this.clock = clock;
        this.dispatcher = taskDispatcher;
        this.listener = composeContent;
        this.config = chatConfig;
    }

    @Override // unnamed.BiCallback
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only checked: the cast fails on a non-Integer and getClass fails
        // on null, but its value is not passed on.
        Composer2 composer2 = (Composer2) obj;
        ((Integer) obj2).getClass();
        // The captured fields are passed in the order they were stored, followed by the composer
        // and a fixed ColorUtils.changedFlags(1).
        ChatSessionInit.render(
                this.scope,
                this.request,
                this.retry,
                this.store,
                this.cache,
                this.logger,
                this.clock,
                this.dispatcher,
                this.listener,
                this.config,
                composer2,
                ColorUtils.changedFlags(1));
        return UnitResult.INSTANCE;
    }
}
