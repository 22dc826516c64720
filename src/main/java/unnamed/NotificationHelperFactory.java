package unnamed;

import android.app.Application;
import android.app.NotificationManager;

/**
 * Moved from TaggedHolder (a merged file that stays out of the build): the factory that builds a
 * NotificationHelper from the application and the NotificationManager binding.
 */
public final class NotificationHelperFactory implements tx5 {
    public final byte kind;
    public Object primary;
    public Object secondary;

    public NotificationHelperFactory(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object get() {
        return new NotificationHelper((Application) ((tx5) this.primary).get(), (NotificationManager) ((ServiceProvider) this.secondary).get());
    }
}
