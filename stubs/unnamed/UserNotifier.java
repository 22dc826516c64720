// Adapter: kotlin.PreconditionsKt error(message) (throws IllegalStateException) under the name UserNotifier.
package unnamed;

public final class UserNotifier {
    private UserNotifier() {
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        reportError(message);
    }
}
