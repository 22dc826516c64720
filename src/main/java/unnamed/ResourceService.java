package unnamed;

import android.app.Application;

/**
 * Application-wide singleton built on the application alone (ServiceProvider case 9, the graph's
 * lifecycleProvider). No code in the build reads it yet.
 */
public final class ResourceService {
    public final Application context;

    public ResourceService(Application context) {
        this.context = context;
    }
}
