package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The media library's store (mediaProvider), read by the local media screen. It keeps the
 * playback history (the player's playbackHistory()): SharedPreferences "media_history", key
 * "entries", a JSON array of PlaybackEntry, the last played first.
 */
public final class MediaViewModel {
    public final Context context;
    public final Syncer syncer;
    public final CoroutineDispatchers dispatchers;
    public final SettingsStore settings;
    /** The history as the media hub shows it, published on every change. */
    public final MutableStateFlow<List<PlaybackEntry>> history = StateFlowKt.MutableStateFlow(new ArrayList<>());

    public MediaViewModel(Context context, Syncer syncer, CoroutineDispatchers dispatchers, SettingsStore settings) {
        this.context = context;
        this.syncer = syncer;
        this.dispatchers = dispatchers;
        this.settings = settings;
        refresh();
    }

    /** Publishes the stored history again. */
    public void refresh() {
        history.setValue(entries());
    }

    /** Replaces the history with transform's result (the hub's clear). */
    public synchronized void update(Function1<List<PlaybackEntry>, List<PlaybackEntry>> transform) {
        save(transform.invoke(entries()));
    }

    /** Removes url's entry. */
    public synchronized void remove(String url) {
        List<PlaybackEntry> entries = entries();
        entries.removeIf(item -> item.url.equals(url));
        save(entries);
    }

    /** The history, the last played first. */
    public synchronized List<PlaybackEntry> entries() {
        List<PlaybackEntry> entries = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs().getString("entries", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                entries.add(new PlaybackEntry(item.getString("url"), item.optString("title", null),
                        item.optString("mimeType", null), item.optLong("position"), item.optLong("duration"),
                        item.optLong("lastPlayed")));
            }
        } catch (JSONException e) {
            // An unreadable history counts as empty.
        }
        return entries;
    }

    /** Puts the entry first; a position or duration of 0 keeps the stored one. */
    public synchronized void record(PlaybackEntry entry) {
        List<PlaybackEntry> entries = entries();
        PlaybackEntry stored = null;
        for (PlaybackEntry item : entries) {
            if (item.url.equals(entry.url)) stored = item;
        }
        entries.remove(stored);
        long position = entry.position > 0L || stored == null ? entry.position : stored.position;
        long duration = entry.duration > 0L || stored == null ? entry.duration : stored.duration;
        String title = entry.title != null || stored == null ? entry.title : stored.title;
        String mimeType = entry.mimeType != null || stored == null ? entry.mimeType : stored.mimeType;
        entries.add(0, new PlaybackEntry(entry.url, title, mimeType, position, duration, entry.lastPlayed));
        save(entries);
    }

    /** The position (ms) stored for url, 0 when it was never played. */
    public synchronized long positionOf(String url) {
        for (PlaybackEntry item : entries()) {
            if (item.url.equals(url)) return item.position;
        }
        return 0L;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("media_history", 0);
    }

    private void save(List<PlaybackEntry> entries) {
        JSONArray array = new JSONArray();
        try {
            for (PlaybackEntry item : entries) {
                array.put(new JSONObject().put("url", item.url).put("title", item.title).put("mimeType", item.mimeType)
                        .put("position", item.position).put("duration", item.duration).put("lastPlayed", item.lastPlayed));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs().edit().putString("entries", array.toString()).apply();
        history.setValue(entries);
    }
}
