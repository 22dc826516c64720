package unnamed

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.widget.Toast
import androidx.media3.common.MediaItem
import com.zenveria.app.global.R
import com.zenveria.app.media.player.PlayerActivity
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Prepares the export's cache file: its folder exists and no older export stands in its place. */
class FileCopyAction(private val outFile: File, completion: Continuation<*>?, private val kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        outFile.parentFile?.mkdirs()
        outFile.delete()
        return Unit
    }
}

/** Copies the media's first audio track, as it is, into outFile (MP4 audio); false when there is none or it can't be read. */
class ExportAudioCoroutine(
    private val context: Context, private val uri: Uri, private val mime: String, private val outFile: File,
    completion: Continuation<*>?, private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(context, uri, null)
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            } ?: return false
            extractor.selectTrack(track)
            val muxer = MediaMuxer(outFile.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            try {
                val target = muxer.addTrack(extractor.getTrackFormat(track))
                muxer.start()
                val buffer = ByteBuffer.allocate(1 shl 20)
                val info = MediaCodec.BufferInfo()
                while (true) {
                    val size = extractor.readSampleData(buffer, 0)
                    if (size < 0) break
                    info.set(0, size, extractor.sampleTime, if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0)
                    muxer.writeSampleData(target, buffer, info)
                    extractor.advance()
                }
                muxer.stop()
            } finally {
                muxer.release()
            }
            return true
        } catch (e: Exception) {
            return false
        } finally {
            extractor.release()
        }
    }
}

/** Hands a written export to the music folder (AudioExport.exportToMusic) and drops the cache file. */
class ExportCheckCoroutine(
    private val exported: Boolean, private val outFile: File, private val context: Context, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        try {
            return exported && outFile.length() > 0L && AudioExport.exportToMusic(context, outFile)
        } finally {
            outFile.delete()
        }
    }
}

/** The player menu's export (kind 4): the playing item's audio goes to the music folder; a failure is told with player_export_audio_failed. */
class MediaTaskLambda(
    private val context: Context, private val uri: Uri, private val mediaItem: MediaItem, private val activity: PlayerActivity,
    private val title: String, completion: Continuation<*>?, private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val mime = mediaItem.localConfiguration?.mimeType ?: ""
        val exported = AudioExport.exportAudioToCache(context, uri, mime, title) as Boolean
        if (!exported) Toast.makeText(context, R.string.player_export_audio_failed, Toast.LENGTH_SHORT).show()
        return exported
    }
}
