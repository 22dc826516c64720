/*
 * A flow collector whose kind byte picks how each emitted value acts on a HomeController:
 * refreshing home, reloading editor state, writing page, error or items into uiState, or running a
 * menu command string. Menu commands open the QR scanner, show a wallpaper picker dialog, open the
 * ad-block settings screen, or pass homesite links to HomesiteLinkHandler.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zenveria.app.global.R
import com.zenveria.app.scan.QrScanActivity
import com.zenveria.app.settings.activity.SettingsActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SettingsActionHandler(
    val handler: HomeController,
    val kind: Byte,
) : FlowCollector<Any?> {
    /**
     * Fetches the editor state first and then copies it into the UI state, so the update lambda
     * itself does not suspend.
     */
    suspend fun reloadSettingsState() {
        val editorState: EditorStateData = handler.stateSource.getState()
        HomeController.updateState(handler.uiState) { state ->
            state.copy(editorState = editorState)
        }
    }

    suspend fun handleMenuAction(s: String) {
        when (s) {
            "scan" -> handler.browserActivity?.let { activity ->
                activity.pickerLauncher.launch(Intent(activity, QrScanActivity::class.java))
            }
            "customize" -> {
                val onWallpaperSelected = { option: WallpaperOption -> handler.applyWallpaper(option) }
                val onPhotoSelected = { handler.pickWallpaperPhoto() }
                val onNoneSelected = { handler.clearWallpaper() }
                // Throws ClassCastException if the host's activity is not a FragmentActivity.
                val activity = handler.host.activity as FragmentActivity
                val entries = WallpaperOption.entries

                // Labels keep the order of entries, so a dialog index below entries.size maps
                // straight back to the same WallpaperOption.
                val wallpaperOptions = entries.map {
                    activity.getString(
                        when (it) {
                            WallpaperOption.DAWN -> R.string.home_wallpaper_dawn
                            WallpaperOption.LAVENDER -> R.string.home_wallpaper_lavender
                            WallpaperOption.OCEAN -> R.string.home_wallpaper_ocean
                            WallpaperOption.FOREST -> R.string.home_wallpaper_forest
                            WallpaperOption.NIGHT -> R.string.home_wallpaper_night
                        },
                    )
                } + activity.getString(R.string.home_wallpaper_photo) + activity.getString(R.string.home_wallpaper_none)

                WallpaperDialogBuilder(activity).apply {
                    setTitle(R.string.home_wallpaper)
                    params.items = wallpaperOptions.toTypedArray()
                    // The two entries after the wallpapers are "photo" and "none"
                    params.itemClickListener = DialogInterface.OnClickListener { _, index ->
                        when {
                            // For example, with five wallpaper options, indices 0 to 4 apply a
                            // wallpaper, 5 picks a photo and 6 clears the wallpaper.
                            index < entries.size -> onWallpaperSelected(entries[index])
                            index == entries.size -> onPhotoSelected()
                            else -> onNoneSelected()
                        }
                    }
                }.show()
            }
            "adblock" -> {
                val activity = handler.host.activity as FragmentActivity
                activity.startActivity(Intent(activity, SettingsActivity::class.java).putExtra("screen", "ADBLOCK"))
            }
            else -> {
                // The match is case-sensitive, and any other string that lacks this prefix is
                // ignored.
                if (s.startsWith("homesite?", false)) {
                    // Suggestions are reloaded only when the link handler reports success.
                    if (HomesiteLinkHandler.handle(s, handler.siteRepository)) {
                        handler.loadSuggestions()
                    }
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            // Kinds 0 and 1 ignore the emitted value and only use it as a trigger.
            0 -> ({ controller: HomeController -> controller.refreshHome() }).invoke(handler)
            1 -> reloadSettingsState()
            // Any Number is accepted and truncated to Int; a non-numeric value throws
            // ClassCastException.
            2 -> ({ page: Int -> handler.uiState.update { it.copy(page = page) } }).invoke((value as Number).toInt())
            3 -> ({ error: ErrorInfo -> handler.uiState.update { it.copy(error = error) } }).invoke(value as ErrorInfo)
            4 -> handleMenuAction(value as String)
            else -> ({ items: List<*> -> handler.uiState.update { it.copy(items = items) } }).invoke(value as List<*>)
        }
    }
}
