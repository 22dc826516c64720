/*
 * Gathers unrelated static helpers in one companion object, next to open instance methods that run
 * lock-based compare-and-set and swap operations on a SettableFutureBase's value, listeners and
 * waiters. The UI helpers chain together: checkbox turns a Boolean into a ToggleState and calls
 * triStateCheckbox, which adds click handling and padding and calls checkboxImpl to animate and
 * draw. browserPanel and toolbar build the browser screen from state and controller objects. On
 * the parsing side, parseExpires tokenizes with delimiterOffset, splitNalUnits finds start codes
 * with findNalUnitStart, and readBytes drains a stream through copyStream; sparseGet reads
 * IntSparseArray slots and treats deletedMarker as absent.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenveria.app.BrowserApp
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.GregorianCalendar
import java.util.Locale

/**
 * The open instance methods change a SettableFutureBase's value, listeners and waiters fields
 * while synchronized on the future itself. Every write to those fields must take that same lock
 * for the compare and swap checks below to hold.
 */
abstract class VaultUiHelpers {

    /**
     * Under the future's lock, replaces the waiter list with FutureWaiter.TOMBSTONE and returns
     * what was there before. A second call finds the tombstone, leaves it in place and returns the
     * tombstone itself, so the caller can tell the list was already taken.
     */
    open fun getAndSetWaiters(future: SettableFutureBase): FutureWaiter? {
        val tombstone = FutureWaiter.TOMBSTONE
        return synchronized(future) {
            val previous = future.waiters
            if (previous !== tombstone) {
                future.waiters = tombstone
            }
            previous
        }
    }

    /**
     * This is a plain write with no lock, unlike the cas methods. Other threads see it only once
     * the caller publishes the waiter in some other way.
     */
    open fun putNext(waiter: FutureWaiter, next: FutureWaiter?) {
        waiter.next = next
    }

    /**
     * Another plain unlocked write; null is allowed and clears the thread.
     */
    open fun putThread(waiter: FutureWaiter, thread: Thread?) {
        waiter.thread = thread
    }

    /**
     * Compares by identity (!==), so an equal but distinct listener object counts as a mismatch.
     * Returns false without writing, or true after storing update.
     */
    open fun casListeners(future: SettableFutureBase, expect: FutureListener?, update: FutureListener?): Boolean {
        synchronized(future) {
            if (future.listeners !== expect) {
                return false
            }
            future.listeners = update
        }
        return true
    }

    /**
     * Same identity compare-and-set, applied to value. With value null, casValue(f, null, x)
     * stores x and returns true; a repeat call returns false because value is no longer null.
     */
    open fun casValue(future: SettableFutureBase, expect: Any?, update: Any?): Boolean {
        synchronized(future) {
            if (future.value !== expect) {
                return false
            }
            future.value = update
        }
        return true
    }

    /**
     * Identity compare-and-set on the waiters head, under the same lock that getAndSetWaiters
     * takes.
     */
    open fun casWaiters(future: SettableFutureBase, expect: FutureWaiter?, update: FutureWaiter?): Boolean {
        synchronized(future) {
            if (future.waiters !== expect) {
                return false
            }
            future.waiters = update
        }
        return true
    }

    /**
     * Works like getAndSetWaiters but on listeners: once FutureListener.TOMBSTONE is installed it
     * stays, and later calls return the tombstone.
     */
    open fun getAndSetListeners(future: SettableFutureBase): FutureListener? {
        val tombstone = FutureListener.TOMBSTONE
        return synchronized(future) {
            val previous = future.listeners
            if (previous !== tombstone) {
                future.listeners = tombstone
            }
            previous
        }
    }

