package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The open tabs of the last browser session (their addresses, in order, and each page's state as the
 * first commit's WebViewController.saveState gives it), kept so that a window started without an
 * address gets them back. Incognito windows don't use it.
 */
public final class TabSessionStore {
    public final Context context;

    public TabSessionStore(Context context, CoroutineDispatchers dispatchers) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("tab_session", Context.MODE_PRIVATE);
    }

    public final void save(List<String> urls, List<Bundle> states) {
        // The page states go in one Parcel, kept as Base64 text.
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(states);
        String encoded = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        parcel.recycle();
        prefs().edit().putString("urls", String.join("\n", urls)).putString("states", encoded).apply();
    }

    /** The saved page states, one for each address of load(); empty when none were kept. */
    public final List<Bundle> loadStates() {
        byte[] bytes = Base64.decode(prefs().getString("states", ""), Base64.NO_WRAP);
        if (bytes.length == 0) return new ArrayList<>();
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        List<Bundle> states = parcel.createTypedArrayList(Bundle.CREATOR);
        parcel.recycle();
        return states;
    }

    public final List<String> load() {
        String stored = prefs().getString("urls", "");
        if (stored.isEmpty()) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(stored.split("\n")));
    }
}
