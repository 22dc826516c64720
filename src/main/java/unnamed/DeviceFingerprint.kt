package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a workspace's pages are shown of the device (the workspace record's `fingerprint`, edited by
 * FingerprintScreenContent and the web-features switches): the device kind ([os], a DisplayType
 * name) and its screen, timezone ("" follows the device), languages (empty follows the device), CPU
 * and memory (real, or the custom values), WebGL metadata (real, or the custom vendor and
 * renderer), the protected web features and the geolocation.
 */
@Serializable
@SerialName("com.zenveria.app.workspace.fingerprint.DeviceFingerprint")
data class DeviceFingerprint(
    @JvmField val os: String = DisplayType.PIXEL.name,
    @JvmField val screenWidth: Int = DisplayType.PIXEL.screenWidth,
    @JvmField val screenHeight: Int = DisplayType.PIXEL.screenHeight,
    @JvmField val pixelRatio: Double = DisplayType.PIXEL.pixelRatio,
    @JvmField val timezone: String = "",
    @JvmField val languages: List<String> = emptyList(),
    @JvmField val realCpu: Boolean = true,
    @JvmField val cpuCores: Int = 8,
    @JvmField val memoryGb: Int = 8,
    @JvmField val webglEnabled: Boolean = true,
    @JvmField val webglVendor: String = "ARM",
    @JvmField val webglRenderer: String = "Mali-G715",
    @JvmField val canvas: Boolean = false,
    @JvmField val webgl: Boolean = false,
    @JvmField val audio: Boolean = false,
    @JvmField val mediaDevices: Boolean = false,
    @JvmField val clientRects: Boolean = false,
    @JvmField val speechVoices: Boolean = false,
    @Serializable(with = GeoPointField::class)
    @JvmField val geolocation: GeoPoint? = null,
) {
    /** The device kind, or null for a name no DisplayType has. */
    fun displayType(): DisplayType? = DisplayType.entries.firstOrNull { it.name == os }

    // The rows' changes, as the Java callbacks make them.
    fun copyDisplayType(type: DisplayType) =
        copy(os = type.name, screenWidth = type.screenWidth, screenHeight = type.screenHeight, pixelRatio = type.pixelRatio)
    fun copyTimezone(timezone: String) = copy(timezone = timezone)
    fun copyLanguages(languages: List<String>) = copy(languages = languages)
    fun copyRealCpu(realCpu: Boolean) = copy(realCpu = realCpu)
    fun copyWebglEnabled(webglEnabled: Boolean) = copy(webglEnabled = webglEnabled)

    /** Web feature [index] (Canvas, WebGL image, AudioContext, MediaDevices, ClientRects, SpeechVoices) set to [on]. */
    fun copyFeature(index: Int, on: Boolean) = when (index) {
        0 -> copy(canvas = on)
        1 -> copy(webgl = on)
        2 -> copy(audio = on)
        3 -> copy(mediaDevices = on)
        4 -> copy(clientRects = on)
        else -> copy(speechVoices = on)
    }
}

/** GeoPoint is a Java class; its serializer is GeoPointSerializer, handed on as the plugin wants it. */
private object GeoPointField : KSerializer<GeoPoint> by GeoPointSerializer.INSTANCE
