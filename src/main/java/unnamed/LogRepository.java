package unnamed;

/**
 * The app's log repository as the settings screen names it (SettingsActivity casts the graph's
 * logProvider to it); the graph builds RedactingService, which is it.
 */
public interface LogRepository {
}
