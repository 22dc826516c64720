package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The certificate-warning answers the user asked to remember, per host, for this process. */
class CertificatePolicy {
    @JvmField
    val rules: MutableMap<String, SslDecision> = ConcurrentHashMap()
}
