package unnamed

/**
 * The settings pages' sections (SettingsActivity's settingsScreenStateProvider), in the order the
 * activity hands them in; SettingsPageContent reads each page's section by its name. The first
 * page's section (main) is made over the about section, and the sync page's over the graph's
 * Syncer that the activity hands the proxy section. The autofill and log sections belong to pages
 * that SettingsPageContent does not show.
 */
class SettingsViewModel(
    @JvmField val about: AboutBuilder,
    @JvmField val autofill: AutofillSection,
    @JvmField val adblock: SettingsStateHolder,
    @JvmField val display: DisplaySettingsHolder,
    @JvmField val ai: AiSettingsBuilder,
    @JvmField val logs: LogSettingsBuilder,
    @JvmField val pageWatch: PageWatchListBuilder,
    @JvmField val passwords: PasswordSettingsBuilder,
    @JvmField val workspaces: WorkspaceSettingsBuilder,
    @JvmField val automation: AutomationItemsBuilder,
    @JvmField val bookmarks: BookmarkMessenger,
    @JvmField val debug: DebugSettingsSection,
    @JvmField val advanced: BookmarkMessenger,
    @JvmField val general: GeneralSettingsSection,
    @JvmField val privacy: PrivacySection,
    @JvmField val proxy: ProxySettingsSection,
    @JvmField val proxyLists: ProxyImportMenu,
) {
    @JvmField
    val main = MainSettingsBuilder(about.resolver, about)

    @JvmField
    val sync = SyncSettingsHolder(workspaces.resolver, workspaces.application, proxy.syncer)
}
