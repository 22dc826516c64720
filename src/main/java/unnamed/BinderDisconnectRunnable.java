/*
 * Runnable that reacts to a binder going away for a service host's component. The byte kind, fixed
 * at construction, picks the behaviour. Kind 0 clears the component and then removes the session
 * bound to the binder. Any other kind only tells the component that the session disconnected.
 */
package unnamed;

import android.os.IBinder;

public final class BinderDisconnectRunnable implements Runnable {
    public final byte kind;
    public final IBinder binder;
    public final ServiceHost service;

    public BinderDisconnectRunnable(ServiceHost serviceHost, IBinder iBinder, byte b) {
        this.kind = b;
        this.service = serviceHost;
        this.binder = iBinder;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        IBinder iBinder = this.binder;
        ServiceHost serviceHost = this.service;
        // Both branches look up the session by binder and stop when nothing matches. In kind 0,
        // clearAll has already run before that lookup.
        switch (b) {
            case 0:
                ActivityComponent activityComponent = serviceHost.component;
                activityComponent.clearAll();
                ComposeScope sessionFor = activityComponent.findSession(iBinder);
                if (sessionFor != null) {
                    activityComponent.removeSession(sessionFor);
                }
                break;
            default:
                ActivityComponent activityComponent2 = serviceHost.component;
                ComposeScope sessionFor2 = activityComponent2.findSession(iBinder);
                if (sessionFor2 != null) {
                    activityComponent2.notifyDisconnected(sessionFor2);
                }
                break;
        }
    }
}
