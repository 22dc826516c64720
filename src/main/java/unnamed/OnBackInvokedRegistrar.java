/*
 * Lifecycle observer that hands the activity's OnBackInvokedDispatcher to the target once the
 * ON_CREATE event arrives; every other event is ignored. Since the dispatcher is attached on each
 * ON_CREATE, a second create event would attach it again.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentActivity;

public final class OnBackInvokedRegistrar implements StateObserver {
    public final BackCallbackTarget dispatcher;

    public final ComponentActivity activity;

    public OnBackInvokedRegistrar(BackCallbackTarget target, ComponentActivity activity) {
        this.dispatcher = target;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(Scope owner, Event event) {
        int unused = ComponentActivity.A0;
        if (event == Event.ON_CREATE) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = this.activity.getOnBackInvokedDispatcher();
            this.dispatcher.attach(onBackInvokedDispatcher);
        }
    }
}
