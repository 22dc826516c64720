package unnamed

import java.util.Date

/** The shown page's certificate, for the site-info sheet. */
class CertificateInfo(
    @JvmField val issuedBy: String?,
    @JvmField val issuedTo: String?,
    @JvmField val organization: String?,
    @JvmField val validFrom: Date?,
    @JvmField val validUntil: Date?,
    @JvmField val level: HttpScheme,
)
