package unnamed

import android.content.Context
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.w3c.dom.Element
import javax.xml.parsers.DocumentBuilderFactory

/**
 * A WebDAV folder of the sync account: PROPFIND lists it (with each file's ETag), MKCOL makes it,
 * PUT and GET store and fetch a file. Requests carry the account's Basic credentials.
 */
class WebDavClient(private val client: OkHttpClient, private val account: WebDavAccount) {
    private val auth = Credentials.basic(account.username, account.password)

    private fun url(path: String) = account.url.trimEnd('/') + "/" + path

    private fun request(path: String) = Request.Builder().url(url(path)).header("Authorization", auth)

    /** The ETags of the folder's files by name, or null when the folder does not exist. */
    fun list(folder: String): Map<String, String>? {
        val body = "<?xml version=\"1.0\"?><propfind xmlns=\"DAV:\"><prop><getetag/></prop></propfind>"
        client.newCall(request("$folder/").header("Depth", "1").method("PROPFIND", body.toRequestBody()).build()).execute().use { response ->
            if (response.code == 404) return null
            if (response.code != 207) throw IOException("PROPFIND ${response.code}")
            val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            val document = factory.newDocumentBuilder().parse(ByteArrayInputStream(response.body!!.bytes()))
            val responses = document.getElementsByTagNameNS("DAV:", "response")
            val files = LinkedHashMap<String, String>()
            for (i in 0 until responses.length) {
                val entry = responses.item(i) as Element
                val href = entry.getElementsByTagNameNS("DAV:", "href").item(0).textContent.trimEnd('/')
                val etag = entry.getElementsByTagNameNS("DAV:", "getetag").item(0)?.textContent ?: continue
                files[android.net.Uri.decode(href.substringAfterLast('/'))] = etag
            }
            return files
        }
    }

    fun makeFolder(folder: String) {
        client.newCall(request("$folder/").method("MKCOL", null).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("MKCOL ${response.code}")
        }
    }

    fun put(path: String, bytes: ByteArray) {
        client.newCall(request(path).put(bytes.toRequestBody()).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("PUT ${response.code}")
        }
    }

    fun get(path: String): ByteArray = client.newCall(request(path).get().build()).execute().use { response ->
        if (!response.isSuccessful) throw IOException("GET ${response.code}")
        response.body!!.bytes()
    }
}

/**
 * The sync of one profile ("main" or a workspace id) with the account's folder of that name: the
 * profile's files travel as one archive, profile.zip. A remote archive that changed since the last
 * sync (another device synced) replaces the local files; else local files that changed since then
 * are sent. Prefs "sync" keep the account (`url`, `username`, `password`) and the state of the
 * last sync (`remote_etag`, `local_hash`).
 */
class ProfileSync(private val context: Context, private val client: OkHttpClient) {

    fun run(profile: String, force: Boolean): Boolean {
        val prefs = context.getSharedPreferences("sync", Context.MODE_PRIVATE)
        val account = SyncSettings.account(context) ?: return false
        val dav = WebDavClient(client, account)
        val remote = dav.list(profile) ?: emptyMap<String, String>().also { dav.makeFolder(profile) }
        val remoteEtag = remote[ARCHIVE]
        val files = context.filesDir
        if (!force && remoteEtag != null && remoteEtag != prefs.getString("remote_etag", null)) {
            unpack(dav.get("$profile/$ARCHIVE"), files)
            prefs.edit().putString("remote_etag", remoteEtag).putString("local_hash", hash(pack(files))).apply()
            return true
        }
        val archive = pack(files)
        val localHash = hash(archive)
        if (force || remoteEtag == null || localHash != prefs.getString("local_hash", null)) {
            dav.put("$profile/$ARCHIVE", archive)
            prefs.edit().putString("remote_etag", dav.list(profile)?.get(ARCHIVE)).putString("local_hash", localHash).apply()
            return true
        }
        return false
    }

    private fun pack(root: File): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            root.walkTopDown().filter { it.isFile && it.relativeTo(root).path.substringBefore('/') !in SKIPPED }.sortedBy { it.path }.forEach { file ->
                zip.putNextEntry(ZipEntry(file.relativeTo(root).path).apply { time = 0 })
                file.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
        return bytes.toByteArray()
    }

    private fun unpack(archive: ByteArray, root: File) {
        val kept = HashSet<File>()
        ZipInputStream(ByteArrayInputStream(archive)).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val target = File(root, entry.name).canonicalFile
                if (!target.path.startsWith(root.canonicalPath + File.separator) || entry.isDirectory) continue
                target.parentFile?.mkdirs()
                target.outputStream().use { zip.copyTo(it) }
                kept += target
            }
        }
        root.walkTopDown().filter { it.isFile && it.relativeTo(root).path.substringBefore('/') !in SKIPPED && it.canonicalFile !in kept }.toList().forEach { it.delete() }
    }

    private fun hash(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    companion object {
        const val ARCHIVE = "profile.zip"
        /** The proxy core's installed files are the app's own, not the profile's. */
        val SKIPPED = setOf("xray")
    }
}
