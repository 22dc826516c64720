package unnamed;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;

/**
 * The sign-in dialog's cancel button, moved out of ActionClickListener (its default case) whose
 * other cases need the player screen.
 */
public final class HttpAuthCancelListener implements DialogInterface.OnClickListener {
    public final Object target;

    public HttpAuthCancelListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ((HttpAuthHandler) this.target).cancel();
    }
}
