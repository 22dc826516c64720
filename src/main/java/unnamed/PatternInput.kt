package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/** Compose's MutableState as ItemCountCollector holds it (the finger's position, null when up). */
typealias MutableState2 = MutableState<Any?>

fun MutableState<Any?>.setValue(value: Any?) {
    this.value = value
}

/** The pattern pad's dots: a 3 x 3 grid of cells [threshold] pixels wide, numbered row by row from 0. */
object PositionIndexer {
    @JvmStatic
    fun indexAt(threshold: Float, position: Offset): Int? {
        val column = (position.x / threshold).toInt()
        val row = (position.y / threshold).toInt()
        if (position.x < 0f || position.y < 0f || column > 2 || row > 2) return null
        return row * 3 + column
    }
}

/** Case 5: a touched dot's label in the pattern text, its number. */
class IndexLabel(private val kind: Int) : (Int) -> CharSequence {
    override fun invoke(index: Int): CharSequence = index.toString()
}
