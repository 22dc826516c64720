package unnamed;

import android.content.Context;

/**
 * The downloads repository (tabProvider), kept by the application. files is what fileProvider
 * yields.
 */
public final class DownloadRepository {

    public final Context context;
    public final Object files;

    public DownloadRepository(Context context, Object files) {
        this.context = context;
        this.files = files;
    }
}
