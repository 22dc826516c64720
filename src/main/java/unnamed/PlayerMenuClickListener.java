/*
 * Click listener with two roles, picked by the byte kind. Kind 0 belongs to one popup menu row and
 * runs that row's action. Any other kind opens the player's menu. It reads the activity's sleep
 * timer, decoder, repeat, resize and playback state to build labels and on-states for ten items,
 * then shows them anchored to the clicked image button.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.zenveria.app.global.R;
import com.zenveria.app.media.player.PlayerActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PlayerMenuClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object primary;
    public final Object secondary;

    public PlayerMenuClickListener(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PopupWindow popupWindow = (PopupWindow) this.primary;
                PlayerMenuItem playerMenuItem = (PlayerMenuItem) this.secondary;
                // The popup is dismissed before the row's action runs.
                popupWindow.dismiss();
                playerMenuItem.action.execute();
                return;
            default:
                PlayerActivity playerActivity = (PlayerActivity) this.primary;
                ImageButton imageButton = (ImageButton) this.secondary;
                // Read once from static player state shared across players.
                int sleepMinutes = PlayerHolder.sleepMinutes;
                // The decoder label names the mode now in use, software or hardware.
                String currentLabel = playerActivity.getString(DurationHolder.currentDecoder(playerActivity) == DecoderMode.SOFTWARE ? R.string.player_decoder_software : R.string.player_decoder_hardware);
                // The repeat label steps through three states. With no saved position it offers to
                // set point A. With a position but no saved duration it offers point B. With both
                // saved it offers to clear.
                int i = playerActivity.savedPositionMs == null ? R.string.player_repeat_set_a : playerActivity.savedDurationMs == null ? R.string.player_repeat_set_b : R.string.player_repeat_clear;
                int i2 = playerActivity.resizeMode;
                // Resize mode 3 shows stretch, 4 shows zoom, and any other value shows fit.
                String aspectLabel = playerActivity.getString(i2 == 3 ? R.string.player_aspect_stretch : i2 == 4 ? R.string.player_aspect_zoom : R.string.player_aspect_fit);
                // A positive minute count goes into the label, so 15 is formatted into the minutes
                // string. Zero or less shows the plain timer label.
                String sleepLabel = sleepMinutes > 0 ? playerActivity.getString(R.string.player_sleep_minutes, new Object[]{Integer.valueOf(sleepMinutes)}) : playerActivity.getString(R.string.player_sleep_timer);
                // The items are, in order: sleep, subtitles, cast, screenshot, repeat, aspect,
                // audio only, export audio, decoder and home, with action kinds 1 through 10. The
                // third argument marks an item as on: repeat when a saved duration exists, and
                // audio only when playback has started.
                List items = CollectionsKt.listOf(new PlayerMenuItem[]{new PlayerMenuItem(Integer.valueOf(R.drawable.ic_sleep_timer), sleepLabel, false, new PlayerMenuAction(playerActivity, (byte) 1)), new PlayerMenuItem(Integer.valueOf(R.drawable.ic_subtitles), playerActivity.getString(R.string.player_subtitles_add), false, new PlayerMenuAction(playerActivity, (byte) 2)), new PlayerMenuItem(Integer.valueOf(R.drawable.ic_cast), playerActivity.getString(R.string.cast_title), false, new PlayerMenuAction(playerActivity, (byte) 3)), new PlayerMenuItem(Integer.valueOf(R.drawable.ic_player_screenshot), playerActivity.getString(R.string.player_screenshot), false, new PlayerMenuAction(playerActivity, (byte) 4)), new PlayerMenuItem(Integer.valueOf(R.drawable.ic_player_repeat), playerActivity.getString(i), playerActivity.savedDurationMs != null, new PlayerMenuAction(playerActivity, (byte) 5)), new PlayerMenuItem(Integer.valueOf(R.drawable.ic_player_aspect), playerActivity.getString(R.string.player_aspect, aspectLabel), false, new PlayerMenuAction(playerActivity, (byte) 6)), new PlayerMenuItem(Integer.valueOf(R.drawable.ic_player_audio_only), playerActivity.getString(R.string.player_audio_only), playerActivity.playbackStarted, new PlayerMenuAction(playerActivity, (byte) 7)), new PlayerMenuItem(Integer.valueOf(R.drawable.ic_player_export_audio), playerActivity.getString(R.string.player_export_audio), false, new PlayerMenuAction(playerActivity, (byte) 8)), new PlayerMenuItem(Integer.valueOf(R.drawable.ic_decoder), playerActivity.getString(R.string.player_decoder, currentLabel), false, new PlayerMenuAction(playerActivity, (byte) 9)), new PlayerMenuItem(Integer.valueOf(R.drawable.ic_action_home), playerActivity.getString(R.string.home), false, new PlayerMenuAction(playerActivity, (byte) 10))});
                PlayerMenuPopup.show(imageButton, items);
                return;
        }
    }
}
