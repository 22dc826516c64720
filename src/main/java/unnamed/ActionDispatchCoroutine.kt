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
    // Cancelling during this delay skips the save entirely.
    delay(500.milliseconds)
    // Saving waits until loading has finished, so the fields are never saved with partial data.
    loader.awaitLoaded()
    // content.value must hold a String, or the cast throws ClassCastException.
    saver.save(
        nameField.current().text.toString(),
        sourceField.current().text.toString(),
        content.value as String,
    )
}

/** Executes a single [BrowserAction] against the view model. */
suspend fun handleBrowserAction(action: BrowserAction, viewModel: BrowserViewModel) {
    val tabManager = viewModel.tabManager
    val preferences = viewModel.preferences
    val uiState = viewModel.uiState
    val navigator = viewModel.navigator
    when (action) {
        Reload -> viewModel.reload()
        StopLoading -> viewModel.stopLoading()
        is ActivityResultReceived -> viewModel.onActivityResult(action.result)
        is PermissionPrompt -> viewModel.showPermissionPrompt(action.request, action.callback)
        is FileChooserPrompt -> viewModel.showFileChooser(action.request, action.callback)
        is JsDialogPrompt -> viewModel.showJsDialog(action.tabId, action.callback)
        is WindowRequest -> viewModel.handleWindowRequest(action.tabId, action.request)
        AddBookmark -> viewModel.addBookmark()
        SharePage -> viewModel.sharePage()
        is HttpAuthPrompt -> viewModel.showHttpAuthPrompt(action.challenge, action.callback)
        is CertificateErrorPrompt -> viewModel.showCertificateError(action.error, action.callback)
        is DownloadPrompt -> viewModel.showDownloadPrompt(action.download, action.callback)
        is ClientCertificatePrompt -> viewModel.showClientCertificatePrompt(action.request, action.callback)
        is AddSearchEngine -> viewModel.addSearchEngine(action.name, action.url)
        is CreateShortcut -> viewModel.createShortcut(action.title, action.url, action.iconUrl)
        is AddToReadingList -> viewModel.addToReadingList(action.title, action.url, action.excerpt)
        OpenHistory -> viewModel.openHistory()
        ToggleDesktopMode -> viewModel.toggleDesktopMode()
        ToggleReaderMode -> viewModel.toggleReaderMode()
        ToggleNightMode -> viewModel.toggleNightMode()
        is SelectTab -> viewModel.selectTab(action.tabId)
        is CloseTab -> viewModel.closeTab(action.tabId)
        GoHome -> viewModel.goHome()
        DismissSheet -> viewModel.dismissSheet()
        is UpdateSitePermission -> viewModel.updateSitePermission(action.permission)
        is RevokeSitePermission -> viewModel.revokeSitePermission(action.permission)
        OpenDownloads -> viewModel.openDownloads()
        OpenSettings -> viewModel.openSettings()
        OpenBookmarks -> viewModel.openBookmarks()
        is OpenUrl -> viewModel.openUrl(action.url)
        is SetFullscreen -> viewModel.setFullscreen(action.enabled)
        is Search -> viewModel.search(action.query)
        is UpdateSelection -> viewModel.updateSelection(action.start, action.text, action.end)
        NewTab -> viewModel.newTab()
        NewIncognitoTab -> viewModel.newIncognitoTab()
        CloseCurrentTab -> viewModel.closeCurrentTab()
        CloseAllTabs -> viewModel.closeAllTabs()
        is CloseTabs -> viewModel.closeTabs(action.tabs, action.undoable)
        is OpenLink -> {
            viewModel.dismissSheet()
            // Persist the choice only when the user asked to remember it
            if (action.remember) {
                preferences.askWhereToOpen.set(false)
                preferences.openIncognito.set(action.incognito)
                if (!action.incognito) {
                    preferences.lastUrl.set(action.url)
                }
            }
            // The tab opens whether or not the choice was remembered. A remembered incognito
            // choice never overwrites lastUrl.
            viewModel.openInNewTab(action.incognito, OpenLinkTask(action, viewModel, null, 1))
        }
        OpenOfflinePages -> {
            val context: Context = navigator.activity
            context.startActivity(Intent(context, OfflinePagesActivity::class.java))
        }
        OpenAbout -> navigator.openAbout()
        AddToHomeScreen -> viewModel.addToHomeScreen()
        ShowTrackers -> {
            val trackers = viewModel.blockedTrackers()
            uiState.update { it.copy(sheet = TrackersSheet(trackers)) }
            // The trackers sheet is already showing when there is no current tab. In that case the
            // refresh and count update are skipped.
            val tab = viewModel.currentTab ?: return
            tab.refresh()
            viewModel.updateTrackerCount(tab)
        }
        is OpenLinks -> {
            viewModel.dismissSheet()
            // An empty URL list only dismisses the sheet.
            if (!action.urls.isEmpty()) {
                // Already private sessions never open another incognito tab
                val incognito = action.incognito && !viewModel.isIncognito
                val urls = action.urls
                val tab = viewModel.currentTab
                val referrer = if (tab != null) viewModel.referrerOf(tab) else null
                // When there is no current tab or it has no referrer, an empty string is passed.
                viewModel.openInNewTab(incognito, OpenLinksTask(viewModel, urls, referrer ?: "", incognito, null))
            }
        }
        is ImportBookmarks -> viewModel.importBookmarks(action.uris)
        is ExportBookmarks -> viewModel.exportBookmarks(action.uris)
        SavePage -> viewModel.savePage()
        ClearBrowsingData -> viewModel.clearBrowsingData()
        PrintPage -> viewModel.printPage()
        DismissMessage -> uiState.update { it.copy(message = null) }
        is SetUserAgent -> viewModel.setUserAgent(action.userAgent)
        RestoreClosedTab -> viewModel.restoreClosedTab()
        CollapseMenu -> uiState.update { it.copy(menuExpanded = false) }
        OpenFileManager -> navigator.openFileManager()
        ShowTranslateSheet -> uiState.update { it.copy(sheet = TranslateSheet) }
        is TranslatePage -> {
            viewModel.dismissSheet()
            viewModel.currentTab?.translate(action.sourceLanguage, action.targetLanguage)
        }
        OpenExtensions -> {
            viewModel.dismissSheet()
            navigator.openExtensions()
        }
        ToggleFullscreen -> viewModel.toggleFullscreen()
        ViewSource -> viewModel.viewSource()
        FindInPage -> viewModel.findInPage()
        ExitFindInPage -> viewModel.exitFindInPage()
        ResetZoom -> viewModel.resetZoom()
        ShowSiteInfo -> {
            uiState.update { it.copy(sheet = SiteInfoSheet) }
            viewModel.currentTab?.refresh()
        }
        is DownloadMedia -> {
            viewModel.dismissSheet()
            val media = action.media
            val url = media.url
            // A restricted download only shows a message and queues nothing.
            if (viewModel.isDownloadRestricted(url, viewModel.currentTab?.url)) {
                val message = viewModel.strings.get(R.string.media_download_restricted)
                BrowserViewModel.showMessage(viewModel, message)
                return
            }
            val fileUrl = media.url
            val requests = listOf(
                DownloadRequest(fileUrl, viewModel.fileNameFor(fileUrl), null, null, 0L, media.hasKnownType())
            )
            viewModel.enqueueDownloads(requests)
        }
        is CopyMediaLink -> {
            viewModel.dismissSheet()
            navigator.copyToClipboard(action.media.url)
            val message = viewModel.strings.get(R.string.message_link_copied)
            BrowserViewModel.showMessage(viewModel, message)
        }
        is ShareMedia -> {
            viewModel.dismissSheet()
            val media = action.media
            val url = media.url
            val mimeType = media.type.mimeType
            navigator.shareMedia(
                url,
                if (!media.hasKnownType()) null else mimeType,
                viewModel.currentTab?.title,
                viewModel.currentTab?.url,
            )
        }
        is OpenMediaExternally -> {
            viewModel.dismissSheet()
            val media = action.media
            val url = media.url
            val mimeType = media.type.mimeType
            navigator.openMediaExternally(
                url,
                if (!media.hasKnownType()) null else mimeType,
                viewModel.currentTab?.title,
                viewModel.currentTab?.url,
            )
        }
        ShowTabSwitcher -> viewModel.activity?.showTabSwitcher(TabSwitcherCallback(viewModel))
        ToggleToolbar -> viewModel.toggleToolbar()
        ClearCache -> viewModel.clearCache()
        PinTab -> viewModel.pinTab()
        DuplicateTab -> viewModel.duplicateTab()
        is FocusAddressBar -> viewModel.focusAddressBar()
        is StartVoiceSearch -> viewModel.startVoiceSearch()
        ShowKeyboard -> viewModel.showKeyboard()
        is SetTextSize -> viewModel.setTextSize(action.size)
        is SetToolbarOffset -> viewModel.setToolbarOffset(action.offset)
        is SetZoomLevel -> viewModel.setZoomLevel(action.level)
        is ShowContextMenu -> viewModel.showContextMenu(action.target)
        is ApplyTheme -> viewModel.applyTheme(action.theme)
        is SetAdBlocking -> viewModel.setAdBlockingEnabled(action.enabled)
        is SwitchProfile -> viewModel.switchProfile(action.profile)
        HideKeyboard -> viewModel.hideKeyboard()
        SharePageUrl -> {
            val url = viewModel.currentTab?.url
            // Nothing is shared when the current tab has no URL.
            if (url != null) {
                navigator.shareUrl(url)
            }
        }
        ShowPageQrCode -> {
            // Internal pages get no QR code content
            val url = viewModel.currentTab?.url?.takeIf { !UrlUtils.isInternalUrl(it) }
            viewModel.showQrCode(url)
        }
        AddToSpeedDial -> viewModel.addToSpeedDial()
        OpenReadingList -> viewModel.openReadingList()
        OpenPasswords -> viewModel.openPasswords()
        is ShareFiles -> viewModel.shareFiles(action.title, action.mimeType, action.uris, action.showChooser)
        is SaveImage -> {
            viewModel.dismissSheet()
            val tab = viewModel.currentTab
            if (tab != null) {
                viewModel.imageSaver.save(tab, action.image)
            }
        }
        ScanQrCode -> {
            val activity = viewModel.activity
            activity?.qrScanLauncher?.launch(Intent(activity, QrScanActivity::class.java))
        }
        is ApplySiteSetting -> viewModel.applySiteSetting(action.setting)
        is SetSiteException -> viewModel.setSiteException(action.host, action.allowed)
        OpenPrivacySettings -> navigator.openPrivacySettings()
        is DeleteHistoryEntry -> viewModel.deleteHistoryEntry(action.url)
        is ResolvePendingTask -> {
            // The pending task is cleared before it runs and also when the user declines, so it
            // runs at most once.
            val task = viewModel.pendingTask
            viewModel.pendingTask = null
            if (action.confirmed && task != null) {
                task.run()
            }
        }
        OpenHelp -> navigator.openHelp()
        is OpenSyncSettings -> {
            viewModel.dismissSheet()
            // Without a sync account, the action only dismisses the sheet.
            if (viewModel.syncManager.account != null) {
                navigator.openSyncSettings()
            }
        }
        is SetCookiePolicy -> viewModel.setCookiePolicy(action.policy, action.thirdParty)
        is SetTextZoom -> {
            viewModel.dismissSheet()
            viewModel.currentTab?.setTextZoom(action.zoom)
        }
        ShowReaderSettings -> uiState.update { it.copy(sheet = ReaderSettingsSheet) }
        is SetOrientation -> viewModel.setOrientation(action.orientation)
        ClearFindResults -> {
            viewModel.dismissSheet()
            viewModel.currentTab?.clearMatches()
        }
        is ScrollBy -> viewModel.scrollBy(action.delta)
        is RemoveTabFromGroup -> {
            viewModel.dismissSheet()
            tabManager.moveTab(action.tabId, null)
            uiState.update { viewModel.withTabs(it) }
        }
        is MoveTabToGroup -> {
            viewModel.dismissSheet()
            // An unknown group id ends the action with the sheet dismissed and no tab moved.
            val group = BrowserViewModel.tabGroups(tabManager).firstOrNull { it.id == action.groupId } ?: return
            tabManager.moveTab(action.tabId, group)
            viewModel.uiState.update { viewModel.withTabs(it) }
        }
        is ApplyUiChange -> BrowserViewModel.updateState(uiState, StateReducer(action, viewModel, 2))
        is UpdateToolbarLayout -> viewModel.updateToolbarLayout(action)
        is UpdateTabState -> viewModel.updateTabState(action.tabId, action.state)
    }
}