    companion object {
        /**
         * Volatile, so a Handler assigned on one thread is visible to others without locking. It
         * starts out null.
         */
        @Volatile
        @JvmField
        var mainHandler: Handler? = null

        @JvmField
        val holder = SingletonHolder()

        @JvmField
        val defaultLocal = ProvidedLocal(DefaultValueLambdas(25.toByte()))

        /**
         * Each of the eighteen lambda holders pairs its own fixed integer and the flag false with
         * a content lambda object chosen by its byte argument.
         */
        @JvmField
        val lambda1 = ComposableLambdaHolder(791596454, false, IconContentLambdas(7.toByte()))

        @JvmField
        val lambda2 = ComposableLambdaHolder(1692664389, false, IconContentLambdas(8.toByte()))

        @JvmField
        val lambda3 = ComposableLambdaHolder(-1701234972, false, IconContentLambdas(9.toByte()))

        @JvmField
        val lambda4 = ComposableLambdaHolder(526850037, false, TextContentLambdas(17.toByte()))

        @JvmField
        val lambda5 = ComposableLambdaHolder(-1633802390, false, TextContentLambdas(18.toByte()))

        @JvmField
        val lambda6 = ComposableLambdaHolder(1613123629, false, RowContentLambdas(22.toByte()))

        @JvmField
        val lambda7 = ComposableLambdaHolder(-543003794, false, RowContentLambdas(23.toByte()))

        @JvmField
        val lambda8 = ComposableLambdaHolder(602169201, false, TextContentLambdas(19.toByte()))

        @JvmField
        val lambda9 = ComposableLambdaHolder(-1530034637, false, TextContentLambdas(20.toByte()))

        @JvmField
        val lambda10 = ComposableLambdaHolder(-380831024, false, TextContentLambdas(21.toByte()))

        @JvmField
        val lambda11 = ComposableLambdaHolder(1976443076, false, TextContentLambdas(22.toByte()))

        @JvmField
        val lambda12 = ComposableLambdaHolder(473344770, false, TextContentLambdas(23.toByte()))

        @JvmField
        val lambda13 = ComposableLambdaHolder(658828604, false, RowContentLambdas(24.toByte()))

        @JvmField
        val lambda14 = ComposableLambdaHolder(-1258357794, false, ButtonContentLambdas(25.toByte()))

        @JvmField
        val lambda15 = ComposableLambdaHolder(1658158809, false, ButtonContentLambdas(26.toByte()))

        @JvmField
        val lambda16 = ComposableLambdaHolder(40206568, false, ButtonContentLambdas(27.toByte()))

        @JvmField
        val lambda17 = ComposableLambdaHolder(-2091629461, false, DialogContentLambdas(8.toByte()))

        @JvmField
        val lambda18 = ComposableLambdaHolder(-2045361044, false, DialogContentLambdas(9.toByte()))

        @JvmField
        val sharedLambda = SharedLambdas(21.toByte())

        @JvmField
        val primaryColorToken = ColorTokens.Primary

        @JvmField
        val onSurfaceColorToken = ColorTokens.OnSurface

        /**
         * The alpha values are fractions of full opacity: 0.1 keeps a tenth, 0.38 keeps 38 percent
         * and 1.0 keeps all of it.
         */
        @JvmField
        val onSurfaceAlpha = 0.1f

        @JvmField
        val onSurfaceVariantColorToken = ColorTokens.OnSurfaceVariant

        @JvmField
        val disabledAlpha = 0.38f

        @JvmField
        val fullAlpha = 1.0f

        @JvmField
        val onPrimaryColorToken = ColorTokens.OnPrimary

        /**
         * Each chromaticity point is an x, y pair.
         */
        @JvmField
        val illuminantC = ChromaticityPoint(0.31006f, 0.31616f)

        @JvmField
        val illuminantD50 = ChromaticityPoint(0.34567f, 0.3585f)

        @JvmField
        val illuminantD60 = ChromaticityPoint(0.32168f, 0.33767f)

        @JvmField
        val illuminantD65 = ChromaticityPoint(0.31271f, 0.32902f)

        /**
         * This is the same white point as illuminantD50, written as an XYZ triple scaled so that Y
         * is 1.0: x = 0.964212 / (0.964212 + 1 + 0.825188) ≈ 0.34567.
         */
        @JvmField
        val illuminantD50Xyz = floatArrayOf(0.964212f, 1.0f, 0.825188f)

        /**
         * Each version array holds four bytes, and its last byte is zero.
         */
        @JvmField
        val profileVersion015 = byteArrayOf(48, 49, 53, 0)

        @JvmField
        val profileVersion010 = byteArrayOf(48, 49, 48, 0)

        @JvmField
        val profileVersion009 = byteArrayOf(48, 48, 57, 0)

        @JvmField
        val profileVersion005 = byteArrayOf(48, 48, 53, 0)

        @JvmField
        val profileVersion001 = byteArrayOf(48, 48, 49, 0)

        @JvmField
        val metadataVersion001 = byteArrayOf(48, 48, 49, 0)

        @JvmField
        val metadataVersion002 = byteArrayOf(48, 48, 50, 0)

        @JvmField
        val stateReg = NamedSymbol("STATE_REG", 1.toByte())

        @JvmField
        val stateCompleted = NamedSymbol("STATE_COMPLETED", 1.toByte())

        @JvmField
        val stateCancelled = NamedSymbol("STATE_CANCELLED", 1.toByte())

        @JvmField
        val noResult = NamedSymbol("NO_RESULT", 1.toByte())

        @JvmField
        val paramClause0 = NamedSymbol("PARAM_CLAUSE_0", 1.toByte())

        /** Marks removed slots of an [IntSparseArray]. */
        @JvmField
        val deletedMarker = Any()

        /**
         * Reads the debug.layout system property through the hidden SystemProperties.getBoolean,
         * found by reflection. The class and the Method are cached in ReflectionCache on first
         * use, so later calls only invoke. Any exception, a missing method or a non-Boolean result
         * yields false.
         */
        @JvmStatic
        fun isLayoutDebugEnabled(): Boolean {
            return try {
                if (ReflectionCache.systemPropertiesClass == null) {
                    ReflectionCache.systemPropertiesClass = Class.forName("android.os.SystemProperties")
                }
                var method = ReflectionCache.getBooleanMethod
                if (method == null) {
                    val propertiesClass = ReflectionCache.systemPropertiesClass
                    method = propertiesClass?.getDeclaredMethod(
                        "getBoolean",
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                    )
                    ReflectionCache.getBooleanMethod = method
                }
                val result = method?.invoke(null, "debug.layout", false)
                (result as? Boolean) == true
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun isDarkTheme(composer: UiComposer): Boolean {
            // Masks uiMode with 0x30 (Configuration.UI_MODE_NIGHT_MASK) and compares the result
            // with 32 (UI_MODE_NIGHT_YES). Night-undefined (0) and night-no (16) both give false.
            return ((composer.consume(AndroidLocals.configuration) as Configuration).uiMode and 0x30) == 32
        }

        /**
         * Joins the jobs one after another in iteration order, so it returns only after the
         * slowest one ends. An empty collection returns at once, and any element that is not a
         * JobHandle makes the cast throw ClassCastException.
         */
        @JvmStatic
        suspend fun joinAllJobs(jobs: Collection<*>) {
            for (job in jobs as Iterable<*>) {
                (job as JobHandle).join()
            }
        }

        /**
         * Places the view at its layout node's root position but keeps the view's measured size.
         * Call it only after the view has been measured, because measuredWidth and measuredHeight
         * set the right and bottom edges.
         */
        @JvmStatic
        fun placeView(view: View, layoutNode: UiLayoutNode) {
            val position = (layoutNode.nodes.outerCoordinator as LayoutCoordinator).localToRoot(0L)
            // localToRoot packs two floats into one Long: the high 32 bits hold x and the low 32
            // bits hold y. Each is rounded to the nearest pixel, so 10.6 and 3.2 give left 11 and
            // top 3.
            val left = Math.round(java.lang.Float.intBitsToFloat((position shr 32).toInt()))
            val top = Math.round(java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt()))
            view.layout(left, top, view.measuredWidth + left, view.measuredHeight + top)
        }

        /**
         * Appends a single AnchorElement built from source, layout and transform after the
         * elements already in the modifier.
         */
        @JvmStatic
        fun withAnchorElement(
            modifier: UiModifier,
            source: AnchorSource,
            layout: AnchorLayout,
            transform: AnchorTransform,
        ): UiModifier {
            return modifier.then(AnchorElement(source, layout, transform))
        }

        /**
         * Maps a progress value through two parallel lists of points on a circle of length 1. It
         * finds the segment of from that contains progress, takes the fraction of the way through
         * it, and applies that fraction to the same segment of to. For from = [0, 0.5], to = [0,
         * 0.25] and progress 0.25, segment 0 matches, span is 0.5 and fraction is 0.5, so the
         * result is 0.25 × 0.5 + 0 = 0.125.
         */
        @JvmStatic
        fun mapProgress(from: FloatListData, to: FloatListData, progress: Float): Float {
            // Progress must lie in [0, 1]; both ends are allowed.
            require(0f <= progress && progress <= 1f) { "Invalid progress: $progress" }
            for (index in 0 until from.size) {
                val start = from.get(index)
                val next = index + 1
                val end = from.get(next % from.size)
                // The last point pairs with the first. When a segment's end is smaller than its
                // start, the segment wraps past 1, so progress falls inside it if it is at or
                // after start, or at or before end.
                val inSegment = if (end >= start) {
                    start <= progress && progress <= end
                } else {
                    progress >= start || progress <= end
                }
                if (inSegment) {
                    val nextIndex = next % from.size
                    val span = FloatMath.floorMod(from.get(nextIndex) - from.get(index), 1f)
                    // A span below 0.001 means the two points nearly coincide. The fraction is
                    // then fixed at 0.5 so the code never divides by a value near zero.
                    val fraction = if (span < 0.001f) 0.5f else FloatMath.floorMod(progress - from.get(index), 1f) / span
                    return FloatMath.floorMod(
                        FloatMath.floorMod(to.get(nextIndex) - to.get(index), 1f) * fraction + to.get(index),
                        1f,
                    )
                }
            }
            // Reached when no segment holds progress, for example when from is empty and the loop
            // never runs.
            CollectionErrors.noSuchElement("Collection contains no element matching the predicate.")
            return 0f
        }

        /**
         * Appends a CallbackElement wrapping callback after the existing modifier elements.
         */
        @JvmStatic
        fun withCallbackElement(modifier: UiModifier, callback: (Any?) -> Any?): UiModifier {
            return modifier.then(CallbackElement(callback))
        }

        /** Parses a cookie expiry date from the first [end] characters of [input]. */
        @JvmStatic
        fun parseExpires(end: Int, input: String): Long {
            // Tokens are maximal runs of date characters as delimiterOffset defines them, so
            // position starts on the first such character. Each pass tests the token [position,
            // tokenEnd) with matches(), so a pattern must cover the whole token and not just a
            // prefix.
            var position = delimiterOffset(0, end, input, false)
            val matcher = CookieDatePatterns.timePattern.matcher(input)
            var year = -1
            var hour = -1
            var dayOfMonth = -1
            var month = -1
            var minute = -1
            var second = -1
            while (position < end) {
                var tokenEnd = delimiterOffset(position + 1, end, input, true)
                matcher.region(position, tokenEnd)
                // Each field is filled at most once, and the branch order sets priority: a token
                // is tried as a time, then as a day of month, then as a month, then as a year.
                // Once hour is set, later tokens shaped like a time fall through to the other
                // tests.
                if (hour == -1 && matcher.usePattern(CookieDatePatterns.timePattern).matches()) {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                } else if (dayOfMonth == -1 && matcher.usePattern(CookieDatePatterns.dayOfMonthPattern).matches()) {
                    dayOfMonth = matcher.group(1).toInt()
                } else {
                    var matchedMonth = false
                    if (month == -1) {
                        val monthPattern = CookieDatePatterns.monthPattern
                        if (matcher.usePattern(monthPattern).matches()) {
                            val monthString = matcher.group(1).lowercase(Locale.US)
                            // The month number comes from where the lowercased match sits in the
                            // month pattern's own text, divided by 4. Later, calendar.set stores
                            // month - 1, because Calendar.MONTH counts from 0.
                            month = monthPattern.pattern().indexOf(monthString) / 4
                            matchedMonth = true
                        }
                    }
                    // A token that was just taken as the month is never tried as a year as well.
                    if (!matchedMonth && year == -1 && matcher.usePattern(CookieDatePatterns.yearPattern).matches()) {
                        year = matcher.group(1).toInt()
                    }
                }
                // Stepping one past tokenEnd skips the delimiter that ended the token before the
                // search for the next date character starts.
                tokenEnd++
                position = delimiterOffset(tokenEnd, end, input, false)
            }
            // Two-digit years pivot at 70: 94 becomes 1994 and 05 becomes 2005. Other years pass
            // through unchanged, so a three-digit year such as 100 fails the 1601 check below.
            if (70 <= year && year < 100) {
                year += 1900
            }
            if (year >= 0 && year < 70) {
                year += 2000
            }
            // The year must be 1601 or later, a month must have been found, and day, hour, minute
            // and second must be in range; a field that never matched is still -1 and fails here.
            // Each failed check calls requireFailed, and 0L is returned only if that call returns.
            if (year < 1601) {
                InlineFunctions.requireFailed("Failed requirement.")
                return 0L
            }
            if (month == -1) {
                InlineFunctions.requireFailed("Failed requirement.")
                return 0L
            }
            if (!(1 <= dayOfMonth && dayOfMonth < 32)) {
                InlineFunctions.requireFailed("Failed requirement.")
                return 0L
            }
            if (!(hour >= 0 && hour < 24)) {
                InlineFunctions.requireFailed("Failed requirement.")
                return 0L
            }
            if (!(minute >= 0 && minute < 60)) {
                InlineFunctions.requireFailed("Failed requirement.")
                return 0L
            }
            if (!(second >= 0 && second < 60)) {
                InlineFunctions.requireFailed("Failed requirement.")
                return 0L
            }
            // The calendar uses the HttpDates.UTC zone and is not lenient, so a day the month
            // lacks, such as 31 in a 30-day month, makes timeInMillis throw
            // IllegalArgumentException instead of rolling over. Fields 1, 2, 5, 11, 12, 13 and 14
            // are Calendar.YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
            val calendar = GregorianCalendar(HttpDates.UTC)
            calendar.isLenient = false
            calendar.set(1, year)
            calendar.set(2, month - 1)
            calendar.set(5, dayOfMonth)
            calendar.set(11, hour)
            calendar.set(12, minute)
            calendar.set(13, second)
            calendar.set(14, 0)
            return calendar.timeInMillis
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(input: InputStream): ByteArray {
            // The buffer starts at available() bytes or 8192, whichever is larger, and grows as
            // needed while copyStream reads to the end. The input stream is not closed here.
            val output = ByteArrayOutputStream(Math.max(8192, input.available()))
            copyStream(input, output, 8192)
            return output.toByteArray()
        }

        /** Subtracts [amount] from both halves of a packed size, never going below zero. */
        @JvmStatic
        fun shrinkSize(amount: Float, packedSize: Long): Long {
            // Subtracts from each half separately and clamps each at 0f. Width 100 and height 10
            // shrunk by 20 give width 80 and height 0.
            val width = Math.max(0f, java.lang.Float.intBitsToFloat((packedSize shr 32).toInt()) - amount)
            val height = Math.max(0f, java.lang.Float.intBitsToFloat((packedSize and 0xffffffffL).toInt()) - amount)
            return (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL)
        }

        /** Returns the offset of the next NAL unit start code at or after [start], or the buffer limit. */
        @JvmStatic
        fun findNalUnitStart(start: Int, buffer: ByteBuffer): Int {
            // Scans from start for the bytes 00 00 01 and returns the offset of their first 00.
            // Every byte skipped on the way must be zero, so the scan is meant to run across zero
            // padding from a stream start or a unit end. Reading four bytes at a time with getInt
            // assumes big-endian order; for 00 00 00 01 at offset 10 the result is 11.
            var position = start
            while (true) {
                val lastIntStart = buffer.limit() - 4
                // Fewer than four bytes remain. With exactly three, they must start 00 00: a third
                // byte of 01 marks a start code here, while 00 means trailing zeros and the limit
                // is returned. With two or fewer, each remaining byte must be zero.
                if (position > lastIntStart) {
                    if (position <= buffer.limit() - 3) {
                        MediaChecks.checkCondition("Invalid NAL units", buffer.getShort(position).toInt() == 0)
                        val third = buffer.get(position + 2)
                        if (third.toInt() == 1) {
                            return position
                        }
                        MediaChecks.checkCondition("Invalid NAL units", third.toInt() == 0)
                    } else {
                        while (position < buffer.limit()) {
                            MediaChecks.checkCondition("Invalid NAL units", buffer.get(position).toInt() == 0)
                            position++
                        }
                    }
                    return buffer.limit()
                }
                val word = buffer.getInt(position)
                val upperBytes = word and 0xff.inv()
                // The top three bytes equal 256 exactly when the bytes at position are 00 00 01.
                if (upperBytes == 256) {
                    return position
                }
                // Only zero bytes may come before a start code; any other leading byte fails
                // checkCondition.
                MediaChecks.checkCondition("Invalid Nal units", upperBytes == 0)
                val lowByte = word and 0xff
                // The bytes are 00 00 00 01, so the three-byte code begins one byte further on.
                if (lowByte == 1) {
                    return position + 1
                }
                MediaChecks.checkCondition("Invalid Nal units", lowByte == 0)
                // All four bytes are zero, so the scan moves one byte, because a start code could
                // begin at any of the next offsets.
                position++
            }
        }

        @JvmStatic
        fun addProcessedInputs(
            builder: ExportResultBuilder,
            inputs: ReadOnlyList,
            audioEncoderName: String?,
            videoEncoderName: String?,
        ) {
            // Inputs are appended, never replaced. A null encoder name keeps whatever name the
            // builder already holds.
            builder.processedInputs.addAll(inputs)
            if (audioEncoderName != null) {
                builder.audioEncoderName = audioEncoderName
            }
            if (videoEncoderName != null) {
                builder.videoEncoderName = videoEncoderName
            }
        }

        /**
         * Copies one track's format into the builder: trackType 1 fills the audio fields, 2 fills
         * the video fields, and any other type changes nothing. Apart from positive values,
         * checkArgument accepts only -1 for channel count, width and height, and only -2147483647
         * for sample rate and bitrates.
         */
        @JvmStatic
        fun setTrackFormat(
            builder: ExportResultBuilder,
            trackType: Int,
            format: TrackFormat,
            averageBitrate: Int,
            frameCount: Int,
        ) {
            val mimeType = format.sampleMimeType
            if (trackType == 1) {
                builder.audioMimeType = mimeType
                val channelCount = format.channelCount
                // Each value is checked before it is stored, so a rejected value never reaches the
                // builder.
                MediaChecks.checkArgument(channelCount > 0 || channelCount == -1)
                builder.channelCount = channelCount
                val sampleRate = format.sampleRate
                MediaChecks.checkArgument(sampleRate > 0 || sampleRate == -2147483647)
                builder.sampleRate = sampleRate
                MediaChecks.checkArgument(averageBitrate > 0 || averageBitrate == -2147483647)
                builder.averageAudioBitrate = averageBitrate
                return
            }
            if (trackType == 2) {
                builder.videoMimeType = mimeType
                val width = format.width
                MediaChecks.checkArgument(width > 0 || width == -1)
                builder.width = width
                val height = format.height
                MediaChecks.checkArgument(height > 0 || height == -1)
                builder.height = height
                // colorInfo is stored without any check and may be whatever the format carries.
                builder.colorInfo = format.colorInfo
                MediaChecks.checkArgument(averageBitrate > 0 || averageBitrate == -2147483647)
                builder.averageVideoBitrate = averageBitrate
                // frameCount is checked and stored only for video; zero frames is allowed.
                MediaChecks.checkArgument(frameCount >= 0)
                builder.videoFrameCount = frameCount
            }
        }

        /**
         * Checks two rules for a progress mapping: every value lies in [0, 1], and the list wraps,
         * meaning a value is smaller than the one before it, at most once. [0.2, 0.6, 0.1] passes
         * with one wrap, while [0.5, 0.1, 0.7, 0.3] fails with two.
         */
        @JvmStatic
        fun validateMapping(mapping: FloatListData) {
            var inRange = true
            val content = mapping.content
            val size = mapping.size
            for (index in 0 until size) {
                val value = content[index]
                inRange = inRange && 0f <= value && value <= 1f
            }
            if (inRange) {
                // Only neighbouring pairs are counted; the step from the last value back to the
                // first is not counted as a wrap.
                val wraps = (1 until mapping.size).count { mapping.get(it) < mapping.get(it - 1) }
                if (wraps <= 1) {
                    return
                }
                InlineFunctions.checkFailed(
                    "FloatMapping - Progress wraps more than once: " + FloatListData.joinToStringDefault(mapping, 31),
                )
                return
            }
            InlineFunctions.checkFailed(
                "FloatMapping - Progress outside of range: " + FloatListData.joinToStringDefault(mapping, 31),
            )
        }

        /**
         * A two-state checkbox. It maps checked to ToggleState.On or Off, remembers a
         * CheckboxClickLambdas built from onCheckedChange and checked, and passes both to
         * triStateCheckbox with one stroke width for the checkmark and the outline. The dirty
         * slots follow the order checked, onCheckedChange, modifier, enabled, colors.
         */
        @JvmStatic
        fun checkbox(
            checked: Boolean,
            onCheckedChange: ((Any?) -> Any?)?,
            modifier: UiModifier,
            enabled: Boolean,
            colors: CheckboxColorSet,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(-1406741137)
            // Slot 0 holds checked: 4 when the composer sees a new value and 2 otherwise, merged
            // with the caller's changed bits.
            var dirty = (if (composer.changedBoolean(checked)) 4 else 2) or changed
            val modifierDefault = defaults and 4
            var actualModifier = modifier
            // Bit 4 of defaults means the caller left out modifier. Its slot is then marked 0x180
            // and composer.changed is not asked about it.
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            // The fixed bits 0x32c00 fill the enabled and colors slots and the slot after them, so
            // those slots are never computed from the composer.
            val dirtyAll = dirty or 0x32c00
            var actualEnabled = enabled
            val actualColors: CheckboxColorSet
            // The second argument is false only when bit 0 is clear and the masked bits equal the
            // unchanged pattern 0x12492. The onCheckedChange slot (0x10) can only come from the
            // caller's changed bits.
            if (composer.shouldExecute(dirtyAll and 1, (0x12493 and dirtyAll) != 74898)) {
                composer.startDefaults()
                val dirtyResolved: Int
                // If bit 0 of changed marks defaults as already resolved and the composer still
                // trusts them, the given colors are kept. Otherwise an omitted modifier becomes
                // BaseModifier.EMPTY, colors come from defaultCheckboxColors, and enabled is set
                // to true.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    dirtyResolved = dirtyAll and 0xe000.inv()
                    actualColors = colors
                } else {
                    actualModifier = if (modifierDefault != 0) BaseModifier.EMPTY else actualModifier
                    actualColors = RuntimeChecks.defaultCheckboxColors(composer)
                    dirtyResolved = dirtyAll and 0xe000.inv()
                    actualEnabled = true
                }
                composer.endDefaults()
                // The stroke width is 2 density units in pixels, rounded down: a toPx result of
                // 5.25 gives 5f. Both strokes use this width and differ only in their other
                // StrokeStyle arguments.
                val strokeWidth = Math.floor(
                    (composer.consume(UiLocals.localDensity) as DensityInfo).toPx(2f).toDouble(),
                ).toFloat()
                val state = if (checked) ToggleState.On else ToggleState.Off
                val onClick: (() -> Any?)?
                if (onCheckedChange != null) {
                    composer.startReplaceGroup(2066152950)
                    // The click lambda is rebuilt when checked's slot reports a change (4) or the
                    // callback instance differs.
                    val invalid = ((dirtyResolved and 0xe) == 4) or composer.changedInstance(onCheckedChange)
                    var remembered = composer.rememberedValue()
                    // A fresh lambda is also built on first composition, when the slot still holds
                    // RememberSentinel.EMPTY.
                    if (invalid || remembered === RememberSentinel.EMPTY) {
                        remembered = CheckboxClickLambdas(onCheckedChange, checked, 0.toByte())
                        composer.updateRememberedValue(remembered)
                    }
                    onClick = remembered as () -> Any?
                    composer.end(false)
                } else {
                    // With no callback, onClick stays null so triStateCheckbox adds no toggle
                    // handling. The empty group under its own key keeps this branch's group
                    // structure separate from the other one.
                    composer.startReplaceGroup(2066218639)
                    composer.end(false)
                    onClick = null
                }
                // Shifting left by 6 moves the modifier, enabled and colors slots up by two, to
                // slots 4, 5 and 6 where triStateCheckbox expects them. The mask clears slots 0 to
                // 3, so triStateCheckbox compares state, onClick and both strokes itself.
                triStateCheckbox(
                    state,
                    onClick,
                    StrokeStyle(strokeWidth, 0f, 2, 0, 26),
                    StrokeStyle(strokeWidth, 0f, 0, 0, 30),
                    actualModifier,
                    actualEnabled,
                    actualColors,
                    composer,
                    0x1ffe000 and (dirtyResolved shl 6),
                )
            } else {
                composer.skipToGroupEnd()
                actualColors = colors
            }
            // endRestartGroup returns a scope when this call can be rerun on its own. The scope
            // then gets a CheckboxRecompose that holds the resolved modifier, enabled and colors
            // together with the raw changed and defaults.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = CheckboxRecompose(
                    checked,
                    onCheckedChange,
                    actualModifier,
                    actualEnabled,
                    actualColors,
                    changed,
                    defaults,
                )
            }
        }

