/*
 * Runs one BrowserAction against a BrowserViewModel, reaching its tab manager, preferences, UI
 * state flow and navigator. Most branches forward the action's fields to the view-model method of
 * matching purpose. The inline branches do the rest: they show or clear sheets and messages by
 * copying the uiState value, persist link-opening choices, gate media downloads, and run or drop
 * the pending task. Many branches call dismissSheet first, so the sheet that raised the action
 * closes before its effect. A return inside a branch ends the whole function; since the when is
 * the last statement, nothing after it is skipped.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.zenveria.app.global.R
import com.zenveria.app.offline.OfflinePagesActivity
import com.zenveria.app.scan.QrScanActivity
import kotlinx.coroutines.flow.update

// Moved out of ActionDispatchCoroutine.kt (a merged file not in the build yet). Renamed in place:
// the permission action is SitePermissionPrompt (PermissionPrompt is the moved TaggedRunnable case
// 12), and the media download names its file in DownloadRequest's content disposition.

/** Executes a single [BrowserAction] against the view model. */
suspend fun handleBrowserAction(action: BrowserAction, viewModel: BrowserViewModel) {
    // The collaborators are read once here, and the branches below use these locals.
    val tabManager = viewModel.tabManager
    val preferences = viewModel.preferences
    val uiState = viewModel.uiState
    val navigator = viewModel.navigator
    // BrowserAction is not sealed, so this when statement is not checked for exhaustiveness: an
    // action type without a branch here does nothing.
    when (action) {
        // Data objects are matched by equality, and data classes are matched with is checks that
        // smart-cast action so their fields can be read.
        Reload -> viewModel.reload()
        StopLoading -> viewModel.stopLoading()
        is ActivityResultReceived -> viewModel.onActivityResult(action.result)
        is SitePermissionPrompt -> viewModel.showPermissionPrompt(action.request, action.callback)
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
            // The sheet closes before any preference is written or the tab opens.
            viewModel.dismissSheet()
            // Persist the choice only when the user asked to remember it
            if (action.remember) {
                // Example: remember=true and incognito=false stores askWhereToOpen=false,
                // openIncognito=false and lastUrl=url; with incognito=true the same keys are set,
                // but lastUrl is left as it was.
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
            // The navigator's activity serves as the context, so the offline pages screen starts
            // from the browser's own task with an explicit intent.
            val context: Context = navigator.activity
            context.startActivity(Intent(context, OfflinePagesActivity::class.java))
        }
        OpenAbout -> navigator.openAbout()
        AddToHomeScreen -> viewModel.addToHomeScreen()
        ShowTrackers -> {
            // The tracker list is read before the sheet is set, so the sheet shows the list as it
            // stood when the action ran.
            val trackers = viewModel.blockedTrackers()
            uiState.update { it.copy(sheet = TrackersSheet(trackers)) }
            // The trackers sheet is already showing when there is no current tab. In that case the
            // refresh and count update are skipped.
            val tab = viewModel.currentTab ?: return
            // The tab is refreshed before its count is updated, so updateTrackerCount reads the
            // refreshed tab.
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
                // A referrer is only asked for when there is a current tab.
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
        // Setting message to null clears whatever message the UI state holds.
        DismissMessage -> uiState.update { it.copy(message = null) }
        is SetUserAgent -> viewModel.setUserAgent(action.userAgent)
        RestoreClosedTab -> viewModel.restoreClosedTab()
        CollapseMenu -> uiState.update { it.copy(menuExpanded = false) }
        OpenFileManager -> navigator.openFileManager()
        // Opening the translate sheet is only a state change; no page work starts until a
        // TranslatePage action arrives.
        ShowTranslateSheet -> uiState.update { it.copy(sheet = TranslateSheet) }
        is TranslatePage -> {
            viewModel.dismissSheet()
            // Without a current tab the sheet still closes, but nothing is translated.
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
            // A stream goes to the engine's stream path, which saves its segments in one file.
            if (media.isStream()) {
                viewModel.downloadStream(fileUrl, viewModel.currentTab?.url)
                return
            }
            // Example: if fileNameFor gives clip.mp4, the disposition is attachment;
            // filename="clip.mp4", and the MIME type is the media type's only when hasKnownType,
            // otherwise null.
            val requests = listOf(
                DownloadRequest(fileUrl, null, "attachment; filename=\"" + viewModel.fileNameFor(fileUrl) + "\"", if (media.hasKnownType()) media.type.mimeType else null, 0L)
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
            // The MIME type is read even for an unknown type, but it is replaced by null just
            // below, so shareMedia only sees a known type.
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
        // Without an attached activity the switcher is not shown.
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
                // The image is saved against the current tab, so without one the action only
                // dismisses the sheet.
                viewModel.imageSaver.save(tab, action.image)
            }
        }
        ScanQrCode -> {
            val activity = viewModel.activity
            // Nothing launches when the activity or its scan launcher is null.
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
            // Because the field is cleared before run, a task that sets a new pendingTask while
            // running keeps it rather than having it wiped afterwards.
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
            // Without a current tab only the sheet is dismissed.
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
            // Passing a null group takes the tab out of its group in the tab manager.
            tabManager.moveTab(action.tabId, null)
            // The UI state is rebuilt through withTabs after the move so the shown tabs follow the
            // tab manager.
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