/** Emits the value read from [source] and again every time it changes. */
fun observeChanges(source: ObservedSource): Flow<Any?> = flow {
    // The reader and its manager belong to this flow alone. The catch block below disposes of
    // them, so they are never reused after the flow ends.
    val reader = SnapshotReader(12, false)
    reader.manager = ObserverManager()
    // Capacity 1 merges a burst of change signals into one pending wake-up, so each receive below
    // triggers at most one re-read.
    val changes = Channel<Any>(1)
    try {
        var last = reader.read(changes, source)
        emit(last)
        while (true) {
            // This suspends until the next change signal. When the collector cancels, the
            // CancellationException is thrown here and handled by the catch below.
            changes.receive()
            val next = reader.read(changes, source)
            // A signal that leaves the value unchanged emits nothing, so collectors only see
            // distinct consecutive values.
            if (next != last) {
                emit(next)
                last = next
            }
        }
    } catch (e: Throwable) {
        (reader.manager as BaseObserverManager?)?.unregister(changes)
        val manager = reader.manager as BaseObserverManager?
        if (manager == null) {
            // Errors.illegalState must not return, because manager is used as non-null right after
            // it.
            Errors.illegalState("Called dispose on a manager that has been disposed of")
        }
        manager.dispose()
        reader.manager = null
        // Rethrowing after cleanup lets cancellation and real failures reach the collector.
        throw e
    }
}

