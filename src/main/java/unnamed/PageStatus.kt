package unnamed

/** The shown page's status as the search bar draws it: its status button follows it. */
abstract class ChangeCheck

/** The page is loading: the bar shows the stop button. */
class LoadingCheck : ChangeCheck()

/** A page over https: the bar shows the secure-connection icon. */
class HttpsScheme private constructor() : ChangeCheck() {
    companion object {
        @JvmField val instance = HttpsScheme()
    }
}

/**
 * Any other page (http, or none): the bar shows no status icon. The search bar names it
 * HttpScheme, a name the web client's security level already has.
 */
class HttpStatus private constructor() : ChangeCheck() {
    companion object {
        @JvmField val instance = HttpStatus()
    }
}
