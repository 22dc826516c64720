// Adapter: androidx.media3.session.MediaSession as PlaybackService builds it inline (RecordBase): the constructor MediaSession.Builder.build() calls, the static lock and id set, and impl (id, release()).
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.session.CommandButton;
import androidx.media3.session.SessionBase;

import com.google.common.collect.ImmutableList;

import java.util.HashSet;
import java.util.Set;

public final class RecordBase extends SessionBase {
    public static final Object lock = new Object();
    public static final Set<String> activeIds = new HashSet<>();
    public final Impl impl = new Impl();

    public RecordBase(Context context, Player player, PendingIntent sessionActivity, ImmutableList<CommandButton> customLayout,
            ImmutableList<CommandButton> mediaButtons, ImmutableList<CommandButton> commandButtons, ReleaseCallback callback,
            Bundle extras, Bundle connectionExtras, ProcessorWrapper processor) {
        super(context, "", player, sessionActivity, customLayout, mediaButtons, commandButtons, callback, connectionExtras, extras, processor);
        synchronized (lock) {
            activeIds.add(getId());
        }
    }

    /** The session's implementation as the service reads it: its id and release. */
    public final class Impl {
        public final String id = getId();

        public void release() {
            RecordBase.this.release();
        }
    }
}
