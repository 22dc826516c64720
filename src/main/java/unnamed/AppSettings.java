package unnamed;

/**
 * Facts about this installation, fixed at process start: the package name and whether Google
 * Play installed the app.
 */
public final class AppSettings {
    public final String packageName;
    public final boolean installedFromPlay;
    // VideoUrlResolver refuses YouTube pages and streams when set: Google Play's policy forbids
    // downloading YouTube videos, so the Play-installed app blocks them.
    public final boolean blockYouTube;

    public AppSettings(String packageName, boolean installedFromPlay) {
        this.packageName = packageName;
        this.installedFromPlay = installedFromPlay;
        this.blockYouTube = installedFromPlay;
    }
}
