package unnamed

/** A saved sign-in with its password opened (SwitchLambda case 7, PasswordLookup), which the tab fills in as a SavedCredential. */
class DecryptedEntry(@JvmField val id: String, origin: String, username: String, password: String) : SavedCredential(origin, username, password)
