/*
 * Runs as a suspend function that returns the Boolean result of Bitmap.compress. It returns false
 * when no target could be opened or any exception was thrown. The file name is built first and
 * used by both storage routes.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Writes the player's screenshot (kind 14) as a PNG named after the title and the time to the
 * pictures folder (MediaStore from API 29, the app's own pictures folder before); false when it
 * can't be written.
 */
class IoWorkLambda(
    private val title: String, private val context: Context, private val bitmap: Bitmap,
    completion: Continuation<*>?, private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Path characters and control characters become underscores before trimming and the
        // 80-character cap. For example, a/b: c gives a_b_ c, and a title of only spaces gives
        // screenshot.
        val base = title.replace(Regex("[\\\\/:*?\"<>|\\p{Cntrl}]"), "_").trim().take(80).ifEmpty { "screenshot" }
        // The millisecond suffix keeps repeated shots of one title from sharing a name.
        val name = base + "-" + System.currentTimeMillis() + ".png"
        return try {
            if (Build.VERSION.SDK_INT < 29) {
                val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return false
                // If the folder cannot be created, FileOutputStream throws and the catch below
                // returns false.
                dir.mkdirs()
                FileOutputStream(File(dir, name)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            } else {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                // A null stream also yields false through the elvis.
                context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
            }
        } catch (e: Exception) {
            false
        }
    }
}
