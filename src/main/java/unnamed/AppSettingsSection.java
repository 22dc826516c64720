package unnamed;

/** The about settings section under the name SettingsActivity builds it by (the page content reads it as AboutBuilder). */
public final class AppSettingsSection extends AboutBuilder {
    public AppSettingsSection(StringResolver resolver, AppSettings settings) {
        super(resolver, settings);
    }
}
