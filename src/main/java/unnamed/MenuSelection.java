package unnamed;

/**
 * A page-menu item, as MenuClickEvent carries it to the presenter. The order is the menu's action
 * kinds (PageMenuContent's ActionLambda kinds 0 to 20), so kind N is the value of ordinal N.
 */
public enum MenuSelection {
    SPACES,
    MEDIA_HUB,
    DESKTOP_MODE,
    ADD_BOOKMARK,
    TOOLS,
    TRANSFER,
    PRINT,
    USER_SCRIPTS,
    SETTINGS,
    VAULT,
    SHARE,
    READER_MODE,
    HISTORY,
    NEW_INCOGNITO_TAB,
    BOOKMARKS,
    FIND_IN_PAGE,
    NEW_TAB,
    ADD_TO_HOME_SCREEN,
    DOWNLOADS,
    OFFLINE_PAGES,
    NIGHT_MODE
}
