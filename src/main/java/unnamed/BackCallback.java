package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.zenveria.app.update.UpdateActivity;

/**
 * The update screen's back handler (kind 3): back snoozes the update, as "later" does. The
 * screen registers it disabled, so back keeps its default.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final UpdateActivity activity;

    public BackCallback(UpdateActivity activity, boolean enabled, byte kind) {
        super(enabled);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.snoozeUpdate();
    }
}