        /**
         * Animates and draws a 20-unit checkbox. Two floats follow the state transition, one for
         * how far the check is drawn and one named gravitation, and animated colors cover the
         * checkmark, box and border; all of them feed a remembered draw lambda. Dirty slots run
         * enabled, state, modifier, colors, checkmarkStroke, outlineStroke, and any slot already
         * set in changed is taken as given.
         */
        @JvmStatic
        fun checkboxImpl(
            enabled: Boolean,
            state: ToggleState,
            modifier: UiModifier,
            colors: CheckboxColorSet,
            checkmarkStroke: StrokeStyle,
            outlineStroke: StrokeStyle,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-891330208)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedBoolean(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(state.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(colors)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(checkmarkStroke)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(outlineStroke)) 131072 else 65536)
            }
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // updateTransition gets state's bits moved from slot 1 down to slot 0, which is
                // its own first parameter.
                val transition = TransitionApi.updateTransition(state, null, composer, (dirty shr 3) and 0xe, 2)
                val targetHolder = transition.targetStateHolder
                var spec: AnimSpec = StateProducers.motionSpec(MotionSpecKey.DefaultSpatial, composer)
                val converter = VectorConverters.floatConverter
                val currentState = transition.currentState() as ToggleState
                composer.startReplaceGroup(-768316570)
                // Check amount per state: ordinals 0 and 2 give 1f and ordinal 1 gives 0f. The
                // value is worked out for both the current and the target state, under the same
                // group key, so the animation runs between them.
                val initialCheck = when (currentState.ordinal) {
                    0 -> 1f
                    1 -> 0f
                    2 -> 1f
                    else -> {
                        WhenErrors.noBranchMatched()
                        return
                    }
                }
                composer.end(false)
                val targetSnapshot = targetHolder as SnapshotValue
                val targetState = targetSnapshot.value as ToggleState
                composer.startReplaceGroup(-768316570)
                val targetCheck = when (targetState.ordinal) {
                    0 -> 1f
                    1 -> 0f
                    2 -> 1f
                    else -> {
                        WhenErrors.noBranchMatched()
                        return
                    }
                }
                composer.end(false)
                val checkSegment = transition.segment()
                composer.startReplaceGroup(1780794470)
                val off = ToggleState.Off
                // Leaving ToggleState.Off, or any change whose target is not Off, animates with
                // the motion spec. Moving from another state to Off uses DelayedSnap(100) instead.
                val checkSpec: AnimSpec =
                    if (checkSegment.initialState() === off || checkSegment.targetState() !== off) spec else DelayedSnap(100)
                composer.end(false)
                val checkProgress = TransitionApi.animateFloat(
                    transition,
                    initialCheck,
                    targetCheck,
                    checkSpec,
                    converter,
                    composer,
                    0,
                )
                val gravitationState = transition.currentState() as ToggleState
                composer.startReplaceGroup(1840054703)
                // gravitation is 1f only for ordinal 2; ordinals 0 and 1 give 0f.
                val initialGravitation = when (gravitationState.ordinal) {
                    0, 1 -> 0f
                    2 -> 1f
                    else -> {
                        WhenErrors.noBranchMatched()
                        return
                    }
                }
                composer.end(false)
                val gravitationTarget = targetSnapshot.value as ToggleState
                composer.startReplaceGroup(1840054703)
                val targetGravitation = when (gravitationTarget.ordinal) {
                    0, 1 -> 0f
                    2 -> 1f
                    else -> {
                        WhenErrors.noBranchMatched()
                        return
                    }
                }
                composer.end(false)
                val gravitationSegment = transition.segment()
                composer.startReplaceGroup(630790831)
                // From Off it uses snapSpec, toward Off it uses DelayedSnap(100), and otherwise it
                // keeps the motion spec. spec is reassigned only after checkSpec has already been
                // taken from it, so the check animation is unaffected.
                if (gravitationSegment.initialState() === off) {
                    spec = DrawModifiers.snapSpec()
                } else if (gravitationSegment.targetState() === off) {
                    spec = DelayedSnap(100)
                }
                composer.end(false)
                val gravitation = TransitionApi.animateFloat(
                    transition,
                    initialGravitation,
                    targetGravitation,
                    spec,
                    converter,
                    composer,
                    0,
                )
                // Remembered with no key, so one CheckDrawingCache lasts as long as this call's
                // place in the composition and every new draw lambda reuses it.
                var cacheValue = composer.rememberedValue()
                val empty = RememberSentinel.EMPTY
                if (cacheValue === empty) {
                    cacheValue = CheckDrawingCache()
                    composer.updateRememberedValue(cacheValue)
                }
                val drawingCache = cacheValue as CheckDrawingCache
                // The checkmark color animates whether or not the box is enabled, and it uses the
                // unchecked color only for Off.
                val checkmarkColor = ColorAnimations.animateColor(
                    if (state == off) colors.uncheckedCheckmarkColor else colors.checkedCheckmarkColor,
                    CheckboxColorSet.animationSpecFor(state, composer),
                    composer,
                )
                // Enabled states use the checked box color for ordinals 0 and 2 and the unchecked
                // one for 1. Disabled states have a separate color for each ordinal. The border
                // colors below follow the same pattern.
                val boxTarget: Long = if (enabled) {
                    when (state.ordinal) {
                        0 -> colors.checkedBoxColor
                        1 -> colors.uncheckedBoxColor
                        2 -> colors.checkedBoxColor
                        else -> {
                            WhenErrors.noBranchMatched()
                            return
                        }
                    }
                } else {
                    when (state.ordinal) {
                        0 -> colors.disabledCheckedBoxColor
                        1 -> colors.disabledUncheckedBoxColor
                        2 -> colors.disabledIndeterminateBoxColor
                        else -> {
                            WhenErrors.noBranchMatched()
                            return
                        }
                    }
                }
                val boxColor: ReadableValue
                // Enabled colors animate toward their target. Disabled colors are wrapped as a
                // ColorValue without going through animateColor.
                if (enabled) {
                    composer.startReplaceGroup(496051715)
                    boxColor = ColorAnimations.animateColor(boxTarget, CheckboxColorSet.animationSpecFor(state, composer), composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(496141925)
                    boxColor = androidx.compose.runtime.e.f(ColorValue(boxTarget), composer)
                    composer.end(false)
                }
                val borderTarget: Long = if (enabled) {
                    when (state.ordinal) {
                        0 -> colors.checkedBorderColor
                        1 -> colors.uncheckedBorderColor
                        2 -> colors.checkedBorderColor
                        else -> {
                            WhenErrors.noBranchMatched()
                            return
                        }
                    }
                } else {
                    when (state.ordinal) {
                        0 -> colors.disabledBorderColor
                        1 -> colors.disabledUncheckedBorderColor
                        2 -> colors.disabledIndeterminateBorderColor
                        else -> {
                            WhenErrors.noBranchMatched()
                            return
                        }
                    }
                }
                val borderColor: ReadableValue
                if (enabled) {
                    composer.startReplaceGroup(633231558)
                    borderColor = ColorAnimations.animateColor(borderTarget, CheckboxColorSet.animationSpecFor(state, composer), composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(633321768)
                    borderColor = androidx.compose.runtime.e.f(ColorValue(borderTarget), composer)
                    composer.end(false)
                }
                // The incoming modifier is centered with wrapContentSize, and the canvas is then
                // given requiredSize 20.
                val canvasModifier = SizeModifiers.requiredSize(SizeModifiers.wrapContentSize(modifier, UiConstants.CENTER), 20f)
                // The draw lambda is rebuilt when any animated value or either stroke changes. The
                // non-short-circuit or makes every changed call run on each pass, so the composer
                // reads the same number of slots every time.
                val invalid = composer.changed(boxColor) or composer.changed(borderColor) or
                    composer.changedInstance(outlineStroke) or composer.changed(checkmarkColor) or
                    composer.changed(checkProgress) or composer.changed(gravitation) or
                    composer.changedInstance(checkmarkStroke)
                var onDraw = composer.rememberedValue()
                if (invalid || onDraw === empty) {
                    onDraw = CompositeLambdas(
                        boxColor,
                        borderColor,
                        outlineStroke,
                        checkmarkColor,
                        checkProgress,
                        gravitation,
                        checkmarkStroke,
                        drawingCache,
                    )
                    composer.updateRememberedValue(onDraw)
                }
                // The canvas gets the remembered draw lambda, so the draw block changes only when
                // one of the values above changed.
                CanvasApi.canvas(canvasModifier, onDraw as (Any?) -> Any?, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = CheckboxImplRecompose(
                    enabled,
                    state,
                    modifier,
                    colors,
                    checkmarkStroke,
                    outlineStroke,
                    changed,
                )
            }
        }

        /**
         * Creates a DeferredValue and completes it with value before returning it, so the caller
         * receives it already completed.
         */
        @JvmStatic
        fun completedDeferred(value: Any?): DeferredValue {
            val deferred = DeferredValue()
            deferred.complete(value)
            return deferred
        }

        /**
         * Builds the browser screen as a modal drawer. The drawer content comes from state,
         * navigation and controller; the main content comes from sheetState, state, content,
         * controller, callbacks and container. Two launched effects run alongside: one keyed by
         * pendingTabIndex while it is not -1, and one keyed by the drawer target. Dirty slots run
         * content, container, state, controller, callbacks, sheetState, navigation.
         */
        @JvmStatic
        fun browserPanel(
            content: ContentState?,
            container: FrameLayout?,
            state: BrowserScreenState,
            controller: BrowserController?,
            callbacks: PanelCallbacks,
            sheetState: TabSheetState,
            navigation: NavigationHandler,
            composer: UiComposer,
            changed: Int,
        ) {
            val pendingIndex = state.pendingTabIndex
            composer.startRestartGroup(379088256)
            // Bit 8 of changed selects identity comparison (changedInstance) for content instead
            // of changed().
            val contentDirty = if ((changed and 6) == 0) {
                val contentChanged = if ((changed and 8) == 0) composer.changed(content) else composer.changedInstance(content)
                (if (contentChanged) 4 else 2) or changed
            } else {
                changed
            }
            // state, controller and navigation are compared through the composer on every pass,
            // whatever the caller's bits say.
            val containerDirty = (
                if ((changed and 0x30) == 0) {
                    contentDirty or (if (composer.changedInstance(container)) 32 else 16)
                } else {
                    contentDirty
                }
                ) or (if (composer.changed(state)) 256 else 128) or
                (if (composer.changedInstance(controller)) 2048 else 1024)
            val dirty = (
                if ((changed and 0x6000) == 0) {
                    containerDirty or (if (composer.changedInstance(callbacks)) 16384 else 8192)
                } else {
                    containerDirty
                }
                ) or (if (composer.changed(navigation)) 1048576 else 524288)
            // The call can skip only when bit 0 is clear and every checked slot holds the
            // unchanged value 2.
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                val index = pendingIndex.intValue()
                val empty = RememberSentinel.EMPTY
                // -1 means no tab is pending. The else branch opens an empty group under a
                // different key so the two shapes of this call stay distinct.
                if (index != -1) {
                    composer.startReplaceGroup(1949555709)
                    val key: Int = pendingIndex.intValue()
                    // The effect block is rebuilt when the navigation, state or controller slot
                    // reports a change or controller's instance differs. The pending index is
                    // passed to launchedEffect as its key.
                    val invalid = ((0x380000 and dirty) == 1048576) or ((dirty and 0x380) == 256) or
                        ((dirty and 0x1c00) == 2048 || composer.changedInstance(controller))
                    var block = composer.rememberedValue()
                    if (invalid || block === empty) {
                        val effect = LaunchedEffectBlocks(navigation, state, controller, null, 1.toByte())
                        composer.updateRememberedValue(effect)
                        block = effect
                    }
                    LayoutEffects.launchedEffect(block as (Any?, Any?) -> Any?, composer, key)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1949745026)
                    composer.end(false)
                }
                // The drawer target follows state.drawerOpen, read from its snapshot value.
                // DrawerLambdas, rebuilt when controller changes, becomes the drawer state's
                // change callback.
                val drawerOpen = (state.drawerOpen as SnapshotValue).value as Boolean
                val open = DrawerPosition.Open
                val drawerTarget = if (drawerOpen) open else DrawerPosition.Closed
                val invalidChange = (dirty and 0x1c00) == 2048 || composer.changedInstance(controller)
                var onChange = composer.rememberedValue()
                if (invalidChange || onChange === empty) {
                    onChange = DrawerLambdas(controller, 4.toByte())
                    composer.updateRememberedValue(onChange)
                }
                val drawerState = DrawerApi.rememberDrawerState(drawerTarget, onChange as (Any?) -> Any?, composer, 0, 0)
                // sync is rebuilt when the drawer state object or the target ordinal changes, and
                // it runs as an effect keyed by drawerTarget, so each flip of drawerOpen launches
                // it again with the new target.
                val invalidSync = composer.changed(drawerState) or composer.changedInt(drawerTarget.ordinal)
                var sync = composer.rememberedValue()
                if (invalidSync || sync === empty) {
                    sync = DrawerSyncLambdas(drawerState, drawerTarget, null, 9.toByte())
                    composer.updateRememberedValue(sync)
                }
                LayoutEffects.launchedEffect(sync as (Any?, Any?) -> Any?, composer, drawerTarget)
                // gesturesEnabled is true when the drawer currently sits Open or has a pending
                // target, and false while it rests in any other position with nothing pending.
                val gesturesEnabled = !(
                    (drawerState.anchoredState.currentValueState as SnapshotValue).value as DrawerPosition != open &&
                        (drawerState.anchoredState.pendingTargetState as SnapshotValue).value == null
                    )
                // Both content lambdas are remembered under fixed keys and capture the current
                // arguments.
                DrawerApi.modalDrawer(
                    ComposableLambdas.rememberLambda(57265991, DrawerContentLambdas(state, navigation, controller, 0.toByte()), composer),
                    null,
                    drawerState,
                    gesturesEnabled,
                    0L,
                    ComposableLambdas.rememberLambda(
                        -615647454,
                        BrowserContentLambdas(sheetState, state, content, controller, callbacks, container),
                        composer,
                    ),
                    composer,
                    196614,
                )
            } else {
                composer.skipToGroupEnd()
            }
            // The recompose scope keeps all seven arguments plus changed, so a rerun rebuilds the
            // panel with the same inputs.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = BrowserPanelRecompose(
                    content,
                    container,
                    state,
                    controller,
                    callbacks,
                    sheetState,
                    navigation,
                    changed,
                    2.toByte(),
                )
            }
        }

        // fun vaultGrid moved to VaultScreen.kt

        // fun pinPad moved to VaultScreen.kt

        // fun passwordField moved to VaultScreen.kt

        // fun recoverySetup moved to VaultScreen.kt

        // fun pinSetup moved to VaultScreen.kt

        @JvmStatic
        fun toolbar(
            height: Float,
            measuredHeight: IntStateHolder,
            state: BrowserScreenState,
            controller: BrowserController?,
            callbacks: PanelCallbacks,
            composer: UiComposer,
            changed: Int,
        ) {
            // Lays out a column of fixed height. Inside it sit a row with the navigation button,
            // address bar, tabs button and actions, then a box 2 units high that shows a progress
            // indicator while loading. Each layout node is emitted by hand: start a reusable node,
            // create or reuse it, set measure policy, locals, key hash and modifier, and close it
            // with end(true). Dirty slots run height, measuredHeight, state, controller,
            // callbacks.
            composer.startRestartGroup(1168629579)
            val dirty = changed or (if (composer.changed(state)) 256 else 128) or
                (if (composer.changedInstance(controller)) 2048 else 1024) or
                (if (composer.changedInstance(callbacks)) 16384 else 8192)
            // The height and measuredHeight slots come only from the caller's changed bits; state,
            // controller and callbacks are compared here.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val baseModifier = BaseModifier.EMPTY
                val heightModifier = SizeModifiers.height(baseModifier, height)
                var sizeCallback = composer.rememberedValue()
                val empty = RememberSentinel.EMPTY
                // Remembered with no key, so the SizeLambdas captures the measuredHeight holder
                // from first composition, and a different holder passed later is not picked up.
                if (sizeCallback === empty) {
                    sizeCallback = SizeLambdas(measuredHeight, 1.toByte())
                    composer.updateRememberedValue(sizeCallback)
                }
                // The onPlaced callback sits on the height modifier, and the surface-colored
                // rectangle background is added on top of both.
                val toolbarModifier = DrawModifiers.background(
                    ButtonApi.onPlaced(heightModifier, sizeCallback as (Any?) -> Any?),
                    (composer.consume(ThemeLocals.colorScheme) as ColorPalette).surface,
                    Shapes.RECTANGLE,
                )
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutEffects.ARRANGE_TOP, UiConstants.START, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, toolbarModifier)
                // inserting is true on first composition, when the node has to be created; later
                // passes reuse the node already at this position.
                composer.startReusableNode()
                val factory = UiLayoutNode.CONSTRUCTOR
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The setters run in this fixed order for every node. The column calls
                // afterKeyHash between the key hash and the modifier, while the row and box use
                // setCompositeKeyHash.
                val setPolicy = UiConstants.SET_MEASURE_POLICY
                NodeUpdater.set(setPolicy, composer, columnPolicy)
                val setLocals = UiConstants.SET_RESOLVED_LOCALS
                NodeUpdater.set(setLocals, composer, locals)
                val setKeyHash = UiConstants.SET_COMPOSITE_KEY_HASH
                NodeUpdater.set(setKeyHash, composer, keyHash)
                NodeUpdater.afterKeyHash(composer)
                val setModifier = UiConstants.SET_MODIFIER
                NodeUpdater.set(setModifier, composer, materialized)
                // The row fills the full width, with 4f as the first padding value and the other
                // three at 0.
                val rowModifier = PaddingModifiers.paddingEdges(SizeModifiers.fillMaxWidth(baseModifier, 1f), 4f, 0f, 0f, 0f, 14)
                val rowPolicy = RowPolicies.rowMeasurePolicy(LayoutEffects.ARRANGE_START, UiConstants.ROW_ALIGNMENT, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocals()
                val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, rowPolicy)
                NodeUpdater.set(setLocals, composer, rowLocals)
                NodeHashes.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, rowMaterialized)
                // Both toolbar lambdas are rebuilt when controller's slot reports a change or its
                // instance differs. The byte passed to ToolbarLambdas is the only difference
                // between them.
                val controllerDirty = dirty and 0x1c00
                val invalidBack = controllerDirty == 2048 || composer.changedInstance(controller)
                var onNavigate = composer.rememberedValue()
                if (invalidBack || onNavigate === empty) {
                    onNavigate = ToolbarLambdas(controller, 3.toByte())
                    composer.updateRememberedValue(onNavigate)
                }
                ButtonApi.iconButton(onNavigate as () -> Any?, null, false, null, null, ToolbarIcons.navigationIcon, composer, 1572864, 62)
                // Shifting right by 3 moves the state, controller and callbacks bits down one slot
                // before they are merged with fixed bits for addressBar.
                val shifted = dirty shr 3
                val stateBits = shifted and 0x70
                AddressBarUi.addressBar(
                    state,
                    controller,
                    callbacks,
                    false,
                    null,
                    composer,
                    stateBits or 0x206 or (shifted and 0x380) or 0x1000 or (shifted and 0x1c00),
                    24,
                )
                val invalidTabs = controllerDirty == 2048 || composer.changedInstance(controller)
                var onTabs = composer.rememberedValue()
                if (invalidTabs || onTabs === empty) {
                    onTabs = ToolbarLambdas(controller, 2.toByte())
                    composer.updateRememberedValue(onTabs)
                }
                val onTabsClick = onTabs as () -> Any?
                val stateDirty = (dirty shr 6) and 0xe
                // tabsButton, and later the progress indicator, get state's bits moved from slot 2
                // down to slot 0.
                ToolbarViews.tabsButton(state, onTabsClick, composer, stateDirty)
                // toolbarActions gets controller's bits in slot 0, the constant 8, and state's
                // bits in slot 1.
                ClickModifiers.toolbarActions(((dirty shr 9) and 0xe) or 8 or stateBits, state, controller, composer)
                // Closes the row node; the two end(true) calls below close the box and then the
                // column.
                composer.end(true)
                // The progress box is 2 units high and keeps that space even when nothing is drawn
                // in it.
                val progressModifier = SizeModifiers.height(baseModifier, 2f)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(UiConstants.TOP_START, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocals()
                val boxMaterialized = ModifierMaterializer.materialize(composer, progressModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, boxPolicy)
                NodeUpdater.set(setLocals, composer, boxLocals)
                NodeHashes.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, boxMaterialized)
                // The indicator is composed only while loadProgress is below 100; at 100 or above,
                // the empty group under another key takes its place.
                if (state.loadProgress.intValue() < 100) {
                    composer.startReplaceGroup(-1843940239)
                    ProgressViews.progressIndicator(state, composer, stateDirty)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1843869125)
                    composer.end(false)
                }
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = ToolbarRecompose(height, measuredHeight, state, controller, callbacks, changed)
            }
        }

        /**
         * Wraps checkboxImpl with interaction. When onClick is set, the modifier gains a minimum
         * interactive size and a tri-state toggle with a ripple whose radius is half the state
         * layer size; in every case it gets 2 units of padding. Dirty slots run state, onClick,
         * checkmarkStroke, outlineStroke, modifier, enabled, colors, plus an eighth slot compared
         * against null.
         */
        @JvmStatic
        fun triStateCheckbox(
            state: ToggleState,
            onClick: (() -> Any?)?,
            checkmarkStroke: StrokeStyle,
            outlineStroke: StrokeStyle,
            modifier: UiModifier,
            enabled: Boolean,
            colors: CheckboxColorSet,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-406243761)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInt(state.ordinal)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(checkmarkStroke)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(outlineStroke)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(colors)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(null)) 8388608 else 4194304)
            }
            // The call can skip only when bit 0 is clear and all eight checked slots hold the
            // unchanged value 2.
            if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                composer.startDefaults()
                // When defaults are marked resolved and still valid, the defaults group is
                // skipped. This call has no defaults to compute in either case.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                var interactiveModifier: UiModifier = BaseModifier.EMPTY
                // Without onClick, both the toggle and the interactive-size modifiers stay
                // BaseModifier.EMPTY, so the box cannot be toggled.
                val toggleModifier: UiModifier = if (onClick != null) {
                    ButtonApi.triStateToggleable(
                        state,
                        Ripples.ripple(CheckboxTokens.stateLayerSize / 2f, 4, 0L, false),
                        enabled,
                        RoleValue(1),
                        onClick,
                    )
                } else {
                    interactiveModifier
                }
                if (onClick != null) {
                    interactiveModifier = MinInteractiveSizeElement.INSTANCE
                }
                // The chain order is caller modifier, minimum interactive size, toggle, then 2
                // units of padding, so the padding applies after the toggle.
                val boxModifier = PaddingModifiers.paddingAll(modifier.then(interactiveModifier).then(toggleModifier), 2f)
                // Repacks slots for checkboxImpl: enabled from slot 5 to 0, state from 0 to 1,
                // colors from 6 to 3, checkmarkStroke from 2 to 4 and outlineStroke from 3 to 5.
                // The modifier slot is left at 0 because boxModifier is a new object.
                val shifted = dirty shl 6
                checkboxImpl(
                    enabled,
                    state,
                    boxModifier,
                    colors,
                    checkmarkStroke,
                    outlineStroke,
                    composer,
                    ((dirty shr 15) and 0xe) or ((dirty shl 3) and 0x70) or ((dirty shr 9) and 0x1c00) or
                        (0xe000 and shifted) or (shifted and 0x70000),
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = TriStateCheckboxRecompose(
                    state,
                    onClick,
                    checkmarkStroke,
                    outlineStroke,
                    modifier,
                    enabled,
                    colors,
                    changed,
                )
            }
        }

        // fun unlockScreen moved to VaultScreen.kt

        // fun vaultScreen moved to VaultScreen.kt

        // fun vaultThumbnail moved to VaultScreen.kt

        /** Waits for all [deferreds]; resumes [continuation] with their results or returns them directly. */
        @JvmStatic
        fun awaitAllDeferred(deferreds: Collection<*>, continuation: ContinuationRef): Any? {
            // An empty collection returns an empty list at once, without building a continuation.
            if (deferreds.isEmpty()) {
                return emptyList<Any?>()
            }
            val jobs: Array<DeferredJob> = (deferreds as Collection<DeferredJob>).toTypedArray()
            val state = AwaitAllState(jobs)
            // A single cancellable continuation, built over the intercepted caller continuation,
            // is shared by every completion node, and AwaitAllState holds the job array for them.
            val cancellable = CancellableCont(1, TextFieldsAndCoroutines.intercepted(continuation))
            cancellable.initCancellability()
            val count = jobs.size
            val nodes = arrayOfNulls<AwaitAllNode>(count)
            for (index in 0 until count) {
                val job = jobs[index]
                (job as StartableJob).start()
                // Each job is started before its node is attached. The handle returned by
                // invokeOnCompletion is kept on the node so it can be disposed later.
                val node = AwaitAllNode(state, cancellable)
                node.handle = JobSupportHelpers.invokeOnCompletion(job, true, node)
                nodes[index] = node
            }
            // The disposer is built only after every node exists, because it holds the whole
            // array. Each node then receives it through a volatile write at DISPOSER_OFFSET, so a
            // node completing on another thread can see it.
            val disposer = DisposeHandlersNode(nodes)
            for (index in 0 until count) {
                val node = nodes[index]!!
                UnsafeAccess.UNSAFE.putObjectVolatile(node, AwaitAllNode.DISPOSER_OFFSET, disposer)
            }
            // If the continuation has already left NotCompleted because jobs ended during
            // registration, every handler is disposed now. Otherwise disposal waits until the
            // continuation is cancelled.
            if (cancellable.state() !is NotCompleted) {
                disposer.disposeAll()
            } else {
                cancellable.invokeOnCancellation(disposer)
            }
            // Whatever getResult yields goes straight back to the caller, which passed
            // continuation in explicitly.
            return cancellable.getResult()
        }

        @JvmStatic
        fun border(modifier: UiModifier, width: Float, color: Long, shape: ShapeSpec): UiModifier {
            // The color is wrapped in a SolidBrush, and a BorderElement of the given width and
            // shape is appended after the existing elements.
            val brush = SolidBrush(color)
            return modifier.then(BorderElement(width, brush, shape))
        }

        @JvmStatic
        fun sparseGet(array: IntSparseArray, key: Int): Any? {
            val keys = array.keys
            // Binary search over the first size keys, which must be in ascending order. A negative
            // index means the key is absent and the result is null.
            val index = ArraySearch.binarySearch(array.size, key, keys)
            if (index >= 0) {
                val value = array.values[index]
                // A slot holding deletedMarker counts as removed and also yields null, as does a
                // stored null.
                if (value !== deletedMarker) {
                    return value
                }
            }
            return null
        }

        /**
         * Copies until read returns -1 and returns the number of bytes copied. bufferSize must be
         * positive: with an empty buffer every read returns 0 and the end is never reached.
         * Neither stream is flushed or closed.
         */
        @JvmStatic
        fun copyStream(input: InputStream, output: OutputStream, bufferSize: Int): Long {
            val buffer = ByteArray(bufferSize)
            var read = input.read(buffer)
            var total = 0L
            while (read >= 0) {
                output.write(buffer, 0, read)
                total += read.toLong()
                read = input.read(buffer)
            }
            return total
        }

        /** Returns the first index in [start, end) whose character is (or, with [invert], is not) a date delimiter. */
        @JvmStatic
        fun delimiterOffset(start: Int, end: Int, input: String, invert: Boolean): Int {
            // With invert false, the loop stops on the first character that can be part of a date
            // token; with invert true, it stops on the first one that cannot, such as a space or a
            // comma. If none is found in [start, end), end is returned.
            for (index in start until end) {
                val c = input[index]
                // Date characters are digits, ASCII letters, the colon, code 127 and above, and
                // control characters other than tab.
                val dateCharacter = (c < ' ' && c != '\t') || c >= '\u007f' || ('0' <= c && c < ':') ||
                    ('a' <= c && c < '{') || ('A' <= c && c < '[') || c == ':'
                if (dateCharacter == !invert) {
                    return index
                }
            }
            return end
        }

        /**
         * Uses the requested lens facing to inspect one camera and choose another id to skip.
         * Asking for LENS_FACING_BACK (1) reads camera "0" and returns "1" if "0" faces back;
         * asking for LENS_FACING_FRONT (0) reads camera "1" and returns "0" if "1" faces front. A
         * null or other request, a camera facing the other way, a missing LENS_FACING value or a
         * DoNotDisturbException all give null.
         */
        @JvmStatic
        fun cameraIdToSkip(provider: CameraMetadataSource, lensFacing: Int?): String? {
            if (lensFacing != null) {
                try {
                    if (lensFacing == 1) {
                        CameraIds.validate("0")
                        val metadata = CameraMetadataSource.metadataFor(provider, "0")
                        val key = CameraCharacteristics.LENS_FACING
                        val facing = (metadata as CameraMetadataImpl).get(key) as Int?
                        if (facing != null && facing == 1) {
                            return "1"
                        }
                    } else if (lensFacing == 0) {
                        CameraIds.validate("1")
                        val metadata = CameraMetadataSource.metadataFor(provider, "1")
                        val key = CameraCharacteristics.LENS_FACING
                        val facing = (metadata as CameraMetadataImpl).get(key) as Int?
                        if (facing != null && facing == 0) {
                            return "0"
                        }
                    }
                } catch (e: DoNotDisturbException) {
                    // The exception is caught and logged under tag CXCP only when logging is on;
                    // the method then falls through to null.
                    if (ToolbarViews.isLoggingEnabled()) {
                        Log.e(
                            "CXCP",
                            "Received Do Not Disturb exception while deciding camera id to skip. Please turn off Do Not Disturb mode",
                        )
                    }
                }
            }
            return null
        }

        /** Splits an Annex B byte stream into slices, one per NAL unit, without the start codes. */
        @JvmStatic
        fun splitNalUnits(buffer: ByteBuffer): ArrayBackedList {
            // Returns an empty list for an empty buffer. Otherwise it reads a read-only view with
            // absolute gets, so the caller's position and limit never move. Each element is a
            // slice that shares the caller's bytes, running from just after a 00 00 01 start code
            // to just before the next start code or zero triple, or to the limit. For 00 00 01 AA
            // BB 00 00 01 CC the result is [AA BB] and [CC].
            if (buffer.remaining() == 0) {
                return ArrayBackedList.EMPTY
            }
            val readOnly = buffer.asReadOnlyBuffer()
            // The stream must begin with a start code, optionally preceded by zero bytes. Adding 3
            // skips the 00 00 01 so the first unit starts on the byte after it.
            var position = findNalUnitStart(readOnly.position(), readOnly) + 3
            CollectPreconditions.checkNonnegative(4, "initialCapacity")
            var units = arrayOfNulls<Any>(4)
            var count = 0
            var inUnit = true
            var unitStart = position
            // The loop alternates: while inUnit, it finds where the current unit ends and stores a
            // slice; otherwise it asks findNalUnitStart for the next start code and opens a new
            // unit just past it.
            while (position < readOnly.limit()) {
                if (inUnit) {
                    while (true) {
                        // Near the limit, the unit ends at a final 00 00 00 or 00 00 01 triple
                        // only if one sits exactly at position; otherwise the unit runs to the
                        // limit.
                        if (position > readOnly.limit() - 4) {
                            if (position == readOnly.limit() - 3) {
                                val leading = readOnly.getShort(position)
                                val third = readOnly.get(position + 2)
                                if (leading.toInt() == 0 && (third.toInt() == 0 || third.toInt() == 1)) {
                                    break
                                }
                            }
                            position = readOnly.limit()
                            break
                        }
                        val word = readOnly.getInt(position)
                        val upperBytes = word and 0xff.inv()
                        // A four-byte window is tested at each step. If its first three bytes are
                        // 00 00 00 or 00 00 01, the unit ends at position; if its last three are,
                        // the unit ends one byte later.
                        if (upperBytes == 0 || upperBytes == 256) {
                            break
                        }
                        val lowBytes = 0xffffff and word
                        if (lowBytes == 0 || lowBytes == 1) {
                            position++
                            break
                        }
                        // Otherwise the scan skips as far as the window allows: two bytes when the
                        // window ends in 00 00, three when it ends in a single 00, and four when
                        // its last byte is non-zero, since no zero-led triple can start any
                        // earlier.
                        if ((0xffff and word) == 0) {
                            position += 2
                            continue
                        }
                        if ((word and 0xff) == 0) {
                            position += 3
                            continue
                        }
                        position += 4
                    }
                    // The slice covers [unitStart, position), which leaves out both start codes
                    // and any trailing zeros.
                    val length = position - unitStart
                    // position and limit are called through java.nio.Buffer because ByteBuffer
                    // overrides them with ByteBuffer return types since Java 9. The Buffer-typed
                    // calls also link on runtimes without those overrides.
                    val duplicate = readOnly.duplicate()
                    (duplicate as Buffer).position(unitStart)
                    (duplicate as Buffer).limit(length + unitStart)
                    val unit = duplicate.slice()
                    val newCount = count + 1
                    // Storage starts with 4 slots and grows through expandedCapacity only when the
                    // new count no longer fits.
                    val capacity = CollectionBuilders.expandedCapacity(units.size, newCount)
                    if (capacity > units.size) {
                        units = Arrays.copyOf(units, capacity)
                    }
                    units[count] = unit
                    inUnit = false
                    count = newCount
                    continue
                }
                // Between units, findNalUnitStart accepts only zero bytes up to the next start
                // code. Reaching the limit ends the split.
                val next = findNalUnitStart(position, readOnly)
                if (next == readOnly.limit()) {
                    break
                }
                unitStart = next + 3
                position = unitStart
                inUnit = true
            }
            // count tells fromArray how many leading slots of units are filled.
            return ReadOnlyList.fromArray(count, units)
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
        )
        /**
         * Depth-first search, parent before children and children in index order, for the view
         * whose hidden accessibility view id equals id. It runs only below API 29; on 29 and above
         * it returns null without looking. Reflection failures propagate as the declared
         * exceptions.
         */
        fun findViewByAccessibilityId(view: View, id: Int): View? {
            if (Build.VERSION.SDK_INT < 29) {
                var method = ReflectionCache.getAccessibilityViewIdMethod
                if (method == null) {
                    // The Method is looked up once, cached in ReflectionCache and made accessible
                    // during that first lookup; later calls reuse it.
                    method = Class.forName("android.view.View").getDeclaredMethod("getAccessibilityViewId")
                    ReflectionCache.getAccessibilityViewIdMethod = method
                    method.isAccessible = true
                }
                // invoke returns a boxed Integer, so == compares its value with id.
                if (method.invoke(view) == id) {
                    return view
                }
                if (view is ViewGroup) {
                    val childCount = view.childCount
                    for (index in 0 until childCount) {
                        val found = findViewByAccessibilityId(view.getChildAt(index), id)
                        if (found != null) {
                            return found
                        }
                    }
                }
            }
            // Reached on API 29 and above, or when no view in the subtree has the id.
            return null
        }
    }
}
