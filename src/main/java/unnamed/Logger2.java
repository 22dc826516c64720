package unnamed;

/**
 * The app's logger as its repositories call it: a tag (the class that logs), a message and the
 * failure.
 */
public interface Logger2 {
    void error(String tag, String message, Throwable error);

    /** A failure the caller carries on after (a filter-list save). */
    default void warn(String tag, String message, Throwable error) {
        error(tag, message, error);
    }

    /** A line of a program's output that the app keeps (the proxy core's log). */
    default void log(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
