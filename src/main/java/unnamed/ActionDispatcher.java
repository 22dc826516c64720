/*
 * Routes one incoming value to a BrowserViewModel according to the opcode fixed at construction.
 * Opcode 0 and the default branch wrap the value in an event for onEvent. Opcodes 1 and 2 build a
 * ViewModelTask on appScope and hand it to xb0.C. Opcode 3 maps a ViewerState to a new one, and
 * opcode 4 reacts to a TabsState and returns Boolean.TRUE.
 */
package unnamed;

import android.net.Uri;

public final class ActionDispatcher implements ValueAction {
    public final byte opcode;
    public final BrowserViewModel viewModel;

    public ActionDispatcher(BrowserViewModel browserViewModel, byte opcode) {
        this.opcode = opcode;
        this.viewModel = browserViewModel;
    }

    @Override
    public final Object accept(Object obj) {
        // Each cast below throws ClassCastException for a value of the wrong type, and each
        // getClass() call throws NullPointerException on null before anything is sent to the view
        // model.
        byte opcode = this.opcode;
        q28 unit = q28.a;
        BrowserViewModel browserViewModel = this.viewModel;
        switch (opcode) {
            case 0:
                boolean readerModeEnabled = ((Boolean) obj).booleanValue();
                browserViewModel.onEvent(new ToggleEvent(readerModeEnabled));
                return unit;
            case 1:
                ActionItem action = (ActionItem) obj;
                action.getClass();
                xb0.C(browserViewModel.appScope, null, null, new ViewModelTask(browserViewModel, action, null, (byte) 14), 3);
                return unit;
            case 2:
                Uri uri = (Uri) obj;
                uri.getClass();
                xb0.C(browserViewModel.appScope, null, null, new ViewModelTask(browserViewModel, uri, null, (byte) 15), 3);
                return unit;
            case 3:
                ViewerState viewerState = (ViewerState) obj;
                viewerState.getClass();
                // The rebuilt ItemsState starts from EmptyLists.INSTANCE. Its flag is true only
                // while currentTabId is non-null, so with no current tab the copy carries false.
                boolean hasTab = browserViewModel.currentTabId != null;
                EmptyLists emptyLists = EmptyLists.INSTANCE;
                return ViewerState.copy(viewerState, null, null, null, null, false, 0, false, null, false, 0, null, false, false, null, null, null, null, false, false, null, false, false, false, null, null, false, null, null, false, new ItemsState(emptyLists, hasTab), null, false, false, false, 0, null, Integer.MAX_VALUE, 63);
            case 4:
                TabsState tabsState = (TabsState) obj;
                tabsState.getClass();
                // Only the Closed constant sends a ClosedEvent; any other state sends nothing but
                // still returns Boolean.TRUE.
                if (tabsState == TabsState.Closed) {
                    browserViewModel.onEvent(new ClosedEvent());
                }
                return Boolean.TRUE;
            default:
                String text = (String) obj;
                text.getClass();
                browserViewModel.onEvent(new TextEvent(text));
                return unit;
        }
    }
}
