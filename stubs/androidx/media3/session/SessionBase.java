// Adapter: opens androidx.media3.session.MediaSession's package-private constructor (what MediaSession.Builder.build() calls) to RecordBase, the session that PlaybackService builds inline.
package androidx.media3.session;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.BitmapLoader;

import com.google.common.collect.ImmutableList;

public class SessionBase extends MediaSession {
    public SessionBase(Context context, String id, Player player, PendingIntent sessionActivity,
            ImmutableList<CommandButton> customLayout, ImmutableList<CommandButton> mediaButtonPreferences,
            ImmutableList<CommandButton> commandButtonsForMediaItems, Callback callback, Bundle tokenExtras,
            Bundle sessionExtras, BitmapLoader bitmapLoader) {
        super(context, id, player, sessionActivity, customLayout, mediaButtonPreferences, commandButtonsForMediaItems,
                callback, tokenExtras, sessionExtras, bitmapLoader, true, true, 0);
    }
}
