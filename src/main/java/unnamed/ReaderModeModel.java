package unnamed;

/**
 * Reader mode: loads the Readability script from assets and extracts the article of a page
 * (SettingsLoader case 28, out of the build). Here only the type the graph's reader-mode
 * controller binding (ServiceProvider case 0) casts to.
 */
public final class ReaderModeModel {
}
