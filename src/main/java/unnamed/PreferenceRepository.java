package unnamed;

/**
 * The activities' preference repository (the graph's printProvider binding; the activities call it
 * preferenceRepositoryProvider). Activities store it before super.onCreate and hand it to their
 * screens; no code in the build reads a member of it yet, so it has none.
 */
public final class PreferenceRepository {
}
