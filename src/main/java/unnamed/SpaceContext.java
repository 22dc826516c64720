/*
 * Wraps an Android Context so that files, databases, caches and preferences are kept apart per
 * space id. The directory getters go through spaceDir, which appends spaces/<id> under a base
 * directory from the lazily computed getBaseDir and creates the result with mkdirs. Preference
 * names outside a global set get a space_<id>_ prefix. getApplicationContext rewraps the
 * application context, so code that climbs up to it stays inside the same space.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.zenveria.app.BrowserApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SpaceContext extends ContextWrapper {
    public final String spaceId;
    public final Lazy baseDirLazy;

    public SpaceContext(Context base, final String spaceId) {
        super(base);
        this.spaceId = spaceId;
        final SpaceBaseDir baseDirFactory = new SpaceBaseDir(this, (byte) 20);
        // The base directory is computed on the first getBaseDir call, not in the constructor.
        this.baseDirLazy = LazyKt.lazy(baseDirFactory);
    }

    /**
     * With spaceId "work" and s "databases", this returns base/spaces/work/databases; with s null,
     * it returns base/spaces/work. The directories are created on every call.
     */
    public final File spaceDir(final File file, final String s) {
        final String spaceId = this.spaceId;
        File file2;
        if (s == null) {
            file2 = new File(file, "spaces/".concat(spaceId));
        } else {
            file2 = new File(file, "spaces/" + spaceId + "/" + s);
        }
        file2.mkdirs();
        return file2;
    }

    public final File getBaseDir() {
        return (File) this.baseDirLazy.getValue();
    }

    @Override
    public final Context getApplicationContext() {
        final Context applicationContext = super.getApplicationContext();
        // An application context that is already a BrowserApp is returned unchanged; any other is
        // wrapped in a new SpaceContext with the same id, and requireNonNull throws if it is null.
        if (applicationContext instanceof BrowserApp) {
            return applicationContext;
        }
        return new SpaceContext(Objects.requireNonNull(applicationContext), this.spaceId);
    }

    @Override
    public final File getDatabasePath(final String s) {
        final String separator = File.separator;
        // Absolute paths bypass the space directory.
        if (StringsKt.contains(s, separator, false)) {
            final File databasePath = super.getDatabasePath(s);
            return databasePath;
        }
        // Any name containing a separator, not only an absolute path, goes to the default
        // location; a plain name such as app.db lands in base/spaces/<id>/databases.
        return new File(this.spaceDir(this.getBaseDir(), "databases"), s);
    }

    @Override
    public final SharedPreferences getSharedPreferences(final String s, final int n) {
        final Set globalNames = CurrentWorkspaceId.GLOBAL_PREFERENCE_NAMES;
        // Preferences not shared across spaces get a space-specific file name.
        String s2 = s;
        if (!CurrentWorkspaceId.GLOBAL_PREFERENCE_NAMES.contains(s)) {
            // For spaceId "work", "settings" becomes "space_work_settings".
            s2 = "space_" + this.spaceId + "_" + s;
        }
        final SharedPreferences sharedPreferences = super.getSharedPreferences(s2, n);
        return sharedPreferences;
    }

    @Override
    public final boolean deleteDatabase(final String s) {
        // Deletes the database together with its journal, WAL and shared-memory files.
        final File[] files = new File[4];
        final File databasePath = this.getDatabasePath(s);
        files[0] = databasePath;
        files[1] = new File(databasePath.getPath().concat("-journal"));
        files[2] = new File(databasePath.getPath().concat("-wal"));
        files[3] = new File(databasePath.getPath().concat("-shm"));
        final Iterable iterable = CollectionsKt.listOf(files);
        final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Every file is tried even if an earlier delete fails, but only the main database file's
        // result is returned.
        for (final File file : (Iterable<File>) iterable) {
            list.add(file.delete());
        }
        return (Boolean) CollectionsKt.first(list);
    }

    @Override
    public final boolean deleteSharedPreferences(final String s) {
        final Set globalNames = CurrentWorkspaceId.GLOBAL_PREFERENCE_NAMES;
        String s2;
        if (CurrentWorkspaceId.GLOBAL_PREFERENCE_NAMES.contains(s)) {
            s2 = s;
        }
        else {
            // Uses the same naming as getSharedPreferences, so it removes the file that method
            // opened for this space.
            s2 = "space_" + this.spaceId + "_" + s;
        }
        return super.deleteSharedPreferences(s2);
    }

    @Override
    public final File getCacheDir() {
        // The cache and files directories put the space below the folder (base/cache/spaces/<id>),
        // whereas code_cache, app_ directories and no_backup sit below base/spaces/<id>.
        return this.spaceDir(new File(this.getBaseDir(), "cache"), null);
    }

    @Override
    public final File getCodeCacheDir() {
        return this.spaceDir(this.getBaseDir(), "code_cache");
    }

    @Override
    public final File getFilesDir() {
        return this.spaceDir(new File(this.getBaseDir(), "files"), null);
    }

    @Override
    public final File getDir(final String str, final int n) {
        // For example, getDir("webview") yields base/spaces/<id>/app_webview.
        return this.spaceDir(this.getBaseDir(), "app_".concat(str));
    }

    @Override
    public final File getNoBackupFilesDir() {
        return this.spaceDir(this.getBaseDir(), "no_backup");
    }
}
