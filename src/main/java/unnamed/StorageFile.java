package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The action of a StorageHolder the graph builds (TaskFactory.create): it names the store's file
 * under the app's files directory.
 */
public final class StorageFile implements Action<File> {
    public final Context context;
    public final String name;

    public StorageFile(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public final File invoke() {
        return new File(context.getFilesDir(), name);
    }
}
