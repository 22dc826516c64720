package unnamed;

import androidx.compose.runtime.MutableState;

import com.zenveria.app.media.player.MediaHubActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The history dialog's confirm button (moved from ComposeContentLambda case 14): its click
 * (ClickHandler 16) removes the entry and closes the dialog.
 */
public final class DialogConfirmLambda implements Function2 {
	public final MediaHubActivity activity;
	public final PlaybackEntry entry;
	public final MutableState state;

	public DialogConfirmLambda(MediaHubActivity activity, PlaybackEntry entry, MutableState state, byte kind) {
		this.activity = activity;
		this.entry = entry;
		this.state = state;
	}

	@Override
	public Object invoke(Object arg1, Object arg2) {
		MediaHubActivity activity = this.activity;
			PlaybackEntry entry = this.entry;
			MutableState state = this.state;
			Composer composer = (Composer) arg1;
			int changedFlags = (Integer) arg2;
			int stability = MediaHubActivity.STABILITY;
			if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
				// Keyed on activity and entry only. The state held by the handler is the one
				// captured when it was last built.
				boolean changed = composer.changedInstance(activity) | composer.changedInstance(entry);
				Object onClick = composer.rememberedValue();
				Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
				if (changed || onClick == empty) {
					onClick = new ClickHandler((byte) 16, state, activity, entry);
					composer.updateRememberedValue(onClick);
				}
				Buttons.iconButton((Function0) onClick, null, false, null, null, MediaHubSingletons.BUTTON_CONTENT, composer, 805306368, 510);
			} else {
				composer.skipToGroupEnd();
			}
		return Unit.INSTANCE;
	}
}
