package unnamed;

import android.content.Context;

/**
 * The media library's store (mediaProvider), read by the local media screen.
 */
public final class MediaViewModel {
    public final Context context;
    public final Syncer syncer;
    public final CoroutineDispatchers dispatchers;
    public final SettingsStore settings;

    public MediaViewModel(Context context, Syncer syncer, CoroutineDispatchers dispatchers, SettingsStore settings) {
        this.context = context;
        this.syncer = syncer;
        this.dispatchers = dispatchers;
        this.settings = settings;
    }
}
