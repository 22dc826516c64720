package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import java.io.File
import java.io.IOException
import javax.crypto.spec.SecretKeySpec

/**
 * The restore's access to the picked backup folder (RecoveryRestore): the folder as a
 * DocumentNode, its children through the documents provider, the copy of the tree into a local
 * folder, and a space's restore from its backup file.
 */
class RecoveryManager(@JvmField val context: Context, @JvmField val contentResolver: ContentResolver, @JvmField val selectedFolder: State<DocumentNode?>) {

    /** The children of a folder document, by the provider's children query. */
    fun listChildren(folder: DocumentNode): List<DocumentNode> {
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(folder.uri, DocumentsContract.getDocumentId(folder.uri))
        val columns = arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_MIME_TYPE)
        val nodes = ArrayList<DocumentNode>()
        contentResolver.query(children, columns, null as android.os.Bundle?, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val uri = DocumentsContract.buildDocumentUriUsingTree(folder.uri, cursor.getString(0))
                nodes.add(DocumentNode(cursor.getString(1), uri, cursor.getString(2) == DocumentsContract.Document.MIME_TYPE_DIR))
            }
        }
        return nodes
    }

    /** Copies the folder's documents, sub-folders included, into target. */
    fun copyTree(source: DocumentNode, target: File, progress: Any?) {
        target.mkdirs()
        for (child in listChildren(source)) {
            val file = File(target, child.name)
            if (child.isDirectory) {
                copyTree(child, file, progress)
            } else {
                val input = contentResolver.openInputStream(child.uri) ?: throw IOException("Unreadable " + child.name)
                input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
            }
        }
    }

    /**
     * A space's data from its backup file (VaultKeys.keyFile). This build writes no space backups
     * (their writer is not in the tree), so a space without a file keeps what it has; a file it
     * cannot read stops the restore.
     */
    fun restoreWorkspace(key: SecretKeySpec, id: String, current: Boolean) {
        val file = VaultKeys.keyFile(id)
        if (file.isFile) {
            throw RestoreException("Space backups can't be restored in this build: " + file.name)
        }
    }

    companion object {
        /** The manager of a picked tree: the tree's root document is the selected folder. */
        @JvmStatic
        fun of(context: Context, tree: Uri): RecoveryManager {
            val root = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
            return RecoveryManager(context.applicationContext, context.contentResolver, mutableStateOf(DocumentNode(tree.lastPathSegment ?: "", root, true)))
        }
    }
}
