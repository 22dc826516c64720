package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The player's audio export, moved unchanged out of PolicyKind.kt (a merged file not in the build yet). */
object AudioExport {
  suspend fun exportAudioToCache(
    context: Context,
    uri: Uri,
    mime: String,
    suffix: String,
  ): Any? {
    val cache=context.cacheDir
    // Path separators, characters reserved in file names and control characters become
    // underscores, so the suffix cannot name another directory.
    val pattern=Pattern.compile("[\\\\/:*?\"<>|\\p{Cntrl}]")
    val s=pattern.matcher(suffix).replaceAll("_")
    // The name is trimmed and capped at 80 characters. If nothing is left, "video" is used.
    val ext=s.trim().toString().take(80)
    val outFile=File(cache,"audio-export/${if( ext.length==0 ) "video" else ext}.m4a")
    // The cache file is prepared on IO, the export runs on IO, and the result is checked on IO.
    // This order must be kept.
    withContext(Dispatchers.IO,FileCopyAction(outFile,null,2.toByte()))
    val exported=withContext(Dispatchers.IO,ExportAudioCoroutine(context,uri,mime,outFile,null,12.toByte())) as Boolean
    return withContext(Dispatchers.IO,ExportCheckCoroutine(exported,outFile,context,null))
  }

  @JvmStatic
  fun exportToMusic(context: Context, file: File): Boolean {
      try {
        // Below API 29 the file is copied into the app's own music directory, because MediaStore's
        // relative_path column needs API 29.
        if( Build.VERSION.SDK_INT<29 ) {
          val dir=File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC),"B\u6d4f\u89c8\u5668")
          dir.mkdirs()
          file.copyTo(File(dir,file.name),true)
          return true
        }
        val values=ContentValues()
        values.put("_display_name",file.name)
        values.put("mime_type","audio/mp4")
        values.put("relative_path",Environment.DIRECTORY_MUSIC+"/B\u6d4f\u89c8\u5668")
        // A failed MediaStore insert returns false, with no file written.
        val uri=context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,values) ?: return false
        val copied=context.contentResolver.openOutputStream(uri)?.use { output ->
          FileInputStream(file).use { input ->
            input.copyTo(output,8192)
          }
        }
        // openOutputStream can return null. The copy then never runs and the export reports false.
        return copied!=null
      }catch( e: IOException ) {
        return false
      }
    }
}
