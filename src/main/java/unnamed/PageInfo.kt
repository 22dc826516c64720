package unnamed

/** What a saved tab showed: its title and URL, for the tab list before the page is restored. */
class PageInfo(title: String, url: String?)
