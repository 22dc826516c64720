package unnamed

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.LruCache
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.currentComposer
import androidx.core.content.ContextCompat
import com.zenveria.app.media.library.LocalMediaActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** One video or song of the device's MediaStore, as the library lists it. */
class MediaItem(
    @JvmField val id: Long,
    @JvmField val uri: Uri,
    @JvmField val isVideo: Boolean,
    @JvmField val duration: Long,
    @JvmField val fileName: String,
    @JvmField val size: Long,
    @JvmField val dateAdded: Long,
)

/** A folder of the library: its name ("\u0000root" for the storage's root, "" when unknown), items and their total duration. */
class MediaGroup(@JvmField val name: String, @JvmField val items: List<MediaItem>, @JvmField val duration: Long)

/** The library's order: the newest first. */
enum class SortOrder(@JvmField val sql: String) { DEFAULT(MediaStore.MediaColumns.DATE_ADDED + " DESC") }

/** BitmapLoader's cache: bitmaps up to maxSize bytes in all (kind 0, the only one the tree builds). */
class SizedLruCache(maxSize: Int, private val kind: Int) : LruCache<Long, Bitmap>(maxSize) {
    override fun sizeOf(key: Long, value: Bitmap): Int = value.byteCount
}

object MediaPermissions {
    /** The permissions the library reads MediaStore with: video and audio from Android 13, storage before. */
    @JvmStatic
    fun requiredPermissions(): Array<String> = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}

/** The library's small actions: 0 whether it was opened incognito, 2/3 the video/audio tab, 4 closes the open folder. */
class ActivityLambda(private val activity: LocalMediaActivity, private val kind: Byte) : Action<Any?> {
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        when (kind.toInt()) {
            0 -> return activity.intent.getBooleanExtra("incognito", false)
            2 -> (activity.selectedTab as MutableState<Any?>).value = 0
            3 -> (activity.selectedTab as MutableState<Any?>).value = 1
            else -> (activity.selectedFolder as MutableState<Any?>).value = null
        }
        return Unit
    }
}

/**
 * The MediaStore scan the library runs when it resumes (kind 9): videos into selectedItem, songs into
 * pendingItem, each grouped by folder; nothing without the permission.
 */
class CoroutineTask(private val activity: LocalMediaActivity, completion: Continuation<*>?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!StoragePermissions.hasPermission(activity)) return
        val order = (activity.hoistedState as MutableState<*>).value as SortOrder
        val videos = withContext(Dispatchers.IO) { scan(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, order) }
        val songs = withContext(Dispatchers.IO) { scan(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, false, order) }
        @Suppress("UNCHECKED_CAST")
        (activity.selectedItem as MutableState<Any?>).value = videos
        @Suppress("UNCHECKED_CAST")
        (activity.pendingItem as MutableState<Any?>).value = songs
    }

    private fun scan(collection: Uri, video: Boolean, order: SortOrder): List<MediaGroup> {
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.RELATIVE_PATH)
        val folders = LinkedHashMap<String, MutableList<MediaItem>>()
        activity.contentResolver.query(collection, columns, null, null, order.sql)?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val path = cursor.getString(5)
                // Items at the storage's root have an empty relative path; an unknown one has no folder name.
                val folder = when {
                    path == null -> ""
                    path.trimEnd('/').isEmpty() -> "\u0000root"
                    else -> path.trimEnd('/').substringAfterLast('/')
                }
                folders.getOrPut(folder) { ArrayList() }.add(MediaItem(id, ContentUris.withAppendedId(collection, id), video,
                    cursor.getLong(2), cursor.getString(1) ?: "", cursor.getLong(3), cursor.getLong(4)))
            }
        }
        return folders.map { (name, items) -> MediaGroup(name, items, items.sumOf { it.duration }) }
    }
}

/**
 * A thumbnail's producer (ActionCoroutine case 11, moved here): BitmapLoader's cached or newly loaded
 * bitmap of the item, into the produced state.
 */
class ThumbnailLoadTask(private val context: Context, private val item: MediaItem, completion: Continuation<*>?, private val kind: Byte) :
    suspend (ProduceStateScope<Bitmap?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Bitmap?>) {
        scope.value = BitmapLoader.loadBitmap(context, item)
    }
}

/** The thumbnail's load: SuspendTask.java's default case (case 29), moved to MediaThumbnailLoad. */
class ContextTask(private val context: Context, private val item: MediaItem, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? = MediaThumbnailLoad(context, item, null).invokeSuspend(Unit) as Bitmap?
}

/**
 * The library's lazy list items (moved from LambdaDispatcher): case 25 a row per folder (a tap opens it),
 * case 26 a row per item of the open folder (a tap plays it, with its watched position from the history).
 */
class ItemsLambda(private val first: Any, private val activity: LocalMediaActivity, private val kind: Byte) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (kind.toInt() == 25) {
            @Suppress("UNCHECKED_CAST")
            val groups = first as List<MediaGroup>
            scope.items(groups.size, { groups[it].name }) { index ->
                val group = groups[index]
                activity.groupItem(group, action {
                    @Suppress("UNCHECKED_CAST")
                    (activity.selectedFolder as MutableState<Any?>).value = group.name
                    Unit
                }, p53.wrap(currentComposer), 0)
            }
        } else {
            val group = first as MediaGroup
            scope.items(group.items.size, { group.items[it].id }) { index ->
                val item = group.items[index]
                val position = activity.viewModel.positionOf(item.uri.toString()).takeIf { it > 0L }
                activity.mediaRow(item, position, action {
                    val incognito = activity.contentHolder.value as Boolean
                    activity.startActivity(PlayerIntents.create(activity, item.uri, null, item.fileName, null, !incognito, null, 16 or 64))
                    Unit
                }, p53.wrap(currentComposer), 0)
            }
        }
    }
}

/** Restarts of the library's composables: 11 the title bar, 12 a folder row (moved from ComposeContentLambda). */
class RestartLambda(private val activity: LocalMediaActivity, private val value: Any, private val action: Action<*>, private val changed: Int, private val kind: Byte) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        if (kind.toInt() == 11) {
            activity.titleBar(value as String, action, composer as Composer, changed or 1)
        } else {
            activity.groupItem(value as MediaGroup, action, composer as Composer, changed or 1)
        }
        return Unit
    }
}

/** Restart of an item row (moved from ComposeLambda case 8). */
class RowRestartLambda(private val kind: Byte, private val changed: Int, private val activity: LocalMediaActivity, private val item: MediaItem,
    private val position: Long?, private val action: Action<*>) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        activity.mediaRow(item, position, action, composer as Composer, changed or 1)
        return Unit
    }
}

class ThumbnailRestartLambda(private val activity: LocalMediaActivity, private val item: MediaItem, private val modifier: androidx.compose.ui.Modifier,
    private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        activity.thumbnail(item, modifier, composer as Composer, changed or 1)
        return Unit
    }
}

/** Restart of the folder list (kind 29). */
class ListRestartLambda(private val activity: LocalMediaActivity, private val list: List<*>?, private val changed: Int, private val kind: Byte) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        activity.mediaList(list, composer as Composer, changed or 1)
        return Unit
    }
}

private fun action(block: () -> Any?): Action<Any?> = object : Action<Any?> {
    override fun invoke(): Any? = block()
}
