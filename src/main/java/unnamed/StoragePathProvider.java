/*
 * Resolves one storage location for the application, chosen by the type byte: one of two
 * Preferences DataStore files, the app files directory, or a userscripts directory under it.
 */
package unnamed;

import android.app.Application;

import androidx.datastore.preferences.PreferenceDataStoreFile;

import java.io.File;

public final class StoragePathProvider implements Action {
    public final Application application;
    public final byte type;

    public StoragePathProvider(Application application, byte b) {
        this.type = b;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        Application application = this.application;
        switch (this.type) {
            case 0:
                return PreferenceDataStoreFile.preferencesDataStoreFile(application, "ai_settings");
            case 1:
                return application.getFilesDir();
            case 2:
                return PreferenceDataStoreFile.preferencesDataStoreFile(application, "sync_settings");
            // Any type other than 0, 1 or 2 lands here; only a File object is built, and no
            // directory is created.
            default:
                return new File(application.getFilesDir(), "userscripts");
        }
    }
}
