/*
 * Bundles one of three deferred actions into a single Action, chosen by kind. Kind 0 sets a text
 * state and calls a navigation callback. Kind 1 either runs an action directly or launches a
 * channel task in a scope. Kind 2 installs an edited copy of editor state. Each constructor fixes
 * the kind and fills the four shared fields, which run casts back to the types its kind expects.
 */
package unnamed;

import java.util.List;

public final class DispatchAction implements Action {
    public final byte kind;
    public final Object target;
    public final Object context;
    public final Object callback;
    public final boolean flag;

    /**
     * Kind 2: composing is the list read by run, and the copy is installed only when isComposing
     * is false.
     */
    public DispatchAction(Callback2 installListener, EditorStateData editorStateData, List composing, boolean isComposing) {
        this.kind = 2;
        this.flag = isComposing;
        this.target = composing;
        this.callback = installListener;
        this.context = editorStateData;
    }

    @Override
    public final Object run() {
        byte kind = this.kind;
        Unit u = Unit.INSTANCE;
        Object ctx = this.context;
        Object cb = this.callback;
        Object tgt = this.target;
        boolean flag = this.flag;

        // Kind 2 falls to the default branch, which reads the fields as list, listener and editor
        // state.
        switch (kind) {
            case 0:
                MutableState2 state = (MutableState2) tgt;
                String text = (String) ctx;
                Callback2 navigate = (Callback2) cb;

                state.setValue(new StringValue(text));
                // The callback receives the inverse of the flag.
                navigate.apply(!flag);
                return u;
            case 1:
                Action action = (Action) tgt;
                TaskScope scope = (TaskScope) ctx;
                MessageChannel channel = (MessageChannel) cb;

                if (flag) {
                    action.run();
                } else {
                    // When the flag is false, a ChannelTask over the channel is launched in the
                    // scope instead of running the action.
                    TaskLauncher.launch(scope, null, null, new ChannelTask(channel, null, (byte) 0), 3);
                }

                return u;
            default:
                List list = (List) tgt;
                Callback2 installListener = (Callback2) cb;
                EditorStateData editorStateData = (EditorStateData) ctx;

                if (!flag) {
                    // The last list element must be a ValuePair of two strings, used as symbol and
                    // label of the node placed in the copied state.
                    ValuePair pair = (ValuePair) CollectionUtil.last(list);
                    String symbol = (String) pair.first;
                    String label = (String) pair.second;
                    installListener.apply(
                        EditorStateData.copy(
                            editorStateData,
                            null, null,
                            new EditCommandNode(
                                EditType.NODE, symbol, label, 14
                            ),
                            0, null, null, null, null,
                            false, false, false, false,
                            null, 32759
                        )
                    );
                }

                return u;
        }
    }

    public DispatchAction(MutableState2 target, String text, Callback2 navigateBack, boolean canNavigateBack) {
        super();
        this.kind = 0;
        this.target = target;
        this.context = text;
        this.callback = navigateBack;
        this.flag = canNavigateBack;
    }

    public DispatchAction(boolean isErrorMessage, Action errorSource, TaskScope scope, MessageChannel channel) {
        super();
        this.kind = 1;
        this.flag = isErrorMessage;
        this.target = errorSource;
        this.context = scope;
        this.callback = channel;
    }
}
