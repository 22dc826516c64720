package com.zenveria.app.download.engine;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.format.Formatter;

import com.zenveria.app.global.R;

import java.util.ArrayList;

import unnamed.RangeUtils;
import unnamed.SuspendTaskContinuation;
import unnamed.Intrinsics;
import unnamed.CollectionUtil;
import unnamed.NotificationBuilder;
import unnamed.DownloadItem;
import com.zenveria.app.download.manager.DownloadsActivity;
import unnamed.ComponentAccess;
import unnamed.ForegroundHelper;
import unnamed.StringConcatKt;
import unnamed.WithContextRunner;
import unnamed.DownloadManager2;
import unnamed.AppComponents;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Foreground service that displays download progress while {@link DownloadManager2}
 * has active downloads.
 *
 * ### Notification states
 * - **Single item**: filename, `x / y  · speed/s` subtext, and a determinate
 *   progress bar (0–1000 sub-steps). Falls back to indeterminate when size is unknown.
 * - **Multiple items**: active-download count as title, combined speed sum, and an
 *   aggregate progress bar computed from total size vs. total downloaded bytes.
 * - **Tap target**: opens `DownloadsActivity`.
 *   Channel: `IMPORTANCE_LOW` — no sound or heads-up.
 */
public final class DownloadService extends Service {

    public static final int DEFAULT_FLAGS = 0;

    public Job downloadJob;
    public DownloadManager2 engine;
    public CoroutineScope appCoroutineScope;

    @Override
    public final void onCreate() {
        super.onCreate();
        // The engine and scope are resolved once per service instance and reused by every start
        // command.
        AppComponents components = ComponentAccess.applicationComponent(this);
        DownloadManager2 eng = (DownloadManager2) components.downloadQueue.get();
        engine = eng;
        appCoroutineScope = components.coroutineDispatcherProvider.get();

        // Register the download notification channel. `IMPORTANCE_LOW`
        // suppresses sound and heads-up display.
        NotificationManager nm = getSystemService(NotificationManager.class);
        // Notification channels exist from API 26. Creating an existing channel again does not
        // duplicate it, so running this on every onCreate is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.action_downloads);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Binding is not supported; the service is only started.
     */
    @Override
    public final IBinder onBind(Intent intent) { return null; }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the progress job when the service dies so it does not outlive the service.
        Job job = downloadJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Promote to a foreground service with a notification for the active downloads.
        DownloadManager2 eng = engine;
        if (eng == null) {
            Intrinsics.throwUninitializedPropertyAccessException("engine");
            throw null;
        }
        ArrayList<DownloadItem> activeItems = new ArrayList<>();
        // Takes a snapshot of the engine's current list. Any element that is not a DownloadItem
        // fails the cast.
        for (Object o : (Iterable<?>) eng.getDownloadsView().getValue()) {
            if (((DownloadItem) o).isActive()) {
                activeItems.add((DownloadItem) o);
            }
        }
        Notification initial = buildNotification(activeItems);

        // Foreground service type 1 (dataSync) on Android 10 and later.
        int fgsType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 1 : 0;
        // startForeground must follow a foreground start promptly, so it runs on every start
        // command before anything else is launched.
        if (Build.VERSION.SDK_INT >= 34) {
            ForegroundHelper.startForegroundApi34(fgsType, initial, this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundHelper.startForegroundApi29(fgsType, initial, this);
        } else {
            startForeground(NOTIFICATION_ID, initial);
        }

        // Start the progress job after startForeground(), unless one is still running.
        Job job = downloadJob;
        // Keeps a single progress job. Repeated start commands only refresh the foreground
        // notification.
        if (job == null || !job.isActive()) {
            CoroutineScope scope = appCoroutineScope;
            if (scope == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appCoroutineScope");
                throw null;
            }
            downloadJob = WithContextRunner.launch(scope, null, null,
                    new SuspendTaskContinuation(this, null, (byte) 19), 3);
        }

        // After the process is killed, the service is not recreated until a new start command
        // arrives.
        return START_NOT_STICKY;
    }

    /**
     * One active item gives the per-file layout. Zero or several give the aggregate layout; an
     * empty list shows the zero-count plural and no progress values.
     */
    public final Notification buildNotification(ArrayList<DownloadItem> active) {
        NotificationBuilder builder = new NotificationBuilder(this, CHANNEL_ID);
        builder.notification.icon = android.R.drawable.stat_sys_download;
        builder.setFlag(2, true);
        builder.setFlag(8, true);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent. FLAG_IMMUTABLE is
        // required when targeting API 31 or later.
        builder.contentIntent = PendingIntent.getActivity(
                this, 0, new Intent(this, DownloadsActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Non-null only when exactly one download is active.
        DownloadItem firstItem = (DownloadItem) CollectionUtil.singleOrNull(active);
        if (firstItem != null) {
            DownloadItem item = firstItem;
            long speed = item.bytesPerSecond;
            long fileSize = item.totalBytes;
            long downloaded = item.downloadedBytes;
            builder.contentTitle = NotificationBuilder.limitCharSequenceLength(item.fileName);
            String speedLine = StringConcatKt.concat(Formatter.formatFileSize(this, speed), "/s");
            // A size of 0 or less is treated as unknown, so the " / total" part is omitted.
            String progressLine = fileSize > 0
                    ? Formatter.formatFileSize(this, downloaded) + " / " + Formatter.formatFileSize(this, fileSize) + " · " + speedLine
                    : Formatter.formatFileSize(this, downloaded) + " · " + speedLine;
            builder.contentText = NotificationBuilder.limitCharSequenceLength(progressLine);
            if (fileSize > 0) {
                // Example: 250 MB of 1,000 MB gives 250 of 1000 steps. The product downloaded *
                // 1000 stays within a long for any realistic size.
                int progress = (int) (downloaded * 1000 / fileSize);
                builder.progressMax = 1000;
                builder.progress = progress;
                builder.progressIndeterminate = false;
            } else {
                builder.progressMax = 0;
                builder.progress = 0;
                builder.progressIndeterminate = true;
            }
            return builder.build();
        }

        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(
                getResources().getQuantityString(R.plurals.download_engine_active, active.size(), active.size()));

        long totalBytes = 0;
        // Unknown sizes (negative) add no size but still add downloaded bytes. Example: sizes 100
        // and −1 with 50 and 30 downloaded give 80 * 1000 / 100 = 800. Sums can exceed the known
        // total, hence the clamp to 0..1000.
        for (DownloadItem item : active) totalBytes += item.totalBytes < 0 ? 0L : item.totalBytes;
        long totalDownloaded = 0;
        for (DownloadItem item : active) totalDownloaded += item.downloadedBytes;
        long totalSpeed = 0;
        for (DownloadItem item : active) totalSpeed += item.bytesPerSecond;
        builder.contentText = NotificationBuilder.limitCharSequenceLength(Formatter.formatFileSize(this, totalSpeed) + "/s");

        // When no active item has a known size, no progress values are set on the builder.
        if (totalBytes > 0) {
            int progress = RangeUtils.coerceIn((int) Math.min(totalDownloaded * 1000 / totalBytes, 1000L), 0, 1000);
            builder.progressMax = 1000;
            builder.progress = progress;
            builder.progressIndeterminate = false;
        }
        return builder.build();
    }

    /**
     * Changing this id creates a new channel; the old one stays in the system settings.
     */
    private static final String CHANNEL_ID = "downloads";
    private static final int NOTIFICATION_ID = 7301;
}
