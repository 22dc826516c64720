/*
 * Carries out one player-screen command per instance: the constructor stores a PlayerActivity and
 * a byte id, and execute switches on that id to act on the activity's player, views, preferences,
 * handler and intents. Several commands read the current media item and fall back to intent data
 * or the title view when metadata is missing, and some hand work to TaskLauncher. State such as
 * A-B repeat positions, resize mode and the audio-only flag lives on the activity, so running the
 * same id again toggles or cycles it.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.global.R;
import com.zenveria.app.media.player.PlaybackService;
import com.zenveria.app.media.player.PlayerActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Binds one command id to one activity; running ids 5, 6, 7, 9 or 12 again on the same activity
 * toggles or cycles state kept on that activity.
 */
public final class PlayerMenuAction implements Action {
    /**
     * Selects the switch branch in execute; handled ids are 0 to 14.
     */
    public final byte actionId;
    public final PlayerActivity activity;

    public PlayerMenuAction(PlayerActivity activity, byte i) {
        this.actionId = i;
        this.activity = activity;
    }

    /**
     * Returns Unit for every handled id; work that continues afterwards is handed to TaskLauncher
     * or the activity's handler.
     */
    @Override
    public final Object execute() {
        byte actionId = this.actionId;
        // Empty fallback used as the header map when the intent carries no "headers" bundle.
        Map map2 = MapsKt.emptyMap();
        PlayerActivity playerActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (actionId) {
            case 0: {
                CoroutineScopeRef ioScope = PlayerActivity.ioScope;
                Uri referrer = playerActivity.getReferrer();
                // Finishes alone when there is no referrer, its scheme is not android-app, or its
                // host is this app's own package; only a referrer naming another app reaches the
                // else branch, which opens the home action in DefaultBrowserActivity before
                // finishing.
                if (referrer == null || !"android-app".equals(referrer.getScheme()) || Intrinsics.areEqual(referrer.getHost(), playerActivity.getPackageName())) {
                    playerActivity.finish();
                } else {
                    playerActivity.startActivity(new Intent(playerActivity, (Class<?>) DefaultBrowserActivity.class).setAction("com.zenveria.app.action.OPEN_HOME").addFlags(268435456));
                    playerActivity.finish();
                }
                return unit;
            }
            case 1: {
                CoroutineScopeRef ioScope2 = PlayerActivity.ioScope;
                // A positive minute count is formatted into the toast; zero or a negative value
                // shows the off message instead.
                int a = PlayerHolder.sleepMinutes();
                String str3;
                if (a > 0) {
                    str3 = playerActivity.getString(R.string.player_sleep_minutes, Integer.valueOf(a));
                } else {
                    str3 = playerActivity.getString(R.string.player_sleep_off);
                }
                str3.getClass();
                Toast.makeText(playerActivity, (CharSequence) str3, 0).show();
                return unit;
            }
            case 2:
                // Opens the activity's result launcher with the subtitle MIME types as its input.
                playerActivity.resultLauncher.launch(PlayerActivity.subtitleMimeTypes);
                return unit;
            case 3: {
                CoroutineScopeRef ioScope3 = PlayerActivity.ioScope;
                // When isSecureIntent is true, casting is refused with a toast; otherwise a null
                // player, current item, local configuration or URI ends the branch without any
                // message.
                if (playerActivity.isSecureIntent()) {
                    playerActivity.showToast(R.string.player_private_unavailable);
                } else {
                    ExoPlayer player = playerActivity.player;
                    if (player != null) {
                        Player playerBase = player;
                        MediaItem mediaEntry = playerBase.getCurrentMediaItem();
                        if (mediaEntry != null) {
                            MediaItem.LocalConfiguration location = mediaEntry.localConfiguration;
                            if (location != null) {
                                Uri uri = location.uri;
                                if (uri != null) {
                                    Map map = null;
                                    // Copies each key of the "headers" bundle into an
                                    // insertion-ordered map, turning a missing or non-string value
                                    // into "".
                                    BaseBundle bundleExtra = playerActivity.getIntent().getBundleExtra("headers");
                                    if (bundleExtra != null) {
                                        Set<String> keySet = bundleExtra.keySet();
                                        keySet.getClass();
                                        Iterable iterable = keySet;
                                        // Initial capacity is Kotlin's mapCapacity for the key
                                        // count, raised to at least 16; for example, 3 headers
                                        // still get a 16-slot map.
                                        int i2 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                                        if (i2 < 16) {
                                            i2 = 16;
                                        }
                                        LinkedHashMap linkedHashMap = new LinkedHashMap(i2);
                                        for (Object obj : iterable) {
                                            Object obj2 = obj;
                                            String string3 = bundleExtra.getString((String) obj2);
                                            if (string3 == null) {
                                                string3 = "";
                                            }
                                            linkedHashMap.put(obj2, string3);
                                        }
                                        map = linkedHashMap;
                                    }
                                    Map map3 = map;
                                    if (map3 == null) {
                                        map3 = map2;
                                    }
                                    // Playback is paused before the cast intent is started.
                                    playerBase.pause();
                                    // Without a MIME type on the media item, the intent's type is
                                    // used only when the item's URI equals the intent data;
                                    // otherwise null is passed on.
                                    String str4 = location.mimeType;
                                    if (str4 == null) {
                                        str4 = playerActivity.getIntent().getType();
                                        if (!uri.equals(playerActivity.getIntent().getData())) {
                                            str4 = null;
                                        }
                                    }
                                    String str2 = null;
                                    String str1;
                                    // Title comes from the item's metadata title, else from the
                                    // title view's text, else it stays null.
                                    CharSequence str5 = mediaEntry.mediaMetadata.title;
                                    if (str5 == null || (str1 = str5.toString()) == null) {
                                        TextView titleView = playerActivity.titleView;
                                        if (titleView != null) {
                                            CharSequence text = titleView.getText();
                                            if (text != null) {
                                                str2 = text.toString();
                                            }
                                        }
                                    } else {
                                        str2 = str1;
                                    }
                                    playerActivity.startActivity(ArraysHelper.castIntent(playerActivity, uri, str4, str2, map3));
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            case 4: {
                CoroutineScopeRef ioScope4 = PlayerActivity.ioScope;
                // The screenshot title follows the same order as casting, but ends in "" rather
                // than null because str starts as "".
                if (playerActivity.isSecureIntent()) {
                    playerActivity.showToast(R.string.player_private_unavailable);
                } else {
                    String str = "";
                    ExoPlayer player2 = playerActivity.player;
                    MediaItem mediaEntry;
                    MediaMetadata details;
                    CharSequence charSequence;
                    String str1;
                    if (player2 == null || (mediaEntry = player2.getCurrentMediaItem()) == null || (details = mediaEntry.mediaMetadata) == null || (charSequence = details.title) == null || (str1 = charSequence.toString()) == null) {
                        TextView titleView = playerActivity.titleView;
                        CharSequence text2;
                        if (titleView != null && (text2 = titleView.getText()) != null) {
                            str1 = text2.toString();
                        } else {
                            str1 = null;
                        }
                        if (str1 != null) {
                            str = str1;
                        }
                    } else {
                        str = str1;
                    }

                    // The screenshot task runs in the scope returned by ActivityExtensions.scopeOf
                    // for this activity.
                    TaskLauncher.launch(ActivityExtensions.scopeOf(playerActivity), null, null, new PlayerScreenshotTask(playerActivity, str, null, (byte) 12), 3);
                }
                return unit;
            }
            case 5: {
                PlayerRunnable task = playerActivity.hideOverlayTask;
                Handler handler = playerActivity.handler;
                ExoPlayer player3 = playerActivity.player;
                // A-B repeat moves through three presses: set A, set B, clear; positions are
                // milliseconds from getCurrentPosition.
                if (player3 != null) {
                    long position = player3.getCurrentPosition();
                    Long l = playerActivity.savedPositionMs;
                    if (l == null) {
                        playerActivity.savedPositionMs = Long.valueOf(position);
                        playerActivity.showToast(R.string.player_repeat_a_set);
                    } else if (playerActivity.savedDurationMs == null) {
                        // B must lie more than 1000 ms after A: with A at 5000, presses at 5800 or
                        // 6000 are rejected as too short, while 9000 is stored.
                        if (position <= l.longValue() + 1000) {
                            playerActivity.showToast(R.string.player_repeat_too_short);
                        } else {
                            // savedDurationMs holds B as an absolute position, not as a length.
                            playerActivity.savedDurationMs = Long.valueOf(position);
                            ExoPlayer exoPlayer = playerActivity.player;
                            if (exoPlayer != null) {
                                exoPlayer.seekTo(l.longValue());
                            }
                            // hideOverlayTask is posted once repeat is armed; the third press
                            // removes it from the handler again.
                            handler.post(task);
                            playerActivity.showToast(R.string.player_repeat_on);
                        }
                    } else {
                        // Third press: both positions are cleared, so the next press sets a new A.
                        playerActivity.savedPositionMs = null;
                        playerActivity.savedDurationMs = null;
                        handler.removeCallbacks(task);
                        playerActivity.showToast(R.string.player_repeat_off);
                    }
                }
                return unit;
            }
            case 6: {
                // Cycles 0 to 4 to 3 and back to 0; any other stored value resets to 0.
                int i4 = playerActivity.resizeMode;
                int resizeMode;
                if (i4 != 0) {
                    if (i4 != 4) {
                        resizeMode = 0;
                    } else {
                        resizeMode = 3;
                    }
                } else {
                    resizeMode = 4;
                }
                playerActivity.resizeMode = resizeMode;
                PlayerView playerView = playerActivity.playerView;
                if (playerView == null) {
                    // Throws if the player view was never assigned.
                    Intrinsics.throwUninitializedPropertyAccessException("playerView");
                    throw null;
                }
                AspectRatioFrameLayout aspectRatioFrameLayout = playerView.findViewById(androidx.media3.ui.R.id.exo_content_frame);
                aspectRatioFrameLayout.getClass();
                // setResizeMode is only called when the mode actually differs from the frame's
                // current one.
                if (aspectRatioFrameLayout.getResizeMode() != resizeMode) {
                    aspectRatioFrameLayout.setResizeMode(resizeMode);
                }
                return unit;
            }
            case 7: {
                ExoPlayer player4 = playerActivity.player;
                if (player4 != null) {
                    // playbackStarted flips first, then decides both whether track type 2 is
                    // disabled in the track selection parameters and which audio-only toast
                    // appears.
                    playerActivity.playbackStarted = !playerActivity.playbackStarted;
                    Player playerState = player4;
                    TrackSelectionParameters trackParams = playerState.getTrackSelectionParameters();
                    trackParams.getClass();
                    TrackSelectionParameters.Builder builder = trackParams.buildUpon();
                    builder.setTrackTypeDisabled(2, playerActivity.playbackStarted);
                    playerState.setTrackSelectionParameters(builder.build());
                    playerActivity.showToast(playerActivity.playbackStarted
                            ? R.string.player_audio_only_on : R.string.player_audio_only_off);
                }
                return unit;
            }
            case 8: {
                CoroutineScopeRef ioScope5 = PlayerActivity.ioScope;
                PlayerActivity playerActivity2 = this.activity;
                if (playerActivity2.isSecureIntent()) {
                    playerActivity2.showToast(R.string.player_private_unavailable);
                } else {
                    ExoPlayer player5 = playerActivity2.player;
                    if (player5 != null) {
                        MediaItem mediaEntry2 = player5.getCurrentMediaItem();
                        if (mediaEntry2 != null) {
                            MediaItem.LocalConfiguration location2 = mediaEntry2.localConfiguration;
                            if (location2 != null) {
                                Uri uri2 = location2.uri;
                                if (uri2 != null) {
                                    // Export name is the metadata title, else the URI's last path
                                    // segment, else "".
                                    CharSequence charSequence3 = mediaEntry2.mediaMetadata.title;
                                    String str6;
                                    if (charSequence3 == null || (str6 = charSequence3.toString()) == null) {
                                        str6 = uri2.getLastPathSegment();
                                        if (str6 == null) {
                                            str6 = "";
                                        }
                                    }
                                    // The export task gets the application context and runs in the
                                    // static PlayerActivity.uiScope, not in the activity scope
                                    // used for screenshots.
                                    Context applicationContext = playerActivity2.getApplicationContext();
                                    playerActivity2.showToast(R.string.player_export_audio_started);
                                    TaskLauncher.launch(PlayerActivity.uiScope, null, null, new MediaTaskLambda(applicationContext, uri2, mediaEntry2, playerActivity2, str6, null, (byte) 4), 3);
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            case 9: {
                ExoPlayer player6 = playerActivity.player;
                if (player6 != null) {
                    DecoderMode.Companion.getClass();
                    DecoderMode current = DurationHolder.getDecoderMode(playerActivity);
                    DecoderMode hardware = DecoderMode.HARDWARE;
                    // Any current mode other than HARDWARE switches to HARDWARE, and HARDWARE
                    // switches to SOFTWARE.
                    DecoderMode newMode = current == hardware ? DecoderMode.SOFTWARE : hardware;
                    SharedPreferences sharedPreferences = playerActivity.getSharedPreferences("player", 0);
                    sharedPreferences.getClass();
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.getClass();
                    // The new mode is saved under "decoder" in the "player" preferences even when
                    // no media item is loaded and no reload follows.
                    edit.putString("decoder", newMode.name());
                    edit.apply();
                    MediaItem mediaEntry3 = player6.getCurrentMediaItem();
                    if (mediaEntry3 != null) {
                        Player playerState2 = player6;
                        // Position, playWhenReady and playback parameters are read here, while the
                        // player still exists, so they can be passed to the reload task after
                        // release.
                        long position2 = playerState2.getCurrentPosition();
                        boolean playWhenReady = playerState2.getPlayWhenReady();
                        PlaybackParameters playbackSettings = playerState2.getPlaybackParameters();
                        playbackSettings.getClass();
                        String str7 = PlayerHolder.currentUrl;
                        if (str7 == null) {
                            // Without a held URL the intent's data is used; String.valueOf turns a
                            // null data URI into the text "null".
                            str7 = String.valueOf(playerActivity.getIntent().getData());
                        }
                        String str8 = str7;
                        Intent intent = PlayerHolder.currentIntent;
                        if (intent == null) {
                            // Without a held intent, a copy of the current intent is retargeted at
                            // PlayerActivity.
                            intent = new Intent(playerActivity.getIntent()).setClass((Context) playerActivity, (Class<?>) PlayerActivity.class);
                            intent.getClass();
                        }
                        Intent intent2 = intent;
                        Map map = null;
                        BaseBundle bundleExtra2 = playerActivity.getIntent().getBundleExtra("headers");
                        if (bundleExtra2 != null) {
                            Set<String> keySet2 = bundleExtra2.keySet();
                            keySet2.getClass();
                            Iterable iterable2 = keySet2;
                            int i5 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                            if (i5 < 16) {
                                i5 = 16;
                            }
                            LinkedHashMap linkedHashMap2 = new LinkedHashMap(i5);
                            for (Object obj4 : iterable2) {
                                Object obj5 = obj4;
                                String string4 = bundleExtra2.getString((String) obj5);
                                if (string4 == null) {
                                    string4 = "";
                                }
                                linkedHashMap2.put(obj5, string4);
                            }
                            map = linkedHashMap2;
                        }
                        if (map == null) {
                            map = map2;
                        }
                        Map map4 = map;
                        // The listener is detached and the player released and set to null before
                        // the reload task is launched with the captured values.
                        playerActivity.detachPlayerListener();
                        PlayerHolder.release(playerActivity);
                        playerActivity.player = null;
                        int messageId;
                        if (newMode == hardware) {
                            messageId = R.string.player_decoder_hardware_on;
                        } else {
                            messageId = R.string.player_decoder_software_on;
                        }
                        Toast.makeText(playerActivity, messageId, 1).show();
                        TaskLauncher.launch(ActivityExtensions.scopeOf(playerActivity), null, null, new ReloadPlayerLambda(playerActivity, map4, mediaEntry3, position2, playbackSettings, playWhenReady, str8, intent2, null), 3);
                    }
                }
                return unit;
            }
            case 10: {
                CoroutineScopeRef ioScope6 = PlayerActivity.ioScope;
                playerActivity.startActivity(new Intent(playerActivity, (Class<?>) DefaultBrowserActivity.class).setAction("com.zenveria.app.action.OPEN_HOME").addFlags(268435456));
                playerActivity.finish();
                return unit;
            }
            case 11: {
                CoroutineScopeRef ioScope7 = PlayerActivity.ioScope;
                playerActivity.handleExit();
                return unit;
            }
            case 12: {
                CoroutineScopeRef ioScope8 = PlayerActivity.ioScope;
                // Reads the current background-play flag, stores its inverse under
                // "background_play", then refreshes the button to match.
                boolean x = PasswordTextField.isBackgroundPlayEnabled(playerActivity);
                SharedPreferences sharedPreferences2 = playerActivity.getSharedPreferences("player", 0);
                sharedPreferences2.getClass();
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.getClass();
                edit2.putBoolean("background_play", !x);
                edit2.apply();
                playerActivity.updateBackgroundButton();
                // Turning it on starts background playback through PlayerHolder; turning it off
                // calls startPlaybackForeground on a running service instance, or stops the
                // service when there is none.
                if (!x) {
                    PlayerHolder.startBackgroundPlayback(playerActivity);
                } else {
                    PlaybackService playbackService = PlaybackService.instance;
                    if (playbackService != null) {
                        playbackService.startPlaybackForeground();
                    } else {
                        playerActivity.stopService(new Intent(playerActivity, (Class<?>) PlaybackService.class));
                    }
                }
                Toast.makeText(playerActivity, !x ? R.string.player_background_on : R.string.player_background_off, 0).show();
                return unit;
            }
            case 13: {
                CoroutineScopeRef ioScope9 = PlayerActivity.ioScope;
                // Picture-in-picture is entered only when it is supported and buildPipParams
                // returns non-null.
                if (playerActivity.isPictureInPictureSupported()) {
                    PictureInPictureParams buildPipParams = playerActivity.buildPipParams();
                    if (buildPipParams != null) {
                        PipHelper.enterPictureInPicture(playerActivity, buildPipParams);
                    }
                }
                return unit;
            }
            case 14: {
                CoroutineScopeRef ioScope10 = PlayerActivity.ioScope;
                // Picks the requested orientation from the current configuration's orientation, so
                // repeated presses alternate between two values.
                playerActivity.setRequestedOrientation(playerActivity.getResources().getConfiguration().orientation != 2 ? 6 : 1);
                return unit;
            }
            default:
                // Ids outside 0 to 14 return the activity's AudioManager system service instead of
                // Unit.
                return (AudioManager) playerActivity.getSystemService(AudioManager.class);
        }
    }
}
