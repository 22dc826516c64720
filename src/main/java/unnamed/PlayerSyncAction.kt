/*
 * Handles a press: it launches one task with the packed press position, waits for release, then
 * launches another task with the release result, both in the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlayerSyncAction(val scope: CoroutineScope, val checker: MutableState2, val playlist: Playlist) : suspend (PressScope, TouchOffset) -> Unit {

    override suspend fun invoke(gestureScope: PressScope, position: TouchOffset) {
        scope.launch(block = PressTask(checker, position.packedValue, playlist, null, 3))
        val booleanValue = gestureScope.awaitRelease()
        scope.launch(block = ReleaseTask(checker, booleanValue, playlist, null))
    }
}
