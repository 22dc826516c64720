/*
 * An Error subclass carrying only a message, so catch blocks for Exception do not catch it.
 */
package unnamed;

public final class ReplayError extends Error {
    public ReplayError(String message) {
        super(message);
    }
}
