package unnamed

import android.view.PixelCopy
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Hands PixelCopy's result code to the suspended capture. */
class PixelCopyListener(private val cont: CancellableContinuation<Int>) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        if (cont.isActive) cont.resume(copyResult)
    }
}
