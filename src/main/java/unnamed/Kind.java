package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The settings pages. SettingsActivity picks one by the exact name in its "screen" extra;
 * SettingsPageContent's switch fixes the order by ordinal (20, LICENSES, has a screen of its own).
 */
public enum Kind {
    ROOT,
    ADBLOCK,
    ADBLOCK_LISTS,
    ADBLOCK_USER_FILTERS,
    ADBLOCK_ALLOWLIST,
    GENERAL,
    BOOKMARK,
    DISPLAY,
    PRIVACY,
    AI,
    SYNC,
    PAGE_WATCH,
    PASSWORDS,
    WORKSPACES,
    AUTOMATION,
    PROXY,
    PROXY_NODES,
    PROXY_SUBSCRIPTIONS,
    ADVANCED,
    ABOUT,
    LICENSES,
    DEBUG;

    public static final EnumEntries<Kind> ENTRIES = EnumEntriesKt.enumEntries(values());
}
