package unnamed;

/**
 * The app's logger as its repositories call it: a tag (the class that logs), a message and the
 * failure.
 */
public interface Logger2 {
    void error(String tag, String message, Throwable error);
}
