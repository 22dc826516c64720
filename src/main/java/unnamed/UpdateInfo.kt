package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * A release offered by the update server (its update.json): version name and code, release
 * notes, whether it must be installed (forced: no "later"), where the APK or the download page is,
 * and whether the update screen stays open after sending the user to that page.
 */
@Serializable
class UpdateInfo(
    @JvmField val version: String,
    @JvmField val versionCode: Int,
    @JvmField val notes: String = "",
    @JvmField val forced: Boolean = false,
    @JvmField val downloadUrl: String,
    @JvmField val keepOpen: Boolean = false,
) {
    /** An APK the app downloads and installs itself; any other address is a page opened elsewhere. */
    fun canInstallInApp(): Boolean = downloadUrl.substringBefore('?').endsWith(".apk")

    companion object {
        /** The release in the JSON text, or null when the text isn't one. */
        @JvmStatic
        fun decodeOrNull(json: String): UpdateInfo? =
            try { Json.decodeFromString(serializer(), json) } catch (e: IllegalArgumentException) { null }
    }
}
