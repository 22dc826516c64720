/*
 * Copies the audio and video tracks of a stream file into an MP4 container sample by sample. remux
 * selects the tracks on the extractor, registers each with the muxer, starts the muxer, then
 * copies samples until the extractor runs out, and ends with stop and release. Any failure path
 * goes through fail, which releases the muxer and deletes the partial output. The extractor is
 * released in every case by the finally block.
 */
package unnamed

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File
import java.nio.ByteBuffer

/**
 * Repackages a saved MPEG transport stream as MP4 with the platform's MediaExtractor and
 * MediaMuxer; samples are copied, not re-encoded.
 */
object TsRemuxer {

    /**
     * Writes output from input; false (and no output left behind) if a track cannot be carried
     * over or the stream cannot be read.
     */
    @JvmStatic
    fun remux(context: Context, input: File, output: File): Boolean {
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(input.path)
            muxer = MediaMuxer(output.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            // Keys are extractor track indices and values are the muxer indices from addTrack; a
            // track whose MIME is neither audio nor video is neither selected nor added.
            val trackMap = HashMap<Int, Int>()
            for (track in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(track)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (mime.startsWith("video/") || mime.startsWith("audio/")) {
                    trackMap[track] = muxer.addTrack(format)
                    extractor.selectTrack(track)
                }
            }
            if (trackMap.isEmpty()) {
                // The muxer has not been started here, so fail only releases it and deletes the
                // output file.
                return fail(muxer, output).also { muxer = null }
            }
            muxer.start()
            // One 4 MiB buffer is reused for every sample.
            val buffer = ByteBuffer.allocate(4 * 1024 * 1024)
            val info = MediaCodec.BufferInfo()
            while (true) {
                // A negative size means no selected track has samples left, which ends the loop.
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                val target = trackMap[extractor.sampleTrackIndex]
                if (target != null) {
                    // Offset 0 because readSampleData writes from the buffer's start; only the
                    // key-frame bit of the extractor's flags is passed on.
                    info.set(0, size, extractor.sampleTime, extractor.sampleFlags and MediaCodec.BUFFER_FLAG_KEY_FRAME)
                    muxer.writeSampleData(target, buffer, info)
                }
                // advance also runs for samples with no muxer track, so the loop always moves
                // forward.
                extractor.advance()
            }
            muxer.stop()
            muxer.release()
            muxer = null
            return true
        } catch (e: Exception) {
            // An exception from stop or release also lands here, so no half-written MP4 is kept.
            return fail(muxer, output).also { muxer = null }
        } finally {
            extractor.release()
        }
    }

    private fun fail(muxer: MediaMuxer?, output: File): Boolean {
        try {
            // A failing release is swallowed so the output is still deleted and false returned.
            muxer?.release()
        } catch (_: Exception) {
        }
        output.delete()
        return false
    }
}
