package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.global.R;

import java.io.File;
import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Activity callbacks BrowserApp registers.
 * Kind 1 (every process): counts the started activities, so the process knows whether it is in
 * the foreground (crash records note it).
 * Kind 0 (workspace processes): labels each activity's Recents entry "app name · space name", so
 * every screen of a space, not only the browser, shows which space it belongs to.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public static volatile int startedActivities;

    public final byte kind;

    public LifecycleCallbacks(byte kind) {
        this.kind = kind;
    }

    public static boolean isForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (kind != 0) return;
        String suffix = activity.getApplication() instanceof BrowserApp
                ? ((BrowserApp) activity.getApplication()).processSuffix : null;
        if (suffix == null) return;
        EditorStateData space = findWorkspace(activity, suffix);
        // An unknown space keeps the default label.
        if (space != null && !space.name.isEmpty()) {
            activity.setTaskDescription(new ActivityManager.TaskDescription(
                    activity.getString(R.string.app_name) + " \u00b7 " + space.name));
        }
    }

    // Reads the record from <dataDir>/files/workspaces.json, the same file BrowserApp reads.
    private static EditorStateData findWorkspace(Activity activity, String id) {
        try {
            Json json = JsonKt.Json(Json.Default, new JsonSettings((byte) 8));
            File file = new File(activity.getDataDir(), "files/workspaces.json");
            List<EditorStateData> spaces = json.decodeFromString(
                    BuiltinSerializersKt.ListSerializer(EditorStateData.Companion.serializer()),
                    FileUtils.readText(file));
            for (EditorStateData space : spaces) {
                if (space.id.equals(id)) return space;
            }
        } catch (Exception ignored) {
            // no file or unreadable: no label
        }
        return null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (kind == 1) startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (kind == 1 && startedActivities > 0) startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
