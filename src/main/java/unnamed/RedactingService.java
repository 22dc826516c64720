package unnamed;

import android.app.Application;

/**
 * The app's log repository (logProvider, built by ServiceProvider case 12; the settings screen
 * calls it LogRepository). Entries pass through the redactor before they are kept.
 */
public final class RedactingService {

    public final Application context;
    public final Redactor redactor;

    public RedactingService(Application context, Redactor redactor) {
        this.context = context;
        this.redactor = redactor;
    }
}
