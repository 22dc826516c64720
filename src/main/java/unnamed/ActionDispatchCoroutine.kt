/*
 * Three coroutine helpers. The first waits, then saves two editor fields and a content value. The
 * second is a cold flow that re-reads a source after each change signal, emits only values that
 * differ from the last one, and tears down its observer manager when collection ends by any
 * throwable, including cancellation. The third restores stored tabs in parallel while it picks a
 * start-page source from the profile, then publishes the combined tab list.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.zenveria.app.global.R
import com.zenveria.app.media.player.PlayerActivity
import com.zenveria.app.offline.OfflinePagesActivity
import com.zenveria.app.scan.QrScanActivity
import com.zenveria.app.userscript.manager.UserScriptsActivity
import java.io.IOException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Waits briefly, then hands the current editor contents to [saver]. */
suspend fun saveEditorAfterDelay(
    loader: ScriptLoader,
    saver: ScriptSaver,
    nameField: EditorField,
    sourceField: EditorField,
    content: ContentState,
) {
    delay(500.milliseconds)
    // Suspends until the loader reports loaded, so the fields are read only after that.
    loader.awaitLoaded()
    // The content value must be a String; any other type throws ClassCastException here.
    saver.save(
        nameField.current().text.toString(),
        sourceField.current().text.toString(),
        content.value as String,
    )
}

// handleBrowserAction moved to BrowserActionHandler.kt

/** Emits the value read from [source] and again every time it changes. */
fun observeChanges(source: ObservedSource): Flow<Any?> = flow {
    val reader = SnapshotReader(12, false)
    reader.manager = ObserverManager()
    // Capacity one, so at most one change signal waits while a read is in progress.
    val changes = Channel<Any>(1)
    try {
        var last = reader.read(changes, source)
        emit(last)
        while (true) {
            changes.receive()
            val next = reader.read(changes, source)
            // Repeated equal reads are dropped: reads A, A, B emit only A then B.
            if (next != last) {
                emit(next)
                last = next
            }
        }
    } catch (e: Throwable) {
        (reader.manager as BaseObserverManager?)?.unregister(changes)
        val manager = reader.manager as BaseObserverManager?
        if (manager == null) {
            Errors.illegalState("Called dispose on a manager that has been disposed of")
        }
        manager.dispose()
        reader.manager = null
        // Rethrows so cancellation and errors reach the collector.
        throw e
    }
}

/** Restores the stored tabs and opens the profile's start page, if any. */
suspend fun CoroutineScope.restoreTabs(tabManager: TabManager): List<Tab> {
    val storedTabs = tabManager.tabStore.loadAll()
    tabManager.openTabIds.replace(storedTabs.map { it.id })
    // Each stored tab is restored concurrently in this scope while the start page is resolved
    // below.
    val restoring = storedTabs.map { async(block = RestoreTabTask(tabManager, it, null, 21)) }
    val startUrl = when (val profile = tabManager.profile) {
        null -> null
        is HomePageProfile -> profile.homeUrl
        is SearchProfile -> SearchUrls.build(tabManager.searchEngines.current(), profile.query)
        else -> null
    }
    val source = if (tabManager.profile == DefaultProfile) {
        tabManager.defaultPageSource.get()
    } else if (startUrl != null && startUrl.startsWith("file://")) {
        val module = tabManager.activityComponent.module
        FilePageSource(startUrl, module.activityHolder.activity as Activity, module.fileAccess.get())
    } else if (startUrl != null) {
        UrlPageSource(startUrl)
    } else {
        null
    }
    val tabs = restoring.awaitAll()
    val tab = if (source == null) {
        null
    } else {
        val mode = if (tabManager.profile == DefaultProfile) TabMode.NORMAL else TabMode.EPHEMERAL
        tabManager.createTab(source, mode, true)
    }
    // The new tab goes last: three stored tabs plus a start page gives four tabs.
    tabManager.tabs = if (tab != null) tabs + tab else tabs
    // Completes restored before the list is emitted to the flow.
    tabManager.restored.complete(Unit)
    tabManager.tabsFlow.emit(tabManager.tabs)
    return tabManager.tabs
}

// importUserScripts moved to UserScriptsJobs.kt
