package unnamed

import kotlinx.serialization.Serializable

/**
 * One saved offline page, as listed in offline/pages.json. The archive itself is
 * offline/<id>.mht (ArchiveCache.getArchiveFile). Fields are @JvmField because the Java callers
 * read them directly.
 */
@Serializable
data class ArchiveEntry(
    @JvmField val id: String,
    @JvmField val url: String,
    @JvmField val title: String,
    // System.currentTimeMillis() when the page was saved.
    @JvmField val savedAt: Long,
    // Size of the .mht file in bytes.
    @JvmField val size: Long,
    // The per-entry switch of the offline list (ArchiveCache.setEntryFlag).
    @JvmField val flagged: Boolean,
    // Saved as false; nothing in the tree sets it yet.
    @JvmField val secondFlag: Boolean,
)
