/*
 * Runs one fixed menu choice. invoke passes the value picked by actionKind to sink and returns
 * Unit. The values span TabCloseMode, DeleteMode, ActionType, ContextMenuAction, EntryAction,
 * LinkAction, ResultType, Boolean and null, so sink must accept whatever its kind sends.
 */
package unnamed;

import kotlin.Unit;

public final class MenuActionRunnable implements Action {

    public final byte actionKind;
    public final Callback2 sink;

    /**
     * actionKind is only read when invoke runs, so one sink can serve many menu rows, each with
     * its own kind.
     */
    public MenuActionRunnable(Callback2 sink, byte actionKind) {
        this.actionKind = actionKind;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        byte actionKind = this.actionKind;
        Unit unit = Unit.INSTANCE;
        Callback2 sink = this.sink;
        switch (actionKind) {
            case 0:
                sink.accept(TabCloseMode.CLOSE_CURRENT);
                return unit;
            case 1:
                sink.accept(TabCloseMode.CLOSE_OTHERS);
                return unit;
            case 2:
                sink.accept(TabCloseMode.CLOSE_ALL);
                return unit;
            case 3:
                sink.accept(DeleteMode.DELETE_ALL);
                return unit;
            case 4:
                sink.accept(DeleteMode.DELETE);
                return unit;
            // Kind 5 sends null rather than an enum constant, so sink must handle null.
            case 5:
                sink.accept(null);
                return unit;
            // Kinds 6 and 7 both send Boolean.FALSE, so sink cannot tell them apart.
            case 6:
                sink.accept(Boolean.FALSE);
                return unit;
            case 7:
                sink.accept(Boolean.FALSE);
                return unit;
            // Kinds 8, 17 and 27 send ActionType, 18 to 23 send LinkAction, and 24 to 26 and 28
            // send ResultType. Constants such as NEW_TAB exist in several of these enums, so
            // moving a case to another enum changes the type sink receives.
            case 8:
                sink.accept(ActionType.VIEW);
                return unit;
            case 9:
                sink.accept(ContextMenuAction.BACKGROUND_TAB);
                return unit;
            case 10:
                sink.accept(ContextMenuAction.INCOGNITO_TAB);
                return unit;
            case 11:
                sink.accept(ContextMenuAction.SHARE);
                return unit;
            case 12:
                sink.accept(ContextMenuAction.COPY_LINK);
                return unit;
            case 13:
                sink.accept(ContextMenuAction.REMOVE);
                return unit;
            case 14:
                sink.accept(ContextMenuAction.EDIT);
                return unit;
            case 15:
                sink.accept(EntryAction.RENAME);
                return unit;
            case 16:
                sink.accept(EntryAction.REMOVE);
                return unit;
            case 17:
                sink.accept(ActionType.NEW_TAB);
                return unit;
            case 18:
                sink.accept(LinkAction.NEW_TAB);
                return unit;
            case 19:
                sink.accept(LinkAction.BACKGROUND_TAB);
                return unit;
            case 20:
                sink.accept(LinkAction.INCOGNITO_TAB);
                return unit;
            case 21:
                sink.accept(LinkAction.SHARE);
                return unit;
            case 22:
                sink.accept(LinkAction.COPY_LINK);
                return unit;
            case 23:
                sink.accept(LinkAction.REMOVE);
                return unit;
            case 24:
                sink.accept(ResultType.NEW_TAB);
                return unit;
            case 25:
                sink.accept(ResultType.BACKGROUND_TAB);
                return unit;
            case 26:
                sink.accept(ResultType.INCOGNITO_TAB);
                return unit;
            case 27:
                sink.accept(ActionType.BACKGROUND_TAB);
                return unit;
            case 28:
                sink.accept(ResultType.OTHER_WINDOW);
                return unit;
            // Every kind not matched above, 29 or higher or any negative byte, lands here and
            // sends ResultType.SHARE.
            default:
                sink.accept(ResultType.SHARE);
                return unit;
        }
    }
}
