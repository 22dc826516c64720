package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One workspace ("space") as stored in files/workspaces.json, a JSON array of these records.
 * id is required, the other fields fall back to their defaults. Only the fields that code in the
 * build reads are here; the first commit's record has more (15 in its copy(): the proxy setting,
 * the IP location, ...), in this order: id, name, notes, proxy, color, lock, ...
 */
@Serializable
@SerialName("com.zenveria.app.space.Workspace")
data class EditorStateData(
    @JvmField val id: String,
    @JvmField val name: String = "",
    // The user's note on the space, shown under its name on the space card.
    @JvmField val notes: String = "",
    @JvmField val color: Int = 0,
    // The PIN or pattern that guards the space; null for an unlocked space.
    @Serializable(with = LockSerializer::class)
    @JvmField val lock: SpaceLock? = null,
    // Per-workspace WebView switch, applied to the workspace process as WebViewFlags.enabled.
    @JvmField val webViewFlag: Boolean = false,
)

/**
 * SpaceLock is a Java class, which the plugin does not process; its serializer is the hand-written
 * SpaceLockSerializer. The plugin takes a with-serializer only as a Kotlin object (or through a
 * no-argument constructor), so this object hands on to it.
 */
private object LockSerializer : KSerializer<SpaceLock> by SpaceLock.Companion.serializer()
