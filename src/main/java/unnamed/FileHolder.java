package unnamed;

import com.zenveria.app.BrowserApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The store of the download entries (searchProvider): the download engine (DownloadManager2, the
 * languageSource binding) sends an entry to it when a file is written and removes it by its file
 * URL. Entries are kept newest first in a JSON file in the app's files folder.
 */
public final class FileHolder {
    public final BrowserApp app;
    public final CoroutineDispatchers dispatchers;

    public FileHolder(BrowserApp app, CoroutineDispatchers dispatchers) {
        this.app = app;
        this.dispatchers = dispatchers;
    }

    /**
     * Adds an entry at the front, replacing an older one for the same file.
     */
    public synchronized void send(DownloadEntry entry) {
        List<DownloadEntry> entries = read();
        entries.removeIf(old -> old.location.equals(entry.location));
        entries.add(0, entry);
        write(entries);
    }

    /**
     * Drops the entries of the file at location (a file:// URL).
     */
    public synchronized void remove(String location) {
        List<DownloadEntry> entries = read();
        if (entries.removeIf(old -> old.location.equals(location))) {
            write(entries);
        }
    }

    private File file() {
        return new File(app.getFilesDir(), FILE_NAME);
    }

    private List<DownloadEntry> read() {
        List<DownloadEntry> entries = new ArrayList<>();
        File file = file();
        if (!file.exists()) {
            return entries;
        }
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                entries.add(new DownloadEntry(o.getString("url"), o.getString("location"), o.getString("title"), o.getString("contentSize")));
            }
        } catch (IOException | JSONException e) {
            // A damaged list is started over rather than blocking every later download.
            entries.clear();
        }
        return entries;
    }

    private void write(List<DownloadEntry> entries) {
        JSONArray array = new JSONArray();
        try {
            for (DownloadEntry entry : entries) {
                array.put(new JSONObject()
                        .put("url", entry.url)
                        .put("location", entry.location)
                        .put("title", entry.title)
                        .put("contentSize", entry.contentSize));
            }
            // Written to a side file and renamed, so a crash never leaves half a list.
            File target = file();
            File temp = new File(target.getPath() + ".tmp");
            Files.write(temp.toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot replace " + target);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot save download entries", e);
        }
    }

    private static final String FILE_NAME = "download_entries.json";
}
