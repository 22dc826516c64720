/*
 * Two suspending routines store files. saveDownloadedMedia keeps only base64 png, webp or jpeg
 * data URIs, re-encodes the image into the public Downloads folder and registers it by API level.
 * createVaultFile encrypts a copy under a random id and wraps the vault key for recovery once. It
 * also encrypts a thumbnail and prepends the entry under the storage mutex.
 */
package unnamed

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Size
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.util.UUID
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

suspend fun saveDownloadedMedia(item: DownloadItem, request: RequestContext) {
    val dataUri = item.url
    // For data:image/png;base64,AAAA the header is image/png;base64, giving mimeType image/png and
    // encoding base64; with no ';' the encoding is the whole header and the check below fails.
    val mediaInfo = dataUri.substringBefore(',').substringAfter(':')
    val mimeType = mediaInfo.substringBefore(';')
    val encoding = mediaInfo.substringAfter(';')
    // An unparsable type becomes null, which makes the next check return without saving.
    val parsed = try {
        DataUriParser.parseMediaType(mimeType)
    } catch (e: IllegalArgumentException) {
        null
    }
    val type = parsed?.type
    val subtype = parsed?.subtype
    if (!encoding.equals("base64", ignoreCase = true) || !type.equals("image", ignoreCase = true) || subtype == null) return
    val fileExtension = subtype
    // Any other subtype ends the call, and the subtype also serves as the file extension.
    val compressFormat = when (subtype) {
        "png" -> Bitmap.CompressFormat.PNG
        "webp" -> if (Build.VERSION.SDK_INT >= 30) Bitmap.CompressFormat.WEBP_LOSSLESS else @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP
        "jpeg" -> Bitmap.CompressFormat.JPEG
        else -> return
    }
    val fileName = "data.$fileExtension"
    val folder = request.preferences.downloadFolder.get()
    // An empty folder preference writes straight into Downloads; e.g. folder pics gives
    // pics/data.png.
    val relativePath = if (folder == "") fileName else "$folder/$fileName"
    @Suppress("DEPRECATION")
    val uri = Uri.fromFile(
        File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            relativePath
        )
    )
    val base64Data = DataStoreCollector.decodeBase64(dataUri.substringAfter(','))
    if (base64Data == null) return
    val imageBytes = base64Data.toByteArray()
    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    if (bitmap == null) return
    val stream = withContext(request.dispatchers.io) {
        request.context.contentResolver.openOutputStream(uri)
    }
    // A null stream or a failed compress leaves saved false, and the bitmap is recycled in both
    // cases.
    val saved = stream?.use { bitmap.compress(compressFormat, 100, it) } ?: false
    bitmap.recycle()
    if (saved) {
        if (Build.VERSION.SDK_INT >= 29) {
            val values = ContentValues().apply {
                put("download_uri", dataUri)
                // Only the directory part is stored: pics/data.png becomes pics/, and a bare
                // data.png becomes an empty string.
                put("relative_path", relativePath.let {
                    val idx = it.indexOf(fileName)
                    if (idx != -1) it.substring(0, idx) else it
                })
                put("_display_name", fileName)
            }
            request.context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        } else {
            @Suppress("DEPRECATION")
            request.downloadManager.addCompletedDownload(fileName, dataUri, true, "image/*", uri.path!!, item.contentLength, true)
        }
    }
}

/**
 * The random id names both the data file and the thumbnail file; if encryption throws, the partial
 * data file is deleted and the exception rethrown.
 */
suspend fun createVaultFile(storage: StorageContext, file: File, mimeType: String?, name: String?): VaultFile {
    val id = UUID.randomUUID().toString()
    val vaultFile = storage.dataFile(id)
    storage.directory().mkdirs()
    try {
        FileInputStream(file).use { input ->
            storage.cipher().encrypt(vaultFile, input)
        }
    } catch (e: Exception) {
        vaultFile.delete()
        throw e
    }
    val app = storage.app
    if (app.isRecoveryEnabled()) {
        // Stores the vault key wrapped with the recovery key, once.
        val keyFile = File(storage.directory(), "key.rec")
        // The file's existence marks the key as stored; a null recovery key writes nothing, so a
        // later call tries again.
        if (!keyFile.isFile) {
            app.recoveryKey()?.let { passKey ->
                val vaultKey = storage.cipher().key.value
                keyFile.writeBytes(passKey.encryptBytes(vaultKey.encoded))
            }
        }
    }
    // Any thumbnail failure becomes null, and the file is still stored, with the last VaultFile
    // flag false.
    val thumbnailBitmap = try {
        if (mimeType?.startsWith("video/") == true) {
            if (Build.VERSION.SDK_INT >= 29) {
                ThumbnailLoader.createVideoThumbnail(file, Size(480, 480))
            } else {
                MediaMetadataRetriever().run {
                    try {
                        setDataSource(file.path)
                        frameAtTime
                    } finally {
                        release()
                    }
                }
            }
        } else if (mimeType?.startsWith("image/") == true) {
            val options = BitmapFactory.Options()
            val bo = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bo)
            // Picks the largest power of two that keeps both sides at least 480; e.g. 4000x3000
            // stops at 8 (500x375) and uses 4, while smaller or undecodable images get 1.
            val sampleSize = generateSequence(1) { it * 2 }
                .takeWhile { bo.outWidth / it >= 480 && bo.outHeight / it >= 480 }
                .lastOrNull() ?: 1
            options.inSampleSize = sampleSize
            BitmapFactory.decodeFile(file.path, options)
        } else null
    } catch (e: Exception) {
        null
    }
    val thumbnailBytes = thumbnailBitmap?.let { bitmap ->
        ThumbnailUtils.extractThumbnail(bitmap, 480, 270).run {
            ByteArrayOutputStream().use { baos ->
                compress(Bitmap.CompressFormat.JPEG, 80, baos)
                baos.toByteArray()
            }
        }
    }
    thumbnailBytes?.let { thumbData ->
        val thumbFile = storage.thumbnailFile(id)
        storage.cipher().encrypt(thumbFile, ByteArrayInputStream(thumbData))
    }
    val entry = VaultFile(id, name, mimeType, file.length(), System.currentTimeMillis(), thumbnailBytes != null)
    storage.mutex.withLock {
        // The new entry goes first, and the mutex keeps concurrent load-then-save sequences from
        // dropping entries.
        storage.saveEntries(listOf(entry) + storage.loadEntries())
    }
    return entry
}
