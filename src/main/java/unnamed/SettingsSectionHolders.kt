package unnamed

import android.content.Context
import com.zenveria.app.BrowserApp

// Settings sections and stores that SettingsActivity builds for SettingsViewModel but that no page
// of SettingsPageContent shows (autofill and logs): they hold what the activity hands them.

/** The saved form data (addresses, cards) that autofill offers; the graph's autofillProvider. */
class AutofillStore(@JvmField val context: Context)

/** The autofill section (SettingsViewModel.autofill). */
class AutofillSection(
    @JvmField val resolver: StringResolver,
    @JvmField val settings: AppSettings,
    @JvmField val app: BrowserApp,
    @JvmField val store: AutofillStore,
)

/** The logs section (SettingsViewModel.logs): the app's log repository and the saved pages. */
class LogSettingsBuilder(
    @JvmField val resolver: StringResolver,
    @JvmField val logs: LogRepository,
    @JvmField val pages: PageArchive,
)
