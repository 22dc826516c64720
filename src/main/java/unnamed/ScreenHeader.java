package unnamed;

/**
 * The header call that the first commit's screens make above their top app bar, in the same
 * column: attach(false, preferenceRepository, composer, 6) (also named k53.i and
 * SettingsScreens.prefsHeader there). Its body is not in the first commit, and no code in the build
 * reads a member of PreferenceRepository, so nothing tells what it draws from the preferences; it
 * adds nothing to the column.
 */
public final class ScreenHeader {
    private ScreenHeader() {
    }

    public static void attach(boolean incognito, PreferenceRepository preferences, Composer composer, int changed) {
    }
}
