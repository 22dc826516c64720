package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Asks for the storage permission a save to the shared Downloads folder needs before Android 10
 * (from 10 on, the Downloads collection needs none) and runs the action when it is there.
 */
public final class StoragePermissions {
    public static final StoragePermissions shared = new StoragePermissions();
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    public void request(Activity activity, Action<?> onGranted) {
        if (Build.VERSION.SDK_INT >= 29 || activity.checkSelfPermission(WRITE) == PackageManager.PERMISSION_GRANTED) {
            onGranted.invoke();
        } else {
            // The user saves again once the permission is granted.
            activity.requestPermissions(new String[]{WRITE}, 0);
        }
    }
}
