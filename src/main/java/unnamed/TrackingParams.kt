package unnamed

/** Query parameters that only track visitors, removed from URLs before they load. */
object TrackingParams {
    /** Removed everywhere (compared in lower case). */
    @JvmField
    val names: Set<String> = setOf(
        "fbclid", "gclid", "gclsrc", "dclid", "msclkid", "mc_eid", "mc_cid", "igshid", "yclid",
        "_hsenc", "_hsmi", "mkt_tok", "oly_anon_id", "oly_enc_id", "vero_id", "wickedid", "twclid",
    )

    /** Removed everywhere when a name starts with one of these. */
    @JvmField
    val prefixes: List<String> = listOf("utm_", "pk_", "ga_")

    /** Removed only on these hosts and their subdomains. */
    @JvmField
    val hostParams: Map<String, List<String>> = mapOf(
        "amazon.com" to listOf("pd_rd_r", "pd_rd_w", "pd_rd_wg", "pf_rd_p", "pf_rd_r", "ref_"),
        "youtube.com" to listOf("si", "feature"),
        "youtu.be" to listOf("si"),
        "twitter.com" to listOf("s", "t"),
        "x.com" to listOf("s", "t"),
    )
}
