package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

/**
 * The file side of ListRepository (files/page_watches.json), moved here from merged classes that
 * stay out of the build: load is SettingsLoader case 23, save is BackgroundTask case 2. ListTask
 * runs them on the repository's io dispatcher.
 */
final class PageWatchFiles {
    private PageWatchFiles() {
    }

    /** SettingsLoader case 23: the stored list. */
    static List load(ListRepository listRepository) {
        List list6 = EmptyList.INSTANCE;
        try {
            // the callees do not declare IOException
            if (false) {
                throw (IOException) null;
            }
            Json json4 = listRepository.getJson();
            KSerializer listSerializer4 = listRepository.getSerializer();
            File filesDir3 = listRepository.getApplication().getFilesDir();
            // A missing or unreadable file, or bad JSON, yields an empty list, and
            // nothing is logged.
            return (List) json4.decodeFromString(listSerializer4, FileUtils.readText(new File(filesDir3, "page_watches.json")));
        } catch (IOException | SerializationException e11) {
            return list6;
        }
    }

    /** BackgroundTask case 2: writes input over page_watches.json. */
    static Boolean save(ListRepository listRepository, Object input) {
        Context application = listRepository.getApplication();
        File filesDir = application.getFilesDir();
        File file = new File(filesDir, "page_watches.json");
        String path = file.getPath();
        // Writes the whole JSON to a ".tmp" sibling first, then renames it over
        // page_watches.json. A failed write leaves the old file intact. The Boolean
        // result reports whether the rename succeeded.
        File file2 = new File(path + ".tmp");
        String str = listRepository.getJson().encodeToString((KSerializer) listRepository.getSerializer(), input);
        FileUtils.writeText(file2, str);
        File filesDir2 = application.getFilesDir();
        File file3 = new File(filesDir2, "page_watches.json");
        return file2.renameTo(file3);
    }
}
