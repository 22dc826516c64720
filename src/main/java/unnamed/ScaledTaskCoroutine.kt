/*
 * Starts a progress indicator with this scale and store, passing a block that wraps the handler
 * and input.
 */
package unnamed

class ScaledTaskCoroutine(private val scale: Float, private val store: ProgressStore, private val handler: ProgressHandler) {

    suspend fun run(input: ProgressInput) {
        val block = ComposeLambdaAdapter(handler, input, 8)
        ProgressIndicator.start(scale, store, block, 4)
    }
}
