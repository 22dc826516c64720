package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The open tabs of the last browser session (their addresses, in order), kept so that a window
 * started without an address gets them back. Incognito windows don't use it.
 */
public final class TabSessionStore {
    public final Context context;

    public TabSessionStore(Context context, CoroutineDispatchers dispatchers) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("tab_session", Context.MODE_PRIVATE);
    }

    public final void save(List<String> urls) {
        prefs().edit().putString("urls", String.join("\n", urls)).apply();
    }

    public final List<String> load() {
        String stored = prefs().getString("urls", "");
        if (stored.isEmpty()) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(stored.split("\n")));
    }
}