/** Restores the stored tabs and opens the profile's start page, if any. */
suspend fun CoroutineScope.restoreTabs(tabManager: TabManager): List<Tab> {
    val storedTabs = tabManager.tabStore.loadAll()
    // Open tab ids are recorded before any restore starts, in the same order as the stored tabs.
    tabManager.openTabIds.replace(storedTabs.map { it.id })
    // Every stored tab is restored concurrently. A failure in any one of them makes awaitAll below
    // throw.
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
    // The start page source is built while the restores run. Only the tab creation waits for them
    // to finish.
    val tabs = restoring.awaitAll()
    val tab = if (source == null) {
        null
    } else {
        // Only the default profile gets a normal start tab. All other profiles open theirs as
        // ephemeral.
        val mode = if (tabManager.profile == DefaultProfile) TabMode.NORMAL else TabMode.EPHEMERAL
        tabManager.createTab(source, mode, true)
    }
    // The start tab, if any, always goes after the restored tabs.
    tabManager.tabs = if (tab != null) tabs + tab else tabs
    // The restored signal completes before the first emission, so waiters see a fully assigned tab
    // list.
    tabManager.restored.complete(Unit)
    tabManager.tabsFlow.emit(tabManager.tabs)
    return tabManager.tabs
}

/** Reads user scripts from [uri], installs each one and reports the outcome. */
suspend fun importUserScripts(activity: UserScriptsActivity, uri: Uri) {
    val message = try {
        // A null read counts as an I/O failure and shows the same failure message.
        val bytes = withContext(Dispatchers.IO, ReadUriBytesTask(activity, uri, null, 19))
            ?: throw IOException("Unreadable")
        // Parsing runs off the main thread. A parse error produces a failure message instead of
        // propagating.
        val scripts = withContext(Dispatchers.Default, ParseUserScriptsTask(bytes, null, 0))
        for (script in scripts) {
            activity.userScriptRepository().install(script, null)
        }
        // An empty file with no scripts still reports success with a count of 0.
        activity.getString(R.string.extension_imported, scripts.size)
    } catch (e: UserScriptParseException) {
        activity.getString(R.string.extension_import_failed)
    } catch (e: IOException) {
        activity.getString(R.string.extension_import_failed)
    }
    // Only parse and I/O errors become the failure message. Any other exception skips this
    // message.
    activity.showMessage(message)
}
