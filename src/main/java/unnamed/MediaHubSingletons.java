package unnamed;

/** The media hub's fixed composable contents. */
public final class MediaHubSingletons {
    /** The history dialog's confirm button content (MediaHubCompose.removeContent: its word). */
    public static final Object BUTTON_CONTENT = MediaHubCompose.removeContent;

    private MediaHubSingletons() {
    }
}
