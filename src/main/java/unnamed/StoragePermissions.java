package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Asks for the storage permission a save to the shared Downloads folder needs before Android 10
 * (from 10 on, the Downloads collection needs none) and runs the action when it is there; tells
 * whether the media library's read permissions are granted.
 */
public final class StoragePermissions {
    public static final StoragePermissions shared = new StoragePermissions();
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    public static boolean hasPermission(Context context) {
        for (String permission : MediaPermissions.requiredPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void request(Activity activity, Action<?> onGranted) {
        if (Build.VERSION.SDK_INT >= 29 || activity.checkSelfPermission(WRITE) == PackageManager.PERMISSION_GRANTED) {
            onGranted.invoke();
        } else {
            // The user saves again once the permission is granted.
            activity.requestPermissions(new String[]{WRITE}, 0);
        }
    }
}
