package unnamed;

/**
 * Checks for a newer app version (updateProvider); the content-blocking settings section holds it.
 */
public final class UpdateChecker {
}
