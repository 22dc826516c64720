package unnamed

import java.util.Date

/** The shown page's certificate, for the site-info sheet. */
class CertificateInfo(
    issuedBy: String?,
    issuedTo: String?,
    organization: String?,
    validFrom: Date?,
    validUntil: Date?,
    level: HttpScheme,
)
