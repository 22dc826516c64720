package unnamed;

/**
 * The ad-block settings section under the name SettingsActivity builds it by; the page content
 * reads it as the view model's SettingsStateHolder.
 */
public final class ContentBlockingSection extends SettingsStateHolder {
    public ContentBlockingSection(StringResolver resolver, LocalDatabase appState, SourceFactory sources, CacheLoader cache, ContentSyncHolder blocker, UpdateChecker updates) {
        super(resolver, appState, sources, cache, blocker, updates);
    }
}
