package unnamed

import kotlinx.coroutines.flow.conflate

// caseId 0: waits for startup, then follows settings changes; otherwise prepares and loads once.
suspend fun BatchRepository.resumeRetryCoroutine(caseId: Byte): Any {
    // conflate lets a slow onSettingsChanged skip to the newest change; collect returns only when
    // the flow ends.
    if (caseId == 0.toByte()) {
        (startup.ready as ReadySignal).await()
        settings().changes.conflate().collect { onSettingsChanged(it) }
        return Unit
    }
    else {
        val state = results
        // A stored error returns before prepare() runs.
        if (state.latest() is DataStoreError) return state.latest()

        try {
            prepare()
        }
        catch (e: Throwable) {
            // Any failure in prepare() skips load.
            return DataStoreFailure(e, -1)
        }
        return load(false)
    }
}
