package unnamed;

import android.content.Context;
import android.content.Intent;

import com.zenveria.app.update.UpdateActivity;

import java.io.File;

/**
 * The update screen's intent for a release (the update extra, its JSON) and its downloaded APK
 * (apk, when there is one): RecoveryBackupHelper.createUpdateIntent of the first commit, moved here;
 * that grab-bag file stays out of the build. pw3.d = Json.Default, b = encodeToString.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static Intent updateIntent(Context context, UpdateInfo update, File file) {
        update.getClass();
        Intent intent = new Intent(context, UpdateActivity.class)
                .putExtra("update", kotlinx.serialization.json.Json.Default.encodeToString(UpdateInfo.Companion.serializer(), update))
                .putExtra("apk", file != null ? file.getPath() : null);
        intent.getClass();
        return intent;
    }
}
