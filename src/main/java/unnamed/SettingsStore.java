package unnamed;

/**
 * The app's settings, scoped to this build (the component's tabManagerProvider).
 */
public final class SettingsStore {
    public final AppSettings buildInfo;

    public SettingsStore(AppSettings buildInfo) {
        this.buildInfo = buildInfo;
    }
}
