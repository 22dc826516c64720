/*
 * Holds a delegate of one of two kinds, an integer key and a float total. Built around a layout,
 * it caches one line position under a computed key. Built around the other delegate, it adds that
 * delegate's suspending results into total.
 */
package unnamed

class LineScroller {

    @JvmField
    var cachedKey = -1
    @JvmField
    val delegate: Any
    @JvmField
    var total = 0f

    constructor(layout: lo7) {
        this.delegate = layout
        cachedKey = -1
    }

    constructor(i: Int, delegate: cg1) {
        this.delegate = delegate
        cachedKey = i
    }

    fun getLinePosition(idx: Int, is_float: Boolean, useCache: Boolean, returnBottom: Boolean): Float {
        val layout = delegate as lo7
        // An offset on a line start or end gets its own cache slot, separate per requested position kind

        val isLineLastCharater: Boolean = if (is_float) {
            val lineIdx = v23.s(layout.f, idx, is_float)
            val x0 = layout.f.getLineStart(lineIdx)
            val x1 = layout.e(lineIdx)
            idx == x0 || idx == x1
        } else false

        // Example: idx 5 with returnBottom true gives 20 on a line boundary and 21 otherwise; with
        // returnBottom false it gives 22 or 23.
        val index = idx * 4 +
                (if (returnBottom) if (isLineLastCharater) 0 else 1 else if (isLineLastCharater) 2 else 3)

        // The lookup runs even when useCache is false; only storing the result depends on
        // useCache.
        if (cachedKey == index) return total

        val linePosition = if (returnBottom) layout.i(idx, is_float)
        else layout.j(idx, is_float)
        if (useCache) {
            cachedKey = index
            total = linePosition
        }

        return linePosition
    }

    /**
     * Needs the cg1 constructor, since delegate is cast to cg1; total keeps growing across calls.
     */
    suspend fun accumulate(sum_start: Float) {
        val delegate = delegate as cg1
        val offsetFromRect = delegate.n(sum_start)
        total += (offsetFromRect as Number).toFloat()
    }

}
