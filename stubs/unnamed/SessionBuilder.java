// Adapter: androidx.media3.session.MediaSession.Builder's fields as PlaybackService's inlined build() reads them (SessionBuilder), with the builder's defaults.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.CommandButton;

import com.google.common.collect.ImmutableList;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionBuilder {
    public static final AtomicReference<DisplaySize> displaySizeRef = new AtomicReference<>();
    public final Context context;
    public final ExoPlayer player;
    public ReleaseCallback callback = new ReleaseCallback() {
    };
    public PendingIntent sessionActivity;
    public boolean built;
    public ProcessorWrapper processor;
    public Bundle connectionExtras = Bundle.EMPTY;
    public Bundle extras = Bundle.EMPTY;
    public ImmutableList<CommandButton> customLayout = ImmutableList.of();
    public ImmutableList<CommandButton> mediaButtons = ImmutableList.of();
    public ImmutableList<CommandButton> commandButtons = ImmutableList.of();

    public SessionBuilder(Context context, ExoPlayer player) {
        this.context = context;
        this.player = player;
    }
}
