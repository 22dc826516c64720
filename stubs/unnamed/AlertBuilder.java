// Adapter: androidx.appcompat.app.AlertDialog.Builder under the name AlertBuilder, with its params (P) as a field.
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class AlertBuilder extends AlertDialog.Builder {
    public final DialogParams params = new DialogParams();

    public AlertBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        if (params.message != null) setMessage(params.message);
        // create() overwrites any earlier setCancelable call with params.cancelable, whereas the
        // library's create() keeps whatever was set before.
        setCancelable(params.cancelable);
        if (params.positiveText != null) setPositiveButton(params.positiveText, params.positiveListener);
        if (params.negativeText != null) setNegativeButton(params.negativeText, params.negativeListener);
        if (params.onCancelListener != null) setOnCancelListener(params.onCancelListener);
        return super.create();
    }
}
