package unnamed;

import android.content.Context;

import java.io.File;
import java.util.UUID;

/** Files the document viewer copies documents and archive entries to, under the app's cache. */
public final class CacheFiles {
    private CacheFiles() {
    }

    /**
     * A new file named after the last segment of name ("document" when that is empty), in a folder
     * of its own so that two copies of the same name never meet.
     */
    public static File cacheFileFor(Context context, String name) {
        String base = name == null ? "" : name.substring(name.lastIndexOf('/') + 1).replace('\\', '_');
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            base = "document";
        }
        File dir = new File(new File(context.getCacheDir(), "viewer"), UUID.randomUUID().toString());
        dir.mkdirs();
        return new File(dir, base);
    }
}
