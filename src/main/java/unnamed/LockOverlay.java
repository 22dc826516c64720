package unnamed;

/**
 * disabled turns off the space lock screen for the rest of the process (BrowserSetupCoroutine 0
 * then leaves a locked space's screen open). Nothing sets it yet.
 */
public final class LockOverlay {
    public static volatile boolean disabled;

    private LockOverlay() {
    }
}
