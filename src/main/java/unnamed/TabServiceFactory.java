package unnamed;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The browser activity's five-input service binding (case 1).
 */
public final class TabServiceFactory implements tx5 {
    public final tx5 p1;
    public final tx5 p2;
    public final Provider p3;
    public final tx5 p4;
    public final tx5 p5;
    public final byte id;

    public TabServiceFactory(tx5 p1, tx5 p2, Provider p3, tx5 p4, tx5 p5, byte id) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 1:
                // The tracker counts the tabs in the tab storage (defaults) on the app scope.
                return new TabActivityTracker((TabStorage) p2.get(), (CoroutineScope) p5.get());
            default:
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
