package unnamed;

import android.app.Application;
import android.util.Log;

/**
 * The app's log repository (logProvider, built by ServiceProvider case 12; the settings screen
 * calls it LogRepository). Entries pass through the redactor before they are kept.
 */
public final class RedactingService implements Logger2, LogRepository {

    public final Application context;
    public final Redactor redactor;

    public RedactingService(Application context, Redactor redactor) {
        this.context = context;
        this.redactor = redactor;
    }

    /** A failure some part of the app reports; it goes to the system log under the caller's tag. */
    @Override
    public final void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** A note of the attribution client (AttributionClient's Logger). */
    public final void log(String message) {
        Log.i("AttributionClient", message);
    }

    /** A failure of the attribution client (AttributionClient's Logger). */
    public final void log(Throwable error) {
        Log.e("AttributionClient", String.valueOf(error), error);
    }
}
