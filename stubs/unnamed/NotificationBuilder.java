// Adapter: androidx.core.app.NotificationCompat.Builder under the name NotificationBuilder, with the fields the code sets (applied on build; notification holds the small icon).
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification;
    public PendingIntent contentIntent;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;
    public boolean ongoing;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        this.notification = new Notification();
    }

    /** Notification flag 2 (ongoing) or 8 (only alert once). */
    public void setFlag(int mask, boolean value) {
        // Any other mask is ignored here, unlike NotificationCompat's own setFlag, which sets any
        // mask bit.
        if (mask == Notification.FLAG_ONGOING_EVENT) {
            setOngoing(value);
        } else if (mask == Notification.FLAG_ONLY_ALERT_ONCE) {
            setOnlyAlertOnce(value);
        }
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }

    public static CharSequence limitText(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    @Override
    public Notification build() {
        // Every build reapplies these fields, replacing values given through the builder's own
        // setters.
        if (ongoing) setOngoing(true);
        setSmallIcon(notification.icon);
        setContentIntent(contentIntent);
        setContentTitle(contentTitle);
        setContentText(contentText);
        setProgress(progressMax, progress, progressIndeterminate);
        return super.build();
    }
}
