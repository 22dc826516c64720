package unnamed;

/**
 * A launcher result without a handler of its own (LaunchResultCallback 2, 6), by launcher
 * tag.
 */
public final class ActivityResultReceived implements BrowserAction {
    public final int tag;
    public final Object result;

    public ActivityResultReceived(int tag, Object result) {
        this.tag = tag;
        this.result = result;
    }
}
