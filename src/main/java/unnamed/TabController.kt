package unnamed

/** The chrome client's tab manager input (c.themeState in the activity graph). Stored only. */
class TabController
