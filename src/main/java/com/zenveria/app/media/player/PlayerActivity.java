/*
 * Builds a full-screen player from the launching intent. onCreate lays out the view tree, creates
 * the ExoPlayer through createPlayer, and starts a VideoOpenJob for the intent's data. That job is
 * expected to lead to prepareMedia, which sets the item, starts playback and may restore a stored
 * position. The player, its listener and the reported video size are shared fields that later
 * calls read. onPause and handleExit record the reached position. onStop either hands the player
 * to background playback or pauses it, and onDestroy releases it unless PlaybackService still
 * holds it.
 */
package com.zenveria.app.media.player;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Rational;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import com.zenveria.app.global.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.ComponentAccess;
import unnamed.CoroutineScopeRef;
import unnamed.DecoderMode;
import unnamed.DurationHolder;
import unnamed.MediaViewModel;
import unnamed.PasswordTextField;
import unnamed.PlaybackEntry;
import unnamed.PlaybackRestoreKt;
import unnamed.PlayerGestureOverlay;
import unnamed.PlayerHolder;
import unnamed.PlayerIntents;
import unnamed.PlayerMenuAction;
import unnamed.PlayerMenuClickListener;
import unnamed.PlayerRunnable;
import unnamed.VideoOpenJob;

/**
 * The player: an ExoPlayer on a PlayerView for the intent's data (PlayerIntents.create), with the
 * title, the overflow menu (PlayerMenuClickListener, PlayerMenuAction), brightness and volume
 * gestures (PlayerGestureOverlay), picture-in-picture, background play (prefs "player" /
 * "background_play", PlaybackService) and the playback history (restorePlaybackPosition on
 * start, the reached position on pause).
 */
