package unnamed

/**
 * The names [AttributionClient] gives the app's own objects: the installation's facts (package
 * name), the app's HTTP client factory and its log.
 */
typealias AppConfig = AppSettings
typealias ClientFactory = OkHttpFactory
typealias Logger = RedactingService

/** A reply of the attribution server that is not a success: its error code (if any) and status. */
class ApiException(val errorCode: String?, val statusCode: Int, message: String) : Exception(message)
