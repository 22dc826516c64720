package unnamed;

/**
 * A launcher result without a handler of its own (LaunchResultCallback 2, 6), by launcher
 * tag.
 */
public final class ActivityResultReceived {
    public ActivityResultReceived(int tag, Object result) {
    }
}
