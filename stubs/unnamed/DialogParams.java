// Adapter: androidx.appcompat.app.AlertController.AlertParams (AlertDialog.Builder.P) under the name DialogParams; AlertBuilder applies it on create.
package unnamed;

import android.content.DialogInterface;

public final class DialogParams {
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnCancelListener onCancelListener;
}
