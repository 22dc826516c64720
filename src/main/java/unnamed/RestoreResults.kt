package unnamed

/** The restore's outcomes (RecoveryRestore.run): no folder picked, a wrong password, or restored. */
object NoFolderResult

object WrongPasswordResult

/** The restore ran: the spaces restored from the backup and whether the main space's key file is there. */
class RestoredResult(@JvmField val spaces: Int, @JvmField val mainRestored: Boolean)

/** The restore could not replace the recovery folder. */
class RestoreException(message: String) : java.io.IOException(message)

/** A document of the picked backup tree: its name and its document URI (under the tree). */
class DocumentNode(@JvmField val name: String, @JvmField val uri: android.net.Uri, @JvmField val isDirectory: Boolean)
