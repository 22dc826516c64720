package unnamed;

import android.content.Context;

/**
 * Looks up the app's strings for screens that work outside an activity (settings sections,
 * menus). Unscoped: the graph builds a new one for each caller (ServiceProvider case 7,
 * AppComponents.createResources, which other callers know as createDialogHelper).
 */
public final class StringResolver {
    public final Context context;

    public StringResolver(Context context) {
        this.context = context;
    }

    public final String getString(int id) {
        return context.getString(id);
    }

    public final String formatString(int id, Object... args) {
        return context.getString(id, args);
    }

    public final String getString(int id, Object... args) {
        return context.getString(id, args);
    }

    public final String format(int id, Object... args) {
        return context.getString(id, args);
    }

    public final String getFormattedString(int id, Object... args) {
        return context.getString(id, args);
    }
}
