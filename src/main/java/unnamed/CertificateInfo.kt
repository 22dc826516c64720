package unnamed

import java.util.Date

/**
 * The shown page's certificate (WebViewController.certificateInfo), for the site-info sheet (SiteInfoContent):
 * who issued it, its owner's name (the sheet's title), the owner's organisation, when it was issued and when
 * it expires, and the connection's security as the web client keeps it.
 */
data class CertificateInfo(
    @JvmField val issuedBy: String,
    @JvmField val title: String,
    @JvmField val issuedTo: String?,
    @JvmField val issuedOn: Date,
    @JvmField val expiresOn: Date,
    @JvmField val status: HttpScheme,
)
