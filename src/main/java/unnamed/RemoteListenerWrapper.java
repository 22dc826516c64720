/*
 * Stores a listener with two flags and a CallConfig so the remote call can be made later: execute
 * forwards its index, the listener, both flags and the config's mode to service.dispatch, and any
 * RemoteException from it reaches the caller.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteListenerWrapper implements RemoteTask {
    public final RemoteListener listener;
    public final boolean verbose;
    public final boolean enabled;
    public final CallConfig options;

    public RemoteListenerWrapper(RemoteListener listener, boolean verbose, boolean enabled, CallConfig options) {
        this.listener = listener;
        this.verbose = verbose;
        this.enabled = enabled;
        this.options = options;
    }

    @Override
    public final void execute(RemoteService service, int i) throws RemoteException {
        boolean isVerbose = this.verbose;
        boolean isEnabled = this.enabled;
        CallConfig config = this.options;
        // A null options object makes this throw before dispatch is called.
        service.dispatch(i, this.listener, isVerbose, isEnabled, config.mode);
    }
}
