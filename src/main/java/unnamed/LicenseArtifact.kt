package unnamed

import kotlinx.serialization.Serializable

/**
 * One library of the licences page, as the licensee build plugin writes it into
 * assets licensee/artifacts.json (read by [LicenseLoader]).
 */
@Serializable
data class LicenseArtifact(
    val groupId: String,
    val artifactId: String,
    val version: String,
    val name: String? = null,
    val spdxLicenses: List<SpdxLicense> = emptyList(),
    val unknownLicenses: List<UnknownLicense> = emptyList(),
    val scm: Scm? = null,
) {
    @Serializable
    data class SpdxLicense(val identifier: String, val name: String, val url: String)

    @Serializable
    data class UnknownLicense(val name: String? = null, val url: String? = null)

    @Serializable
    data class Scm(val url: String)
}
