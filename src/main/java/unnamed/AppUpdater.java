package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenveria.app.global.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * App updates: check asks the update server (its update.json, at the address of the "updater"
 * preference "url", by default the update_url setting) for a release newer than the installed
 * app and not snoozed; download fetches its APK to files/updates/&lt;versionCode&gt;.apk with
 * progress and remembers it, and downloadedUpdate returns it (newer than the installed app) for
 * the browser to offer at its next start. A snooze (snoozed_version, snoozed_at) is kept in the
 * same preferences.
 */
public final class AppUpdater {
    public final Context context;
    public final Lazy<SharedPreferences> preferences;
    private final OkHttpClient client = new OkHttpClient();

    public AppUpdater(Context context) {
        this.context = context;
        this.preferences = LazyKt.lazy(() -> context.getSharedPreferences("updater", Context.MODE_PRIVATE));
    }

    private String serverUrl() {
        return preferences.getValue().getString("url", context.getString(R.string.update_url));
    }

    private long installedVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return Long.MAX_VALUE;
        }
    }

    /** The server's release when it is newer than the installed app and not the snoozed one; else null. */
    public final UpdateInfo check() throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(serverUrl()).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
            UpdateInfo info;
            try {
                info = Json.Default.decodeFromString(UpdateInfo.Companion.serializer(), body.string());
            } catch (SerializationException unreadable) {
                // An answer that is no release (cut short, other fields) is a failed check.
                throw new IOException("Unreadable answer", unreadable);
            }
            boolean snoozed = preferences.getValue().getInt("snoozed_version", -1) == info.versionCode;
            return info.versionCode > installedVersion() && !snoozed ? info : null;
        }
    }

    /**
     * Downloads the release's APK (its address taken relative to the server's), telling progress
     * the done fraction, or null while the size is unknown; returns the file.
     */
    public final File download(UpdateInfo info, Function1<Float, ?> progress) throws IOException {
        HttpUrl url = HttpUrl.get(serverUrl()).resolve(info.downloadUrl);
        if (url == null) throw new IOException("Bad address " + info.downloadUrl);
        File dir = new File(context.getFilesDir(), "updates");
        dir.mkdirs();
        File file = new File(dir, info.versionCode + ".apk");
        File part = new File(dir, info.versionCode + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
            long total = body.contentLength();
            progress.invoke(total > 0 ? 0f : null);
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) progress.invoke((float) done / total);
                }
            }
        }
        if (!part.renameTo(file)) throw new IOException("Can't keep " + file);
        preferences.getValue().edit().putString("downloaded", Json.Default.encodeToString(UpdateInfo.Companion.serializer(), info)).apply();
        return file;
    }

    /** The downloaded release, when it is newer than the installed app and its APK is still there. */
    public final DownloadedUpdate downloadedUpdate() {
        String json = preferences.getValue().getString("downloaded", null);
        if (json == null) return null;
        UpdateInfo info;
        try {
            info = Json.Default.decodeFromString(UpdateInfo.Companion.serializer(), json);
        } catch (RuntimeException unreadable) {
            return null;
        }
        File file = new File(new File(context.getFilesDir(), "updates"), info.versionCode + ".apk");
        return info.versionCode > installedVersion() && file.exists() ? new DownloadedUpdate(info, file) : null;
    }
}
