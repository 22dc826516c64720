package unnamed

import android.app.Application
import android.util.Log
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The workspaces ("spaces") list, kept in the app-wide files/workspaces.json. The data directory
 * is used rather than filesDir, which SpaceContext moves per workspace: every process sees the
 * same list. [workspaces] holds the last list read.
 */
class WorkspaceRepository(
    @JvmField val application: Application,
    @JvmField val dispatchers: CoroutineDispatchers,
) {
    @JvmField
    val store: Json = Json { ignoreUnknownKeys = true }

    @JvmField
    val serializer: KSerializer<List<EditorStateData>> = ListSerializer(EditorStateData.serializer())

    @JvmField
    val workspaces: MutableStateFlow<List<EditorStateData>> = MutableStateFlow(emptyList())

    private val lock = Mutex()

    @Volatile
    private var read = false

    fun spacesFile(): File = File(application.dataDir, "files/workspaces.json")

    /** The list, read from disk on first use. */
    suspend fun getAll(): List<EditorStateData> {
        if (!read) refresh()
        return workspaces.value
    }

    /**
     * Reads the file again (another process may have changed it). A missing file is an empty
     * list; an unreadable or corrupt one keeps the list already held.
     */
    suspend fun refresh() {
        lock.withLock {
            val file = spacesFile()
            val list = withContext(dispatchers.io) {
                if (!file.exists()) {
                    emptyList()
                } else {
                    try {
                        store.decodeFromString(serializer, file.readText())
                    } catch (e: IOException) {
                        Log.w(TAG, "Unable to read the spaces list", e)
                        null
                    } catch (e: SerializationException) {
                        Log.w(TAG, "Corrupt spaces list", e)
                        null
                    } catch (e: IllegalArgumentException) {
                        Log.w(TAG, "Corrupt spaces list", e)
                        null
                    }
                }
            }
            if (list != null) {
                workspaces.value = list
                read = true
            }
        }
    }

    /** The workspace with [id], or null. */
    suspend fun find(id: String): EditorStateData? = getAll().firstOrNull { it.id == id }

    /** Stores [workspace]: in place of the one with its id, else as a new one at the end. */
    suspend fun save(workspace: EditorStateData) {
        val list = getAll()
        write(if (list.any { it.id == workspace.id }) list.map { if (it.id == workspace.id) workspace else it } else list + workspace)
    }

    /** Removes the workspace [id]; false, and nothing removed, when it is the current workspace (in use). */
    suspend fun delete(id: String): Boolean {
        if (id == CurrentWorkspaceId.read(application)) return false
        write(getAll().filter { it.id != id })
        return true
    }

    /** Removes [workspace] whether or not it is the current one. */
    suspend fun remove(workspace: EditorStateData) {
        write(getAll().filter { it.id != workspace.id })
    }

    /**
     * Replaces the list on disk through a temp file (BackgroundTask case 24's write; its backup of
     * the list under the master key, WorkspaceIndex.save, has no body in the tree).
     */
    private suspend fun write(list: List<EditorStateData>) {
        lock.withLock {
            withContext(dispatchers.io) {
                val file = spacesFile()
                file.parentFile?.mkdirs()
                val temp = File(file.path + ".tmp")
                temp.writeText(store.encodeToString(serializer, list))
                temp.renameTo(file)
            }
            workspaces.value = list
            read = true
        }
    }

    private companion object {
        const val TAG = "WorkspaceRepository"
    }
}
