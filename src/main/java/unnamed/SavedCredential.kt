package unnamed

/** A saved sign-in for one origin. */
open class SavedCredential(@JvmField val origin: String, @JvmField val username: String, @JvmField val password: String)
