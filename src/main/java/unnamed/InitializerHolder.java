package unnamed;

/**
 * Holds the process's ContextInitializer. BrowserApp hands it the application context once.
 */
public final class InitializerHolder {
    public static final Object instance = new ContextInitializer();

    private InitializerHolder() {
    }
}
