package unnamed

import kotlin.coroutines.Continuation

// The privacy page's switch blocks (SettingsPageContent, Kind.PRIVACY). Each is a suspend block the
// page runs through runRowBlock; the continuation argument of the decompiled constructor shape is unused.

/**
 * A switch's state, by the page's kind: 0-10 and 15, 16 as [checkedFlags] names them; 11 and 14 are
 * the "clear cache" and "clear web storage" rows (the page runs them through CallbackWrapper, a u33).
 */
class PrivacyTextLambda(val privacy: PrivacySection, completion: Continuation<*>?, val kind: Byte) : u33 {
    override fun invoke(continuation: Any?): Any? = when (kind.toInt()) {
        11 -> privacy.clearer!!.clearCache()
        14 -> privacy.clearer!!.clearWebStorage()
        else -> privacy.get(checkedFlags.getValue(kind.toInt()))
    }
}

/** Stores a switch's new state, by the page's kind ([changedFlags]). */
class PrivacyLambda(val privacy: PrivacySection, completion: Continuation<*>?, val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(checked: Any?): Any? {
        privacy.set(changedFlags.getValue(kind.toInt()), checked as Boolean)
        return Unit
    }
}

// The page pairs PrivacyTextLambda(k) with PrivacyLambda(k') on each switch row.
private val checkedFlags = mapOf(
    0 to PrivacySection.Flag.FINGERPRINT_PROTECTION, 1 to PrivacySection.Flag.INCOGNITO_LOCK, 2 to PrivacySection.Flag.LOCATION,
    3 to PrivacySection.Flag.THIRD_PARTY_COOKIES, 4 to PrivacySection.Flag.DO_NOT_TRACK, 5 to PrivacySection.Flag.REMOVE_IDENTIFYING_HEADERS,
    6 to PrivacySection.Flag.WEBRTC, 7 to PrivacySection.Flag.CACHE, 8 to PrivacySection.Flag.CLEAR_HISTORY_ON_EXIT,
    9 to PrivacySection.Flag.CLEAR_COOKIES_ON_EXIT, 10 to PrivacySection.Flag.CLEAR_WEB_STORAGE_ON_EXIT,
    15 to PrivacySection.Flag.REMOVE_TRACKING_PARAMETERS, 16 to PrivacySection.Flag.HTTPS_FIRST,
)

private val changedFlags = mapOf(
    1 to PrivacySection.Flag.FINGERPRINT_PROTECTION, 2 to PrivacySection.Flag.INCOGNITO_LOCK, 3 to PrivacySection.Flag.LOCATION,
    4 to PrivacySection.Flag.THIRD_PARTY_COOKIES, 5 to PrivacySection.Flag.DO_NOT_TRACK, 6 to PrivacySection.Flag.REMOVE_IDENTIFYING_HEADERS,
    7 to PrivacySection.Flag.WEBRTC, 8 to PrivacySection.Flag.CACHE, 9 to PrivacySection.Flag.CLEAR_HISTORY_ON_EXIT,
    10 to PrivacySection.Flag.CLEAR_COOKIES_ON_EXIT, 11 to PrivacySection.Flag.CLEAR_WEB_STORAGE_ON_EXIT,
    12 to PrivacySection.Flag.REMOVE_TRACKING_PARAMETERS, 0 to PrivacySection.Flag.HTTPS_FIRST,
)
