package unnamed;

/**
 * Facts about this installation, fixed at process start: the package name and whether Google
 * Play installed the app.
 */
public final class AppSettings {
    public final String packageName;
    public final boolean installedFromPlay;

    public AppSettings(String packageName, boolean installedFromPlay) {
        this.packageName = packageName;
        this.installedFromPlay = installedFromPlay;
    }
}
