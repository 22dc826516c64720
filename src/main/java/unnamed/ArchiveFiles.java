package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * The file side of ArchiveCache, moved here from merged classes that stay out of the build:
 * loadEntries is SettingsLoader case 21, deleteEntries is SwitchLambda case 0 and savePages is
 * BackgroundTask2 case 13. ArchiveCacheBlocks.kt hands them to ArchiveCache.
 */
final class ArchiveFiles {
    private ArchiveFiles() {
    }

    /** SettingsLoader case 21: the entries of offline/pages.json that still have their archive. */
    static List loadEntries(ArchiveCache archiveCache) {
        List list5;
        try {
            // the callees do not declare IOException
            if (false) {
                throw (IOException) null;
            }
            Json json3 = archiveCache.getCacheState();
            KSerializer listSerializer3 = archiveCache.getEntrySerializer();
            File offlineDir = archiveCache.getOfflineDir();
            list5 = (List) json3.decodeFromString(listSerializer3, FileUtils.readText(new File(offlineDir, "pages.json")));
        } catch (IOException e9) {
            list5 = CollectionsKt.emptyList();
        } catch (IllegalArgumentException e10) {
            list5 = CollectionsKt.emptyList();
        }
        ArrayList arrayList10 = new ArrayList();
        // Entries whose archive file no longer exists are dropped. Example: three
        // entries with one file deleted return two. The list is not written back.
        for (Object obj3 : list5) {
            if (archiveCache.getArchiveFile((ArchiveEntry) obj3).isFile()) {
                arrayList10.add(obj3);
            }
        }
        return arrayList10;
    }

    /** SwitchLambda case 0: the list without the entries whose id is entryFileName. */
    static List deleteEntries(String entryFileName, ArchiveCache archiveCache, Object obj) {
        // Kind 0 deletes the archive file of each entry named entryFileName and returns a
        // new list without those entries; the input list is left unchanged.
        Iterable entries = (List) obj;
        // A null list throws NullPointerException here.
        entries.getClass();
        ArrayList matching = new ArrayList();
        for (Object element : entries) {
            ArchiveEntry entry = (ArchiveEntry) element;
            if (Intrinsics.areEqual(entry.id, entryFileName)) {
                matching.add(element);
            }
        }
        // Files are deleted before the kept list is built. The delete result is not
        // checked, so an entry leaves the returned list even if its file remains.
        Iterator it = matching.iterator();
        while (it.hasNext()) {
            ArchiveEntry entry2 = (ArchiveEntry) it.next();
            File archiveFile = archiveCache.getArchiveFile(entry2);
            archiveFile.delete();
        }
        ArrayList remaining = new ArrayList();
        for (Object element2 : entries) {
            ArchiveEntry entry3 = (ArchiveEntry) element2;
            if (!Intrinsics.areEqual(entry3.id, entryFileName)) {
                remaining.add(element2);
            }
        }
        return remaining;
    }

    /** BackgroundTask2 case 13: maps the list and writes the result to offline/pages.json. */
    static Object savePages(Function1 mapper, List current, ArchiveCache store) {
        Object pages = mapper.invoke(current);
        List list = (List) pages;
        store.getOfflineDir().mkdirs();
        File directory = store.getOfflineDir();
        // Same temp-then-rename write as above. The mapped pages are returned whatever
        // the rename did.
        String tmpPath = new File(directory, "pages.json").getPath().concat(".tmp");
        File tmp = new File(tmpPath);
        FileUtils.writeText(tmp, store.getCacheState().encodeToString((KSerializer) store.getEntrySerializer(), list));
        File target = store.getOfflineDir();
        tmp.renameTo(new File(target, "pages.json"));
        return pages;
    }
}