public final class PlayerActivity extends AppCompatActivity {
    public static final CoroutineScopeRef ioScope = new CoroutineScopeRef(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    /**
     * Companion is the same CoroutineScopeRef object as ioScope, not a second scope on the IO
     * dispatcher.
     */
    public static final CoroutineScopeRef Companion = ioScope;
    public static final CoroutineScope uiScope = CoroutineScopeKt.MainScope();
    public static final String[] subtitleMimeTypes = {"application/x-subrip", "text/vtt", "text/x-ssa", "application/ttml+xml", "*/*"};

    public ExoPlayer player;
    public PlayerView playerView;
    public TextView titleView;
    public ImageButton backgroundButton;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PlayerRunnable hideOverlayTask = new PlayerRunnable(this);
    public Long savedPositionMs;
    public Long savedDurationMs;
    /**
     * Applied to the player view each time createPlayer runs, so a new player keeps the mode
     * already chosen; it starts at 0.
     */
    public int resizeMode;
    public boolean playbackStarted;
    /**
     * Starts as UNKNOWN, whose width and height are 0, until the listener below reports the
     * decoded size; buildPipParams reads it.
     */
    public VideoSize videoSize = VideoSize.UNKNOWN;
    /**
     * Registered while the field is initialised, so registration happens before the activity
     * starts, as the Activity Result API requires. The picked Uri, which is null when the picker
     * is cancelled, goes to addSubtitle.
     */
    public final ActivityResultLauncher<String[]> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), this::addSubtitle);
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onVideoSizeChanged(VideoSize size) {
            videoSize = size;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is added before any content is set, so the first frame is already kept out of
        // screenshots and the recents preview.
        if (isSecureIntent()) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        }
        playerView = new PlayerView(this);
        playerView.setBackgroundColor(Color.BLACK);

        titleView = new TextView(this);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(16f);
        titleView.setSingleLine(true);
        titleView.setText(title());
        backgroundButton = new ImageButton(this);
        backgroundButton.setBackgroundColor(Color.TRANSPARENT);
        backgroundButton.setOnClickListener(view -> new PlayerMenuAction(this, (byte) 12).execute());
        ImageButton more = new ImageButton(this);
        more.setImageResource(R.drawable.ic_more_vert_white);
        more.setContentDescription(getString(R.string.action_more));
        more.setBackgroundColor(Color.TRANSPARENT);
        more.setOnClickListener(new PlayerMenuClickListener(this, more, (byte) 1));
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        // Eight density-independent pixels in pixels, truncated by the cast; for example, a
        // density of 2.75 gives 22.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        // Zero width with weight 1 makes the title take whatever the two buttons leave; -2 is
        // WRAP_CONTENT for the height.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1f));
        bar.addView(backgroundButton);
        bar.addView(more);
        // This must run after backgroundButton exists, because it sets that button's icon and
        // description.
        updateBackgroundButton();

        FrameLayout content = new FrameLayout(this);
        content.addView(playerView, new FrameLayout.LayoutParams(-1, -1));
        content.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        setContentView(new PlayerGestureOverlay(this, content, null));

        // createPlayer calls setPlayer on playerView, so the view must already exist. The headers
        // come from the intent's bundle extra.
        player = createPlayer(headers());
        Uri uri = getIntent().getData();
        if (uri != null) {
            VideoOpenJob job = new VideoOpenJob(this, uri);
            // The job runs on the lifecycle scope, so it is cancelled if the activity is destroyed
            // before the media opens.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> job.invoke(continuation));
        }
    }

    /** A new ExoPlayer with the intent's request headers and the chosen decoder, shared through PlayerHolder. */
    public ExoPlayer createPlayer(Map<String, String> headers) {
        // Every HTTP request for this media carries the intent's headers, for example a cookie or
        // a referrer.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setDefaultRequestProperties(headers);
        // With fallback on, ExoPlayer tries the next decoder in the list when one fails to
        // initialise.
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(this).setEnableDecoderFallback(true);
        if (DurationHolder.getDecoderMode(this) == DecoderMode.SOFTWARE) {
            // The default decoder list is filtered down to software-only decoders. If a type has
            // none, the list returned is empty.
            renderers.setMediaCodecSelector((mimeType, secure, tunneling) -> {
                List<MediaCodecInfo> software = new ArrayList<>();
                for (MediaCodecInfo info : androidx.media3.exoplayer.mediacodec.MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, secure, tunneling)) {
                    if (info.softwareOnly) software.add(info);
                }
                return software;
            });
        }
        ExoPlayer created = new ExoPlayer.Builder(this, renderers)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(this, http)))
                .build();
        created.addListener(playerListener);
        playerView.setPlayer(created);
        playerView.setResizeMode(resizeMode);
        // The intent is copied and pointed at this class, and the data URI is given as a string,
        // which is "null" when there is no data.
        PlayerHolder.attach(created, new Intent(getIntent()).setClass(this, PlayerActivity.class), String.valueOf(getIntent().getData()));
        return created;
    }

    /** Plays uri from the start or, when the history is kept, from its stored position. */
    public void prepareMedia(Uri uri) {
        ExoPlayer current = player;
        // The player is null once onDestroy has released it, and then nothing is prepared.
        if (current == null) return;
        String title = title();
        MediaItem item = new MediaItem.Builder().setUri(uri).setMimeType(getIntent().getType())
                .setMediaMetadata(new MediaMetadata.Builder().setTitle(title).build()).build();
        current.setMediaItem(item);
        current.prepare();
        current.play();
        // Playback starts from zero first. The restore runs later in its own coroutine, and it may
        // move the position once the history lookup finishes.
        if (savesHistory()) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> PlaybackRestoreKt.restorePlaybackPosition(this, uri, title, item, current, continuation));
        }
    }

    public MediaViewModel playbackHistory() {
        return (MediaViewModel) ComponentAccess.applicationComponent(this).mediaProvider.get();
    }

    public boolean isSecureIntent() {
        return getIntent().getBooleanExtra("com.zenveria.app.extra.SECURE", false);
    }

    public void showToast(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }

    public void detachPlayerListener() {
        if (player != null) player.removeListener(playerListener);
    }

    /** Shows whether background play is on (prefs "player" / "background_play"). */
    public void updateBackgroundButton() {
        boolean on = PasswordTextField.isBackgroundPlayEnabled(this);
        backgroundButton.setImageResource(on ? R.drawable.ic_media_play : R.drawable.ic_menu_media);
        backgroundButton.setContentDescription(getString(on ? R.string.player_background_on : R.string.player_background_off));
    }

    /** Leaves the player: the position is stored, then the activity finishes. */
    public void handleExit() {
        savePosition();
        finish();
    }

    public boolean isPictureInPictureSupported() {
        return Build.VERSION.SDK_INT >= 26 && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    public PictureInPictureParams buildPipParams() {
        // PictureInPictureParams exists only from API 26, so older devices get null.
        if (Build.VERSION.SDK_INT < 26) return null;
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
        // The aspect ratio is set only when both sides are known; a 1920×1080 video gives Rational
        // 1920/1080, and an UNKNOWN size leaves the system default.
        if (videoSize.width > 0 && videoSize.height > 0) {
            builder.setAspectRatio(new Rational(videoSize.width, videoSize.height));
        }
        return builder.build();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving a playing video goes to picture-in-picture unless background play takes it.
        if (player != null && player.isPlaying() && !PasswordTextField.isBackgroundPlayEnabled(this)) {
            new PlayerMenuAction(this, (byte) 13).execute();
        }
    }

    @Override
    public void onBackPressed() {
        new PlayerMenuAction(this, (byte) 11).execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        savePosition();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // With background play on, the player goes on in PlaybackService; otherwise it pauses.
        if (player != null && !isInPictureInPictureMode()) {
            if (PasswordTextField.isBackgroundPlayEnabled(this) && player.getPlayWhenReady()) {
                PlayerHolder.startBackgroundPlayback(this);
            } else {
                player.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(hideOverlayTask);
        // A non-null service instance means background playback still uses this player, so it is
        // neither released nor cleared here.
        if (player != null && PlaybackService.instance == null) {
            detachPlayerListener();
            PlayerHolder.release(this);
            player = null;
        }
        super.onDestroy();
    }

    private void savePosition() {
        ExoPlayer current = player;
        Uri uri = getIntent().getData();
        // No entry is recorded without a player or a URI, or when the intent turned the history
        // off.
        if (current == null || uri == null || !savesHistory()) return;
        // getDuration is negative (C.TIME_UNSET) while the length is unknown, so it is stored as
        // 0.
        long duration = current.getDuration();
        playbackHistory().record(new PlaybackEntry(uri.toString(), title(), getIntent().getType(),
                current.getCurrentPosition(), duration > 0L ? duration : 0L, System.currentTimeMillis()));
    }

    private void addSubtitle(Uri subtitle) {
        ExoPlayer current = player;
        MediaItem item = current == null ? null : current.getCurrentMediaItem();
        // A cancelled pick (null) or a player with no current item leaves playback untouched.
        if (subtitle == null || item == null) return;
        String type = getContentResolver().getType(subtitle);
        String name = String.valueOf(subtitle.getLastPathSegment());
        // The suffix check is case-sensitive. "a.vtt", or a resolver type of text/vtt, gives
        // WebVTT; "a.ass" or "a.ssa" gives SSA; anything else, including "A.VTT" with no resolver
        // type, is treated as SubRip.
        String mimeType = name.endsWith(".vtt") || "text/vtt".equals(type) ? "text/vtt"
                : name.endsWith(".ass") || name.endsWith(".ssa") ? "text/x-ssa" : "application/x-subrip";
        long position = current.getCurrentPosition();
        List<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
        // A fresh one-element list replaces every subtitle already on the item, so only the latest
        // pick stays, marked as the default track.
        subtitles.add(new MediaItem.SubtitleConfiguration.Builder(subtitle).setMimeType(mimeType)
                .setSelectionFlags(androidx.media3.common.C.SELECTION_FLAG_DEFAULT).build());
        // The current position is kept because setting the item resets the player, and prepare
        // then reloads it with the new subtitle.
        current.setMediaItem(item.buildUpon().setSubtitleConfigurations(subtitles).build(), position);
        current.prepare();
    }

    private boolean savesHistory() {
        // A missing extra counts as true, so history is kept unless the caller turns it off.
        return getIntent().getBooleanExtra(PlayerIntents.EXTRA_SAVE_HISTORY, true);
    }

    private String title() {
        String title = getIntent().getStringExtra(PlayerIntents.EXTRA_TITLE);
        // An empty or missing title falls back to the URI's last path segment, for example
        // "clip.mp4" from …/videos/clip.mp4, and to "" when there is none.
        if (title == null || title.isEmpty()) {
            Uri uri = getIntent().getData();
            title = uri == null || uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment();
        }
        return title;
    }

    private Map<String, String> headers() {
        // A LinkedHashMap keeps the order in which the bundle returns its keys.
        Map<String, String> headers = new LinkedHashMap<>();
        Bundle bundle = getIntent().getBundleExtra(PlayerIntents.EXTRA_HEADERS);
        if (bundle != null) {
            for (String name : bundle.keySet()) {
                String value = bundle.getString(name);
                // A missing or non-string value is sent as an empty header value, not dropped.
                headers.put(name, value == null ? "" : value);
            }
        }
        return headers;
    }
}
