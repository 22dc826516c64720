package unnamed

import java.io.File
import kotlin.jvm.internal.Ref

// ArchiveCache's file helpers and list blocks. Each block runs under the cache's mutex on the io
// dispatcher (ArchiveCache.withLock) and returns the new list, which withLock then publishes.

@Suppress("UNCHECKED_CAST")
internal fun ArchiveCache.loadEntries(): List<ArchiveEntry> =
    ArchiveFiles.loadEntries(this) as List<ArchiveEntry>

// The archive's place is offline/<id>.mht with id = the file name without ".mht". A file made by
// createArchiveFile is already there; one from elsewhere is copied in. Returns the size for the
// entry.
internal fun ArchiveCache.writeArchive(sourceFile: File): Long {
    val target = File(offlineDir, sourceFile.name.removeSuffix(".mht") + ".mht")
    if (target.absoluteFile != sourceFile.absoluteFile) {
        offlineDir.mkdirs()
        sourceFile.copyTo(target, overwrite = true)
    }
    return target.length()
}

// A page saved again replaces its older copies: entries with the same url leave the list and
// their archives are deleted. The new entry goes first.
internal fun ArchiveCache.recordEntry(entry: ArchiveEntry, url: String) = saving { current ->
    val (replaced, kept) = current.partition { it.url == url || it.id == entry.id }
    replaced.filter { it.id != entry.id }.forEach { getArchiveFile(it).delete() }
    listOf(entry) + kept
}

// Clears the pages saved at or after cutoff, with their archives, and counts them in removed.
// getCacheAge passes Long.MIN_VALUE for "all time", which clears every page.
internal fun ArchiveCache.checkCacheAge(cutoff: Long, removed: Ref.IntRef) = saving { current ->
    val (cleared, kept) = current.partition { it.savedAt >= cutoff }
    cleared.forEach { getArchiveFile(it).delete() }
    removed.element = cleared.size
    kept
}

@Suppress("UNCHECKED_CAST")
internal fun ArchiveCache.deleteArchiveBlock(id: String) = saving { current ->
    ArchiveFiles.deleteEntries(id, this, current) as List<ArchiveEntry>
}

internal fun ArchiveCache.setEntryFlagBlock(id: String, flagged: Boolean) = saving { current ->
    current.map { if (it.id == id) it.copy(flagged = flagged) else it }
}

// Removes every saved copy of a url (the browser side knows pages by url, see getEntryUrls),
// with their archives.
internal fun ArchiveCache.removeEntryBlock(url: String) = saving { current ->
    val (removed, kept) = current.partition { it.url == url }
    removed.forEach { getArchiveFile(it).delete() }
    kept
}

// Wraps a list change so that its result is also written to offline/pages.json.
@Suppress("UNCHECKED_CAST")
private fun ArchiveCache.saving(
    mapper: (List<ArchiveEntry>) -> List<ArchiveEntry>
): suspend (List<ArchiveEntry>) -> List<ArchiveEntry> =
    { current -> ArchiveFiles.savePages(mapper, current, this) as List<ArchiveEntry> }
