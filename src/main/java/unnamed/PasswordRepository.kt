package unnamed

import android.app.Application
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** One saved sign-in: the site's origin, the user name and the password as the store keeps it. */
@Serializable
data class PasswordEntry(@JvmField val id: String, @JvmField val origin: String, @JvmField val username: String, @JvmField val password: String)

/**
 * The saved-password store (files/passwords.json; VaultSerializer's PasswordStore.Vault, whose
 * serializer the compiler plugin writes here): the format version, whether the browser offers to
 * save a sign-in, the entries and the sites never to save for.
 */
@Serializable
@SerialName("com.zenveria.app.passwords.PasswordStore.Vault")
data class VaultData(
    val version: Int = 1,
    val offerToSave: Boolean = true,
    @JvmField val entries: List<PasswordEntry> = emptyList(),
    val neverSave: Set<String> = emptySet(),
)

/** The saved passwords' repository, kept in files/passwords.json. */
class PasswordRepository(@JvmField val application: Application) {
    @JvmField val context: Context = application
    @JvmField val json: Json = Json { ignoreUnknownKeys = true }
    @JvmField val serializer: Json = json
    @JvmField val cipher: Cipher2 = Cipher2()
    private val mutex = Mutex()

    /** SettingsLoader case 24, moved to PasswordsRead: a missing or unreadable file, or bad JSON, yields an empty store, and nothing is logged. */
    suspend fun load(): VaultData = withContext(Dispatchers.IO) { PasswordsRead(this@PasswordRepository, null).invokeSuspend(Unit) as VaultData }

    /** BackgroundTask case 3, moved to PasswordsWrite: written to a temporary file that then replaces passwords.json; false when it was not replaced. */
    suspend fun save(vault: VaultData): Boolean = mutex.withLock { write(vault) }

    private suspend fun write(vault: VaultData): Boolean = withContext(Dispatchers.IO) { PasswordsWrite(this@PasswordRepository, vault, null).invokeSuspend(Unit) as Boolean }

    suspend fun delete(entry: PasswordEntry): Boolean = mutex.withLock { load().let { write(it.copy(entries = it.entries.filter { e -> e.id != entry.id })) } }

    suspend fun setOfferToSave(on: Boolean): Boolean = mutex.withLock { write(load().copy(offerToSave = on)) }

    /**
     * A sign-in a page submitted (PasswordBridge): kept with its password encrypted (Cipher2), in place of the
     * site's entry for the same user name, unless the offer to save is off or the site is never saved for.
     */
    suspend fun saveSignIn(origin: String, username: String, password: String): Boolean {
        return mutex.withLock {
            val vault = load()
            if (!vault.offerToSave || origin in vault.neverSave) return false
            val encrypted = Cipher2.encrypt(password) ?: return false
            val others = vault.entries.filter { it.origin != origin || it.username != username }
            return write(vault.copy(entries = others + PasswordEntry(java.util.UUID.randomUUID().toString(), origin, username, encrypted)))
        }
    }

    /** The site's saved sign-ins with their passwords opened (PasswordLookup, SwitchLambda case 7). */
    @Suppress("UNCHECKED_CAST")
    suspend fun signInsFor(origin: String): List<DecryptedEntry> = PasswordLookup(origin, this).invoke(load()) as List<DecryptedEntry>
}
