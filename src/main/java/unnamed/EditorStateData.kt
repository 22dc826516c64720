package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One workspace ("space") as stored in files/workspaces.json, a JSON array of these records.
 * id is required, the other fields fall back to their defaults. Only the fields that code in the
 * build reads are here; the first commit's record has more (15 in its copy(): the fingerprint
 * fields, ...), in this order: id, name, notes, proxy, color, lock, ..., ipInfo.
 */
@Serializable
@SerialName("com.zenveria.app.space.Workspace")
data class EditorStateData(
    @JvmField val id: String,
    @JvmField val name: String = "",
    // The user's note on the space, shown under its name on the space card.
    @JvmField val notes: String = "",
    // The workspace's network (WorkspaceEditActivity's proxy field); null goes the app's way.
    @JvmField val proxy: WorkspaceNetwork? = null,
    @JvmField val color: Int = 0,
    // The PIN or pattern that guards the space; null for an unlocked space.
    @Serializable(with = LockSerializer::class)
    @JvmField val lock: SpaceLock? = null,
    // Per-workspace WebView switch, applied to the workspace process as WebViewFlags.enabled.
    @JvmField val webViewFlag: Boolean = false,
    // Where the workspace's network came out the last time the editor checked it.
    @Serializable(with = GeoSerializer::class)
    @JvmField val ipInfo: IpGeo? = null,
) {
    companion object {
        // Compose's stability flag of the record, as the editor passes it.
        const val STABLE = 0
    }

    // The editor and the space cards call the colour (an ARGB int) its colour index.
    val colorIndex: Int get() = color

    // The workspace with another lock (null: none), as the editor's lock row sets it.
    fun withLock(lock: SpaceLock?) = copy(lock = lock)

    // The editor's form fields put back into the record (WorkspaceEditActivity.save).
    fun copyWith(name: String, notes: String, proxy: WorkspaceNetwork?) = copy(name = name, notes = notes, proxy = proxy)
}

/**
 * SpaceLock is a Java class, which the plugin does not process; its serializer is the hand-written
 * SpaceLockSerializer. The plugin takes a with-serializer only as a Kotlin object (or through a
 * no-argument constructor), so this object hands on to it.
 */
private object LockSerializer : KSerializer<SpaceLock> by SpaceLock.Companion.serializer()

/** IpGeo is a Java class too; its serializer is IpGeoSerializer, handed on the same way. */
private object GeoSerializer : KSerializer<IpGeo> by IpGeoSerializer.INSTANCE
